/*
 * Submits a withdrawal for a member, with an amount and an account number, and reports the outcome
 * through onSuccess or onFailure. The loading state is raised before the request.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.ActionView;

import java.util.Map;

public class WithdrawPresenter extends BasePresenter<ActionView>
{
	public WithdrawPresenter(ActionView view)
	{
		super(view);
	}

	public void withdraw(String memberNo, double withdrawalAmount, String alipayNo)
	{
		view.showLoading();

		// withdrawalAmount is a double and goes to the builder without rounding here, so its
		// decimal places are whatever the double holds.
		Map<String, Object> params = new ParamsBuilder("memberNo", "withdrawalAmount", "alipayNo")
				.values(memberNo, withdrawalAmount, alipayNo)
				.build();

		subscribe(api.withdraw(params), new ResultSubscriber<Object>()
		{
			@Override
			public void onSuccess(Object result)
			{
				view.onSuccess(result);
			}

			@Override
			public void onFailMessage(String s)
			{
				view.onFailure(s);
			}

			@Override
			public void onFinish()
			{
				// Runs after both success and failure, closing the state opened by
				// showLoading.
				view.hideLoading();
			}
		});
	}
}
