/*
 * Only passes its view to the base presenter and defines no requests or callbacks.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.PlaceholderCarView;

public class UnusedPresenter extends BasePresenter<PlaceholderCarView>
{
	public UnusedPresenter(PlaceholderCarView view)
	{
		super(view);
	}
}
