/*
 * A row that shows one chosen photo in a PhotoView next to a delete button whose clicks go to a
 * PhotoSelectedClickListener. The delete callback is stored here and read back through the static
 * getDeleteListener.
 */
package com.bramerel.best.pip.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.photoedit.best.photoframe.loader.PhotoView;

import unnamed.ActionCallback;
import unnamed.BitmapDecoder;
import unnamed.IdRes;
import unnamed.PhotoSelectedClickListener;

public class ViewPhotoSelected extends LinearLayout {
    private View.OnClickListener clickListener = new PhotoSelectedClickListener(this);
    private ActionCallback deleteListener;
    private PhotoView photoView;

    /**
     * Static access to the private delete callback; null until setOnDeleteClickListener is called.
     */
    public static ActionCallback getDeleteListener(ViewPhotoSelected selected) {
        return selected.deleteListener;
    }

    public ViewPhotoSelected(Context context) {
        super(context, null);
        initView();
    }

    public ViewPhotoSelected(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(BitmapDecoder.layoutPhotoSelected, this);
        this.photoView = (PhotoView) this.findViewById(IdRes.image);

        // The button is wired during construction, so a tap before setOnDeleteClickListener finds
        // a null callback through getDeleteListener.
        this.findViewById(IdRes.deleteButton).setOnClickListener(clickListener);
    }

    public void setBitmapFromPath(final String path) {
        photoView.setImageURL(path, true, null);
    }

    public void setOnDeleteClickListener(final ActionCallback listener) {
        this.deleteListener = listener;
    }
}
