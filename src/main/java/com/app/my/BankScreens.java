/*
 * Static helpers that the bank-area activities call from onCreate. titleBar sets up the shared
 * action bar in the activity's current layout. rows turns a JSON array of objects into string maps
 * for list adapters. Neither helper keeps state. titleBar must run after setContentView, because
 * every view it touches is looked up in that layout.
 */
package com.app.my;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * What the bank-area screens share: the title bar (the icon and "返回" on the left, the title, no
 * right parts; the safety screens take it too) and the rows of a JSON array.
 */
final class BankScreens {

	private BankScreens() {
	}

	static void titleBar(Activity activity, String title, View.OnClickListener close, View.OnClickListener back) {
		TextView icon = (TextView) activity.findViewById(com.rd.app.R.id.actionbar_side_left_iconfont);
		// A new Typeface is created from the assets on every call, and the icon's click goes to
		// the close listener rather than the back one.
		icon.setTypeface(Typeface.createFromAsset(activity.getAssets(), "iconfont.ttf"));
		icon.setTextSize(25);
		icon.setOnClickListener(close);
		TextView left = (TextView) activity.findViewById(com.rd.app.R.id.actionbar_side_left);
		left.setText("返回");
		left.setOnClickListener(back);
		((TextView) activity.findViewById(com.rd.app.R.id.actionbar_side_name)).setText(title);
		activity.findViewById(com.rd.app.R.id.actionbar_side_right_linear).setVisibility(View.GONE);
		activity.findViewById(com.rd.app.R.id.actionbar_side_right_text).setVisibility(View.GONE);
	}

	static List<Map<String, String>> rows(JSONArray array) throws JSONException {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (int i = 0; i < array.length(); i++) {
			// getJSONObject throws if an element is not an object, and that aborts the whole list,
			// not just that row.
			JSONObject item = array.getJSONObject(i);
			Map<String, String> row = new HashMap<String, String>();
			// Example: [{"a":1},{"b":"x"}] yields the maps {a="1"} and {b="x"}, because optString
			// turns every value into text.
			for (Iterator<String> keys = item.keys(); keys.hasNext();) {
				String key = keys.next();
				row.put(key, item.optString(key));
			}
			rows.add(row);
		}
		return rows;
	}
}
