package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Offers a feedback e-mail when the user leaves the app, at most a given number of times.
 */
public final class FeedbackPrompt {

    /**
     * Opens an e-mail to email with the subject, unless it was already offered maxTimes times.
     * Returns whether it was shown.
     */
    public static boolean showIfNeeded(Context context, int maxTimes, String email, String subject) {
        SharedPreferences prefs = context.getSharedPreferences("com.zalvabex.heartglasslock", Context.MODE_PRIVATE);
        int shown = prefs.getInt("feedback_prompt_shown", 0);
        if (shown >= maxTimes) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(intent);
        prefs.edit().putInt("feedback_prompt_shown", shown + 1).commit();
        return true;
    }
}
