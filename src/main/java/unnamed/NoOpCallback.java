/*
 * Callback whose onResult and onCancel both do nothing unless overridden.
 */
package unnamed;

public class NoOpCallback {

    public void onResult(ImageResult result) {
    }

    public void onCancel() {
    }
}
