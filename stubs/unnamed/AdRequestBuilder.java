// Stand-in for the Google Mobile Ads request builder (AdRequest.Builder) of FullScreenAd.
package unnamed;

public class AdRequestBuilder {

    public AdRequestParams build() {
        return new AdRequestParams();
    }
}
