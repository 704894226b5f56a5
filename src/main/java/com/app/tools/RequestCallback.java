/*
 * A click listener and a main-thread handler in one object. onClick picks the card from the row's
 * list and starts a deleteBankCard request through KeyedRequestTask, passing itself as the
 * handler. handleMessage then reads the answer map and either removes the card and refreshes the
 * adapter, or toasts the error. With an owner, the list and position are read at click time;
 * without one, they are fixed when the listener is built.
 */
package com.app.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.rd.tbjf.tools.task.KeyedRequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The delete button of a swiped bank-card row, of the new list or of the old one: asks the server
 * to delete the card, then takes the row out of the list, or shows why it could not.
 */
class RequestCallback extends Handler implements View.OnClickListener {
	final SlideItemTouchListener owner;
	private List<Map<String, String>> items;
	private BaseAdapter adapter;
	private Map<String, String> card;
	private Context context;

	RequestCallback(SlideItemTouchListener owner) {
		// Bound to the main looper so the result message changes the adapter and shows the toast
		// on the UI thread.
		super(Looper.getMainLooper());
		this.owner = owner;
	}

	/** The old list's 删除 of the card at position. */
	RequestCallback(SlideListView list, int position) {
		// A null owner marks the old list, so onClick keeps the card fixed by this constructor.
		this(null);
		items = list.bankList;
		adapter = (BaseAdapter) list.getAdapter();
		card = items.get(position);
	}

	@Override
	public void onClick(View v) {
		// Read at click time, because the owner's adapter and position can change between building
		// this listener and the tap; the owner's translationX is also reset to 0.
		if (owner != null) {
			owner.translationX = 0;
			items = owner.adapter.getItems();
			adapter = owner.adapter;
			card = items.get(owner.position);
		}
		context = v.getContext();
		KeyedRequestTask.start(context, this, Constants.KEY_RESULT_DATA, KeyedRequestTask.MAP, "deleteBankCard",
				"id", card.get("id"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		ArrayList list = msg.getData().getParcelableArrayList(Constants.KEY_RESULT_DATA);
		Map<String, String> result = (Map<String, String>) list.get(0);
		if ("1".equals(result.get("resultCode"))) {
			// Removed by equality rather than by index, so the right card goes even if rows before
			// it moved since the click.
			items.remove(card);
			adapter.notifyDataSetChanged();
			Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, ErrorMessages.getMessage(result.get("errorCode")), Toast.LENGTH_SHORT).show();
		}
	}
}
