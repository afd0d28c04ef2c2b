/*
 * Pager adapter with a page count fixed when it is built; the page at each position is a
 * PositionFragment made from that position, and the activity argument is not kept.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bramerel.best.pip.StickerPageActivity;

public final class StickerPagerAdapter extends FragmentPagerAdapter
{
	private int itemCount;
	
	public StickerPagerAdapter(StickerPageActivity activity, FragmentManager fm, int count)
	{
		super(fm);
		itemCount = count;
	}
	
	@Override
	public final Fragment getItem(int position)
	{
		return PositionFragment.newInstance(position);
	}
	
	@Override
	public final int getCount()
	{
		return itemCount;
	}
}
