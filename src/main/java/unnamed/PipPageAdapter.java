/*
 * Supplies one fragment per style category to a view pager, each created from its position. The
 * page count is fixed when the adapter is built, and the activity argument is not kept.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bramerel.best.pip.PipPageActivity;

public final class PipPageAdapter extends FragmentPagerAdapter {

	private int count;

	public PipPageAdapter(PipPageActivity activity, FragmentManager fm,int count) {
		super(fm);
		this.count = count;
	}

	@Override
	public Fragment getItem(int position) {
		return FirstStyleFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return count;
	}
}
