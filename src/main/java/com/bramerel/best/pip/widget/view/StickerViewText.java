/*
 * Renders a string, or a supplied bitmap, as a sticker. The content becomes one Bitmap that onDraw
 * paints through a Matrix. While showController is set and the view is focusable, a border and
 * four corner icons follow the transformed corners. setText sizes the paint from the screen width
 * and the text length, builds the bitmap through BitmapDrawUtils and hands it to setBitmapText,
 * which resets the matrix and the corner points. The color, alpha, shadow and typeface setters
 * rebuild the bitmap and points through refreshText but leave the matrix as it is, so they need
 * setText to have run first.
 */
package com.bramerel.best.pip.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;

import unnamed.BitmapDrawUtils;
import unnamed.IdRes;
import unnamed.OnStickerListener;
import unnamed.ScreenUtils;
import unnamed.TextGestureListener;

public class StickerViewText extends View
{
	private Paint textPaint;
	private Rect textBounds;
	private float pivotX;
	private float pivotY;
	private int shadowOffset;
	private Bitmap background;
	private Typeface typeface;
	private Bitmap bitmap;
	private Paint strokePaint;
	private int bitmapWidth;
	private int bitmapHeight;
	private String text;
	/**
	 * Ten floats in unmapped bitmap space: the four corners clockwise from top-left as x,y pairs,
	 * then the centre, whose indices 8 and 9 give the pivot.
	 */
	private float[] points;
	/**
	 * Same layout as points after mapping through matrix; onDraw refills it on each draw.
	 */
	private float[] mappedPoints;
	/**
	 * The rectangle (0,0,width,height) of the bitmap. mappedBounds is its axis-aligned image under
	 * matrix, recomputed only in onDraw, so getMappedBounds reports the state of the last draw.
	 */
	private RectF bounds;
	private RectF mappedBounds;
	/**
	 * Transform from bitmap space to view space used for drawing. It is replaced by
	 * setBitmap(Bitmap, boolean) and setBitmapText, and kept by refreshText and renderBackground.
	 */
	private Matrix matrix;
	
	private Bitmap deleteHandle;
	private float deleteHandleWidth;
	private float deleteHandleHeight;
	
	private Bitmap rotateHandle;
	private float rotateHandleWidth;
	private float rotateHandleHeight;
	private Bitmap flipHandle;
	private float flipHandleWidth;
	
	private Bitmap scaleHandle;
	private float scaleHandleWidth;
	private float scaleHandleHeight;
	private Paint shadowPaint;
	
	/**
	 * Created only in setBitmap(Bitmap, boolean), where it gets the same scale as matrix but no
	 * centring translation.
	 */
	private Matrix controlMatrix;
	
	private OnStickerListener onDeleteListener;
	
	/**
	 * When true and the view is focusable, onDraw adds the border and the corner icons; the
	 * setBitmap variants overwrite it with their showBorder argument.
	 */
	private boolean showController = true;
	
	private GestureDetector.OnGestureListener gestureListener = new TextGestureListener(this);
	/**
	 * Private and never reassigned, so setBitmap(Bitmap, boolean) always scales by 1.0, which
	 * keeps the bitmap at its natural size.
	 */
	private float scale = 1.0f;
	
	
	public StickerViewText(Context context)
	{  
		this(context, null);
	}
	
	public StickerViewText(Context context, boolean click)
	{
		this(context, null);
	}

