/*
 * Shows the invite list for the signed-in user, with pull-to-refresh. init sets up the top bar,
 * adapter, layout manager and refresh header, then loads the list only when PreferenceUtil reports
 * a login. Every load goes through loadInvites, which asks XJYHttp.listInvite for page current,
 * hands the result to the adapter, ends the refresh animation and lets resetView choose content or
 * the empty state. Tapping an item fetches that user by id and dials the fetched username through
 * Utils.callPhone. The activity is registered with the default EventBus between onCreate and
 * onDestroy, so a PushMessageWrap event reloads from page 1.
 */
package com.dalratix.xjy.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.Message;
import com.dalratix.xjy.bean.PushMessageWrap;
import com.dalratix.xjy.bean.UserInfo;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.dalratix.xjy.utils.Utils;
import com.dalratix.xjy.widget.adapter.MyInviteAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInviteActvity extends BaseActivity {
	@BindView(R.id.topbar) QMUITopBarLayout mTopBar;
	@BindView(R.id.loading) public LoadingLayout mLoadingLayout;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.refreshLayout) RefreshLayout refreshLayout;
	MyInviteAdapter myInviteAdapter;
	/**
	 * Page number sent with each list request; it starts at 1 and pushMessage resets it to 1.
	 */
	private Integer current = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// pushMessage only receives events after this call; because it subscribes sticky, a
		// PushMessageWrap posted earlier is delivered as soon as registration happens.
		EventBus.getDefault().register(this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops event delivery to this activity once it is destroyed.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_myinvite;
	}
	@Override
	protected void init() {
		mTopBar.setTitle("我邀请的好友");
		mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		myInviteAdapter = new MyInviteAdapter(this);
		myInviteAdapter.setOnItemClickListener(new MyInviteAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(UserInfo userInfo) {
				// The phone number comes from the user fetched by id, not from the tapped list
				// item, so a failed lookup means no call is made.
				XJYHttp.userInfoById(MyInviteActvity.this,userInfo.getId(), new XJYProgressCallBack<UserInfo>(MyInviteActvity.this) {
					@Override
					public void onSuccess(UserInfo user) {
						Utils.callPhone(MyInviteActvity.this,user.getUsername());
					}

					@Override
					public void onError(ApiException e) {
						super.onError(e);
					}
				});
			}
		});
		recyclerView.setAdapter(myInviteAdapter);
		// Vertical scrolling is turned off in the layout manager, so the RecyclerView never
		// scrolls on its own.
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		recyclerView.setLayoutManager(layoutManager);
		initRefresh();
		// Without a login no request is made, and the list stays as it is until a refresh or push
		// event triggers a load.
		if (PreferenceUtil.isLogin()){
			loadInvites();
		}
	}
	/**
	 * Runs on the main thread because loadInvites ends up touching the adapter and views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void pushMessage(PushMessageWrap event) {
		current = 1;
		loadInvites();
	}
	//pull to refresh
	public void initRefresh() {
		refreshLayout.setRefreshHeader(new ClassicsHeader(this));
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Reloads using whatever page current holds at that moment.
				loadInvites();
			}
		});
	}
	public void loadInvites(){
		XJYHttp.listInvite(this, current, new XJYProgressCallBack<List<UserInfo>>(this) {
			@Override
			public void onSuccess(List<UserInfo> userInfos) {
				myInviteAdapter.setmDatas(userInfos);
				// Ends the pull-to-refresh animation as a success. The error path below passes
				// false to mark it failed.
				refreshLayout.finishRefresh();
				// Must follow setmDatas so getItemCount reflects the new data.
				resetView();
			}

			@Override
			public void onError(ApiException e) {
				super.onError(e);
				refreshLayout.finishRefresh(false);
				resetView();
			}
		});
	}

	public void messageUpdate(Message message){
		Message m = new Message();
		m.setId(message.getId());
		m.setStatus(1);

	}
	public void resetView(){
		// Zero items shows the LoadingLayout empty state, and any items show the content. For
		// example, an empty response list leads to showEmpty.
		if (myInviteAdapter.getItemCount() > 0){
			mLoadingLayout.showContent();
		}else {
			mLoadingLayout.showEmpty();
		}
	}
}
