/*
 * Themed loading dialog with a message line; create inflates the layout, and setMessage fills the
 * TextView inside it.
 */
package com.rd.tbjf.data;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.rd.app.R;

public class LoadingDialog extends Dialog {
	private Context context = null;
	private static LoadingDialog instance = null;
	
	public LoadingDialog( Context context ) {
		super(context);
		this.context = context;
	}
	
	/**
	 * Unlike the one-argument constructor, this leaves the context field null; create uses this
	 * one.
	 */
	public LoadingDialog( Context context, int theme ) {
		super(context, theme);
	}
	
	public static LoadingDialog create( Context context ){
		LoadingDialog dialog = new LoadingDialog(context, R.style.CustomProgressDialog);
		dialog.setContentView(R.layout.loading_dialog);
		dialog.setCancelable(true);
		return dialog;
	}
	
	@Override
	public void onWindowFocusChanged( boolean hasFocus ){
		if (instance == null){
			return;
		}
	}
	
	private TextView messageView = null;
	/**
	 * The content view must be set first, as create does; the TextView is looked up once and
	 * cached, and this is returned for chaining.
	 */
	public LoadingDialog setMessage( String message ){
		if (this.messageView == null){
			this.messageView = (TextView)findViewById(R.id.id_tv_loadingmsg);
		}
		this.messageView.setText(message);
		return this;
	}
}
