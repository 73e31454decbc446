/*
 * Requests one page of members for a member number and hands the list to the view. Failures go to
 * onFailure, and no loading indicator is shown or hidden.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.ChannelMemberBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.ChannelMemberListView;

import java.util.List;
import java.util.Map;

public class ChannelMemberPresenter extends BasePresenter<ChannelMemberListView>
{
	public ChannelMemberPresenter(ChannelMemberListView view)
	{
		super(view);
	}

	/**
	 * The presenter keeps no list of its own, so each call passes only the page it fetched to
	 * showList.
	 */
	public void loadChannelMembers(String memberNo, int pageNo)
	{
		Map<String, Object> params = new ParamsBuilder("memberNo", "pageNo")
				.values(memberNo, pageNo)
				.build();

		subscribe(api.getChannelMembers(params), new ResultSubscriber<List<ChannelMemberBean>>()
		{
			@Override
			public void onSuccess(List<ChannelMemberBean> channelMemberBeen)
			{
				view.showList(channelMemberBeen);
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
