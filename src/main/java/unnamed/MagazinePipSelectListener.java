package unnamed;

import com.bramerel.best.pip.MagazinePipActivity;

final class MagazinePipSelectListener implements OnItemActionListener {

	private MagazinePipLoadTask task;

	MagazinePipSelectListener(MagazinePipLoadTask onPipSL) {
		this.task = onPipSL;
	}

	@Override
	public final void onItemAction(int r, int c) {
		MagazinePipActivity.openGallery(task.activity, r * 3 + c,
				((CollageTemplate[]) MagazinePipActivity.getItemList(task.activity).get(r))[c].favorites.size());
	}
}
