/*
 * Composites a picture-in-picture image: an optional blurred backdrop and a frame bitmap are
 * centred horizontally, then each template slot's photo is clipped to its mask shape, followed by
 * ground and decoration overlays. setBitmap must run first. It decodes one mask per template
 * region and builds the per-slot matrices, masked bitmaps and scaled photos that onDraw and rotate
 * read by index. The ground and decoration arrays must be set before the first draw, since onDraw
 * reads them without null checks. Each slot's matrix is shared by drawing and rotate, so
 * transformations build up on it.
 */
package com.bramerel.best.pip.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import unnamed.BitmapDecoder;
import unnamed.DimenIds;
import unnamed.OnStickerListener;
import unnamed.ImageRegion;
import unnamed.CollageTemplate;

public class ViewPip extends View {
	private Bitmap pipBitmap, blurBitmap;
	private Bitmap[] maskedBitmaps, groundBitmaps, decorateBitmaps;

	public Bitmap[] sourceBitmaps;

	private int viewWidth;


	private Paint paint;
	/**
	 * Top-left corner of each slot, taken from bounds[0] and bounds[1] of its template region.
	 */
	private float[] xPositions, yPositions;
	/**
	 * maskBounds is each mask's own rectangle at the origin; mappedBounds is that rectangle passed
	 * through the slot's matrix, so it follows translation and rotation.
	 */
	public RectF[] maskBounds, mappedBounds;
	private RectF[] paddedBounds;
	private int borderWidth;



	public Bitmap[] slotPhotos;
	public int tappedIndex;
	private int layerId;

	public void setTappedIndex(int index) {
		tappedIndex = index;
	}

	public void setSingleTapListener(OnStickerListener singleTapListener) {
	}

