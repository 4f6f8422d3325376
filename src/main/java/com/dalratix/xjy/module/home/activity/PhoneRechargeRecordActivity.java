/*
 * Shows the signed-in user's phone recharge orders as a paged list with pull-to-refresh and
 * load-more. init sets up the top bar, adapter and refresh listeners, then asks for page 1 only
 * when PreferenceUtil reports a login. Every request goes through loadRechargeRecordPageList and
 * reads the shared current page number. Its success path hands the page to the adapter, and its
 * error path steps the page back. Both paths end in resetView, which shows content or the empty
 * view by the adapter's item count. The nested adapter turns each record into a row and maps the
 * raw order state to a display label.
 */
package com.dalratix.xjy.module.home.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.RechargeResultResModel;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PhoneRechargeRecordActivity extends BaseActivity {

	@BindView(R.id.topbar)
	QMUITopBarLayout mTopBar;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;
	@BindView(R.id.loading)
	public LoadingLayout mLoadingLayout;

	RechargeRecordAdapter rechargeRecordAdapter;

	/**
	 * Page number of the most recent request, starting at 1. Refresh sets it back to 1 and
	 * load-more raises it, and the adapter reads it to decide between replacing and appending.
	 */
	private Integer current = 1;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_message;
	}

	@Override
	protected void init() {
		mTopBar.setTitle("充值记录");

		mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		rechargeRecordAdapter = new RechargeRecordAdapter(this);
		recyclerView.setAdapter(rechargeRecordAdapter);
		// This layout manager refuses vertical scrolling, so the RecyclerView never scrolls on its
		// own.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		recyclerView.setLayoutManager(layoutManager);

		initRefresh();

		// When not logged in no request is sent here, but the refresh and load-more listeners are
		// already set and can still send one.
		if (PreferenceUtil.isLogin()) {
			loadRechargeRecordPageList();
		}


	}


	public void initRefresh() {
		refreshLayout.setRefreshHeader(new ClassicsHeader(this));
		refreshLayout.setRefreshFooter(new ClassicsFooter(this));
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				//刷新数据
				current = 1;
				loadRechargeRecordPageList();
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// The page number advances before the request is sent and is rolled back if the
				// request fails.
				current++;
				loadRechargeRecordPageList();
			}
		});
	}


	public void loadRechargeRecordPageList() {
		XJYHttp.walletRechargeRecordPageList(this, current, new XJYProgressCallBack<List<RechargeResultResModel>>(this) {
			@Override
			public void onSuccess(List<RechargeResultResModel> rechargeResultResModels) {
				// Page 1 replaces the adapter's items; later pages are appended.
				rechargeRecordAdapter.setmDatas(rechargeResultResModels, current);
				resetView();
				// One callback serves both refresh and load-more, so it stops the refresh header
				// and then finishes the footer one way or the other.
				refreshLayout.finishRefresh();
				// A null or empty page ends paging. For example, if page 3 comes back with no
				// records, the footer switches to its no-more-data state instead of plain
				// finishLoadMore.
				if (rechargeResultResModels == null || rechargeResultResModels.size() == 0) {
					refreshLayout.finishLoadMoreWithNoMoreData();
				} else {
					refreshLayout.finishLoadMore();
				}
			}

			@Override
			public void onError(ApiException e) {
				super.onError(e);
				// A failed load-more gives its page back, so the next one asks for it again.
				if (current > 1) current--;
				// Passing false marks the refresh and the load-more as failed on their indicators.
				// The adapter's rows are untouched, so rows loaded earlier stay visible.
				refreshLayout.finishRefresh(false);
				refreshLayout.finishLoadMore(false);
				resetView();
			}
		});
	}


	/**
	 * Runs after every response, success or failure, so the empty view appears only when the
	 * adapter holds no rows at all.
	 */
	public void resetView() {
		if (rechargeRecordAdapter.getItemCount() > 0) {
			mLoadingLayout.showContent();
		} else {
			mLoadingLayout.showEmpty();
		}
	}


	public class RechargeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		/**
		 * Rows from every page loaded so far. It starts empty so getItemCount works before the
		 * first response.
		 */
		private List<RechargeResultResModel> mDatas = new ArrayList<>();

		private OnItemClickListener onItemClickListener;
		private Context context;

		public RechargeRecordAdapter(Context context) {
			this.context = context;
		}

		public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
			this.onItemClickListener = onItemClickListener;
		}

		public void setmDatas(List<RechargeResultResModel> mDatas, Integer pageNo) {
			// On page 1 a null list becomes an empty one, so getItemCount never sees null.
			if (pageNo == 1) {
				// The list passed in becomes the adapter's own list and is not copied, so later
				// pages are added into that same list object.
				this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
			} else if (mDatas != null) {
				this.mDatas.addAll(mDatas);
			}
			// Every row is rebound, even when a page was only appended, because no changed range
			// is tracked.
			notifyDataSetChanged();
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_record, parent, false);
			return new Holder(view);
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			// The cast holds because onCreateViewHolder only ever creates Holder.
			Holder recordHolder = (Holder) holder;
			RechargeResultResModel record = mDatas.get(position);

			// trimToEmpty turns a null field into an empty string, so a missing order id shows as
			// just the label "订单号：".
			recordHolder.productNameTV.setText(StringUtils.trimToEmpty(record.getProductName()));
			recordHolder.chargeAccountTV.setText("充值账号：" + StringUtils.trimToEmpty(record.getChargeAccount()));
			recordHolder.orderIdTV.setText("订单号：" + StringUtils.trimToEmpty(record.getOrderId()));
			recordHolder.rcreateTimeTV.setText("下单时间：" + StringUtils.trimToEmpty(record.getRcreateTime()));
			recordHolder.orderStateTV.setText(StringUtils.trimToEmpty(record.getOrderState()));
			recordHolder.payAmountTV.setText("¥" + StringUtils.trimToEmpty(record.getPayAmount()));

			// Every branch below overwrites the state text set above. success, processing and
			// failed get fixed labels, and any other value, null included, shows 未处理; the
			// literal-first equals keeps null from throwing.
			if ("success".equals(record.getOrderState())) {
				recordHolder.orderStateTV.setText("充值成功");
			} else if ("processing".equals(record.getOrderState())) {
				recordHolder.orderStateTV.setText("充值中");
			} else if ("failed".equals(record.getOrderState())) {
				recordHolder.orderStateTV.setText("充值失败");
			} else {
				recordHolder.orderStateTV.setText("未处理");
			}

		}

		@Override
		public int getItemCount() {
			return mDatas.size();
		}

		/**
		 * Looks up each row's views once, when the row is created, so binding only has to set
		 * text.
		 */
		class Holder extends RecyclerView.ViewHolder {
			TextView productNameTV;
			TextView chargeAccountTV;
			TextView orderIdTV;
			TextView rcreateTimeTV;
			LinearLayout messageLL;
			TextView orderStateTV;
			TextView payAmountTV;
			QMUIRadiusImageView badgeIV;


			public Holder(@NonNull View itemView) {
				super(itemView);
				productNameTV = itemView.findViewById(R.id.productName_tv);
				chargeAccountTV = itemView.findViewById(R.id.chargeAccount_tv);
				orderIdTV = itemView.findViewById(R.id.orderId_tv);
				rcreateTimeTV = itemView.findViewById(R.id.rcreateTime_tv);
				messageLL = itemView.findViewById(R.id.message_ll);
				orderStateTV = itemView.findViewById(R.id.orderState_tv);
				payAmountTV = itemView.findViewById(R.id.payAmount_tv);
			}

		}
	}

	public interface OnItemClickListener {
		void onItemClick(RechargeResultResModel rechargeResultResModel);
	}
}
