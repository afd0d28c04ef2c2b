/*
 * Maps a tapped cell back to flat index row*3+column (row 2, column 1 gives 7) and opens the
 * gallery asking for as many photos as the template's favorites holds.
 */
package unnamed;

import com.bramerel.best.pip.MagazinePipActivity;

final class MagazinePipSelectListener implements OnItemActionListener {

	private MagazinePipLoadTask task;

	MagazinePipSelectListener(MagazinePipLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onItemAction(int row, int column) {
		MagazinePipActivity.openGallery(task.activity, row * 3 + column,
				((CollageTemplate[]) MagazinePipActivity.getItemList(task.activity).get(row))[column].favorites.size());
	}
}
