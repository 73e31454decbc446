/*
 * Fetches one page of a channel store's detail by store id and page number and shows it. No
 * loading state is raised, so the callbacks only forward the result or the failure message to the
 * view.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.ChannelDetailBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.ChannelDetailView;

import java.util.Map;

public class ChannelDetailPresenter extends BasePresenter<ChannelDetailView>
{
	public ChannelDetailPresenter(ChannelDetailView view)
	{
		super(view);
	}

	public void loadChannelDetail(String storeId, int pageNo)
	{
		// pageNo is passed as an int next to storeId, and the caller chooses which page to
		// request.
		Map<String, Object> params = new ParamsBuilder("storeId", "pageNo")
				.values(storeId, pageNo)
				.build();

		subscribe(api.getChannelStoreDetail(params), new ResultSubscriber<ChannelDetailBean>()
		{
			@Override
			public void onSuccess(ChannelDetailBean channelDetailBean)
			{
				view.showDetail(channelDetailBean);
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
