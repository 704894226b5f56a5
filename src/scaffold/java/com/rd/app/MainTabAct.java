// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.app;

import android.app.TabActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.tbjf.custom.MyApplication;

public class MainTabAct extends TabActivity {

	MyApplication tabManager;
	ImageView homeImage, listImage, myBankImage, moreImage;
	TextView homeText, listText, myBankText, moreText;
	View newsDot;
	static boolean isExit;

	void setTabImage(ImageView image, int drawableId) {
		throw new UnsupportedOperationException("not written yet");
	}

	void setTabTextColor(TextView text, int colorId) {
		throw new UnsupportedOperationException("not written yet");
	}
}
