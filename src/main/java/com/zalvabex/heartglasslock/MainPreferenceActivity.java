/*
 * Runs the main settings screen of the lock app. It loads the shared preferences, copies the saved
 * enable flag onto the toggle, hands each button to an outside listener class, and starts or stops
 * LockScreenService to match that flag. Those listener classes reach this activity's private state
 * only through the static accessors below. onCreate also runs StartupTask and prepares a
 * full-screen ad whose listener, MainPreferenceAction, acts on the mode chosen with setMode. A
 * back press may show a feedback prompt, after which the screen closes on its next resume.
 */
package com.zalvabex.heartglasslock;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.zalvabex.heartglasslock.listener.LockDeviceAdminReceiver;
import com.zalvabex.heartglasslock.listener.LockScreenService;

import unnamed.MoreAppClickListener;
import unnamed.PrivacyPolicyClickListener;
import unnamed.EnableLockCheckedListener;
import unnamed.ChangePasswordClickListener;
import unnamed.ChangeWallpaperClickListener;
import unnamed.ChangeImageClickListener;
import unnamed.MainPreferenceAction;
import unnamed.FeedbackPrompt;
import unnamed.StartupTask;
import unnamed.FullScreenAd;
import unnamed.AdRequestParams;
import unnamed.AdRequestBuilder;

public class MainPreferenceActivity extends Activity {
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private ToggleButton enableToggle;
	private Context context;
	private DevicePolicyManager devicePolicyManager;
	private ComponentName adminComponent;
	private Button changePasswordButton;
	private Button wallpaperButton;
	private Button changeImageButton;
	private Button moreApp;
	private Toast toast;
	private FullScreenAd interstitial;
	private Button privacyPolicyButton;

	/**
	 * Fixed mode values 1 to 4 handed out by the getters; selectedMode stays 0 until setMode
	 * stores a value.
	 */
	private int modeOne = 1;
	private int modeTwo = 2;
	private int modeThree = 3;
	private int modeFour = 4;
	private int selectedMode = 0;
	/**
	 * Set by onBackPressed when the feedback prompt was shown; onResume then finishes the
	 * activity.
	 */
	private boolean finishOnResume = false;

	public static Context getContext(MainPreferenceActivity activity) {
		return activity.context;
	}

	public static SharedPreferences getPrefs(MainPreferenceActivity activity) {
		return activity.prefs;
	}

	public static SharedPreferences.Editor getPrefsEditor(MainPreferenceActivity activity) {
		return activity.prefsEditor;
	}

	public static DevicePolicyManager getDevicePolicyManager(MainPreferenceActivity activity) {
		return activity.devicePolicyManager;
	}

	public static ComponentName getAdminComponent(MainPreferenceActivity activity) {
		return activity.adminComponent;
	}

	public static void setToast(MainPreferenceActivity activity, Toast toast) {
		activity.toast = toast;
	}

	public static Toast getToast(MainPreferenceActivity activity) {
		return activity.toast;
	}

	public static int getModeOne(MainPreferenceActivity activity) {
		return activity.modeOne;
	}

	public static int getModeTwo(MainPreferenceActivity activity) {
		return activity.modeTwo;
	}

	public static int getModeThree(MainPreferenceActivity activity) {
		return activity.modeThree;
	}

	public static int getModeFour(MainPreferenceActivity activity) {
		return activity.modeFour;
	}

	public static int getSelectedMode(MainPreferenceActivity activity) {
		return activity.selectedMode;
	}

	/** The buttons choose the option that MainPreferenceAction runs. */
	public static void setMode(MainPreferenceActivity activity, int mode) {
		activity.selectedMode = mode;
	}

	public static FullScreenAd getInterstitial(MainPreferenceActivity activity) {
		return activity.interstitial;
	}

