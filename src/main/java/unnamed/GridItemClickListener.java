/*
 * Turns a tap in MyActivityGrid's grid into a launch of ActivityBgImageChoose, passing the tapped
 * item's image file name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalvabex.heartglasslock.gallery.ActivityBgImageChoose;
import com.zalvabex.heartglasslock.gallery.MyActivityGrid;

/**
 * When a grid item is tapped, open ActivityBgImageChoose for its image.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {

	private MyActivityGrid activity;

	public GridItemClickListener(MyActivityGrid activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Comes from the adapter's getItem, so the adapter's items must be GridImageItems.
		GridImageItem item = (GridImageItem) parent.getItemAtPosition(position);
		Intent intent = new Intent(MyActivityGrid.getContext(this.activity), ActivityBgImageChoose.class);
		// Builds the asset file name from the id, so "01" becomes "01.jpg".
		intent.putExtra("EXTRA_IMAGE_NAME", item.id + ".jpg");
		this.activity.startActivity(intent);
	}
}
