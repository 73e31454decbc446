/*
 * Loads the wallet home data for a member number and shows it. The request is wrapped in
 * showLoading before it and a hideLoading from onFinish.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.WalletHomeBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.WalletHomeView;

import java.util.Map;

public class WalletHomePresenter extends BasePresenter<WalletHomeView>
{
	public WalletHomePresenter(WalletHomeView view)
	{
		super(view);
	}

	public void loadWalletHome(String memberNo)
	{
		view.showLoading();

		Map<String, Object> params = new ParamsBuilder("memberNo")
				.values(memberNo).build();
		subscribe(api.getWallet(params), new ResultSubscriber<WalletHomeBean>()
		{

			@Override
			public void onSuccess(WalletHomeBean walletHomeBean)
			{
				view.showWalletHome(walletHomeBean);
			}

			// onFinish is declared before onFailMessage here. The order of overrides in an
			// anonymous class has no effect on which one is called or when.
			@Override
			public void onFinish()
			{
				view.hideLoading();
			}

			@Override
			public void onFailMessage(String s)
			{

			}
		});
	}
}
