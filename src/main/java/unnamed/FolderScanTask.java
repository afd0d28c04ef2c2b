/*
 * Scans external storage in the background for folders that hold images, then fills the gallery's
 * folder list and photo grid on the UI thread. doInBackground builds one FileHolder per top-level
 * folder in which GalleryActivity.collectImages finds files, labelled with the folder name.
 * onPostExecute binds these to the list and shows the first folder's files in the grid. The click
 * listeners made here reach the activity through this task's activity field.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;

import com.bramerel.best.pip.GalleryActivity;

import java.io.File;
import java.util.ArrayList;

public final class FolderScanTask extends AsyncTask {

	GalleryActivity activity;

	// Collects every top-level folder of external storage (except "android") that holds files
	@Override
	protected final Object doInBackground(Object... params) {
		String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		// list() gives null when the root cannot be read, which leaves the result empty instead of
		// failing.
		String[] names = new File(rootPath).list();
		ArrayList<FileHolder> folders = new ArrayList<>();
		if (names != null) {
			for (int i = 0; i < names.length; i++) {
				// Lowercasing first means "Android", "ANDROID" and any other casing are all
				// skipped.
				if (!names[i].toLowerCase().equals("android")) {
					String dirPath = rootPath + "/" + names[i];
					File dir = new File(dirPath);
					if (dir.isDirectory()) {
						ArrayList files = new ArrayList<>();
						activity.collectImages(dir, files);
						if (files.size() > 0) {
							FileHolder holder = new FileHolder();
							holder.setFiles(files);
							holder.label = names[i];
							folders.add(holder);
						}
					}
				}
			}
		}
		return folders;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList<FileHolder> files = (ArrayList<FileHolder>) result;
		if (files != null && !this.isCancelled()) {
			GalleryActivity.setFolderAdapter(activity,new PhotoFrameAdapter(this.activity,files));
			GalleryActivity.getListView(activity).setAdapter(GalleryActivity.getFolderAdapter(activity));
			GalleryActivity.getListView(activity).setOnItemClickListener(new FolderItemClickListener(this));
			// With no folders found, the list gets an empty adapter and the grid is left as it
			// was.
			if (files.size() > 0) {
				GalleryActivity.setGalleryAdapter(activity, new PhotoFileAdapter(this.activity, files.get(0)));
				GalleryActivity.getGridView(activity).setAdapter(GalleryActivity.getGalleryAdapter(activity));
				GalleryActivity.getGridView(activity).setOnItemClickListener(new PhotoItemClickListener(this));
			}
		}
	}

	public FolderScanTask(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
