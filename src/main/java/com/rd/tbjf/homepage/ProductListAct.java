/*
 * Lists products, optionally of one type, with a choice of three sort orders and paging in both
 * pull directions. onCreate wires the action bar, the sort bar and its popup, and the
 * pull-to-refresh list. It then shows the loading dialog, fills the sort labels and calls
 * loadProducts. loadProducts sends a signed productList request with the current sortType and
 * pageNum on a new thread, and gives ProductListHandler the reply. The listener and handler
 * objects all receive this activity, so its non-private fields are the state they share.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.ListQueryTaskB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 产品列表：按类型（extra "productType"）列出产品，可排序、下拉刷新、上拉加载更多
 */
public class ProductListAct extends Activity {

	List<Map<String, String>> productList = new ArrayList<Map<String, String>>();
	ProductListAdapter adapter;
	PullToRefreshListView listView;
	Dialog loadingDialog;
	/**
	 * pageNum starts at 1 and is sent as a decimal string in every request.
	 */
	int pageNum = 1;
	/**
	 * sortType is a 1-based string that refreshSortView parses, so it must be "1", "2" or "3" to
	 * index the three sort names.
	 */
	String sortType = "1";
	/** 排序弹出框 */
	PopupWindow productId;
	TextView sortArrow;
	/** 弹出框的锚点：排序栏 */
	View linearWebView;

	private String productType;
	private TextView sortName, sortNext, sortPrev;
	private MyApplication application;
	private Handler handler = new ProductListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_list);
		application = (MyApplication) getApplication();
		productType = getIntent().getStringExtra("productType");
		Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");

		((TextView) findViewById(R.id.actionbar_side_name)).setText(R.string.product_list_title);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new ProductListBackListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new ProductListCloseListener(this));

		linearWebView = findViewById(R.id.product_list_sort);
		linearWebView.setOnClickListener(new ProductListPopupToggleListener(this));
		sortName = (TextView) findViewById(R.id.product_list_sort_name);
		sortArrow = (TextView) findViewById(R.id.product_list_sort_arrow);
		sortArrow.setOnClickListener(new ProductListSpinnerToggleListener(this));

		View popupView = LayoutInflater.from(this).inflate(R.layout.product_list_sort_popup, null);
		sortNext = (TextView) popupView.findViewById(R.id.product_list_sort_next);
		sortNext.setOnClickListener(new ProductListSortNextListener(this));
		sortPrev = (TextView) popupView.findViewById(R.id.product_list_sort_prev);
		sortPrev.setOnClickListener(new ProductListSortPrevListener(this));
		popupView.findViewById(R.id.product_list_sort_cancel).setOnClickListener(new ProductListPopupCancelListener(this));
		// The popup is as wide as the screen and as tall as its content. It is built once here and
		// reused for every sort change.
		productId = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupView.setOnClickListener(new ProductListPopupDismissListener(this));

		listView = (PullToRefreshListView) findViewById(R.id.product_list_view);
		// Mode.BOTH turns on both pull-down and pull-up, so ProductListRefreshListener gets both
		// gestures.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new ProductListRefreshListener(this));
		adapter = new ProductListAdapter(this, productList, iconFont);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProductListItemClickListener(this));

		// showLoading returns the dialog, and loadProducts shows it again before each request.
		loadingDialog = new LoadingHelper().showLoading(this, getString(R.string.loading));
		// Sort labels are filled before the first load, so the bar shows the default order "1" at
		// once.
		refreshSortView();
		loadProducts();
	}

	/** 当前排序显示在排序栏，另外两种排序放在弹出框里：下一种和上一种 */
	void refreshSortView() {
		String[] names = getResources().getStringArray(R.array.product_sort_names);
		// The names rotate. For sortType "2", index is 1: the bar shows names[1], next shows
		// names[2] and prev shows names[0]. The array must hold at least three entries.
		int index = Integer.parseInt(sortType) - 1;
		sortName.setText(names[index]);
		sortNext.setText(names[(index + 1) % 3]);
		sortPrev.setText(names[(index + 2) % 3]);
	}

	void loadProducts() {
		// Without a network, only a toast appears. No request is sent and pageNum and sortType are
		// left as the caller set them.
		if (!ErrorMessages.isNetworkAvailable(this)) {
			showToastMsg(Constants.MSG_NO_NETWORK);
			return;
		}
		// A null productType leaves PRODUCT_TYPE out of the request entirely, rather than sending
		// it empty.
		SignedParams params = productType != null
				? new SignedParams(application, "productList", Constants.PRODUCT_TYPE, productType, "sortType", sortType,
						"pageNum", pageNum + "")
				: new SignedParams(application, "productList", "sortType", sortType, "pageNum", pageNum + "");
		loadingDialog.show();
		// SignedParams exposes its names and values as parallel arrays, and these are passed to
		// the task in that form.
		new Thread(new ListQueryTaskB(this, application, handler, params.names, params.values)).start();
	}

	void addProducts(List<Map<String, String>> list) {
		// This method only appends and never clears productList, unlike
		// ProductListGaiAct.appendItems. The caller decides whether old rows are dropped first.
		productList.addAll(list);
	}

	void showToastMsg(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
