/*
 * Handles two member requests behind one view: uploadIdcard submits a name, an id number and the
 * front and back id card images for attestation, and loadCommitOrderRecord fetches the member's
 * order record. Both show the loading state before the request and hide it in onFinish.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.CommitOrderRecordBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.CommitOrderRecordView;

import java.util.Map;

public class IdcardOrderPresenter extends BasePresenter<CommitOrderRecordView>
{
	public IdcardOrderPresenter(CommitOrderRecordView view)
	{
		super(view);
	}

	public void uploadIdcard(String memberNo, String memberName,
	                         String idcard, String imgIdcardFront, String imgIdcardBack)
	{
		view.showLoading();

		// Five keys and five values are listed in the same order. The images are passed as
		// strings, not as files.
		Map<String, Object> params = new ParamsBuilder("memberNo",
				"memberName", "idcard",
				"imgIdcardFront", "imgIdcardBack")
				.values(memberNo,
						memberName, idcard,
						imgIdcardFront, imgIdcardBack)
				.build();

		subscribe(api.submitAttestation(params), new ResultSubscriber<Object>()
		{
			@Override
			public void onSuccess(Object result)
			{
				view.onSuccess(result);
			}

			// A failure message is dropped here. The view only sees hideLoading.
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
	 * Sends only the member number. OrderSubmitPresenter makes the same getPersonalPro request,
	 * and its version forwards failures to onFailure.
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

			}

			@Override
			public void onFinish()
			{
				view.hideLoading();
			}
		});
	}
}
