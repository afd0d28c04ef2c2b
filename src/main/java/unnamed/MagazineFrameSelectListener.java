/*
 * Turns a tapped cell back into its flat frame index, row*3+column, and opens the gallery asking
 * for as many photos as that frame has extraItems.
 */
package unnamed;

import com.bramerel.best.pip.MagazineFrameActivity;

final class MagazineFrameSelectListener implements OnItemActionListener {

	private MagazineFrameLoadTask task;

	MagazineFrameSelectListener(MagazineFrameLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onItemAction(int row, int column) {
		MagazineFrameActivity.openGallery(task.activity, row * 3 + column,
				((BackgroundItem[]) MagazineFrameActivity.getItemList(task.activity).get(row))[column].extraItems.length);
	}
}
