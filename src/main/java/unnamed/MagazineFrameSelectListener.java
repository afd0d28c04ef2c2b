package unnamed;

import com.bramerel.best.pip.MagazineFrameActivity;

final class MagazineFrameSelectListener implements OnItemActionListener {

	private MagazineFrameLoadTask task;

	MagazineFrameSelectListener(MagazineFrameLoadTask onFSL) {
		this.task = onFSL;
	}

	/**
	 * Turns row and column back into a flat index, for example row 2, column 1 gives 7, and
	 * requests as many photos as the frame has slots.
	 */
	@Override
	public final void onItemAction(int s, int s1) {
		MagazineFrameActivity.openGallery(task.activity, s * 3 + s1,
				((BackgroundItem[]) MagazineFrameActivity.getItemList(task.activity).get(s))[s1].extraItems.length);
	}
}
