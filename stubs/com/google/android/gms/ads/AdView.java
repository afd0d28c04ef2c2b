// Stand-in for the Google Mobile Ads banner view: never loads an ad, stays empty and GONE.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ActionTask;
import unnamed.AdLoadRequest;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** No ad ever loads, so the listener is never called. */
    public void setAdListener(ActionTask listener) {
    }

    /** Does nothing. */
    public void loadAd(AdLoadRequest request) {
    }

    public void refresh() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
