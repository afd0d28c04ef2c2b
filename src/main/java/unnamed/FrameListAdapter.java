/*
 * Pager adapter whose page count is fixed when it is built; the page at each position is an
 * ItemPageFragment made from that position alone.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bramerel.best.pip.FramePageActivity;

public final class FrameListAdapter extends FragmentPagerAdapter
{
	private int count;
	
	public FrameListAdapter(FramePageActivity activity, FragmentManager fm, int count)
	{
		super(fm);
		this.count = count;
	}
	
	@Override
	public final BaseFragment getItem(int position)
	{
		return ItemPageFragment.newInstance(position);
	}
	
	@Override
	public final int getCount()
	{
		return count;
	}
}
