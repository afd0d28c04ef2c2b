/*
 * Downloads the online template list as JSON and parses it into style categories off the UI
 * thread. On the UI thread it then either installs a pager adapter with one page per category or
 * shows the error layout. onPreExecute hides the error layout and shows the progress indicator, so
 * a retry resets the screen first.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.bramerel.best.pip.PipPageActivity;
import com.bramerel.best.pip.UIApplication;

import java.util.ArrayList;

/**
 * 下载Pip在线模板列表
 */
public final class FetchPipListTask extends AsyncTask<Object, Object, Object> {

	private PipPageActivity activity;

	public FetchPipListTask(PipPageActivity activity){
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String jsonString = BitmapDecoder.downloadText("https://api.content.example/online/files/com-photo-frame/pip.json");
		// A null download result skips parsing and leads to the error layout.
		if (jsonString != null) {
			return CollageResourceUtils.parseStyleCategories(activity, jsonString, FilterStyles.STYLE_MAIN);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object o) {
		ArrayList stKinds = (ArrayList) o;
		// A cancelled task leaves the progress indicator visible and installs nothing.
		if (!isCancelled()) {
			if(stKinds!=null){
				// The parsed list is stored on the application object before the adapter is built.
				UIApplication.getInstance().stickers = stKinds;
				activity.findViewById(IdRes.progress_loading).setVisibility(View.GONE);
				PipPageAdapter adapter = new PipPageAdapter(activity, activity.getSupportFragmentManager(),stKinds.size());
				PipPageActivity.getPager(activity).setAdapter(adapter);
			}else{
				activity.findViewById(IdRes.progress_loading).setVisibility(View.GONE);
				activity.findViewById(IdRes.layout_error).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.findViewById(IdRes.layout_error).setVisibility(View.GONE);
		activity.findViewById(IdRes.progress_loading).setVisibility(View.VISIBLE);
	}
}
