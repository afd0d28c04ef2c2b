// Stand-in for the Google Mobile Ads interstitial (InterstitialAd): no ad ever loads, so show()
// runs the listener's close action at once.
package unnamed;

import android.content.Context;

public class FullScreenAd {

    private ActionTask listener;

    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(ActionTask listener) {
        this.listener = listener;
    }

    /** Does nothing: no ad loads. */
    public void loadAd(AdRequestParams request) {
    }

    /** With no ad loaded, the action waiting for the ad to close runs at once. */
    public void show() {
        if (listener != null) {
            listener.execute();
        }
    }
}
