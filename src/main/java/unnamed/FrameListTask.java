/*
 * Loads the frame catalogue off the UI thread and shows it in the page's pager. onPreExecute swaps
 * the error view for the loading view, and doInBackground downloads the JSON and parses it into
 * StickerGroup entries. onPostExecute then either stores the entries in the application and sets a
 * pager adapter with one page per group, or shows the error view.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.bramerel.best.pip.FramePageActivity;
import com.bramerel.best.pip.UIApplication;

import java.util.ArrayList;

public final class FrameListTask extends AsyncTask
{
	private FramePageActivity activity;
	
	public FrameListTask(FramePageActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		activity.findViewById(IdRes.errorView).setVisibility(View.GONE);
		activity.findViewById(IdRes.loadingView).setVisibility(View.VISIBLE);
	}
	
	@Override
	protected final Object doInBackground(Object[] params)
	{
		ArrayList<StickerGroup> groups = null;
		String jsonText = BitmapDecoder.downloadText("https://cdn.example/onlineasset/files/com-photo-frame/frame.json");
		// A failed download returns null without parsing, and onPostExecute treats that null as an
		// error.
		if (jsonText != null) groups = CollageResourceUtils.parseStyleCategories(activity, jsonText, FilterStyles.STYLE_SECOND);
		return groups;
	}
	
	@Override
	protected final void onPostExecute(Object text)
	{
		// A cancelled task changes no view, so the loading view stays shown.
		if (isCancelled()) {}
		else
		{
			ArrayList<StickerGroup> result = (ArrayList<StickerGroup>) text;
			if (result != null)
			{
				UIApplication.getInstance().stickers = result;
				activity.findViewById(IdRes.loadingView).setVisibility(View.GONE);
				FrameListAdapter stickerAdapter = new FrameListAdapter(activity, activity.getSupportFragmentManager(), result.size());
				FramePageActivity.getPager(activity).setAdapter(stickerAdapter);
			}
			else
			{
				activity.findViewById(IdRes.loadingView).setVisibility(View.GONE);
				activity.findViewById(IdRes.errorView).setVisibility(View.VISIBLE);
			}
		}
	}
}
