/*
 * Shows a grid of the file names under the imagebackground asset folder and loads each cell's
 * image through the shared ImageLoader. Tapping a cell starts the image-choose activity with that
 * name as an extra. The name array is filled on each view creation and then read by the adapter
 * for its count, items and cells.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvabex.heartglasslock.R;
import com.zalvabex.heartglasslock.gallery.ActivityBgImageChoose;

import java.io.IOException;

/**
 * Grid of the bundled backgrounds in assets/imagebackground; tapping one opens
 * ActivityBgImageChoose for it.
 */
public class SimpleImageFragment extends BaseFragment {

	private String[] imageNames;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			imageNames = getActivity().getAssets().list("imagebackground");
		} catch (IOException e) {
			// An unreadable asset folder gives an empty grid instead of failing the fragment.
			imageNames = new String[0];
		}
		GridView grid = (GridView) inflater.inflate(R.layout.fragment_simple_image, container, false);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return imageNames.length;
			}

			@Override
			public Object getItem(int position) {
				return imageNames[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView imageView = (ImageView) convertView;
				// Recycled cells are reused, and a new cell is inflated only when none is passed
				// in.
				if (imageView == null) {
					imageView = (ImageView) getActivity().getLayoutInflater().inflate(R.layout.item_simple_image, parent, false);
				}
				// Final so the click listener keeps this position's name. A recycled cell gets its
				// listener replaced on every bind, so it never opens a stale name.
				final String name = imageNames[position];
				ImageLoader.getInstance().displayImage("assets://imagebackground/" + name, imageView);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(getActivity(), ActivityBgImageChoose.class);
						intent.putExtra("EXTRA_IMAGE_NAME", name);
						startActivity(intent);
					}
				});
				return imageView;
			}
		});
		return grid;
	}
}
