/*
 * Compares the digits collected on the activity with the stored password. On a match it restores
 * the saved system volume, records the unlock state and time in preferences, clears the lock flag,
 * restores the screen-off timeout and finishes the activity. A wrong four-digit entry vibrates,
 * shakes the dot row and schedules the activity's clearPinTask; shorter wrong entries are left
 * alone so typing can continue.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalvabex.heartglasslock.R;
import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

import java.util.Calendar;

/**
 * Checks to see if we can proceed unlocking the screen with the password that we provided (i.e. the user entered the
 * right password).
 */
public final class UnlockCheckRunnable implements Runnable {
    
    /** The outer reference to the enclosing class. */
    private UnlockPassCodeActivity activity;
    
    public UnlockCheckRunnable(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }
    
    /*
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        Vibrator vb = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        int currentHourSec;
        int currentMinSec;
        int currentSec;
        int currentTime;
        SharedPreferences.Editor prefed;
        String password = activity.prefs.getString("password", "");
        String enteredCode = activity.inputBuilder.toString();
        if (enteredCode.equals(password)) { /* Unlock code correct */
            // 1001 is the default when no volume is stored, and that value and 0 both skip the
            // volume change.
            int volume_value = activity.prefs.getInt("current_volume", 1001);
            if ((volume_value != 1001) && (volume_value != 0)) {
                AudioManager audiomanager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
                audiomanager.setStreamVolume(AudioManager.STREAM_SYSTEM, volume_value, 0);
            }
            Calendar now = Calendar.getInstance();
            // Counts seconds from the start of the half-day using the 12-hour Calendar.HOUR, so
            // 3:02:05 gives 3*3600+2*60+5 = 10925; AutoLockRunnable reads this back from
            // "recent_unlock" with the same clock.
            currentHourSec = now.get(Calendar.HOUR) * 3600;
            currentMinSec = now.get(Calendar.MINUTE) * 60;
            currentSec = now.get(Calendar.SECOND);
            currentTime = currentSec + currentMinSec + currentHourSec;
            prefed = activity.prefs.edit();
            /* Record the unlock state and time */
            prefed.putString("current_state", "unlock");
            prefed.putBoolean("incomming_state", false);
            prefed.putInt("recent_unlock", currentTime);
            
            prefed.commit();
            ImageUtils.setLockActive(activity, false);
            
            activity.restoreScreenOffTimeout();
            activity.finish();
            
        } else if (activity.inputBuilder.length() == 4) {
            vb.vibrate(200);
            Handler handler = new Handler();
            Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
            View dotView = activity.rootView.findViewById(R.id.lout_dot);
            dotView.startAnimation(shake);
            // The Handler is bound to this thread's looper, so clearPinTask runs there 220 ms
            // later.
            handler.postDelayed(activity.clearPinTask, 220);
        }
    }
}
