/*
 * Captures the pip container as a bitmap off the UI thread and saves it under the external storage
 * root. It returns the save call's result, or null when the capture gave no bitmap. onPostExecute
 * does nothing with the result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import com.bramerel.best.pip.PipActivity;

/**
 * 保存Pip
 */
public final class SavePipTask extends AsyncTask<Object, Object, Object> {

	private PipActivity activity;

	SavePipTask(PipActivity activity){
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		Bitmap captureBmp = PipActivity.captureContainer(activity);
		String savePath = null;
		if (captureBmp != null) {
			savePath = CollageResourceUtils.saveBitmapToPackageDir(activity.getApplicationContext(), captureBmp, Environment.getExternalStorageDirectory().getPath() + "/");
		}
		return savePath;
	}

	@Override
	protected void onPostExecute(Object o) {
	}
}
