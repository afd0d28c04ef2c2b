/*
 * Inflates a style item layout and keeps its container, its title view and a Picasso loader in
 * public fields for callers to fill, together with the style id passed at construction. A click
 * listener is stored by setOnClickStickerListener and read back only through the static
 * getClickListener.
 */
package com.bramerel.best.pip.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import unnamed.BitmapDecoder;
import unnamed.CompletionCallback;
import unnamed.IdRes;

public class ViewStylePip extends LinearLayout {
	public Picasso imageLoader;
	public int styleId;
	public LinearLayout container;
	public TextView titleView;
	private CompletionCallback clickListener;

	public static CompletionCallback getClickListener(ViewStylePip pip) {
		return pip.clickListener;
	}

	public ViewStylePip(Context context, int styleId) {
		super(context, null);
		initViews(styleId);
	}

	public ViewStylePip(Context context, AttributeSet attrs, int styleId) {
		super(context, attrs);
		initViews(styleId);
	}

	/**
	 * The id is stored before inflation, and the view lookups must follow inflation because they
	 * search the inflated children.
	 */
	private void initViews(int styleId) {
		this.styleId = styleId;
		LayoutInflater.from(getContext()).inflate(BitmapDecoder.layoutStyleItem, this);
		container = (LinearLayout) findViewById(IdRes.container);
		titleView = (TextView) findViewById(IdRes.titleView);
		imageLoader = Picasso.with(getContext());
	}

	public void setOnClickStickerListener(CompletionCallback listener) {
		clickListener = listener;
	}

}
