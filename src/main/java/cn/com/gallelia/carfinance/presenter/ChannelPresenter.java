/*
 * Loads one page of channel stores for a member and shows the list, forwarding any failure
 * message. It keeps no state between calls and never toggles the loading indicator.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.ChannelBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.ChannelListView;

import java.util.List;
import java.util.Map;

public class ChannelPresenter extends BasePresenter<ChannelListView>
{
	public ChannelPresenter(ChannelListView view)
	{
		super(view);
	}

	/**
	 * Each call stands alone: the presenter stores neither the member number nor the last page, so
	 * the caller must pass both every time.
	 */
	public void loadChannels(String memberNo, int pageNo)
	{
		Map<String, Object> params = new ParamsBuilder("memberNo",
				"pageNo")
				.values(memberNo, pageNo)
				.build();

		subscribe(api.getChannelStores(params), new ResultSubscriber<List<ChannelBean>>()
		{
			@Override
			public void onSuccess(List<ChannelBean> channelBeen)
			{
				view.showList(channelBeen);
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
