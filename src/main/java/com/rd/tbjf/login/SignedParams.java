package com.rd.tbjf.login;

import com.app.tools.Constants;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;

import java.util.ArrayList;

/**
 * The parameter lists of one request of these screens: the given name/value pairs, appId, service
 * and signType, then the sign of all of them last.
 */
final class SignedParams {
	final ArrayList<String> names = new ArrayList<String>();
	final ArrayList<String> values = new ArrayList<String>();

	SignedParams(MyApplication app, String service, String... pairs) {
		String[] pos = new String[pairs.length / 2 + 3];
		for (int i = 0; i < pairs.length; i += 2) {
			add(pos, i / 2, pairs[i], pairs[i + 1]);
		}
		add(pos, pos.length - 3, Constants.APP_ID_KEY, MyApplication.appId);
		add(pos, pos.length - 2, Constants.METHOD_KEY, service);
		add(pos, pos.length - 1, Constants.SIGN_ALG_KEY, app.signAlgorithm);
		names.add(Constants.SIGNATURE_KEY);
		values.add(new SignBuilder().sign(pos));
	}

	private void add(String[] pos, int index, String name, String value) {
		names.add(name);
		values.add(value);
		pos[index] = name + "=" + value;
	}
}
