/*
 * Downloads the sticker material list off the UI thread and parses it into groups. On success it
 * stores the groups in the application, hides the progress view and gives the pager one page per
 * group.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.bramerel.best.pip.StickerPageActivity;
import com.bramerel.best.pip.UIApplication;

import java.util.ArrayList;

public final class StickerListTask extends AsyncTask
{
	private StickerPageActivity activity;
	
	public StickerListTask(StickerPageActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object[] params)
	{
		String jsonText = BitmapDecoder.downloadText("https://cdn.api.fotoable.net/home/PasterMaterial/getMaterialList/?os=android&appid=com.wantu.activity&ver=6.1&countrycode=US&langcode=en&prelang=en");
		ArrayList stickerGroups = BitmapDecoder.parseStickerList(jsonText);
		return stickerGroups;
	}
	
	@Override
	protected final void onPostExecute(Object stickerGroups)
	{
		ArrayList result = (ArrayList) stickerGroups;
		// A null result changes nothing, so the progress view stays visible.
		if (result != null)
		{
			UIApplication.getInstance().stickers = result;
			activity.findViewById(IdRes.progress_loading).setVisibility(View.GONE);
			StickerPagerAdapter stickerAdapter = new StickerPagerAdapter(activity, activity.getSupportFragmentManager(), result.size());
			StickerPageActivity.getPager(activity).setAdapter(stickerAdapter);
		}
	}
}
