/*
 * Builds the frame view for the activity's current frame and adds it to the frame container.
 * loadFrames decodes the decoration bitmaps and the preview and hands both to the view. It then
 * fills the activity's overlay array with one user photo per extra item, scales each to cover the
 * frame and sets the scaled copies on the view. Last, it sizes the view to the frame and centres
 * it. Photos come from the activity's path list by index, so that list needs at least as many
 * entries as the frame has extra items.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bramerel.best.pip.FrameActivity;

public final class FrameBitmapLoader
{
	private FrameActivity activity;
	private Context context;
	
	public FrameBitmapLoader(FrameActivity activity, Context applicationContext)
	{
		this.activity = activity;
		this.context = applicationContext;
	}
	
	public final void loadFrames()
	{
		Bitmap[] decorates = null;
		if (FrameActivity.getCurrentFrame(activity).items.length > 0)
		{
			// Stays null when the frame has no items; otherwise there is one slot per item, with
			// null where an item is missing or has an empty name.
			decorates = new Bitmap[FrameActivity.getCurrentFrame(activity).items.length];
			for (int i=0; i < decorates.length; i++)
			{
				if (FrameActivity.getCurrentFrame(activity).items[i] != null && !FrameActivity.getCurrentFrame(activity).items[i].name.isEmpty())
				{
					int[] bounds = FrameActivity.getCurrentFrame(activity).items[i].bounds;
					// The frame's sourceType, not the item's own, decides between assets and
					// disk for every item and for the preview.
					if (!FrameActivity.getCurrentFrame(activity).sourceType.equals("FILE"))
					{
						// Each decoration is decoded at its own box size: width is bounds[2] -
						// bounds[0] and height bounds[3] - bounds[1], so bounds {10, 20, 110, 70}
						// ask for 100 by 50.
						decorates[i] = BitmapDecoder.decodeAsset(activity, FrameActivity.getCurrentFrame(activity).items[i].name, bounds[2] - bounds[0], bounds[3] - bounds[1]);
					}
					else
					{
						decorates[i] = BitmapDecoder.decodeFile(FrameActivity.getCurrentFrame(activity).items[i].name, bounds[2] - bounds[0], bounds[3] - bounds[1]);
					}
				}
				else
				{
					decorates[i] = null;
				}
			}
		}
		Bitmap pip = null;
		// An empty preview name leaves pip null, and that null is still passed to the view.
		if (!FrameActivity.getCurrentFrame(activity).preview.equals(""))
		{
			if (!FrameActivity.getCurrentFrame(activity).sourceType.equals("FILE"))
			{
				pip = BitmapDecoder.decodeAsset(activity, FrameActivity.getCurrentFrame(activity).preview, FrameActivity.getCurrentFrame(activity).width, FrameActivity.getCurrentFrame(activity).height);
			}
			else
			{
				pip = BitmapDecoder.decodeFile(FrameActivity.getCurrentFrame(activity).preview, FrameActivity.getCurrentFrame(activity).width, FrameActivity.getCurrentFrame(activity).height);
			}
		}
		FrameActivity.getFrameView(activity).setBitmapPip(pip);
		FrameActivity.getFrameView(activity).setBitmapDecorates(decorates);
		FrameActivity.setOverlayBitmaps(activity, null);
		FrameActivity.setOverlayBitmaps(activity, new Bitmap[FrameActivity.getCurrentFrame(activity).extraItems.length]);
		Bitmap[] bs = new Bitmap[FrameActivity.getOverlayBitmaps(activity).length];
		for (int i=0; i < FrameActivity.getOverlayBitmaps(activity).length; i++)
		{
			Uri uri=Uri.parse((String) FrameActivity.getPathList(activity).get(i));
			// Photos are sampled at 1.5 times the frame size with integer division, so a 600 by
			// 800 frame asks for 900 by 1200.
			FrameActivity.getOverlayBitmaps(activity)[i] = activity.decodeSampledBitmap(uri, FrameActivity.getCurrentFrame(activity).width * 3 / 2, FrameActivity.getCurrentFrame(activity).height * 3 / 2);
			if (FrameActivity.getOverlayBitmaps(activity)[i] == null)
			{
				// A photo that fails to decode is replaced by the default picture and a long
				// toast, so the scaling below has a bitmap to work on.
				FrameActivity.getOverlayBitmaps(activity)[i] = BitmapFactory.decodeResource(context.getResources(), IdRes.defaultPhoto);
				Toast.makeText(context, activity.getString(DimenIds.photoLoadFailed), Toast.LENGTH_LONG).show();
			}
			// scale the photo so that it covers the whole frame in both directions
			int scaleH = FrameActivity.getCurrentFrame(activity).width * FrameActivity.getOverlayBitmaps(activity)[i].getHeight() / FrameActivity.getOverlayBitmaps(activity)[i].getWidth();
			// For a 600 by 800 frame, a 1000 by 1000 photo gives scaleH 600, which is below 800,
			// so it is scaled to 800 by 800; a 1000 by 2000 photo gives 1200 and becomes 600 by
			// 1200.
			if (scaleH < FrameActivity.getCurrentFrame(activity).height)
			{
				scaleH = FrameActivity.getCurrentFrame(activity).height * FrameActivity.getOverlayBitmaps(activity)[i].getWidth() / FrameActivity.getOverlayBitmaps(activity)[i].getHeight();
				bs[i] = FrameActivity.scaleBitmap(activity, FrameActivity.getOverlayBitmaps(activity)[i], scaleH, FrameActivity.getCurrentFrame(activity).height);
			}
			else bs[i] = FrameActivity.scaleBitmap(activity, FrameActivity.getOverlayBitmaps(activity)[i], FrameActivity.getCurrentFrame(activity).width, scaleH);
		}
		FrameActivity.getFrameView(activity).setBitmap(bs);
		FrameLayout.LayoutParams adapt = new FrameLayout.LayoutParams(FrameActivity.getCurrentFrame(activity).width, FrameActivity.getCurrentFrame(activity).height);
		adapt.gravity = Gravity.CENTER;
		FrameActivity.getFrameView(activity).setLayoutParams(adapt);
		FrameActivity.getFrameContainer(activity).addView(FrameActivity.getFrameView(activity));
	}
}
