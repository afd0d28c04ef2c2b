/*
 * Runs four StickerDataLoader imports off the UI thread, one after another, each given the home
 * activity and its own asset folder name, and returns nothing.
 */
package unnamed;

import android.os.AsyncTask;

import com.bramerel.best.pip.HomeActivity;

public final class AssetCopyTask extends AsyncTask {

	private HomeActivity activity;

	@Override
	protected final Object doInBackground(Object... params) {
		StickerDataLoader.loadAssetStickers(activity,"Stick");
		StickerDataLoader.importFrameConfigs(activity,"Wrapper");
		StickerDataLoader.importPipConfigs(activity,"MRes");
		StickerDataLoader.importAssetConfigs(activity,"MFrame");
		return null;
	}

	public AssetCopyTask(HomeActivity activity) {
		this.activity = activity;
	}
}
