/*
 * Checks under Robolectric that the started application is the instance both singleton getters
 * return, and that the image loader was initialised during startup.
 */
package com.zalvabex.heartglasslock.gallery;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bramerel.best.pip.UIApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UILApplicationTest {

    @Test
    public void applicationStartsBothAppsAndTheImageLoader() {
        // The cast throws ClassCastException unless the configured application class is
        // UILApplication.
        UILApplication app = (UILApplication) RuntimeEnvironment.getApplication();
        assertSame(app, UILApplication.getInstance());
        assertSame(app, UIApplication.getInstance());
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
