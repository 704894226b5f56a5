/*
 * Keeps one loading dialog per helper and updates its message on each request, without showing it.
 */
package com.rd.tbjf.data;

import android.app.Activity;
import android.app.Dialog;

public class LoadingHelper {
	private LoadingDialog loadingDialog = null;
	private Dialog progressDialog = null;
	private Dialog waitDialog = null;
	
	public LoadingDialog showLoading( Activity activity, String message ){
		// Created once, from the first activity passed; later calls reuse it, even for another
		// activity.
		if (this.loadingDialog == null){
			this.loadingDialog = LoadingDialog.create(activity);
		}
		this.loadingDialog.setMessage(message);
		// Overrides create's cancelable setting, so the back key cannot dismiss it.
		this.loadingDialog.setCancelable(false);
		return this.loadingDialog;
	}
	
	
}
