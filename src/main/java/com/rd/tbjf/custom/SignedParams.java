/*
 * The constructor fills names and values in step, one entry per pair. At the same time it builds
 * the name=value strings that SignBuilder signs. The signature is appended to both lists but is
 * not part of what is signed. withToken prepends the stored token pair and then delegates to the
 * constructor.
 */
package com.rd.tbjf.custom;

import android.content.Context;

import com.app.tools.Constants;

import java.util.ArrayList;

/**
 * The parameter lists of one request: the given name/value pairs, appId, service and signType,
 * then the sign of all of them last.
 */
public final class SignedParams {
	public final ArrayList<String> names = new ArrayList<String>();
	public final ArrayList<String> values = new ArrayList<String>();

	public SignedParams(MyApplication app, String service, String... pairs) {
		// Holds every given pair plus the three fixed ones. For example, 2 pairs (4 strings) give
		// 5 slots, with the fixed ones in the last three.
		String[] signedPairs = new String[pairs.length / 2 + 3];
		// pairs must have an even length; with an odd one, pairs[i + 1] runs past the end and
		// throws.
		for (int i = 0; i < pairs.length; i += 2) {
			add(signedPairs, i / 2, pairs[i], pairs[i + 1]);
		}
		add(signedPairs, signedPairs.length - 3, Constants.APP_ID_KEY, MyApplication.appId);
		add(signedPairs, signedPairs.length - 2, Constants.METHOD_KEY, service);
		add(signedPairs, signedPairs.length - 1, Constants.SIGN_ALG_KEY, app.signAlgorithm);
		names.add(Constants.SIGNATURE_KEY);
		values.add(new SignBuilder().sign(signedPairs));
	}

	/**
	 * The same, with the token stored at login sent first.
	 */
	public static SignedParams withToken(Context context, String service, String... pairs) {
		String[] all = new String[pairs.length + 2];
		all[0] = Constants.KEY_TOKEN;
		// When no token is stored, the empty default is sent as the token.
		all[1] = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(Constants.KEY_TOKEN, "");
		System.arraycopy(pairs, 0, all, 2, pairs.length);
		return new SignedParams((MyApplication) context.getApplicationContext(), service, all);
	}

	private void add(String[] signedPairs, int index, String name, String value) {
		names.add(name);
		values.add(value);
		// A null value becomes the text "null" in the signed string, while the values list keeps
		// the null itself.
		signedPairs[index] = name + "=" + value;
	}
}
