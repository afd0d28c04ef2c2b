package com.zalvabex.heartglasslock.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

import unnamed.CallStateListener;
import unnamed.ImageUtils;
import unnamed.ServiceRestartRunnable;

/**
 * Shows the lock when the screen goes off, and after a boot restarts the service and shows the lock.
 * The first screen broadcast also starts listening to calls, which stop the service while a call is
 * active and bring the lock back when it ends.
 */
public class LockScreenReceiver extends BroadcastReceiver {

	/** Holds the editor of the lock's settings. */
	public static class PrefsHelper {
		public SharedPreferences.Editor editor;
	}

	/** One call listener for the application; it outlives the service it stops. */
	private static CallStateListener callListener;
	private static Context callListenerContext;

	public Context context;
	public SharedPreferences preferences;
	public PrefsHelper helper = new PrefsHelper();

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context.getApplicationContext();
		preferences = context.getSharedPreferences("com.zalvabex.heartglasslock", Context.MODE_PRIVATE);
		helper.editor = preferences.edit();
		String action = intent.getAction();
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			new Handler().postDelayed(new ServiceRestartRunnable(this, this.context), 1000);
			return;
		}
		if (callListenerContext != this.context) {
			callListenerContext = this.context;
			callListener = new CallStateListener(this);
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			manager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
		if (Intent.ACTION_SCREEN_OFF.equals(action)
				&& preferences.getBoolean("PREF_CB_ENABLE", false)
				&& preferences.getString("password", null) != null) {
			showUnlockScreen(this, this.context);
		}
	}

	public static void showUnlockScreen(LockScreenReceiver receiver, Context context) {
		ImageUtils.setLockActive(context, true);
		Intent intent = new Intent(context, UnlockPassCodeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startLockScreenService(LockScreenReceiver receiver) {
		receiver.context.startService(new Intent(receiver.context, LockScreenService.class));
	}

	public static void stopLockScreenService(LockScreenReceiver receiver) {
		receiver.context.stopService(new Intent(receiver.context, LockScreenService.class));
	}

	public static boolean isScreenOn(Context context) {
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		return powerManager.isScreenOn();
	}
}
