/*
 * Inflates the same style item layout as the picture-in-picture style view, minus the style id. It
 * exposes the container, the title view and a Picasso loader as public fields. A selection
 * listener set through setOnClickStickerListener is read back only by the static getClickListener.
 */
package com.bramerel.best.pip.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import unnamed.BitmapDecoder;
import unnamed.IdRes;
import unnamed.ItemSelectListener;

public class ViewStyleSticker extends LinearLayout {
	public Picasso imageLoader;
	public LinearLayout container;
	public TextView titleView;
	private ItemSelectListener clickListener;

	public static ItemSelectListener getClickListener(ViewStyleSticker sticker) {
		return sticker.clickListener;
	}

	public ViewStyleSticker(Context context) {
		super(context, null);
		initViews();
	}

	public ViewStyleSticker(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * findViewById searches the children that inflation attaches to this layout, so the order here
	 * matters.
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(BitmapDecoder.layoutStyleItem, this);
		container = (LinearLayout) findViewById(IdRes.container);
		titleView = (TextView) findViewById(IdRes.titleView);
		imageLoader = Picasso.with(getContext());
	}

	public void setOnClickStickerListener(ItemSelectListener listener) {
		clickListener = listener;
	}

}
