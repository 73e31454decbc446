/*
 * Runs order actions for one view. loadMyOrder fetches an order's details by order number and
 * type, while confirmOrder, finishOrder and cancelOrder post actions whose results reach the view
 * through onSuccess, onRepealed and onTerminated. The three actions wrap their request in
 * showLoading and hideLoading. loadMyOrder raises no loading state and is the only method here
 * that forwards a failure message.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.MyOrderBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.MyOrderActionView;

import java.util.Map;

public class MyOrderPresenter2 extends BasePresenter<MyOrderActionView>
{
	public MyOrderPresenter2(MyOrderActionView view)
	{
		super(view);
	}

	/**
	 * The type argument is sent as an int under the key type, next to orderNo. The requests of
	 * confirmOrder and finishOrder use the same two keys.
	 */
	public void loadMyOrder(String orderNo, int type)
	{
		Map<String, Object> params = new ParamsBuilder("orderNo", "type")
				.values(orderNo, type)
				.build();

		subscribe(api.getCustomerDetails(params), new ResultSubscriber<MyOrderBean>()
		{
			@Override
			public void onSuccess(MyOrderBean myOrderBean)
			{
				view.showOrder(myOrderBean);
			}

			@Override
			public void onFailMessage(String s)
			{
				view.onFailure(s);
			}

			// Left empty because no showLoading was raised, so there is nothing to close.
			@Override
			public void onFinish()
			{

			}
		});
	}

	/**
	 * Confirmation goes through api.confirmSalesman, and the reply object is passed to onSuccess
	 * without being inspected.
	 */
	public void confirmOrder(String orderNo, int type)
	{
		view.showLoading();

		Map<String, Object> params = new ParamsBuilder("orderNo", "type")
				.values(orderNo, type)
				.build();

		subscribe(api.confirmSalesman(params), new ResultSubscriber<Object>()
		{
			@Override
			public void onSuccess(Object result)
			{
				view.onSuccess(result);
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

	/**
	 * Finishes an order and reports the result through onRepealed rather than onSuccess.
	 */
	public void finishOrder(String orderNo, int type)
	{
		view.showLoading();

		Map<String, Object> params = new ParamsBuilder("orderNo", "type")
				.values(orderNo, type)
				.build();

		subscribe(api.finishOrder(params), new ResultSubscriber<Object>()
		{
			@Override
			public void onSuccess(Object result)
			{
				view.onRepealed(result);
			}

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

	/**
	 * Cancels a member's order and reports the result through onTerminated.
	 */
	public void cancelOrder(String memberNo, String orderNo, int type)
	{
		view.showLoading();

		// cancelOrder is the only action that also sends memberNo, and its three keys and values
		// are listed in the same order.
		Map<String, Object> params = new ParamsBuilder("memberNo", "orderNo", "type")
				.values(memberNo, orderNo, type)
				.build();

		subscribe(api.cancelOrder(params), new ResultSubscriber<Object>()
		{
			@Override
			public void onSuccess(Object result)
			{
				view.onTerminated(result);
			}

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
