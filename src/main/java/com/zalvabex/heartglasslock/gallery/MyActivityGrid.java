/*
 * Shows a grid of 18 image items through GridImageAdapter, with taps handled by
 * GridItemClickListener. The activity listens to its own grid's scroll state and keeps the public
 * scrolling flag up to date. It asks the adapter to redraw once scrolling stops.
 */
package com.zalvabex.heartglasslock.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.GridView;

import com.zalvabex.heartglasslock.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.GridItemClickListener;
import unnamed.GridImageItem;
import unnamed.GridImageAdapter;

public class MyActivityGrid extends Activity implements OnScrollListener {
	public boolean scrolling = false;
	private GridView gridView = null;
	private List items;
	private GridImageAdapter adapter;
	private Context context;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_grid);
		context = this;
		items = new ArrayList();
		// Item names are two digits: i = 7 gives "07" and i = 12 gives "12", so the list runs from
		// "01" to "18".
		for (int i = 1; i <= 18; i++) {
			if (i < 10) {
				items.add(new GridImageItem("Orange", "0" + i, context));
			} else {
				items.add(new GridImageItem("Orange", String.valueOf(i), context));
			}
		}
		gridView = (GridView) findViewById(R.id.grid_products);
		adapter = new GridImageAdapter(this, items);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		gridView.setOnScrollListener(this);
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// Returning to idle clears the flag and refreshes the adapter so visible cells are
		// redrawn; touch scrolling and flinging both set the flag.
		case OnScrollListener.SCROLL_STATE_IDLE:
			scrolling = false;
			adapter.notifyDataSetChanged();
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			scrolling = true;
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			scrolling = true;
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	public static Context getContext(MyActivityGrid activity) {
		return activity.context;
	}
}