	public static ToggleButton getEnableToggle(MainPreferenceActivity activity) {
		return activity.enableToggle;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		prefs = this.getSharedPreferences("com.zalvabex.heartglasslock", Context.MODE_PRIVATE);
		context = MainPreferenceActivity.this;

		boolean screenLockingEnabled = prefs.getBoolean("PREF_CB_ENABLE", false);
		enableToggle = (ToggleButton) findViewById(R.id.cb_enable_Screen_lock);
		changePasswordButton = (Button) findViewById(R.id.btn_change_pass);
		wallpaperButton = (Button) findViewById(R.id.btn_change_wallpaper);
		changeImageButton = (Button) findViewById(R.id.btn_change_image);
		moreApp = (Button) findViewById(R.id.btn_more_app);

		// This runs before the change listener is attached at 164, so this call and the reset
		// below update the toggle without triggering EnableLockCheckedListener.
		enableToggle.setChecked(screenLockingEnabled);

		devicePolicyManager = (DevicePolicyManager) this.getSystemService(DEVICE_POLICY_SERVICE);
		adminComponent = new ComponentName(this, LockDeviceAdminReceiver.class);

		prefsEditor = prefs.edit();

		// Written on every create and committed at once, so the typelock read at 151 sees "2" and
		// the branch there runs each time.
		prefsEditor.putString("typelock", "2");
		prefsEditor.putBoolean("incomming_state", false);
		prefsEditor.commit();

		moreApp.setOnClickListener(new MoreAppClickListener(this));
		
		privacyPolicyButton = (Button) findViewById(R.id.btn_one_app1);
		if (privacyPolicyButton != null) {
			privacyPolicyButton.setVisibility(View.VISIBLE);
			privacyPolicyButton.setText(getString(R.string.privacy_policy_text));
			privacyPolicyButton.setOnClickListener(new PrivacyPolicyClickListener(this));
		}

		String currentMode = prefs.getString("typelock", "");
		if (currentMode.equals("2") || currentMode.equals("3")) {
			// With a saved password, the lock service is restarted only if the flag was on. With
			// no password, the toggle and flag are forced off and the service is stopped, so
			// locking cannot stay enabled without a password.
			String pass = prefs.getString("password", null);
			if (pass != null) {
				if (screenLockingEnabled) {
					enableScreenLock();
				}
			} else {
				enableToggle.setChecked(false);
				disableScreenLock();
			}
		}

		enableToggle.setOnCheckedChangeListener(new EnableLockCheckedListener(this));

		changePasswordButton.setOnClickListener(new ChangePasswordClickListener(this));
		wallpaperButton.setOnClickListener(new ChangeWallpaperClickListener(this));
		String actionChange = getString(R.string.b8);
		changeImageButton.setOnClickListener(new ChangeImageClickListener(this));
		
		boolean active = devicePolicyManager.isAdminActive(adminComponent);
		// A failure in StartupTask is printed and dropped, so the rest of onCreate, including the
		// ad setup, still runs.
		try {
			StartupTask.run(context);

		} catch (Exception e) {
			e.printStackTrace();
		}

		interstitial = new FullScreenAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_fullads_id));

		new AdRequestBuilder().build();

		// actionChange was read from a string resource earlier in onCreate and is passed to the
		// listener together with this activity.
		interstitial.setAdListener(new MainPreferenceAction(this, actionChange));
	}

	/**
	 * Builds a new request on every call, so each call asks the ad to load again.
	 */
	public static void loadInterstitial(MainPreferenceActivity activity) {
		AdRequestParams adRequest = new AdRequestBuilder().build();
		activity.interstitial.loadAd(adRequest);
	}

	public static void disableLock(MainPreferenceActivity activity) {
		activity.disableScreenLock();
	}

	public static void enableLock(MainPreferenceActivity activity) {
		activity.enableScreenLock();
	}

	/**
	 * Commits the flag first and then starts LockScreenService; disableScreenLock does the same
	 * with false and stopService.
	 */
	private void enableScreenLock() {
		prefsEditor.putBoolean("PREF_CB_ENABLE", true);
		prefsEditor.commit();
		startService(new Intent(this, LockScreenService.class));
	}

	private void disableScreenLock() {
		prefsEditor.putBoolean("PREF_CB_ENABLE", false);
		prefsEditor.commit();
		stopService(new Intent(this, LockScreenService.class));
	}

	@Override
	public void onBackPressed() {
		// The prompt gets the activity context, the value 1, a contact string and a resource text
		// joined with " heartinglass". When it reports that it was shown, normal back handling is
		// skipped and the activity closes in onResume instead.
		String adsInterested = getString(R.string.a1) + " heartinglass";
		boolean feedBack = FeedbackPrompt.showIfNeeded(context, 1, "feedback@lockapp.example", adsInterested);
		if (feedBack) {
			finishOnResume = true;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This only ever turns the toggle on; a false flag leaves it as it is. The listener is
		// attached by now, so a change from off to on goes through EnableLockCheckedListener.
		boolean enabled = prefs.getBoolean("PREF_CB_ENABLE", false);
		if (enabled) {
			enableToggle.setChecked(true);
		}
		
		if (finishOnResume) {
			finish();
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for request code 47 are ignored. For 2355, the toggle and the saved flag follow
		// the result, on for RESULT_OK and off for anything else, without starting or stopping the
		// service here.
		if (requestCode != 47) {
			
			if (requestCode == 2355) {
				if (resultCode == RESULT_OK) {
					enableToggle.setChecked(true);
					prefsEditor.putBoolean("PREF_CB_ENABLE", true);
					prefsEditor.commit();

				} else {
					enableToggle.setChecked(false);
					prefsEditor.putBoolean("PREF_CB_ENABLE", false);
					prefsEditor.commit();
				}
			}
		}
	}

}
