/*
 * Handles the save button of the new-passcode screen. When both fields match and are non-empty, it
 * stores the value under "password" in the app's private preferences, finishes the screen and
 * opens MainPreferenceActivity; otherwise it only shows a toast and leaves the fields as typed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.zalvabex.heartglasslock.MainPreferenceActivity;
import com.zalvabex.heartglasslock.R;
import com.zalvabex.heartglasslock.passcode.ActivityPassCodeNew;

/** Saves a newly entered passcode when both fields match. */
public final class PasscodeNewListener implements View.OnClickListener {
    
    private ActivityPassCodeNew activity;
    
    public PasscodeNewListener(ActivityPassCodeNew activity) {
        this.activity = activity;
    }
    
    /*
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View v) {
        // The preferences are reopened and set on the activity on each click, before the editor is
        // taken from them.
        ActivityPassCodeNew.setPasscodePreferences(activity, activity.getSharedPreferences("com.zalvabex.heartglasslock", Context.MODE_PRIVATE));
        final SharedPreferences.Editor editor = ActivityPassCodeNew.getPasscodePreferences(activity).edit();
        final String password, confirmation;
        password = activity.passwordField.getText().toString();
        confirmation = activity.confirmPasswordField.getText().toString();
        // An empty entry is rejected even when both fields match: "1234" and "1234" save, while
        // "1234" and "1243" reach the toast.
        if (!password.equals("") && password.equals(confirmation)) {
            editor.putString("password", password);
            editor.commit();
            ActivityPassCodeNew.finishAfterSave(activity);
            Intent intent = new Intent(activity, MainPreferenceActivity.class);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, activity.getString(R.string.c2), Toast.LENGTH_SHORT).show();
        }
    }
}
