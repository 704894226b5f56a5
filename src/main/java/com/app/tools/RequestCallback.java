package com.app.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.rd.tbjf.tools.task.KeyedRequestTask;

import java.util.ArrayList;
import java.util.Map;

/**
 * The delete button of a swiped bank-card row: asks the server to delete the card, then takes the
 * row out of the list, or shows why it could not.
 */
class RequestCallback extends Handler implements View.OnClickListener {
	final SlideItemTouchListener owner;
	private Map<String, String> card;

	RequestCallback(SlideItemTouchListener owner) {
		super(Looper.getMainLooper());
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.translationX = 0;
		card = owner.adapter.getItems().get(owner.position);
		KeyedRequestTask.start(owner.context, this, Constants.KEY_RESULT_DATA, KeyedRequestTask.MAP, "deleteBankCard",
				"id", card.get("id"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		ArrayList list = msg.getData().getParcelableArrayList(Constants.KEY_RESULT_DATA);
		Map<String, String> result = (Map<String, String>) list.get(0);
		if ("1".equals(result.get("resultCode"))) {
			owner.adapter.getItems().remove(card);
			owner.adapter.notifyDataSetChanged();
			Toast.makeText(owner.context, "删除成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.context, ErrorMessages.getMessage(result.get("errorCode")), Toast.LENGTH_SHORT).show();
		}
	}
}