	public ViewPip(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// viewWidth is the measured width from the spec, which onDraw uses to centre the backdrop
		// horizontally.
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * setBitmap and onDraw read pipData, and only this constructor assigns it.
	 */
	public ViewPip(Context context, CollageTemplate template) {
		super(context, null);
		this.pipData = template;
		initPaint();
	}


	private void initPaint() {
		// getDimension returns pixels as a float, and the cast truncates any fraction.
		borderWidth = (int) getResources().getDimension(DimenIds.borderWidth);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		// The shared paint is a white 4-pixel stroke, but onDraw uses it to draw slot bitmaps with
		// filtering and switches its xfermode per slot.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.WHITE);
	}

	/**
	 * Rebuilds every per-slot array at the template's region count; bitmaps[i] is the photo for
	 * region i, so bitmaps needs at least that many entries.
	 */
	public void setBitmap(Bitmap[] bitmaps) {

		this.sourceBitmaps = bitmaps;
		int pipItemCount = pipData.favorites.size();

		xPositions = new float[pipItemCount];
		yPositions = new float[pipItemCount];
		maskImages = new Bitmap[pipItemCount];
		maskedBitmaps = new Bitmap[pipItemCount];
		slotPhotos = new Bitmap[pipItemCount];

		maskBounds = new RectF[pipData.favorites.size()];
		mappedBounds = new RectF[pipData.favorites.size()];
		paddedBounds = new RectF[pipData.favorites.size()];
		matrices = new Matrix[pipData.favorites.size()];
		int size = pipData.favorites.size();

		for (int i = 0; i < pipData.favorites.size(); i++) {

			// A region with an empty name gets no mask; its entries stay null and onDraw skips it.
			if (((ImageRegion) pipData.favorites.get(i)).name.equals("")) {
				continue;
			}

			xPositions[i] = ((ImageRegion) pipData.favorites.get(i)).bounds[0];
			yPositions[i] = ((ImageRegion) pipData.favorites.get(i)).bounds[1];

			int[] slotBounds = ((ImageRegion) pipData.favorites.get(i)).bounds;

			// Any source type other than "FILE" loads the mask from assets. Both decoders get the
			// region's width and height (bounds[2]-bounds[0], bounds[3]-bounds[1]) as the target
			// size.
			if (!pipData.sourceType.equals("FILE")) {
				maskImages[i] = BitmapDecoder.decodeAsset(getContext(), ((ImageRegion) pipData.favorites.get(i)).name, slotBounds[2] - slotBounds[0], slotBounds[3] - slotBounds[1]);
			} else {
				maskImages[i] = BitmapDecoder.decodeFile(((ImageRegion) pipData.favorites.get(i)).name, slotBounds[2] - slotBounds[0], slotBounds[3] - slotBounds[1]);
			}

			// The matrix starts as a pure translation to the region's corner. Example: a 200x300
			// mask at (10,20) maps to (10,20,210,320), and with a borderWidth of 4 paddedBounds
			// becomes (6,16,214,324).
			if (maskImages[i] != null) {
				maskBounds[i] = new RectF(0, 0, maskImages[i].getWidth(), maskImages[i].getHeight());
				matrices[i] = new Matrix();
				matrices[i].postTranslate(xPositions[i], yPositions[i]);
				mappedBounds[i] = new RectF();
				matrices[i].mapRect(mappedBounds[i], maskBounds[i]);
				paddedBounds[i] = new RectF(
						mappedBounds[i].left - borderWidth,
						mappedBounds[i].top - borderWidth,
						mappedBounds[i].right + borderWidth,
						mappedBounds[i].bottom + borderWidth);
			}

			// A slot whose mask did not decode gets null masked and scaled bitmaps, which onDraw
			// treats as empty.
			maskedBitmaps[i] = maskImages[i] != null ? buildMask(sourceBitmaps[i], maskImages[i]) : null;
			slotPhotos[i] = maskImages[i] != null ? scaleBitmap(sourceBitmaps[i], maskImages[i]) : null;
		}
	}

	// Scales the source so that it covers the mask, keeping its aspect ratio.
	private Bitmap scaleBitmap(Bitmap srcBm, Bitmap maskImage) {
		Bitmap scalebitmap = null;

		Log.e("mask mask", maskImage.getWidth() + " and " + maskImage.getHeight());

		// scaledHeight is the height the source would have at the mask's width. For a 200x300
		// mask and a 400x400 source it is 200, less than 300, so the source is scaled to 300x300.
		// Integer division truncates.
		int scaledHeight = maskImage.getWidth() * srcBm.getHeight() / srcBm.getWidth();

		if (scaledHeight < maskImage.getHeight()) {

			// The width is scaled by the same ratio, so the result matches the mask's height and
			// is at least as wide as the mask.
			int scaledWidth = maskImage.getHeight() * srcBm.getWidth() / srcBm.getHeight();

			scalebitmap = Bitmap.createScaledBitmap(srcBm, scaledWidth, maskImage.getHeight(), true);

		} else {
			scalebitmap = Bitmap.createScaledBitmap(srcBm, maskImage.getWidth(), scaledHeight, true);

		}
		return scalebitmap;
	}

	public void setBitmapPip(Bitmap pipBitmap) {
		this.pipBitmap = pipBitmap;
	}

	public void setBitmapBlur(Bitmap blurBitmap) {
		this.blurBitmap = blurBitmap;
	}

	public void setBitmapMask(Bitmap[] maskedBitmaps) {
		this.maskedBitmaps = maskedBitmaps;
	}


	public Matrix[] matrices;

	public boolean rotated = false;

	private Bitmap[] maskImages;

	public void setBitmapGround(Bitmap[] groundBitmaps) {
		this.groundBitmaps = groundBitmaps;
	}

	public void setBitmapDecorates(Bitmap[] decorateBitmaps) {
		this.decorateBitmaps = decorateBitmaps;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		// midX stays 0 without a backdrop. With a 1080-wide view and a 720-wide backdrop it is
		// 180, and every later layer is shifted by it.
		float midX = 0;
		if (blurBitmap != null) {
			midX = (viewWidth - blurBitmap.getWidth()) * 0.5f;
			canvas.drawBitmap(blurBitmap, midX, 0, null);
		}
		if (pipBitmap != null) {
			canvas.drawBitmap(pipBitmap, midX, 0, null);
		}

		for (int i = 0; i < maskedBitmaps.length; i++) {

			if (maskedBitmaps[i] != null) {
				// Each slot composites in its own offscreen layer, sized by the original source
				// bitmap, so the DST_IN pass below affects only that slot's pixels and not the
				// backdrop.
				layerId = canvas.saveLayer(((ImageRegion) pipData.favorites.get(i)).bounds[0] + midX, ((ImageRegion) pipData.favorites.get(i)).bounds[1], ((ImageRegion) pipData.favorites.get(i)).bounds[0] + midX + sourceBitmaps[i].getWidth(), ((ImageRegion) pipData.favorites.get(i)).bounds[1] + sourceBitmaps[i].getHeight(), null, Canvas.ALL_SAVE_FLAG);


				if (slotPhotos[i] != null) {
					Log.e("bitmap mask", slotPhotos[i].getWidth() + " and " + slotPhotos[i].getHeight());
					if (!rotated) {
						// The centring offset is added once; the hit-test bounds follow it.
						matrices[i].postTranslate(midX, 0);
						matrices[i].mapRect(mappedBounds[i], maskBounds[i]);
					}
					canvas.drawBitmap(slotPhotos[i], matrices[i], paint);
				}

				// DST_IN keeps the slot photo only where the masked bitmap is opaque, which cuts
				// the photo to the mask shape.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

				Log.e("nmask ", maskedBitmaps[i].getWidth() + " and " + maskedBitmaps[i].getHeight());
				canvas.drawBitmap(maskedBitmaps[i], ((ImageRegion) pipData.favorites.get(i)).bounds[0] + midX, ((ImageRegion) pipData.favorites.get(i)).bounds[1], paint);
				// Resetting the xfermode matters because the same paint draws the next slot's
				// photo, which must composite normally.
				paint.setXfermode(null);
				canvas.restoreToCount(layerId);

			}
		}

		// From the first draw on, the centring offset is not added to the matrices again; rotate
		// also sets this flag.
		rotated = true;

		// groundBitmaps[i] is placed at pipData.extraItems[i] and decorateBitmaps[i] at
		// pipData.items[i], so neither array may be longer than its item array.
		for (int i = 0; i < groundBitmaps.length; i++) {

			if (groundBitmaps[i] != null) {

				Log.e("groudn", groundBitmaps[i].getWidth() + " and " + groundBitmaps[i].getHeight());

				canvas.drawBitmap(groundBitmaps[i], pipData.extraItems[i].bounds[0] + midX, pipData.extraItems[i].bounds[1], null);
			}
		}

		for (int i = 0; i < decorateBitmaps.length; i++) {

			if (decorateBitmaps[i] != null)

				canvas.drawBitmap(decorateBitmaps[i], pipData.items[i].bounds[0] + midX, pipData.items[i].bounds[1], null);
		}
	}

	// Cuts the source, scaled to the mask's size, to the mask's shape.
	private Bitmap buildMask(Bitmap bitmap, Bitmap maskImage) {
		Bitmap scaledImage = Bitmap.createScaledBitmap(bitmap, maskImage.getWidth(), maskImage.getHeight(), true);
		// The result has the source's size, not the mask's. Both the scaled source and the mask
		// are drawn at the origin, so with DST_IN only pixels under the mask's opaque area survive
		// and the rest stays transparent.
		Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mutableBitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawBitmap(scaledImage, 0, 0, null);
		canvas.drawBitmap(maskImage, 0, 0, paint);
		paint.setXfermode(null);
		return mutableBitmap;
	}


	private CollageTemplate pipData;

	public int currentIndex;

	public int dragMode = 1;
	public int touchMode = 0;

	private int mode = 0;


	/**
	 * Rotates the slot at currentIndex about the centre of its current mapped bounds. currentIndex
	 * must name a slot whose mask decoded, since its matrix is used directly. Re-mapping first
	 * keeps the pivot in step with earlier moves, and invalidate then redraws.
	 */
	public final void rotate(float degrees) {
		rotated = true;
		matrices[currentIndex].mapRect(mappedBounds[currentIndex], maskBounds[currentIndex]);
		RectF rect = mappedBounds[currentIndex];
		Matrix m = matrices[currentIndex];
		m.postRotate(degrees, (rect.left + rect.right) * 0.5f, (rect.top + rect.bottom) * 0.5f);
		invalidate();
	}

	public float lastTouchY, lastTouchX;

}
