/*
 * Checks the two product lists. ProductListAct filters by an optional productType extra, sorts
 * through a popup and pages with pull-to-refresh; ProductListGaiAct lists every product and opens
 * the web detail. Each load is awaited by waiting for the loading or progress dialog to close, so
 * list sizes are read only after the answer is applied. Rows are built through the adapter to read
 * their text. Item clicks go through the refreshable ListView, whose positions run one ahead of
 * productList indexes.
 */
package com.rd.tbjf.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ProductListActTest {

	@Rule public final TestBackend backend = new TestBackend();

	private ProductListAct open(String type) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListAct.class);
		// Leaving the extra out gives the unfiltered list of four products that the sort and
		// paging tests count.
		if (type != null) {
			intent.putExtra("productType", type);
		}
		ProductListAct act = Robolectric.buildActivity(ProductListAct.class, intent).setup().get();
		TestBackend.await(() -> !act.loadingDialog.isShowing());
		return act;
	}

	private static void click(ListView list, int position) {
		// Passes no view and id 0, so the click carries only its position.
		list.performItemClick(null, position, 0);
	}

	@Test
	public void listsTheTypeAndOpensAProduct() throws Exception {
		ProductListAct act = open("2");
		assertEquals(1, act.productList.size());
		assertEquals("102", act.productList.get(0).get(Constants.KEY_BORROW_ID));
		// the row names its franchisee, whose page opens from it
		TextView franchisee = (TextView) act.adapter.getView(0, null, act.listView.getRefreshableView()).findViewById(R.id.product_franchiseeName);
		assertEquals("上海安居房产服务有限公司", franchisee.getText().toString());
		franchisee.performClick();
		assertEquals("12", shadowOf(act).getNextStartedActivity().getStringExtra(Constants.FRANCHISEE_ID));
		// Position 1 is the first product, 102, because the list's positions are one ahead of
		// productList.
		click(act.listView.getRefreshableView(), 1);
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductContentAct.class.getName(), next.getComponent().getClassName());
		assertEquals("102", next.getStringExtra(Constants.KEY_BORROW_ID));
	}

	@Test
	public void aSortChosenInThePopupNamesTheList() throws Exception {
		ProductListAct act = open(null);
		// Tapping linearWebView shows the sort popup held in productId. Picking its second entry
		// closes the popup, reloads, names the list after that sort and sets sortType to "2".
		act.linearWebView.performClick();
		assertTrue(act.productId.isShowing());
		TextView next = (TextView) act.productId.getContentView().findViewById(R.id.product_list_sort_next);
		assertEquals("收益率最高", next.getText().toString());
		next.performClick();
		TestBackend.await(() -> !act.loadingDialog.isShowing());
		assertFalse(act.productId.isShowing());
		assertEquals("收益率最高", ((TextView) act.findViewById(R.id.product_list_sort_name)).getText().toString());
		assertEquals("2", act.sortType);
	}

	@Test
	public void loadingMorePastTheEndKeepsTheRowsAndSaysSo() throws Exception {
		ProductListAct act = open(null);
		// Stepping pageNum by hand asks for a page past the last one. The rows already shown stay
		// at four, and a toast says everything is loaded.
		act.pageNum++;
		act.loadProducts();
		TestBackend.await(() -> !act.loadingDialog.isShowing());
		assertEquals(4, act.productList.size());
		assertEquals("已加载全部数据", ShadowToast.getTextOfLatestToast());
		// pulling down starts again from the first page
		new ProductListRefreshListener(act).onPullDownToRefresh(act.listView);
		TestBackend.await(() -> !act.loadingDialog.isShowing());
		// The pull-down listener resets pageNum to 1 and replaces the rows rather than appending
		// to them, so the count stays at four.
		assertEquals(1, act.pageNum);
		assertEquals(4, act.productList.size());
	}

	/**
	 * Reads the term label of one row, built through the adapter with the refreshable list as
	 * parent.
	 */
	private static String term(ProductListGaiAct act, int position) {
		View row = act.adapter.getView(position, null, act.refreshListView.getRefreshableView());
		return ((TextView) row.findViewById(R.id.product_list_limit_time)).getText().toString();
	}

	@Test
	public void theRevisedListPagesAndOpensTheWebDetail() throws Exception {
		ProductListGaiAct act = Robolectric.buildActivity(ProductListGaiAct.class).setup().get();
		TestBackend.await(() -> !act.progressDialog.isShowing());
		assertEquals(4, act.productList.size());
		TextView lowest = (TextView) act.adapter.getView(0, null, null).findViewById(R.id.product_list_loast_money);
		assertEquals("100元起投", lowest.getText().toString());
		// fixed-term products show their term
		assertEquals("12个月", term(act, 2)); // 103
		assertEquals("7天", term(act, 3)); // 104
		new ProductListGaiRefreshListener(act).onPullDownToRefresh(act.refreshListView);
		TestBackend.await(() -> !act.progressDialog.isShowing());
		assertEquals(4, act.productList.size());
		// Pulling up asks for the next page. All four products are already shown, so it only
		// toasts and adds nothing.
		new ProductListGaiRefreshListener(act).onPullUpToRefresh(act.refreshListView);
		TestBackend.await(() -> !act.progressDialog.isShowing());
		assertEquals("已加载全部数据", ShadowToast.getTextOfLatestToast());
		assertEquals(4, act.productList.size());
		// Position 2 is row index 1, product 102. It opens ProductDetailWebViewActivity with the
		// id under PRODUCT_ID rather than KEY_BORROW_ID.
		click(act.refreshListView.getRefreshableView(), 2);
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductDetailWebViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("102", next.getStringExtra(Constants.PRODUCT_ID));
	}

	@Test
	public void aProductNotYetOnSaleStaysClosed() throws Exception {
		ProductListAct act = open("3");
		assertEquals("104", act.productList.get(1).get(Constants.KEY_BORROW_ID));
		// Position 2 is product 104 at index 1. Its release time has not come, so the click only
		// toasts and no activity starts.
		click(act.listView.getRefreshableView(), 2);
		assertEquals(null, shadowOf(act).getNextStartedActivity());
		assertEquals("发布时间还没到哦", ShadowToast.getTextOfLatestToast());
	}
}
