// Stand-in for the GL overlay preview image view: a plain ImageView that shows the bitmap it is given.
package com.vn.framepicture.effect;

import android.content.Context;
import android.widget.ImageView;

public class ImageViewCustom extends ImageView {

    /** The shader and overlay path are not used: the caller sets the rendered bitmap. */
    public ImageViewCustom(Context context, String shader, String overlayAssetPath) {
        super(context);
    }
}
