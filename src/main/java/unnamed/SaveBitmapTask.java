/*
 * Captures the pip container as a bitmap in the background and saves it under the folder named by
 * a string resource, then shows a toast with the saved path or a failure message.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerel.best.pip.PipActivity;

public final class SaveBitmapTask extends AsyncTask {

	private PipActivity activity;

	@Override
	protected final Object doInBackground(Object... params) {
		Bitmap bmRes = PipActivity.captureContainer(activity);
		// A null capture leaves path null, which onPostExecute reports as a failure.
		String path = null;
		if (bmRes != null) {
			path = CollageResourceUtils.saveBitmapToPackageDir(activity.getApplicationContext(), bmRes,
					activity.getResources().getString(DimenIds.saveFolder) + "/");
		}
		return path;
	}

	@Override
	protected final void onPostExecute(Object o) {
		String path = (String) o;
		if (path != null) {
			Toast.makeText(activity.getApplicationContext(), 
					activity.getResources().getString(DimenIds.savedTo) + path,
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), DimenIds.saveFailed,
					Toast.LENGTH_LONG).show();
		}
	}

	SaveBitmapTask(PipActivity activity) {
		this.activity = activity;
	}
}
