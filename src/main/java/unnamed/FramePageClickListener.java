package unnamed;

import android.view.View;

import com.bramerel.best.pip.FramePageActivity;

/**
 * Only the reload button reacts, and each tap starts a new frame list download.
 */
public final class FramePageClickListener implements View.OnClickListener
{
	private FramePageActivity activity;
	
	public FramePageClickListener(FramePageActivity page)
	{
		activity = page;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (v.getId() == IdRes.reloadButton) new FrameListTask(activity).execute(new Void[0]);
	}
}
