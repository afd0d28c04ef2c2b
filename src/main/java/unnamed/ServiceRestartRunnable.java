package unnamed;

import android.content.Context;
import android.content.Intent;

import com.zalvabex.heartglasslock.listener.LockScreenReceiver;
import com.zalvabex.heartglasslock.listener.LockScreenService;

/**
 * Starts the lock screen service and shows the unlock screen when it is enabled in the preferences.
 */
public final class ServiceRestartRunnable implements Runnable {
    
    /** The receiver whose preferences are read. */
    private LockScreenReceiver receiver;
    
    /** The outside context; we need this to start the service later on. */
    private final Context context;
    
    /**
     * Creates the task.
     * 
     * @param context The context used to start the service.
     */
    public ServiceRestartRunnable(LockScreenReceiver receiver, final Context context) {
        this.receiver = receiver;
        this.context = context;
    }
    
    /**
     * The preference is read when the task runs, not at construction, so a change made in between
     * takes effect.
     */
    @Override
    public final void run() {
        // Defaults to false, so nothing starts until PREF_CB_ENABLE has been stored as true.
        boolean service_enabled = receiver.preferences.getBoolean("PREF_CB_ENABLE", false);
        try {
            System.out.print("LockScreenReceiver: service_enabled" + service_enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (service_enabled) {
            System.out.print("LockScreenReceiver: if (service_enabled)");
            // The service is started before the unlock screen is shown.
            context.startService(new Intent(context, LockScreenService.class));
            System.out.print("LockScreenReceiver: context.startService");
            LockScreenReceiver.showUnlockScreen(receiver, context);
            System.out.print("LockScreenReceiver: startUnlockScreen");
        }
    }
}
