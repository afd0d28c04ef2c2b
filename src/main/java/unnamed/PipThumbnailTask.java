/*
 * Fills the pip screen's thumbnail bar on the UI thread with one inflated view per item from
 * PipActivity.getItems; the background step does nothing and returns null.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.best.pip.PipActivity;

import java.io.File;
import java.util.ArrayList;

public final class PipThumbnailTask extends AsyncTask {

	PipActivity activity;

	@Override
	protected final Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected final void onPostExecute(Object o) {
		if (!isCancelled()) {
			for (CollageTemplate item : (ArrayList<CollageTemplate>) PipActivity.getItems(activity)) {
				View thumbView = activity.getLayoutInflater().inflate(BitmapDecoder.layoutPipThumbnail, null);
				ImageView imgIcon = (ImageView) thumbView
						.findViewById(IdRes.imgIcon);
				// Each icon gets its own listener holding its template, so a tap knows which
				// template to show.
				imgIcon.setOnClickListener(new PipThumbnailClickListener(this, item));
				PipActivity.getThumbnailBar(activity).addView(thumbView);
				if (!item.sourceType.equals("FILE")) {
					PipActivity.getPicasso(activity).load("file:///android_asset/" + item.iconPath)
							.into(imgIcon);
				} else {
					File f = new File(item.iconPath);
					PipActivity.getPicasso(activity).load(f).into(imgIcon);
				}
			}
		}
	}

	public PipThumbnailTask(PipActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
