/*
 * Binds a presenter to its view through the base constructor and adds no requests of its own.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.PlaceholderBaseView;

public class ReservedPresenter extends BasePresenter<PlaceholderBaseView>
{
	public ReservedPresenter(PlaceholderBaseView view)
	{
		super(view);
	}
}
