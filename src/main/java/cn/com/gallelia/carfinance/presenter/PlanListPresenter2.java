/*
 * Loads the list of plans for a car model and shows it, raising the loading state first and
 * clearing it in onFinish.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.PlanListOnlyView;

import java.util.List;
import java.util.Map;

public class PlanListPresenter2 extends BasePresenter<PlanListOnlyView>
{
	public PlanListPresenter2(PlanListOnlyView view)
	{
		super(view);
	}

	public void loadPlanList(String carModelId, int carFrom)
	{
		view.showLoading();

		// The carFrom argument is sent under the key type, not carFrom. Keys and values are
		// written in matching order, so keep them aligned when adding a parameter.
		Map<String, Object> params = new ParamsBuilder("carModelId", "type")
				.values(carModelId, carFrom)
				.build();

		subscribe(api.getPlanList(params), new ResultSubscriber<List<PlanlistBean>>()
		{
			@Override
			public void onSuccess(List<PlanlistBean> planlistBeen)
			{
				view.showList(planlistBeen);
			}

			// A failure message is dropped here. Only hideLoading reaches the view.
			@Override
			public void onFailMessage(String s)
			{

			}

			@Override
			public void onFinish()
			{
				view.hideLoading();
			}
		});
	}
}
