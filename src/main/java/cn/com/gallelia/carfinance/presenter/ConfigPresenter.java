/*
 * Fetches the car filter configuration, which takes no parameters. It passes the ConfigBean to
 * showConfig or the failure message to onFailure, without a loading indicator.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.ConfigView;

public class ConfigPresenter extends BasePresenter<ConfigView>
{
	public ConfigPresenter(ConfigView view)
	{
		super(view);
	}

	/**
	 * Unlike the parameterised requests in the other presenters, no parameter map is built here,
	 * and the api call takes no arguments.
	 */
	public void loadCarFilter()
	{
		subscribe(api.getCarFilter(), new ResultSubscriber<ConfigBean>()
		{
			@Override
			public void onSuccess(ConfigBean result)
			{
				view.showConfig(result);
			}

			@Override
			public void onFailMessage(String message)
			{
				view.onFailure(message);
			}

			// Left empty because no showLoading was raised, so there is nothing to close.
			@Override
			public void onFinish()
			{

			}
		});
	}
}
