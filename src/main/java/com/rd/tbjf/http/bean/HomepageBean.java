/*
 * Carries the home page answer: login status and latest date as strings, one wide banner, one
 * featured product and the banner list. Any part missing from the JSON stays null, and an absent
 * list is null rather than empty.
 */
package com.rd.tbjf.http.bean;

import java.util.List;

/**
 * The home page answer (resultData of home1xV4), filled by Gson from the JSON field names.
 */
public class HomepageBean {
	private String loginstatus;
	private String latestDate;
	private HomepageBannerItemBean horBanner;
	private ProductItemBean product;
	private List<HomepageBannerItemBean> bannerList;

	public String getLoginstatus() {
		return loginstatus;
	}

	public String getLatestDate() {
		return latestDate;
	}

	public HomepageBannerItemBean getHorBanner() {
		return horBanner;
	}

	public ProductItemBean getProduct() {
		return product;
	}

	public List<HomepageBannerItemBean> getBannerList() {
		return bannerList;
	}
}
