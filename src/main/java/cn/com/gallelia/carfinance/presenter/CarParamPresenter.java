/*
 * Loads the parameter list for one car model and passes it to the view. The loading state runs
 * from just before the request until onFinish hides it, and a failure message goes to onFailure.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.ParamListBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.ParamListView;

import java.util.List;
import java.util.Map;

public class CarParamPresenter extends BasePresenter<ParamListView>
{
	public CarParamPresenter(ParamListView view)
	{
		super(view);
	}

	public void loadCarParams(String carModelId)
	{
		view.showLoading();

		Map<String, Object> params = new ParamsBuilder("carModelId")
				.values(carModelId)
				.build();

		// The reply is a List of ParamListBean, and showList receives it as it arrives.
		subscribe(api.getParamList(params), new ResultSubscriber<List<ParamListBean>>()
		{
			@Override
			public void onSuccess(List<ParamListBean> paramListBeen)
			{
				view.showList(paramListBeen);
			}

			@Override
			public void onFailMessage(String s)
			{
				view.onFailure(s);
			}

			@Override
			public void onFinish()
			{
				view.hideLoading();
			}
		});
	}
}
