/*
 * Drives the lock screen end to end under Robolectric. The service and the screen-off and boot
 * broadcasts start UnlockPassCodeActivity, whose keypad checks input against the stored password.
 * Auto-lock, call-state and screen-timeout behaviour are observed through Robolectric's shadows.
 * Every test shares one preferences file, which setUp enables and seeds with the code 1234. The
 * main looper is paused, so each test idles it or advances its clock before asserting. The
 * auto-lock tests write second counts within the 12-hour clock to the preferences and compare them
 * with the local time.
 */
package com.zalvabex.heartglasslock.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvabex.heartglasslock.R;
import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The lock: service, screen-off broadcast, keypad, auto-lock and calls. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("com.zalvabex.heartglasslock", Context.MODE_PRIVATE);
        // Every component under test reads this one file. commit rather than apply writes it
        // synchronously, so the enable flag and password are there before any service or activity
        // is built.
        prefs.edit().putBoolean("PREF_CB_ENABLE", true).putString("password", "1234").commit();
    }

    /** Starts the service, turns the screen off and builds the lock it starts. */
    private ActivityController<UnlockPassCodeActivity> lockOnScreenOff() {
        // Runs create and then onStartCommand with flags 0 and start id 1, so the service is
        // running before the broadcast is sent.
        Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered through the paused main looper, so nothing is received and no
        // activity is started until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(UnlockPassCodeActivity.class.getName(), started.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started outside an activity
        // context, as from this service or its receiver.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Builds the lock from the exact intent the service sent, and setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(UnlockPassCodeActivity.class, started).setup();
    }

    private void tap(UnlockPassCodeActivity lock, String code) {
        // Indexed by digit: c - '0' turns '0'..'9' into 0..9, so any other character throws
        // ArrayIndexOutOfBoundsException.
        int[] keys = {R.id.zero_btn, R.id.one_btn, R.id.two_btn, R.id.three_btn, R.id.four_btn,
                R.id.five_btn, R.id.six_btn, R.id.seven_btn, R.id.eight_btn, R.id.nine_btn};
        for (char c : code.toCharArray()) {
            lock.rootView.findViewById(keys[c - '0']).performClick();
            // Advances the looper clock by 100 ms after every key, so work a click posts with a
            // delay of up to 100 ms runs before the next key.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void screenOffShowsTheLockAndTheRightCodeUnlocks() {
        // A one-element array lets the anonymous callback count destroys while the local stays
        // effectively final.
        int[] destroyed = {0};
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityDestroyed(Activity a) { destroyed[0]++; }
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
        ActivityController<UnlockPassCodeActivity> controller = lockOnScreenOff();
        UnlockPassCodeActivity lock = controller.get();
        assertTrue(lock.rootView.isAttachedToWindow());
        assertNotNull(((ImageView) lock.rootView.findViewById(R.id.img_unlock)).getDrawable());
        // Only the enable flag and password are stored, so the label is expected to show the
        // default string e6.
        assertEquals(app.getString(R.string.e6), ((TextView) lock.rootView.findViewById(R.id.custom_text)).getText().toString());
        assertTrue(prefs.getBoolean("lock_active", false));

        // The first three digits go through tap. The fourth, which completes the wrong code 1111,
        // is clicked without idling so that the looper can be stepped by hand below.
        tap(lock, "111");
        lock.rootView.findViewById(R.id.one_btn).performClick();
        ShadowVibrator vibrator = shadowOf(app.getSystemService(Vibrator.class));
        // Steps one queued task at a time and stops as soon as a vibration is recorded. Later
        // delayed tasks have therefore not run when the dot row's animation is checked.
        while (vibrator.getMilliseconds() == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(200, vibrator.getMilliseconds());
        assertNotNull(lock.rootView.findViewById(R.id.lout_dot).getAnimation());
        // 300 ms later the wrong input is expected to be cleared, with the lock still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("", lock.inputBuilder.toString());
        assertFalse(lock.isFinishing());

        // The right code finishes the lock, stores an unlock time under recent_unlock and sets
        // lock_active to false.
        tap(lock, "1234");
        assertTrue(lock.isFinishing());
        assertTrue(prefs.contains("recent_unlock"));
        assertFalse(prefs.getBoolean("lock_active", true));
        // the system's destroy tears the lock down once and drops its call listener
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Only one destroy is counted, even though finish() ran before the controller's destroy.
        assertEquals(1, destroyed[0]);
        assertFalse(lock.rootView.isAttachedToWindow());
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(app.getSystemService(TelephonyManager.class)).getEventFlags());
    }

    @Test
    public void keyImagesComeFromTheStoredPathsOrTheBundledDigits() throws Exception {
        // Writes a real 8x8 PNG for the first key. mkdirs is needed because the external storage
        // directory may not exist yet.
        File one = new File(Environment.getExternalStorageDirectory(), "lockscreen_1.png");
        one.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(one)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String missing = new File(Environment.getExternalStorageDirectory(), "gone.png").getPath();
        // Ten ':'-separated paths, one per key. The first is the written file and the other nine
        // name a file that does not exist. The one key should show the 8-pixel bitmap, and the two
        // key should fall back to the bundled logo_2.
        StringBuilder paths = new StringBuilder(one.getPath());
        for (int i = 1; i < 10; i++) {
            paths.append(':').append(missing);
        }
        prefs.edit().putString("list_image_btns", paths.toString()).commit();
        // The key images are read during setup, so the paths must be stored before this line.
        UnlockPassCodeActivity lock = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
        Drawable oneImage = ((ImageView) lock.rootView.findViewById(R.id.one_image)).getDrawable();
        assertTrue(oneImage instanceof BitmapDrawable);
        assertEquals(8, oneImage.getIntrinsicWidth());
        Drawable twoImage = ((ImageView) lock.rootView.findViewById(R.id.two_image)).getDrawable();
        assertEquals(R.drawable.logo_2, shadowOf(twoImage).getCreatedFromResId());
    }

    @Test
    public void deleteRemovesTheLastDigitAndLongPressClearsAll() {
        UnlockPassCodeActivity lock = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
        // Trace: 12, then delete gives 1, then 56 gives 156, then a long press gives an empty
        // buffer. 1234 then matches the stored code, proving no earlier digit survives the clear.
        tap(lock, "12");
        View delete = lock.rootView.findViewById(R.id.back_btn);
        delete.performClick();
        assertEquals("1", lock.inputBuilder.toString());
        tap(lock, "56");
        delete.performLongClick();
        assertEquals("", lock.inputBuilder.toString());
        tap(lock, "1234");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void autoLockLocksTheDeviceThroughTheAdminOnlyLongAfterTheUnlock() {
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        // Makes the lock's admin component active on the shadow device-policy manager. The
        // keyguard's locked state is how the test sees whether the device was locked.
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, LockDeviceAdminReceiver.class));
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        Calendar now = Calendar.getInstance();
        // Seconds within the current 12-hour half, since HOUR runs 0..11. At 3:25:10 pm this is
        // 3*3600 + 25*60 + 10 = 12310, the same unit the preferences hold.
        int sec = now.get(Calendar.HOUR) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);

        prefs.edit().putInt("recent_unlock", sec).commit();
        Robolectric.buildActivity(UnlockPassCodeActivity.class).setup();
        // Case one: the unlock is recent. recent_resume is written after setup, so it replaces any
        // value the resume stored. After 61 s the device must still be unlocked.
        prefs.edit().putInt("recent_resume", sec - 100).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(keyguard.isKeyguardLocked());

        Robolectric.buildActivity(UnlockPassCodeActivity.class).setup();
        // Case two: unlock and resume were both 100 s ago. After 61 s more the device is expected
        // to be locked.
        prefs.edit().putInt("recent_unlock", sec - 100).putInt("recent_resume", sec - 100).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(keyguard.isKeyguardLocked());
    }

    @Test
    public void autoLockCountsTheTimeAcrossTheTwelveHourClocksWrap() {
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, LockDeviceAdminReceiver.class));
        TimeZone zone = TimeZone.getDefault();
        // the local time is 00:00:30, 130 s after the last unlock and resume at 11:58:20
        TimeZone.setDefault(new SimpleTimeZone((int) (30000 - System.currentTimeMillis() % 86400000), "wrap"));
        try {
            Robolectric.buildActivity(UnlockPassCodeActivity.class).setup();
            // 43100 = 11*3600 + 58*60 + 20. The raw difference 30 − 43100 = −43070 must count as
            // 130 s across the wrap, and with 61 s more the lock is expected.
            prefs.edit().putInt("recent_unlock", 43100).putInt("recent_resume", 43100).commit();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertTrue(app.getSystemService(KeyguardManager.class).isKeyguardLocked());
        } finally {
            // The default zone is global to the JVM, so it is restored even when an assertion
            // fails, keeping later tests on the real zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aRingingCallClosesTheLockAndRestoresTheScreenTimeout() {
        ContentResolver resolver = app.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        UnlockPassCodeActivity lock = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
        // Showing the lock is expected to change the 30000 ms system timeout to 15011 ms. The
        // earlier 30000 ms must come back when the lock closes.
        assertEquals(15011, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));

        // setCallState notifies the registered phone listeners, and idling runs whatever the lock
        // posts in response.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
        assertFalse(lock.rootView.isAttachedToWindow());
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
    }

    @Test
    public void aCallStopsTheServiceAndItsEndBringsTheLockBack() {
        lockOnScreenOff();
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Drops earlier service-start records so the check below sees only the restart caused by
        // the call ending. lockOnScreenOff already consumed the lock's first activity start.
        shadowOf(app).clearStartedServices();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(UnlockPassCodeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void afterABootTheServiceStartsAndTheLockShows() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Advancing 2 s lets work delayed after the boot broadcast run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(UnlockPassCodeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noLockWhileTheLockIsDisabled() {
        // With the lock disabled, neither screen-off nor boot may start an activity, even though
        // the service was created.
        prefs.edit().putBoolean("PREF_CB_ENABLE", false).commit();
        Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
