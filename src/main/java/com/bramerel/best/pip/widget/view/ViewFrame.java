/*
 * Composes a photo frame in three layers: an optional background bitmap, then one user photo per
 * entry of the BackgroundItem's extraItems clipped to that slot's mask image, then decoration
 * bitmaps placed at the items' positions. setBitmap does the per-slot setup. It decodes or creates
 * each mask image, cuts and fits each photo, and keeps a Matrix per slot that starts as a
 * translation to the slot's top-left. onDraw indexes the arrays setBitmap fills, and setBitmap
 * reads the frame given to the BackgroundItem constructor. rotateFrame turns the photo of slot
 * selectedIndex inside its fixed mask by posting a rotation onto that slot's matrix.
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

import java.util.ArrayList;

import unnamed.BitmapDecoder;
import unnamed.BitmapDrawUtils;
import unnamed.DimenIds;
import unnamed.OnStickerListener;
import unnamed.BackgroundItem;

@SuppressLint("DrawAllocation")
public class ViewFrame extends View {

    public float lastTouchY;
    public float lastTouchX;

    /**
     * One per slot, mapping the fitted photo to view coordinates; onDraw draws through it and
     * rotateFrame posts rotations onto it.
     */
    public Matrix[] frameMatrices;
    /**
     * Images of the mask-sized frameRects under frameMatrices, refreshed by rotateFrame before it
     * picks a pivot.
     */
    public RectF[] frameMappedRects;
    public RectF[] frameRects;
    private RectF[] frameBounds;

    public int selectedIndex;
    public boolean isRotating;

    private Bitmap[] decorateBitmaps;
    /**
     * Per slot, the photo stretched to the mask image and cut by its alpha; onDraw uses it as the
     * DST_IN mask.
     */
    private Bitmap[] maskedBitmaps;
    /**
     * Per slot, the photo scaled with its aspect ratio kept so that it covers the mask image;
     * onDraw paints it through the slot matrix.
     */
    public Bitmap[] slotPhotos;
    private Bitmap[] frameImages;
    private Bitmap pipBitmap;

    private Paint decoratePaint;
    private Paint maskPaint;

    private int pendingIndex = 0;
    private int borderWidth;
    public int tappedIndex;
    public int dragMode = 1;
    public int touchMode = 0;

    private BackgroundItem frameData;
    /**
     * Holds int[]{width, height} of each photo as passed to setBitmap, before scaling; onDraw
     * sizes each slot's layer with it.
     */
    private ArrayList imageSizes;
    private float[] frameY;
    private int saveLayerId;
    private float[] frameX;

    public ViewFrame(Context context, BackgroundItem frame) {
        super(context, null);
        this.frameData = frame;
        initPaints();
    }

    public ViewFrame(Context context, AttributeSet attr) {
        super(context, attr);
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initPaints() {
        borderWidth = (int) getResources().getDimension(DimenIds.frameBorderWidth);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(true);
        maskPaint.setStyle(Paint.Style.STROKE);
        maskPaint.setStrokeWidth(4.0f);
        maskPaint.setColor(Color.WHITE);

        decoratePaint = new Paint();
        decoratePaint.setAntiAlias(true);
        decoratePaint.setFilterBitmap(true);
    }

    /**
     * Needs at least one photo per extraItems entry, with photo i going to slot i. Each item's
     * bounds are read as left, top, right and bottom.
     */
    public void setBitmap(Bitmap[] bitmaps) {
        imageSizes = new ArrayList();
        for (int i = 0; i < bitmaps.length; i++) {
            int[] size = {
                    bitmaps[i].getWidth(), bitmaps[i].getHeight()
            };
            imageSizes.add(size);
        }

        frameX = new float[frameData.extraItems.length];
        frameY = new float[frameData.extraItems.length];
        frameImages = new Bitmap[frameData.extraItems.length];
        maskedBitmaps = new Bitmap[frameData.extraItems.length];
        slotPhotos = new Bitmap[frameData.extraItems.length];

        frameRects = new RectF[frameData.extraItems.length];
        frameMappedRects = new RectF[frameData.extraItems.length];
        frameBounds = new RectF[frameData.extraItems.length];
        frameMatrices = new Matrix[frameData.extraItems.length];
        int i;
        for (i = 0; i < frameX.length; i++) {
            frameX[i] = frameData.extraItems[i].bounds[0];
            frameY[i] = frameData.extraItems[i].bounds[1];
            int[] itemBounds = frameData.extraItems[i].bounds;

            // An empty name gets a plain white mask of the slot's size. Otherwise the image is
            // decoded at the slot's size, from a file when sourceType is "FILE" and from assets
            // for any other value.
            if (!frameData.extraItems[i].name.isEmpty()) {
                if (!frameData.sourceType.equals("FILE")) {
                    frameImages[i] = BitmapDecoder.decodeAsset(getContext(), frameData.extraItems[i].name, (itemBounds[2] - itemBounds[0]), (itemBounds[3] - itemBounds[1]));
                } else {
                    frameImages[i] = BitmapDecoder.decodeFile(frameData.extraItems[i].name, (itemBounds[2] - itemBounds[0]), (itemBounds[3] - itemBounds[1]));
                }
            } else {
                frameImages[i] = BitmapDrawUtils.createBlankBitmap((itemBounds[2] - itemBounds[0]), (itemBounds[3] - itemBounds[1]), Color.WHITE);
            }

            // A failed decode leaves this slot's rect, matrix and bitmaps null, and onDraw skips
            // slots whose masked bitmap is null.
            if (frameImages[i] != null) {
                Log.e("width and height", frameImages[i].getWidth() + " and " + frameImages[i].getHeight());
                frameRects[i] = new RectF(0.0f, 0.0f, (float) frameImages[i].getWidth(), (float) frameImages[i].getHeight());
                frameMatrices[i] = new Matrix();
                frameMatrices[i].postTranslate(frameX[i], frameY[i]);
                frameMappedRects[i] = new RectF();
                frameMatrices[i].mapRect(frameMappedRects[i], frameRects[i]);
                frameBounds[i] = new RectF(frameMappedRects[i].left - ((float) borderWidth), frameMappedRects[i].top - ((float) borderWidth), frameMappedRects[i].right + ((float) borderWidth), frameMappedRects[i].bottom + ((float) borderWidth));
            }
            Bitmap masked = null;
            if (frameImages[i] != null) {
                // The photo is stretched to the mask's size and the mask is drawn over it with
                // DST_IN, which keeps photo pixels only where the mask is opaque. The target has
                // the photo's original size, so any area beyond the mask stays transparent.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmaps[i], frameImages[i].getWidth(), frameImages[i].getHeight(), true);
                masked = Bitmap.createBitmap(bitmaps[i].getWidth(), bitmaps[i].getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(masked);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(scaled, 0.0f, 0.0f, null);
                canvas.drawBitmap(frameImages[i], 0.0f, 0.0f, paint);
                paint.setXfermode(null);
            }
            maskedBitmaps[i] = masked;
            Bitmap fitted = null;
            if (frameImages[i] != null) {
                Log.e("mask mask", frameImages[i].getWidth() + " and " + frameImages[i].getHeight());
                // Cover fit in integer arithmetic: scale to the mask's width, or to its height if
                // that is too short. Example: a 300x400 mask and a 600x400 photo give h = 200 <
                // 400, so w = 600 and the photo stays 600x400, overflowing the slot sideways.
                int h = frameImages[i].getWidth() * bitmaps[i].getHeight() / bitmaps[i].getWidth();
                if (h < frameImages[i].getHeight()) {
                    int w = frameImages[i].getHeight() * bitmaps[i].getWidth() / bitmaps[i].getHeight();
                    fitted = Bitmap.createScaledBitmap(bitmaps[i], w, frameImages[i].getHeight(), true);
                } else {
                    fitted = Bitmap.createScaledBitmap(bitmaps[i], frameImages[i].getWidth(), h, true);
                }
            }
            slotPhotos[i] = fitted;
            // Clears the entry in the caller's array so it no longer refers to the original photo.
            bitmaps[i] = null;
        }
    }

    public void setBitmapPip(Bitmap pip) {
        this.pipBitmap = pip;
    }
    
    /**
     * onDraw walks this array's length and indexes the slot arrays with it, so it can be no longer
     * than extraItems.
     */
    public void setBitmapMask(Bitmap[] masked) {
        this.maskedBitmaps = masked;
    }

    /**
     * Entry i is drawn at the top-left of frameData.items[i], so the array can be no longer than
     * items; null entries are skipped.
     */
    public void setBitmapDecorates(Bitmap[] decorates) {
        this.decorateBitmaps = decorates;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pipBitmap != null) {
            canvas.drawBitmap(pipBitmap, 0f, 0f, null);
        }

        // Each slot gets its own layer, spanning the original photo's size from the slot's
        // top-left. The photo goes in through the slot matrix, and the DST_IN mask then trims it
        // to the mask's opaque pixels.
        for (int i = 0; i < maskedBitmaps.length; i++) {
            if (maskedBitmaps[i] == null) continue;
            // The separate layer keeps DST_IN from erasing the pip background.
            saveLayerId = canvas.saveLayer(0.0f + (float) (frameData.extraItems[i].bounds[0]), frameData.extraItems[i].bounds[1], frameData.extraItems[i].bounds[0] + ((int[]) imageSizes.get(i))[0], frameData.extraItems[i].bounds[1] + ((int[]) imageSizes.get(i))[1], null, Canvas.ALL_SAVE_FLAG);
            if (slotPhotos[i] != null) {
                Log.e("bitmap mask", slotPhotos[i].getWidth() + " and " + slotPhotos[i].getHeight());
                if (!isRotating) {
                    frameMatrices[i].postTranslate(0.0f, 0.0f);
                }
                canvas.drawBitmap(slotPhotos[i], frameMatrices[i], maskPaint);
            }
            // The xfermode is cleared straight after because the same paint draws the next slot's
            // photo normally.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(maskedBitmaps[i], 0.0f + (float) (frameData.extraItems[i].bounds[0]), (float) (frameData.extraItems[i].bounds[1]), maskPaint);
            maskPaint.setXfermode(null);
            canvas.restoreToCount(saveLayerId);
        }

        if (decorateBitmaps != null) {
            for (int i = 0; i < decorateBitmaps.length; i++) {
                if (decorateBitmaps[i] == null) continue;
                canvas.drawBitmap(decorateBitmaps[i], 0.0f + (float) (this.frameData.items[i].bounds[0]), (float) (this.frameData.items[i].bounds[1]), this.decoratePaint);
            }
        }
    }

    /**
     * Rotates only the photo of slot selectedIndex; the mask drawn over it stays put, so the photo
     * turns inside its cut-out.
     */
    public final void rotateFrame(float degree) {
        isRotating = true;
        // Remapping first gives the current bounding box, whose centre stays the rotated
        // rectangle's centre, so repeated calls turn about one point. Example: a 300x400 mask at
        // (50,60) maps to (50,60,350,460) and rotates about (200,260).
        frameMatrices[selectedIndex].mapRect(frameMappedRects[selectedIndex], frameRects[selectedIndex]);
        RectF frameMappedRect = frameMappedRects[selectedIndex];
        frameMatrices[selectedIndex].postRotate(degree, (frameMappedRect.left + frameMappedRect.right) * 0.5f, (frameMappedRect.top + frameMappedRect.bottom) * 0.5f);
        invalidate();
    }

    public void setSingleTapListener(OnStickerListener listener) {
    }

    
    public void setTappedIndex(int index){
    	tappedIndex = index;
    }
}
