package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.zalvabex.heartglasslock.R;
import com.zalvabex.heartglasslock.passcode.ActivityPassCodeChange;

/**
 * Listens to see if the passcode should be changed or not.
 */
public final class PasscodeChangeListener implements View.OnClickListener {
    
    /** The outer class declared as a field. */
    private ActivityPassCodeChange activity;
    
    /**
     * Enables the listening of passcode changes.
     * 
     * @param activity The outside activity that sets the context properly.
     */
    public PasscodeChangeListener(ActivityPassCodeChange activity) {
        this.activity = activity;
    }
    
    /*
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View v) {
        // The preferences are fetched again on every click, so the stored password is read fresh
        // each time.
        ActivityPassCodeChange.setPasscodePreferences(activity, activity.getSharedPreferences("com.zalvabex.heartglasslock", Context.MODE_PRIVATE));
        final String currentPassword = ActivityPassCodeChange.getPasscodePreferences(activity).getString("password", "");
        final String oldPass = activity.oldPasswordField.getText().toString();
        final String confirmNewPass = activity.confirmPasswordField.getText().toString();
        final String newPass = activity.newPasswordField.getText().toString();
        
        // A wrong old password only shows the error; the fields keep what was typed.
        if (!currentPassword.equals(oldPass)) {
            Toast.makeText(activity, activity.getString(R.string.c2), Toast.LENGTH_SHORT).show();
        } else if (newPass.equals(confirmNewPass) && currentPassword.equals(oldPass) && !newPass.matches("")) {
            final SharedPreferences.Editor editorNew = ActivityPassCodeChange.getPasscodePreferences(activity).edit();
            editorNew.putString("password", newPass);
            editorNew.commit();
            activity.finish();
        } else {
            /* Display error message and clear textboxes */
            Toast.makeText(activity, activity.getString(R.string.c2), Toast.LENGTH_SHORT).show();
            // Other failures, a mismatch or an empty new password, show the same message and also
            // clear all three fields.
            activity.oldPasswordField.setText("");
            activity.newPasswordField.setText("");
            activity.confirmPasswordField.setText("");
        }
    }
}
