// Stand-in for the Google Mobile Ads request (AdRequest) given to FullScreenAd: it carries nothing.
package unnamed;

public class AdRequestParams {
}
