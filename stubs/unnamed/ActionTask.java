// Stand-in for the Google Mobile Ads listener (AdListener) under the app's own names: the ad views
// call it; no ad ever loads, so only FullScreenAd.show() calls execute().
package unnamed;

public class ActionTask {

    /** The action run when a full-screen ad closes. */
    public void execute() {
    }

    /** An ad has loaded. */
    public void onLoaded() {
    }

    /** An ad has closed. */
    public void onClosed() {
    }
}
