package com.rd.tbjf.http.bean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * A command a web page sends to the app through a link of the form
 * app://action?url=...&title=...&link=...&desc=...&imageUrl=... (parameters URL-encoded). Any
 * other link is an ordinary page.
 */
public class WebViewToAppBean {
	private static final String APP_SCHEME = "app://";

	public static final String ACTION_TO_NEW_WEBVIEW = "newWebView";
	public static final String ACTION_TO_SHARE = "share";
	public static final String ACTION_TO_PROJECTDETAIL = "projectDetail";
	public static final String ACTION_TO_MY_BANK = "myBank";
	public static final String ACTION_TO_HISTORY = "history";
	public static final String ACTION_TO_GET_BANK = "getBank";

	private boolean qianToAppView;
	private String action;
	private String url;
	private String title;
	private String link;
	private String desc;
	private String imageUrl;

	public static WebViewToAppBean decodeUrlToBean(String url) {
		WebViewToAppBean bean = new WebViewToAppBean();
		// A null or non-app link returns a bean with qianToAppView false and every string null.
		if (url == null || !url.startsWith(APP_SCHEME)) {
			return bean;
		}
		bean.qianToAppView = true;
		String command = url.substring(APP_SCHEME.length());
		int query = command.indexOf('?');
		bean.action = query < 0 ? command : command.substring(0, query);
		if (bean.action.endsWith("/")) {
			bean.action = bean.action.substring(0, bean.action.length() - 1);
		}
		if (query < 0) {
			return bean;
		}
		// Splitting on '&' happens before decoding, so an encoded %26 stays inside its value.
		// Example: title=A%20B&link=x gives title "A B" and link "x".
		for (String pair : command.substring(query + 1).split("&")) {
			// The first '=' splits name from value, so url=a=b keeps "a=b". A pair with no '=' or
			// an empty name is skipped, a repeated name keeps its last value, and unknown names
			// are ignored.
			int equals = pair.indexOf('=');
			if (equals <= 0) {
				continue;
			}
			String name = pair.substring(0, equals);
			String value = decode(pair.substring(equals + 1));
			if (name.equals("url")) {
				bean.url = value;
			} else if (name.equals("title")) {
				bean.title = value;
			} else if (name.equals("link")) {
				bean.link = value;
			} else if (name.equals("desc")) {
				bean.desc = value;
			} else if (name.equals("imageUrl")) {
				bean.imageUrl = value;
			}
		}
		return bean;
	}

	private static String decode(String value) {
		try {
			// URLDecoder also turns '+' into a space; UTF-8 is always supported, so the catch
			// branch only returns the raw text in theory.
			return URLDecoder.decode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public boolean isQianToAppView() {
		return qianToAppView;
	}

	public String getAction() {
		return action;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getDesc() {
		return desc;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
