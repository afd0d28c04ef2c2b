package com.zalvabex.heartglasslock.passcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalvabex.heartglasslock.R;

import unnamed.SlideSeekBarListener;
import unnamed.SlideTouchListener;

/**
 * Slide to unlock: a seek bar with a label over it. Only the thumb drags; the label fades as it
 * moves, a release below 85 slides it back, 85 or more calls the unlock listener.
 */
public class SlideToUnlock extends RelativeLayout {

	/** Called when the bar is slid far enough. */
	public interface OnUnlockListener {
		void onUnlock();
	}

	private TextView label;
	private SeekBar seekBar;
	private OnUnlockListener unlockListener;
	private int thumbWidth;

	public SlideToUnlock(Context context) {
		this(context, null);
	}

	public SlideToUnlock(Context context, AttributeSet attrs) {
		super(context, attrs);
		thumbWidth = (int) (48 * getResources().getDisplayMetrics().density);
		GradientDrawable thumb = new GradientDrawable();
		thumb.setColor(Color.WHITE);
		thumb.setSize(thumbWidth, thumbWidth);
		seekBar = new SeekBar(context);
		seekBar.setMax(100);
		seekBar.setThumb(thumb);
		seekBar.setOnSeekBarChangeListener(new SlideSeekBarListener(this));
		seekBar.setOnTouchListener(new SlideTouchListener(this));
		addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		label = new TextView(context);
		label.setText(R.string.slide_to_unlock);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		LayoutParams labelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		labelParams.addRule(CENTER_VERTICAL);
		addView(label, labelParams);
	}

	public void setUnlockListener(OnUnlockListener listener) {
		unlockListener = listener;
	}

	public static TextView getLabel(SlideToUnlock slider) {
		return slider.label;
	}

	public static OnUnlockListener getUnlockListener(SlideToUnlock slider) {
		return slider.unlockListener;
	}

	public static int getThumbWidth(SlideToUnlock slider) {
		return slider.thumbWidth;
	}
}
