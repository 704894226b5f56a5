/*
 * Holds a ProductMoreAct and a Context passed in at construction; no methods here act on them.
 */
package com.rd.tbjf.homepage;

import android.content.Context;

public class ProductMoreHelper {

	final ProductMoreAct activity;
	
	private Context context;
	
	public ProductMoreHelper(ProductMoreAct activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	
}
