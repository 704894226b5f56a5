/*
 * Looks up the tapped campaign by its list position in MoreActiveAct.actives and opens it. The
 * link path is joined to BASE_URL with a slash, so a link of act/1 becomes BASE_URL/act/1, and
 * FileUtils turns the image URL into a local app file path.
 */
package com.rd.tbjf.more;

import android.view.View;
import android.widget.AdapterView;

import com.app.tools.Constants;
import com.app.tools.FileUtils;
import com.rd.app.WebBannerViewNeedAccesTokenActivity;

import java.util.Map;

/**
 * Opens the campaign's page, signed with the token, with its title and image to share.
 */
class MoreActiveItemClickListener implements AdapterView.OnItemClickListener {
	final MoreActiveAct activity;

	MoreActiveItemClickListener(MoreActiveAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, String> active = activity.actives.get(position);
		WebBannerViewNeedAccesTokenActivity.start(activity, Constants.BASE_URL + "/" + active.get(Constants.KEY_LINK_URL),
				active.get(Constants.KEY_TITLE), "3", Constants.EVENT_SHARE_TEXT, FileUtils.getAppFilePath(active.get(Constants.KEY_IMAGE_URL)));
	}
}
