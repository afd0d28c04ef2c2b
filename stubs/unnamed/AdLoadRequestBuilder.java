// Stand-in for the Google Mobile Ads request builder (AdRequest.Builder) of the banner AdView.
package unnamed;

public class AdLoadRequestBuilder {

    public AdLoadRequest build() {
        return new AdLoadRequest();
    }
}
