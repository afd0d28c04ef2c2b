// Stand-in for the ad network's start call (MobileAds initialisation): there is no ad network here,
// so it does nothing.
package unnamed;

import android.content.Context;

public class StartupTask {

    public static void run(Context context) {
    }
}
