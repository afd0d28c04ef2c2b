/*
 * Shows the first-passcode form, binds the password and confirm fields, and gives the save button
 * a PasscodeNewListener that holds this activity. The listener reads the public fields and keeps
 * its SharedPreferences through the static accessors, which stays null until set. It ends the
 * screen through finishAfterSave.
 */
package com.zalvabex.heartglasslock.passcode;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.zalvabex.heartglasslock.R;

import unnamed.PasscodeNewListener;

/**
 * Sets the first passcode: entered twice, 4 digits (the fields take no more). PasscodeNewListener
 * stores it.
 */
public class ActivityPassCodeNew extends Activity {

	public EditText passwordField;
	public EditText confirmPasswordField;
	private SharedPreferences passcodePreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passcode_new);
		passwordField = (EditText) findViewById(R.id.et_password);
		confirmPasswordField = (EditText) findViewById(R.id.et_confirm_password);
		findViewById(R.id.btn_save_passcode).setOnClickListener(new PasscodeNewListener(this));
	}

	public static void setPasscodePreferences(ActivityPassCodeNew activity, SharedPreferences preferences) {
		activity.passcodePreferences = preferences;
	}

	public static SharedPreferences getPasscodePreferences(ActivityPassCodeNew activity) {
		return activity.passcodePreferences;
	}

	/** Called once the passcode is stored: closes this screen. */
	public static void finishAfterSave(ActivityPassCodeNew activity) {
		activity.finish();
	}
}
