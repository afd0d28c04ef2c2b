package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalvabex.heartglasslock.R;

import java.io.IOException;

/**
 * List of the bundled backgrounds in assets/imagebackground, each with a button that sets it as
 * the home-screen wallpaper.
 */
public class WallpaperHomeImageFragment extends BaseFragment {

	public Context context;
	public String[] imageNames;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		try {
			imageNames = context.getAssets().list("imagebackground");
		} catch (IOException e) {
			imageNames = new String[0];
		}
		ListView list = (ListView) inflater.inflate(R.layout.fragment_wallpaper_home_image, container, false);
		list.setAdapter(new WallpaperImageAdapter(this));
		return list;
	}
}
