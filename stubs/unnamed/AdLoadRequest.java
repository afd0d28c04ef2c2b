// Stand-in for the Google Mobile Ads request (AdRequest) given to the banner AdView: it carries nothing.
package unnamed;

public class AdLoadRequest {
}
