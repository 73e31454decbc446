/*
 * Drives a car-detail screen: loadCarDetail fetches one model's detail for a city and a position,
 * and consultCar submits a consultation request. Each method raises the loading state before its
 * request, clears it in onFinish and hands the typed reply to the view.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.ConsultBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.CarDetailConsultView;

import java.util.Map;

public class CarDetailPresenter extends BasePresenter<CarDetailConsultView>
{
	public CarDetailPresenter(CarDetailConsultView view)
	{
		super(view);
	}

	/**
	 * Latitude and longitude go into the request as doubles, beside the two string ids.
	 */
	public void loadCarDetail(String carModelId, String cityId, double lat, double lon)
	{
		view.showLoading();

		Map<String, Object> params = new ParamsBuilder("carModelId", "cityId", "lat", "lon")
				.values(carModelId, cityId, lat, lon)
				.build();

		subscribe(api.getCarDetail(params), new ResultSubscriber<CarDetail>()
		{
			@Override
			public void onSuccess(CarDetail carDetail)
			{
				view.showCarDetail(carDetail);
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

	public void consultCar(String memberNo, String storeId, String phone, String code, String carModelId, int carFrom)
	{
		view.showLoading();

		// The carFrom argument is sent under the key consultOrderType. Keys and values are listed
		// in matching order, so a new parameter must go in the same position in both lists.
		Map<String, Object> params = new ParamsBuilder("memberNo", "storeId", "phone", "code", "carModelId", "consultOrderType")
				.values(memberNo, storeId, phone, code, carModelId, carFrom)
				.build();

		subscribe(api.submitConsult(params), new ResultSubscriber<ConsultBean>()
		{
			@Override
			public void onSuccess(ConsultBean consultBean)
			{
				view.showConsult(consultBean);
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
