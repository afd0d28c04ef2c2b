package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.zalvabex.heartglasslock.R;
import com.zalvabex.heartglasslock.gallery.ActivityBgImageChoose;

/**
 * When clicked, save image name as image background,
 * clear the device image background and close the activity.
 *
 */
public final class SaveBackgroundClickListener implements View.OnClickListener {

	/**
	 * Background choosing activity.
	 */
	private ActivityBgImageChoose activity;

	public SaveBackgroundClickListener(ActivityBgImageChoose activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The preferences are fetched again on every click before editing.
		ActivityBgImageChoose.setPrefs(this.activity, this.activity.getSharedPreferences("com.zalvabex.heartglasslock", Context.MODE_PRIVATE));
		SharedPreferences.Editor localEditor = ActivityBgImageChoose.getPrefs(this.activity).edit();
		localEditor.putString("imagebackground", this.activity.imageName);
		localEditor.commit();
		// The device image key is emptied, so only the asset image name remains set.
		localEditor.putString("deviceimagebackground", "");
		localEditor.commit();
		Toast.makeText(this.activity.context, this.activity.getString(R.string.b4), Toast.LENGTH_SHORT).show();
		this.activity.activity.finish();
	}

}
