/*
 * Loads the payment page for an order number and type and shows it. The loading indicator stays up
 * from just before the request until onFinish, and any failure message goes to onFailure.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.PayPageBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.PayPageView;

import java.util.Map;

public class PayPagePresenter extends BasePresenter<PayPageView>
{
	public PayPagePresenter(PayPageView view)
	{
		super(view);
	}

	public void loadPayPage(String orderNo, int type)
	{
		view.showLoading();

		// type is sent as an int under the key type, next to the order number.
		Map<String, Object> params = new ParamsBuilder("orderNo", "type")
				.values(orderNo, type)
				.build();

		subscribe(api.getMemberOrderPay(params), new ResultSubscriber<PayPageBean>()
		{
			@Override
			public void onSuccess(PayPageBean payPageBean)
			{
				view.showPayPage(payPageBean);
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
