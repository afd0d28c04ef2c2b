package unnamed;

import com.bramerel.best.pip.StickerPageActivity;

/**
 * Pager adapter that knows only a page count and builds each page from its position alone.
 */
public final class StickerPagerAdapter extends BaseListAdapter
{
	private int itemCount;
	
	public StickerPagerAdapter(StickerPageActivity activity, PageFragmentManager fm, int count)
	{
		super(fm);
		itemCount = count;
	}
	
	@Override
	public final BaseFragment getItemAt(int position)
	{
		return PositionFragment.newInstance(position);
	}
	
	@Override
	public final int getCount()
	{
		return itemCount;
	}
}
