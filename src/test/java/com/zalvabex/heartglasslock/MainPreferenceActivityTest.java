/*
 * Robolectric tests for the settings screen reached from HomeActivity and for the screens its
 * buttons start. Passcode tests type into the new or change screens and check the password
 * preference. Lock-toggle tests follow the device-admin request and its result, the start and stop
 * of LockScreenService, and PREF_CB_ENABLE. Other tests check the intents that the wallpaper,
 * image, link and back buttons start. Several tests store preferences before building the screen
 * so it opens in the state they need.
 */
package com.zalvabex.heartglasslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.zalvabex.heartglasslock.listener.LockDeviceAdminReceiver;
import com.zalvabex.heartglasslock.listener.LockScreenService;
import com.zalvabex.heartglasslock.passcode.ActivityPassCodeChange;
import com.zalvabex.heartglasslock.passcode.ActivityPassCodeNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: start, passcodes, enabling the lock, its buttons and the exit prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainPreferenceActivityTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Read in each setUp because Robolectric gives every test a new application; the file name
        // and private mode match what the app uses.
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("com.zalvabex.heartglasslock", Context.MODE_PRIVATE);
    }

    /** Starts from the launcher as the app does and returns the settings screen. */
    private MainPreferenceActivity settings() {
        // HomeActivity finishes at once and starts the settings screen; the helper checks both
        // before building settings from that intent.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPreferenceActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainPreferenceActivity.class, next).setup().get();
    }

    private <T extends Activity> T open(Class<T> cls) {
        // Consumes the next started intent not yet read and checks it targets cls, so call it
        // right after the click that starts that screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewPasscodeIsStoredWhenBothEntriesAgree() {
        settings().findViewById(R.id.btn_change_pass).performClick();
        ActivityPassCodeNew screen = open(ActivityPassCodeNew.class);
        EditText field = (EditText) screen.findViewById(R.id.et_password);
        // The field takes digits only and hides them as a password.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, field.getInputType());
        field.setText("123456");
        // Six typed digits are cut to four, so the field holds at most 4 characters.
        assertEquals("1234", field.getText().toString());

        type(screen, R.id.et_confirm_password, "1243");
        screen.findViewById(R.id.btn_save_passcode).performClick();
        // Mismatched entries show toast c2 and leave no password stored.
        assertEquals(app.getString(R.string.c2), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("password"));

        type(screen, R.id.et_confirm_password, "1234");
        screen.findViewById(R.id.btn_save_passcode).performClick();
        assertEquals("1234", prefs.getString("password", null));
        assertTrue(screen.isFinishing());
        assertEquals(MainPreferenceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredPasscodeIsChangedOnlyWithTheRightOldOne() {
        // commit() writes at once, so the settings screen sees a stored passcode and opens the
        // change screen rather than the new one.
        prefs.edit().putString("password", "1234").commit();
        settings().findViewById(R.id.btn_change_pass).performClick();
        ActivityPassCodeChange screen = open(ActivityPassCodeChange.class);
        type(screen, R.id.et_old_password, "9999");
        type(screen, R.id.et_password, "5678");
        type(screen, R.id.et_confirm_password, "5678");
        screen.findViewById(R.id.btn_save_passcode).performClick();
        // A wrong old passcode shows c2 and keeps 1234, even though the two new entries agree.
        assertEquals(app.getString(R.string.c2), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", prefs.getString("password", null));

        // Only the old field changes; the new entries typed above still hold 5678.
        type(screen, R.id.et_old_password, "1234");
        screen.findViewById(R.id.btn_save_passcode).performClick();
        assertEquals("5678", prefs.getString("password", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void switchingOnAsksForTheAdminAndAGrantKeepsTheLockOn() {
        prefs.edit().putString("password", "1234").commit();
        MainPreferenceActivity settings = settings();
        ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.cb_enable_Screen_lock);
        // Turning the lock on starts LockScreenService at once and asks for admin rights for
        // LockDeviceAdminReceiver with request code 2355.
        toggle.performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(2355, request.requestCode);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.getAction());
        assertEquals(new ComponentName(app, LockDeviceAdminReceiver.class),
                request.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // RESULT_OK keeps the toggle checked and stores PREF_CB_ENABLE as true.
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(toggle.isChecked());
        assertTrue(prefs.getBoolean("PREF_CB_ENABLE", false));
    }

    @Test
    public void aRefusedAdminTurnsTheLockOffAndStopsTheService() {
        prefs.edit().putString("password", "1234").commit();
        MainPreferenceActivity settings = settings();
        ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.cb_enable_Screen_lock);
        toggle.performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        // Cancelling undoes the switch: the toggle goes off, the flag goes false, the service
        // stops and toast b8 is shown.
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(toggle.isChecked());
        assertFalse(prefs.getBoolean("PREF_CB_ENABLE", true));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.b8), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingOffRemovesTheActiveAdmin() {
        // With the flag on and the admin active, the screen starts the service as it is created
        // and shows the toggle checked.
        prefs.edit().putString("password", "1234").putBoolean("PREF_CB_ENABLE", true).commit();
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        ComponentName admin = new ComponentName(app, LockDeviceAdminReceiver.class);
        shadowOf(dpm).setActiveAdmin(admin);
        MainPreferenceActivity settings = settings();
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.cb_enable_Screen_lock);
        assertTrue(toggle.isChecked());

        // Turning the lock off removes the admin, sets uninstall to true, clears the flag and
        // stops the service.
        toggle.performClick();
        assertFalse(dpm.isAdminActive(admin));
        assertTrue(prefs.getBoolean("uninstall", false));
        assertFalse(prefs.getBoolean("PREF_CB_ENABLE", true));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void wallpaperAndButtonImageButtonsOpenTheirScreens() {
        MainPreferenceActivity settings = settings();
        settings.findViewById(R.id.btn_change_wallpaper).performClick();
        // open checks that each click started the named screen.
        open(Wallpaper.class);
        settings.findViewById(R.id.btn_change_image).performClick();
        open(ChangeButtonImageActivity.class);
    }

    @Test
    public void moreAppsAndPrivacyOpenTheirPages() {
        MainPreferenceActivity settings = settings();
        settings.findViewById(R.id.btn_more_app).performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        // Both links open with ACTION_VIEW, using the URL strings from resources as data.
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(app.getString(R.string.more_apps_url), more.getDataString());
        settings.findViewById(R.id.btn_one_app1).performClick();
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(app.getString(R.string.privacy_policy_url), policy.getDataString());
    }

    @Test
    public void backOffersFeedbackOnceAndTheScreenClosesOnReturn() {
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<MainPreferenceActivity> controller = Robolectric.buildActivity(MainPreferenceActivity.class).setup();
        MainPreferenceActivity settings = controller.get();
        // The first back press opens a mail draft whose subject is string a1 followed by "
        // heartinglass", and the screen does not finish.
        settings.onBackPressed();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@lockapp.example", mail.getDataString());
        assertEquals(app.getString(R.string.a1) + " heartinglass", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(settings.isFinishing());
        // Coming back from the mail draft, modelled as pause and then resume, finishes the screen.
        controller.pause().resume();
        assertTrue(settings.isFinishing());
        shadowOf(app).clearNextStartedActivities();
        // A new instance starts nothing on back, so the prompt is only offered once and that state
        // outlives the first instance.
        Robolectric.buildActivity(MainPreferenceActivity.class).setup().get().onBackPressed();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
