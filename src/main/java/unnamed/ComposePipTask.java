/*
 * Builds the picture-in-picture layout for the activity's current template off the UI thread, then
 * attaches the view on the UI thread. doInBackground decodes the decoration and ground images at
 * their frame sizes, and the optional preview image at the template size. It also decodes each
 * user photo from the activity's path list, scales it to cover the template, and blurs the first
 * one as a background; every result is pushed into the pip view. onPostExecute sizes the view from
 * its first source bitmap, adds it to the container and applies filters to its slot photos.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bramerel.best.pip.PipActivity;

/**
 * Pip模板生成
 */
public final class ComposePipTask extends AsyncTask<Object, Object, Object> {

	private PipActivity activity;

	public ComposePipTask(PipActivity activity){
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		Bitmap[] groundBitmap = new Bitmap[PipActivity.getCurrentItem(activity).extraItems.length];
		Bitmap[] decorateBitmap = new Bitmap[PipActivity.getCurrentItem(activity).items.length];
		// Each slot decodes at its frame size, with bounds read as left, top, right, bottom, so
		// width is bounds[2]-bounds[0] and height is bounds[3]-bounds[1]. A null item or an empty
		// name leaves the slot null.
		for (int i = 0; i < decorateBitmap.length; i++) {
			if (PipActivity.getCurrentItem(activity).items[i] != null && !PipActivity.getCurrentItem(activity).items[i].name.isEmpty()) {
				int[] frame = PipActivity.getCurrentItem(activity).items[i].bounds;
				// Any sourceType other than "FILE" is read from assets; "FILE" is read from the
				// file system.
				if (!PipActivity.getCurrentItem(activity).sourceType.equals("FILE")) {
					decorateBitmap[i] = BitmapDecoder.decodeAsset(activity, PipActivity.getCurrentItem(activity).items[i].name, frame[2] - frame[0], frame[3] - frame[1]);
				} else {
					decorateBitmap[i] = BitmapDecoder.decodeFile(PipActivity.getCurrentItem(activity).items[i].name, frame[2] - frame[0], frame[3] - frame[1]);
				}
			} else {
				decorateBitmap[i] = null;
			}
		}
		Bitmap pipBitmap = null;
		// Without a preview, only ground images are decoded and pipBitmap stays null. With a
		// preview, it is decoded at the template's width and height before the same ground
		// decoding.
		if (PipActivity.getCurrentItem(activity).preview == null || PipActivity.getCurrentItem(activity).preview.isEmpty()) {
			for (int i = 0; i < groundBitmap.length; i++) {
				if (PipActivity.getCurrentItem(activity).extraItems[i] != null) {
					int[] frame = PipActivity.getCurrentItem(activity).extraItems[i].bounds;
					if (!PipActivity.getCurrentItem(activity).sourceType.equals("FILE")) {
						groundBitmap[i] = BitmapDecoder.decodeAsset(activity, PipActivity.getCurrentItem(activity).extraItems[i].name, frame[2] - frame[0], frame[3] - frame[1]);
					} else {
						groundBitmap[i] = BitmapDecoder.decodeFile(PipActivity.getCurrentItem(activity).extraItems[i].name, frame[2] - frame[0], frame[3] - frame[1]);
					}
				} else {
					groundBitmap[i] = null;
				}
			}
		} else { // 前景图+背景图
			if (!PipActivity.getCurrentItem(activity).sourceType.equals("FILE")) {
				pipBitmap = BitmapDecoder.decodeAsset(activity, PipActivity.getCurrentItem(activity).preview, PipActivity.getCurrentItem(activity).width, PipActivity.getCurrentItem(activity).height);
			} else {
				pipBitmap = BitmapDecoder.decodeFile(PipActivity.getCurrentItem(activity).preview, PipActivity.getCurrentItem(activity).width, PipActivity.getCurrentItem(activity).height);
			}
			for (int i = 0; i < groundBitmap.length; i++) {
				if (PipActivity.getCurrentItem(activity).extraItems[i] != null) {
					int[] frame = PipActivity.getCurrentItem(activity).extraItems[i].bounds;
					if (!PipActivity.getCurrentItem(activity).sourceType.equals("FILE")) {
						groundBitmap[i] = BitmapDecoder.decodeAsset(activity, PipActivity.getCurrentItem(activity).extraItems[i].name, frame[2] - frame[0], frame[3] - frame[1]);
					} else {
						groundBitmap[i] = BitmapDecoder.decodeFile(PipActivity.getCurrentItem(activity).extraItems[i].name, frame[2] - frame[0], frame[3] - frame[1]);
					}
				} else {
					groundBitmap[i] = null;
				}
			}
		}
		PipActivity.getPipView(activity).setBitmapPip(pipBitmap);
		PipActivity.getPipView(activity).setBitmapGround(groundBitmap);
		PipActivity.getPipView(activity).setBitmapDecorates(decorateBitmap);
		Bitmap blurBmp = null;

		// Replaces the activity's bitmap array with a fresh one sized to the path list, so every
		// slot starts null and each path is decoded below.
		PipActivity.setBitmaps(activity, null);
		PipActivity.setBitmaps(activity, new Bitmap[PipActivity.getPaths(activity).size()]);
		Bitmap[] scaleBitmaps = new Bitmap[PipActivity.getBitmaps(activity).length];

		for (int i = 0; i < PipActivity.getPaths(activity).size(); i++) {
			if (PipActivity.getBitmaps(activity)[i] == null) {
				PipActivity.getBitmaps(activity)[i] = BitmapDecoder.decodeFile((String) PipActivity.getPaths(activity).get(i), PipActivity.getCurrentItem(activity).width, PipActivity.getCurrentItem(activity).height);
				Log.e("New Api", PipActivity.getCurrentItem(activity).width + " and " + PipActivity.getCurrentItem(activity).height);
				// Scales to cover the template by first trying the height at the template width,
				// and using the width at the template height if that height falls short. For
				// example, a 600x400 template and a 1000x500 photo give altHeight = 600*500/1000 =
				// 300, which is less than 400. The width is then 400*1000/500 = 800, giving
				// 800x400.
				int altHeight = PipActivity.getCurrentItem(activity).width * PipActivity.getBitmaps(activity)[i].getHeight() / PipActivity.getBitmaps(activity)[i].getWidth();
				if (altHeight < PipActivity.getCurrentItem(activity).height) {
					int altWidth = PipActivity.getCurrentItem(activity).height * PipActivity.getBitmaps(activity)[i].getWidth() / PipActivity.getBitmaps(activity)[i].getHeight();
					scaleBitmaps[i] = PipActivity.resizeBitmap(activity, PipActivity.getBitmaps(activity)[i], altWidth, PipActivity.getCurrentItem(activity).height);
				} else {
					scaleBitmaps[i] = PipActivity.resizeBitmap(activity, PipActivity.getBitmaps(activity)[i], PipActivity.getCurrentItem(activity).width, altHeight);
				}
				// Only the first photo is blurred. It is stretched to exactly the template size
				// without filtering, then blurred with radius 24.5 through RenderScript's
				// intrinsic blur into a new ARGB_8888 bitmap. The RenderScript context is
				// destroyed afterwards.
				if (i == 0) {
					// 第一张图片模糊处理后作为背景
					Context context = activity.getApplicationContext();
					Bitmap source = PipActivity.getBitmaps(activity)[0];
					int width = PipActivity.getCurrentItem(activity).width;
					int height = PipActivity.getCurrentItem(activity).height;
					Bitmap scaledSource = Bitmap.createScaledBitmap(source, width, height, false);
					blurBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
					RenderScript script = RenderScript.create(context);
					ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
					Allocation inputAllocation = Allocation.createFromBitmap(script, scaledSource);
					Allocation outputAllocation = Allocation.createFromBitmap(script, blurBmp);
					blurScript.setRadius(24.5F);
					blurScript.setInput(inputAllocation);
					blurScript.forEach(outputAllocation);
					outputAllocation.copyTo(blurBmp);
					script.destroy();
				}
				// The full-size decoded photo is dropped once its scaled copy exists, so only
				// scaleBitmaps keeps the photos.
				PipActivity.getBitmaps(activity)[i] = null;
			}
		}
		// The blur stays null when the path list is empty.
		PipActivity.getPipView(activity).setBitmapBlur(blurBmp);
		PipActivity.getPipView(activity).setBitmap(scaleBitmaps);
		return blurBmp;
	}

	@Override
	protected void onPostExecute(Object o) {
        // The pip view takes the size of its first source bitmap and is centred in the container.
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(PipActivity.getPipView(activity).sourceBitmaps[0].getWidth(),
                PipActivity.getPipView(activity).sourceBitmaps[0].getHeight());
        fl.gravity = Gravity.CENTER;
        PipActivity.getPipView(activity).setLayoutParams(fl);
        PipActivity.getPipContainer(activity).addView(PipActivity.getPipView(activity));
        PipActivity.applyFilters(activity, PipActivity.getPipView(activity).slotPhotos);
	}
}
