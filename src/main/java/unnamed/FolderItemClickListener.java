/*
 * Switches the gallery grid to a tapped folder: the FileHolder at the clicked row gives its file
 * list to the gallery adapter, which then redraws.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bramerel.best.pip.GalleryActivity;

final class FolderItemClickListener implements AdapterView.OnItemClickListener {

	private FolderScanTask task;

	FolderItemClickListener(FolderScanTask task) {
		this.task = task;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PhotoFileAdapter adapter = GalleryActivity.getGalleryAdapter(task.activity);
		adapter.files = ((FileHolder) parent.getItemAtPosition(position)).files;
		adapter.notifyDataSetChanged();
	}
}
