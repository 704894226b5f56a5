/*
 * Holds one banner entry of the home page answer; all three values are strings and stay null when
 * the JSON leaves them out.
 */
package com.rd.tbjf.http.bean;

/**
 * One banner of the home page answer: the image path, the link it opens and its title.
 */
public class HomepageBannerItemBean {
	private String url;
	private String locationUrl;
	private String fileName;

	public String getUrl() {
		return url;
	}

	public String getLocationUrl() {
		return locationUrl;
	}

	public String getFileName() {
		return fileName;
	}
}
