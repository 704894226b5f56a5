/*
 * A plain TextView subclass with no added behaviour, and only the constructor that layout
 * inflation calls with XML attributes.
 */
package com.app.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view that shows a product's remaining time in the product list.
 */
public class JZADScoreTextView extends TextView {

	public JZADScoreTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
