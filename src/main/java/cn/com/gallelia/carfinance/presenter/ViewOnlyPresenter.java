/*
 * Holds a view for the base presenter and adds nothing else, so it issues no requests.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.PlaceholderLoadView;

public class ViewOnlyPresenter extends BasePresenter<PlaceholderLoadView>
{
	public ViewOnlyPresenter(PlaceholderLoadView view)
	{
		super(view);
	}
}
