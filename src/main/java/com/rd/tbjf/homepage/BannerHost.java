package com.rd.tbjf.homepage;

import java.util.List;
import java.util.Map;

/**
 * A home screen whose banners come from the server's banner list.
 */
interface BannerHost {
	/** The rows of a successful banner list replace the banners shown, and their images load again. */
	void showBanners(List<Map<String, String>> rows);
}
