/*
 * Submits a new or repeated order and loads a member's order record for one view. submitOrder and
 * resubmitOrder build the same nineteen-entry parameter map from identical argument lists and
 * differ only in the api call, createOrder versus createOrderAgain. Both report the reply through
 * onSuccess. loadCommitOrderRecord fetches the record by member number and shows it, and all three
 * methods raise the loading state first and clear it in onFinish.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.CommitOrderRecordBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.CommitOrderRecordDetailView;

import java.util.Map;

public class OrderSubmitPresenter extends BasePresenter<CommitOrderRecordDetailView>
{
	public OrderSubmitPresenter(CommitOrderRecordDetailView view)
	{
		super(view);
	}

	/**
	 * The two ints, type and longRentType, go into the map with seventeen strings: the car, plan
	 * and store choice, the identity and driving documents with their images, the bank details,
	 * and orderNo with againCreatOrderType.
	 */
	public void submitOrder(int type, int longRentType, String memberNo, String carModelId,
	                        String color, String planId, String storeId,
	                        String name, String idcard, String imgIdcardFront, String imgIdcardBack,
	                        String drivingNo, String imgDrivingFront, String imgDrivingBack, String bankName,
	                        String bankNo, String imageBank, String orderNo, String againCreatOrderType)
	{
		view.showLoading();

		// Both lists hold nineteen entries in the same order. Any edit must touch both lists at
		// the same position to keep each value beside its key.
		Map<String, Object> params = new ParamsBuilder("type", "longRentType", "memberNo", "carModelId",
				"color", "planId", "storeId",
                "name", "idcard", "imgIdcardFront", "imgIdcardBack",
                "drivingNo", "imgDrivingFront", "imgDrivingBack", "bankName",
                "bankNo", "imageBank", "orderNo", "againCreatOrderType")
				.values(type, longRentType, memberNo, carModelId,
						color, planId, storeId,
						name, idcard, imgIdcardFront, imgIdcardBack,
						drivingNo, imgDrivingFront, imgDrivingBack, bankName,
						bankNo, imageBank, orderNo, againCreatOrderType)
				.build();

		subscribe(api.createOrder(params), new ResultSubscriber<Object>()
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
	 * Takes exactly the same arguments as submitOrder, and only the call to createOrderAgain
	 * differs. A change to the parameter list therefore belongs in both methods.
	 */
	public void resubmitOrder(int type, int longRentType, String memberNo, String carModelId,
	                          String color, String planId, String storeId,
	                          String name, String idcard, String imgIdcardFront, String imgIdcardBack,
	                          String drivingNo, String imgDrivingFront, String imgDrivingBack, String bankName,
	                          String bankNo, String imageBank, String orderNo, String againCreatOrderType)
	{
		view.showLoading();

		Map<String, Object> params = new ParamsBuilder("type", "longRentType", "memberNo", "carModelId",
				"color", "planId", "storeId",
						"name", "idcard", "imgIdcardFront", "imgIdcardBack",
						"drivingNo", "imgDrivingFront", "imgDrivingBack", "bankName",
						"bankNo", "imageBank", "orderNo", "againCreatOrderType")
				.values(type, longRentType, memberNo, carModelId,
						color, planId, storeId,
						name, idcard, imgIdcardFront, imgIdcardBack,
						drivingNo, imgDrivingFront, imgDrivingBack, bankName,
						bankNo, imageBank, orderNo, againCreatOrderType)
				.build();

		subscribe(api.createOrderAgain(params), new ResultSubscriber<Object>()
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
	 * Unlike the two order calls, this request passes a failure message on to onFailure.
	 */
	public void loadCommitOrderRecord(String memberNo)
	{
		view.showLoading();

		Map<String, Object> params = new ParamsBuilder("memberNo")
				.values(memberNo)
				.build();

		subscribe(api.getPersonalPro(params), new ResultSubscriber<CommitOrderRecordBean>()
		{
			@Override
			public void onSuccess(CommitOrderRecordBean commitOrderRecordBean)
			{
				view.showRecord(commitOrderRecordBean);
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
