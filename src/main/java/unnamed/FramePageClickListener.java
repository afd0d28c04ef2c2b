package unnamed;

import android.view.View;

import com.bramerel.best.pip.FramePageActivity;

/**
 * The reload button starts a new frame list download, and the back button closes the page.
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
		if (v.getId() == IdRes.reloadButton) new FrameListTask(activity).execute();
		else if (v.getId() == IdRes.frame_page_back) activity.finish();
	}
}
