/*
 * Fetches one page of wallet entries for a member, with two int codes, and shows the list. Any
 * failure message goes to onFailure, and no loading state is raised.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.WalletInfoBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.WalletInfoListView;

import java.util.List;
import java.util.Map;

public class WalletInfoPresenter extends BasePresenter<WalletInfoListView>
{
	public WalletInfoPresenter(WalletInfoListView view)
	{
		super(view);
	}

	public void loadWalletInfos(String memberNo, int pageNo, int type, int infoType)
	{
		// infoType goes out under the key InfoType with a capital I. Map keys are case-sensitive
		// strings, so InfoType and type are separate entries and the spelling must stay as it is.
		Map<String, Object> params = new ParamsBuilder("memberNo", "pageNo", "type", "InfoType")
				.values(memberNo, pageNo, type, infoType)
				.build();

		subscribe(api.getWalletInfoList(params), new ResultSubscriber<List<WalletInfoBean>>()
		{
			@Override
			public void onSuccess(List<WalletInfoBean> walletInfoBeen)
			{
				view.showList(walletInfoBeen);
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
}