	public StickerViewText(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	/**
	 * Builds the paints and decodes the four icon bitmaps; nothing is drawn until setText or a
	 * setBitmap variant supplies a bitmap and a matrix.
	 */
	public StickerViewText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		new GestureDetector(getContext(), gestureListener);
		textBounds = new Rect();
		textPaint = new Paint();
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setAntiAlias(true);
		textPaint.setFilterBitmap(true);
		textPaint.setDither(true);
		textPaint.setColor(0XFFF44336);
		textPaint.setShadowLayer(1.0f, 0.0f, 1.0f, Color.BLACK);
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setFilterBitmap(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(4.0f);
		strokePaint.setColor(Color.WHITE);
		
		// Copies strokePaint, so it keeps the 4px white stroke but uses a translucent white with a
		// soft dark shadow; it paints the border lines and the icons.
		shadowPaint = new Paint(strokePaint);
		shadowPaint.setColor(Color.parseColor("#B2ffffff"));
		shadowPaint.setShadowLayer(ScreenUtils.getDensityPadding(getContext(), 2.0f), 0, 0,  Color.parseColor("#33000000"));
		
		deleteHandle = BitmapFactory.decodeResource(getResources(), IdRes.iconDelete);
		deleteHandleWidth = deleteHandle.getWidth();
		deleteHandleHeight = deleteHandle.getHeight();
		
		rotateHandle = BitmapFactory.decodeResource(getResources(), IdRes.iconRotate);
		rotateHandleWidth = rotateHandle.getWidth();
		rotateHandleHeight = rotateHandle.getHeight();
		
		// flipHandle and scaleHandle decode the same resource, so their heights match and onDraw
		// can place flipHandle using scaleHandleHeight.
		flipHandle = BitmapFactory.decodeResource(getResources(), IdRes.iconCorner);
		flipHandleWidth = flipHandle.getWidth();
		
		scaleHandle = BitmapFactory.decodeResource(getResources(), IdRes.iconCorner);
		scaleHandleWidth = scaleHandle.getWidth();
		scaleHandleHeight = scaleHandle.getHeight();
	}

	/**
	 * The size is screen width times two divided by the text length in integer arithmetic, so an
	 * empty string throws ArithmeticException. Example: a 1080px-wide screen and "Hello" give a
	 * text size of 432px.
	 */
	public void setText(String text)
	{
		this.text = text;
		int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		textPaint.setTextSize(screenWidth*2/this.text.length());
		
		if(this.typeface != null){
			textPaint.setTypeface(typeface);
		}
		char[] chars = this.text.toCharArray();
		int maxHeight = 0;
		// Finds the tallest single-character bound; that becomes the bitmap height, while the
		// whole string's bounds height is only logged.
		for(int i = 0; i < chars.length; i++){
			textPaint.getTextBounds(String.valueOf(chars[i]), 0, 1, textBounds);
			if(textBounds.height() > maxHeight){
				maxHeight = textBounds.height();
			}
		}
		
		textPaint.getTextBounds(this.text, 0, this.text.length(), textBounds);
		Log.e("v amd n", textBounds.height() +" and " + maxHeight);
		
		// The measured width, the tallest glyph height and 100 go to BitmapDrawUtils, and
		// setBitmapText then shows the result at half size with the controller on.
		bitmap = BitmapDrawUtils.createTextBitmap(this.text, textBounds.width(), maxHeight, 100, textPaint);
		setBitmapText(bitmap, true);
	}
		
	public void setBitmap(Bitmap bitmap, int width, int height)
	{
		bitmapWidth = width;
		bitmapHeight=  height;
		this.bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
		setBitmap(this.bitmap, true);
	}

	/**
	 * Rescales to the size stored by the three-argument overload and keeps the current matrix and
	 * points. That size must already be positive, since createScaledBitmap rejects a zero width or
	 * height.
	 */
	public void setBitmap(Bitmap bitmap)
	{
		this.bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
		invalidate();
	}

	/**
	 * Resets the geometry for a new bitmap: points and bounds from its size, fresh matrices, a
	 * scale about the centre and, with the controller on, a shift into view. Any exception is
	 * printed and the view is still invalidated.
	 */
	public void setBitmap(Bitmap bitmap, boolean showBorder)
	{
		this.showController = showBorder;
		this.bitmap = bitmap;
		setFocusable(true);
		try
		{
			float bitmapWidth = this.bitmap.getWidth();
			float bitmapHeight =  this.bitmap.getHeight(); 
			// Corners clockwise from top-left, then the center
			points = new float[] { 0.0f, 0.0f, bitmapWidth, 0.0f, bitmapWidth,
					bitmapHeight, 0.0f, bitmapHeight, 
					bitmapWidth / 2, bitmapHeight /2
					};
			bounds = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
			mappedPoints = new float[10];
			mappedBounds = new RectF();
			
			matrix = new Matrix();
			controlMatrix = new Matrix();
			// controlMatrix is new and so the identity, which makes mappedPoints equal points and
			// puts the pivot at the bitmap centre.
			controlMatrix.mapPoints(mappedPoints, points);
			pivotX = mappedPoints[8];
			pivotY = mappedPoints[9];
			matrix.setScale(scale, scale, pivotX, pivotY);
			controlMatrix.setScale(scale, scale, pivotX, pivotY);
			if(showController){
				 // Both offsets use the screen width, centring the bitmap in a square one
				 // screen-width wide: a 1080px screen and a 400x200 bitmap give left 340 and top
				 // 440.
				 float left = ((float) ScreenUtils.getScreenWidth(getContext()) - this.bitmap.getWidth())/2.0f;
				 float top = ((float) ScreenUtils.getScreenWidth(getContext()) - this.bitmap.getHeight())/2.0f;
				 matrix.postTranslate(left, top);
			 }
			 else {
				 matrix.postTranslate(0.0f, 0.0f);
				 controlMatrix.postTranslate(0.0f, 0.0f);
			 }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		postInvalidate();
	}
	
	/**
	 * Same reset as setBitmap(Bitmap, boolean), but with a half-size scale and without recreating
	 * controlMatrix.
	 */
	public void setBitmapText(Bitmap bitmap, boolean showBorder){
		this.showController = showBorder;
		this.bitmap = bitmap;
		setFocusable(true);
		try
		{
			float bitmapWidth = this.bitmap.getWidth();
			float bitmapHeight =  this.bitmap.getHeight(); 
			// Corners clockwise from top-left, then the center
			points = new float[] { 0.0f, 0.0f, bitmapWidth, 0.0f, bitmapWidth,
					bitmapHeight, 0.0f, bitmapHeight, 
					bitmapWidth / 2, bitmapHeight /2
					};
			bounds = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
			mappedPoints = new float[10];
			mappedBounds = new RectF();
			
			matrix = new Matrix();
			matrix.mapPoints(mappedPoints, points);
			pivotX = mappedPoints[8];
			pivotY = mappedPoints[9];
			// Halves the bitmap about its centre before the shift. With a 1080px screen and a
			// 400x200 bitmap, the corners go to (100,50) and (300,150), and the shift of (340,440)
			// then puts the centre at (540,540).
			matrix.postScale(0.5f, 0.5f, pivotX, pivotY);
			if(showController){
				 float left = ((float) ScreenUtils.getScreenWidth(getContext()) - this.bitmap.getWidth())/2.0f;
				 float top = ((float) ScreenUtils.getScreenWidth(getContext()) - this.bitmap.getHeight())/2.0f;
				 matrix.postTranslate(left, top);
			 }
			 else {
				 matrix.postTranslate(0.0f, 0.0f);
				 controlMatrix.postTranslate(0.0f, 0.0f);
			 }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		postInvalidate();
	}
	
	@Override
	public void setFocusable(boolean focusable)
	{
		super.setFocusable(focusable);
		postInvalidate();
	}

	/**
	 * Draws the bitmap through matrix. With the controller on, it then draws the four border edges
	 * and icons centred on the corners: delete at bottom-right, rotate at top-left, flip at
	 * top-right and scale at bottom-left.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (bitmap == null || matrix == null) return;
		// Mapping at draw time makes the border, the icons and mappedBounds match the exact matrix
		// used for this frame.
		matrix.mapPoints(mappedPoints, points);
		matrix.mapRect(mappedBounds, bounds);
		
		if (bitmap != null)
		{
			canvas.drawBitmap(bitmap, matrix, strokePaint);
		}

		if (showController && isFocusable())
		{
			canvas.drawLine(mappedPoints[0], mappedPoints[1], mappedPoints[2], 
					mappedPoints[3], shadowPaint);
			canvas.drawLine(mappedPoints[2], mappedPoints[3], mappedPoints[4], 
					mappedPoints[5], shadowPaint);
			canvas.drawLine(mappedPoints[4], mappedPoints[5], mappedPoints[6], 
					mappedPoints[7], shadowPaint);
			canvas.drawLine(mappedPoints[6], mappedPoints[7], mappedPoints[0], 
					mappedPoints[1], shadowPaint);
			
			canvas.drawBitmap(deleteHandle,
					mappedPoints[4] - deleteHandleWidth / 2,
					mappedPoints[5] - deleteHandleHeight / 2, shadowPaint);
			canvas.drawBitmap(rotateHandle, mappedPoints[0]
					- rotateHandleWidth / 2, mappedPoints[1]
					- rotateHandleHeight / 2, shadowPaint);
			canvas.drawBitmap(flipHandle, mappedPoints[2] - flipHandleWidth
					/ 2, mappedPoints[3] - scaleHandleHeight
					/ 2, shadowPaint);
			canvas.drawBitmap(scaleHandle, mappedPoints[6]
					- scaleHandleWidth / 2, mappedPoints[7]
					- scaleHandleHeight / 2, shadowPaint);
		}
	}

	public void setOnTouchStickListener(OnStickerListener onIconTouchListener)
	{
		
	}

	public void setOnStickerDeleteListener(OnStickerListener listener)
	{
		this.onDeleteListener = listener;
	}
	
	public void setDeleter(boolean b)
	{
		
	}

	public void setShowDrawController(boolean showController)
	{
		this.showController = showController;
	}

	
	/**
	 * Stores the typeface so a later setText applies it, and rebuilds the current text bitmap at
	 * once, so text must already be set.
	 */
	public void setTypeface(Typeface typeface)
	{
		this.typeface = typeface;
		textPaint.setTypeface(typeface);
		refreshText();
		invalidate();
	}

	/**
	 * Rebuilds the text bitmap with the current paint and resizes points and bounds to it while
	 * matrix stays untouched, so the sticker keeps its transform. Unlike setText, this height is
	 * the whole string's bounds height.
	 */
	private void refreshText(){
		int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		textPaint.setTextSize(screenWidth*2/text.length());
		textPaint.getTextBounds(text, 0, text.length(), textBounds);
		bitmap = BitmapDrawUtils.createTextBitmap(text, textBounds.width(), textBounds.height(), 100, textPaint);
		
		float bitmapWidth = bitmap.getWidth();
		float bitmapHeight =  bitmap.getHeight(); 
		// Corners clockwise from top-left, then the center
		points = new float[] { 0.0f, 0.0f, bitmapWidth, 0.0f, bitmapWidth,
				bitmapHeight, 0.0f, bitmapHeight, 
				bitmapWidth / 2, bitmapHeight /2
				};
		bounds = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
	}
	
	/**
	 * Works like refreshText, but draws the text over bg with the given alpha through
	 * createTextOverlayBitmap.
	 */
	private void renderBackground(Bitmap bg, int alpha){
		int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		textPaint.setTextSize(screenWidth*2/text.length());
		textPaint.getTextBounds(text, 0, text.length(), textBounds);
		bitmap = BitmapDrawUtils.createTextOverlayBitmap(text, bg, textBounds.width(), textBounds.height(), 100, alpha, textPaint);
		
		float bitmapWidth = bitmap.getWidth();
		float bitmapHeight =  bitmap.getHeight(); 
		// Corners clockwise from top-left, then the center
		points = new float[] { 0.0f, 0.0f, bitmapWidth, 0.0f, bitmapWidth,
				bitmapHeight, 0.0f, bitmapHeight, 
				bitmapWidth / 2, bitmapHeight /2
				};
		bounds = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
	}
	
	public void setTextColor(int color)
	{
		textPaint.setColor(color);
		refreshText();
		invalidate();
	}
	
	public void setTextColorAlpha(int  alpha){
		textPaint.setAlpha(alpha);
		refreshText();
		invalidate();
	}
	
	/**
	 * Reuses the offset saved by setTextColorShadowPadding, which is 0 until then; dy is its
	 * absolute value, so the shadow is never above the text.
	 */
	public void setTextColorShadow(int color){
		textPaint.setShadowLayer(1.0f, shadowOffset, Math.abs(shadowOffset), color);
		refreshText();
		invalidate();
	}
	
	/**
	 * dx is padding and dy its absolute value: a padding of -3 gives a shadow 3px left and 3px
	 * down.
	 */
	public void setTextColorShadowPadding(int color, int padding){
		textPaint.setShadowLayer(1.0f, padding, Math.abs(padding), color);
		shadowOffset = padding;
		refreshText();
		invalidate();
	}
	
	public void setTextAlign(int align){
		invalidate();
	}
	
	/**
	 * Does nothing until setBackground has stored a background.
	 */
	public void setBackgroundAlpha(int alpha){
		if(background != null){
			renderBackground(background, alpha);
			invalidate();
		}
	}
	
	/**
	 * Keeps bg for later alpha changes and renders it fully opaque. A later color, shadow or
	 * typeface setter goes through refreshText, which rebuilds the bitmap without the background.
	 */
	public void setBackground(Bitmap bg){
		background = bg;
		renderBackground(background, 0xFF);
		invalidate();
	}
	
	/**
	 * Static access to the bounds from the last onDraw; null before a setBitmap variant has run.
	 */
	public static RectF getMappedBounds(StickerViewText stickerViewText) {
		return stickerViewText.mappedBounds;
	}
}
