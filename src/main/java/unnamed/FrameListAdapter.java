package unnamed;

import com.bramerel.best.pip.FramePageActivity;

/**
 * Pager adapter that knows only a page count and builds each page from its position alone.
 */
public final class FrameListAdapter extends BaseListAdapter
{
	private int count;
	
	public FrameListAdapter(FramePageActivity activity, PageFragmentManager fm, int count)
	{
		super(fm);
		this.count = count;
	}
	
	@Override
	public final BaseFragment getItemAt(int position)
	{
		return ItemPageFragment.newInstance(position);
	}
	
	@Override
	public final int getCount()
	{
		return count;
	}
}
