/*
 * Shows the change-passcode form, binds its old, new and confirm fields, and gives the save button
 * a PasscodeChangeListener that holds this activity. That listener reads the public fields and
 * uses the static accessors to keep a SharedPreferences on the activity, which stays null until
 * setPasscodePreferences is called.
 */
package com.zalvabex.heartglasslock.passcode;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.zalvabex.heartglasslock.R;

import unnamed.PasscodeChangeListener;

/**
 * Changes the passcode: the old one, then the new one twice, 4 digits each (the fields take no
 * more). PasscodeChangeListener checks and stores it.
 */
public class ActivityPassCodeChange extends Activity {

	public EditText oldPasswordField;
	public EditText newPasswordField;
	public EditText confirmPasswordField;
	private SharedPreferences passcodePreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passcode_change);
		oldPasswordField = (EditText) findViewById(R.id.et_old_password);
		newPasswordField = (EditText) findViewById(R.id.et_password);
		confirmPasswordField = (EditText) findViewById(R.id.et_confirm_password);
		// The fields are bound before the listener is attached, so a click always finds them set.
		findViewById(R.id.btn_save_passcode).setOnClickListener(new PasscodeChangeListener(this));
	}

	public static void setPasscodePreferences(ActivityPassCodeChange activity, SharedPreferences preferences) {
		activity.passcodePreferences = preferences;
	}

	public static SharedPreferences getPasscodePreferences(ActivityPassCodeChange activity) {
		return activity.passcodePreferences;
	}
}
