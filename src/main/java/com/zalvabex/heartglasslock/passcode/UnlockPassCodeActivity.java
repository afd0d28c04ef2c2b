/*
 * Shows a full-screen passcode lock view that is added directly to the WindowManager as an
 * overlay, not set as the activity's content. onCreate builds it: it picks a background from
 * preferences, styles the date, clock and custom text, loads optional per-digit key images, and
 * gives each key its own listener object built around this activity. Those listeners and the
 * Runnable fields act back through appendDigit, updatePassIndicators, postUnlockCheck and the
 * static accessors, which share inputBuilder and enteredCount. The activity also saves the user's
 * screen-off timeout and swaps in its own, and restoreScreenOffTimeout puts the saved one back.
 * onDestroy unregisters the call listener and detaches the overlay.
 */
package com.zalvabex.heartglasslock.passcode;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zalvabex.heartglasslock.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.AdLoadRequest;
import unnamed.AdLoadRequestBuilder;
import unnamed.AutoLockRunnable;
import unnamed.ClearPinRunnable;
import unnamed.ImageUtils;
import unnamed.PassCodeDigit1Listener;
import unnamed.PassCodeDigit2Listener;
import unnamed.PassCodeDigit3Listener;
import unnamed.PassCodeDigit4Listener;
import unnamed.PassCodeDigit5Listener;
import unnamed.PassCodeDigit6Listener;
import unnamed.PhoneCallStateListener;
import unnamed.PinClearListener;
import unnamed.PinDeleteListener;
import unnamed.PinDigitListener0;
import unnamed.PinDigitListener7;
import unnamed.PinDigitListener8;
import unnamed.PinDigitListener9;
import unnamed.SystemBarTintHelper;
import unnamed.UnlockAdListener;
import unnamed.UnlockCheckRunnable;

/**
 * The activity itself never shows its own content; every view the user sees belongs to rootView,
 * which lives in a separate window owned by windowManager.
 */
public class UnlockPassCodeActivity extends Activity {

    /**
     * Digits typed so far. appendDigit keeps it between 0 and maxDigits. It matches inputBuilder's
     * length only while digits are added through appendDigit and both are reset together by
     * outside code.
     */
    private int enteredCount;
    /**
     * Upper bound checked in appendDigit; it matches the four indicator images passImage1 to
     * passImage4.
     */
    private int maxDigits = 4;
    public int delaySeconds = 3 * 10;
    private ImageView passImage1;
    private ImageView passImage2;
    private ImageView passImage3;
    private ImageView passImage4;
    private TextView backButtonText;
    private RelativeLayout oneButton;
    private RelativeLayout twoButton;
    private RelativeLayout threeButton;
    private RelativeLayout fourButton;
    private RelativeLayout fiveButton;
    private RelativeLayout sixButton;
    private RelativeLayout sevenButton;
    private RelativeLayout eightButton;
    private RelativeLayout nineButton;
    private RelativeLayout zeroButton;
    private TextView backButton;
    private ImageView twoImage;
    private ImageView threeImage;
    private ImageView fourImage;
    private ImageView fiveImage;
    private ImageView sixImage;
    private ImageView sevenImage;
    private ImageView eightImage;
    private ImageView nineImage;
    private ImageView zeroImage;
    private ImageView oneImage;
    /**
     * "None" means no custom image is configured, so the layout's own key image is kept; onCreate
     * replaces these only when list_image_btns holds at least ten entries.
     */
    private String oneImagePath = "None";
    private String twoImagePath = "None";
    private String threeImagePath = "None";
    private String fourImagePath = "None";
    private String fiveImagePath = "None";
    private String sixImagePath = "None";
    private String sevenImagePath = "None";
    private String eightImagePath = "None";
    private String nineImagePath = "None";
    private String zeroImagePath = "None";
    /**
     * Holds the digits in the order pressed; it is replaced, not cleared, through setInputBuilder,
     * so code must read it through the field each time rather than keep a reference.
     */
    public StringBuilder inputBuilder;
    public DevicePolicyManager devicePolicyManager;
    public ComponentName adminComponent;
    public boolean adminActive = false;
    /**
     * Delay before autoLockTask runs; onResume multiplies it by 1000, so 60 seconds becomes a
     * 60000 ms post.
     */
    public int autoLockSeconds = 1 * 60; // seconds
    public SharedPreferences prefs;
    private String imageButtonConfig;
    private WindowManager windowManager;
    /**
     * Decoded background, kept so it can be recycled before a new one is decoded.
     */
    private Bitmap backgroundBitmap = null;
    private TextView dateText;
    public ViewGroup rootView;
    public AdView adView;
    private Runnable autoLockTask = new AutoLockRunnable(this);

    /**
     * Screen-off timeout in milliseconds that the lock screen applies; onCreate compares the
     * current setting against it so it does not overwrite the user's saved value with its own.
     */
    private static int appTimeoutValue = 15011;

    public Runnable clearPinTask = new ClearPinRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageUtils.initActivity(this, true);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Inflated with no parent, so the root's XML layout params are not applied; size and type
        // come from localLayoutParams when the view is added below.
        rootView = (ViewGroup) LayoutInflater.from(this).inflate(
                R.layout.activity_unlock_passcode, null);
        // These parameters are first applied to the activity's own window, then the same object is
        // adjusted and passed to addView for the overlay.
        final LayoutParams localLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                LayoutParams.TYPE_SYSTEM_ALERT,
                LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        // Taken from the application context; onDestroy removes the overlay through this same
        // manager, so both calls must use one instance.
        windowManager = (WindowManager) this.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        this.getWindow().setAttributes(localLayoutParams);
        localLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        localLayoutParams.width = LayoutParams.MATCH_PARENT;
        localLayoutParams.height = LayoutParams.MATCH_PARENT;
        // Overrides the TRANSLUCENT format given in the constructor, so the overlay draws as
        // opaque.
        localLayoutParams.format = PixelFormat.OPAQUE;
        // The overlay's window type depends on the platform level: TYPE_PHONE from Lollipop on,
        // TYPE_SYSTEM_ALERT below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localLayoutParams.type = LayoutParams.TYPE_PHONE;
        }else {
            localLayoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // From Lollipop on, the flags are replaced rather than ORed, which drops
        // FLAG_NOT_TOUCH_MODAL and FLAG_WATCH_OUTSIDE_TOUCH; below Lollipop those flags stay, and
        // KitKat also adds a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localLayoutParams.flags = LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                localLayoutParams.flags |= LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }
            // Only on pre-Lollipop levels: the helper's tint views are made visible for whichever
            // system bars it reports as available.
            SystemBarTintHelper tintHelper = new SystemBarTintHelper(this);
            if (tintHelper.statusBarAvailable) {
                tintHelper.statusBarTintView
                        .setVisibility(View.VISIBLE);
            }
            if (tintHelper.navBarAvailable) {
                tintHelper.navBarTintView
                        .setVisibility(View.VISIBLE);
            }
        }
        // The overlay appears from here on, and every later view lookup goes through rootView
        // rather than the activity.
        windowManager.addView(rootView, localLayoutParams);
        unlockImage = (ImageView) rootView.findViewById(R.id.img_unlock);
        // count how often the lock view appeared
        prefs = getSharedPreferences("com.zalvabex.heartglasslock",
                Context.MODE_PRIVATE);
        // Counts how often the lock view is created; ImageUtils.isAdEnabled later reads the same
        // key. When it reaches 1000000 it restarts from 100, so a stored 1000000 becomes 101 on
        // the next launch.
        long appearCount = prefs.getLong("KEY_NUMBER_UNLOCK_APPEAR", 0);
        if (appearCount >= 1000000)
            appearCount = 100;
        appearCount = appearCount + 1;
        prefsEditor = prefs.edit();
        prefsEditor.putLong("KEY_NUMBER_UNLOCK_APPEAR", appearCount);
        // commit writes synchronously, so the new count is stored before the ad check further down
        // reads the preferences.
        prefsEditor.commit();
        // Two preferences pick the background. An asset name alone selects a bundled image, a
        // device URI or path alone selects a user image, and anything else, including both set or
        // both empty, uses the default asset.
        String imageBackGround = prefs.getString("imagebackground", "");
        String deviceImageBackGround = prefs.getString(
                "deviceimagebackground", "");
        // The field starts as null, so on a fresh onCreate nothing is recycled; the check guards
        // against recycling a missing bitmap.
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        if (!imageBackGround.equals("")
                && deviceImageBackGround.equalsIgnoreCase("")) 
        {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int realHeight = metrics.heightPixels, realWidth = metrics.widthPixels;
            // Decodes the named asset under imagebackground/, passing the display's pixel size so
            // ImageUtils can scale it.
            backgroundBitmap = ImageUtils.decodeAssetBitmap(this,
                    "imagebackground/" + imageBackGround, realWidth,
                    realHeight);
        } else if (!deviceImageBackGround.equalsIgnoreCase("") && imageBackGround.equals("")) 
        {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int realHeight = metrics.heightPixels, realWidth = metrics.widthPixels;
            // Tries the stored string as a content URI first; if that yields null, the same string
            // is treated as a plain file path below.
            backgroundBitmap = ImageUtils.decodeUriBitmap(this,
                    Uri.parse(deviceImageBackGround), realWidth, realHeight);
            if (backgroundBitmap == null) {
                FileInputStream inputStream = null;
                try {
                    // A missing file leaves inputStream null, so decoding is skipped and
                    // backgroundBitmap stays null.
                    inputStream = new FileInputStream(deviceImageBackGround);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (inputStream != null) {
                    // The file fallback decodes at full size with no reference to the display
                    // metrics, unlike the URI and asset paths.
                    backgroundBitmap = BitmapFactory
                            .decodeStream(inputStream);
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else // default
        {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int realHeight = metrics.heightPixels, realWidth = metrics.widthPixels;
            backgroundBitmap = ImageUtils.decodeAssetBitmap(this, "imagebackground/00.jpg",
                    realWidth, realHeight);
        }
        // When every decode fails, the image set in the layout stays in place.
        if (backgroundBitmap != null) 
        {
            unlockImage.setImageBitmap(backgroundBitmap);
        }
        dateText = (TextView) rootView.findViewById(R.id.datetime);
        Calendar cal = Calendar.getInstance();
        // The date is formatted once with the stored pattern, defaulting to "EEE, yyyy MMM dd"; it
        // does not refresh while the view stays up, unlike the DigitalClock.
        String dateFormat = prefs.getString("KEY_DATE_FORMAT_TEXT", "EEE, yyyy MMM dd");
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        String date = sdf.format(cal.getTime());
        dateText.setText(date);
        DigitalClock clockText = (DigitalClock) rootView.findViewById(R.id.digitalClock);
        dateText.setTextColor(prefs.getInt("KEY_DATE_TEXT_COLOR", Color.WHITE));
        // An int size passed to setTextSize is taken as scaled pixels, so the defaults 20, 35 and
        // 25 are sp values.
        dateText.setTextSize(prefs.getInt("KEY_DATE_TEXT_SIZE", 20));
        clockText.setTextColor(prefs.getInt("KEY_CLOCK_TEXT_COLOR", Color.WHITE));
        clockText.setTextSize(prefs.getInt("KEY_CLOCK_TEXT_SIZE", 35));
        // The resource string serves only as the fallback when KEY_CUSTOM_TEXT_CONTENT is unset.
        String customText = getString(R.string.e6);
        boolean visible = prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);
        TextView customTextView = (TextView) rootView.findViewById(R.id.custom_text);
        customTextView.setText(prefs.getString("KEY_CUSTOM_TEXT_CONTENT", customText));
        customTextView.setTextSize(prefs.getInt("KEY_CUSTOM_TEXT_SIZE", 25));
        customTextView.setTextColor(prefs.getInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE));
        if (visible) {
            customTextView.setVisibility(View.VISIBLE);
        } else {
            customTextView.setVisibility(View.GONE);
        }
        // Starts empty on every creation; digits are added only through appendDigit or by swapping
        // the builder with setInputBuilder.
        inputBuilder = new StringBuilder();
        oneButton = (RelativeLayout) rootView.findViewById(R.id.one_btn);
        // Each key gets its own listener object built with this activity, so the listeners reach
        // shared state through the activity rather than holding copies.
        oneButton.setOnClickListener(new PassCodeDigit1Listener(this));
        twoButton = (RelativeLayout) rootView.findViewById(R.id.two_btn);
        twoButton.setOnClickListener(new PassCodeDigit2Listener(this));
        threeButton = (RelativeLayout) rootView.findViewById(R.id.three_btn);
        threeButton.setOnClickListener(new PassCodeDigit3Listener(this));
        fourButton = (RelativeLayout) rootView.findViewById(R.id.four_btn);
        fourButton.setOnClickListener(new PassCodeDigit4Listener(this));
        fiveButton = (RelativeLayout) rootView.findViewById(R.id.five_btn);
        fiveButton.setOnClickListener(new PassCodeDigit5Listener(this));
        sixButton = (RelativeLayout) rootView.findViewById(R.id.six_btn);
        sixButton.setOnClickListener(new PassCodeDigit6Listener(this));
        sevenButton = (RelativeLayout) rootView.findViewById(R.id.seven_btn);
        sevenButton.setOnClickListener(new PinDigitListener7(this));
        eightButton = (RelativeLayout) rootView.findViewById(R.id.eight_btn);
        eightButton.setOnClickListener(new PinDigitListener8(this));
        nineButton = (RelativeLayout) rootView.findViewById(R.id.nine_btn);
        nineButton.setOnClickListener(new PinDigitListener9(this));
        zeroButton = (RelativeLayout) rootView.findViewById(R.id.zero_btn);
        zeroButton.setOnClickListener(new PinDigitListener0(this));
        // delete button
        backButton = (TextView) rootView.findViewById(R.id.back_btn);
        backButton.setOnClickListener(new PinDeleteListener(this));
        // The delete key has separate handlers for a short press and a long press.
        backButton.setOnLongClickListener(new PinClearListener(this));
        imageButtonConfig = prefs.getString("list_image_btns", "");
        // Colon-separated list. Entries 0 to 8 belong to keys 1 to 9 and entry 9 to key 0, so
        // "a:b:c:d:e:f:g:h:i:j" gives key 1 "a" and key 0 "j". String.split drops trailing empty
        // entries, so fewer than ten parts leave every path as "None".
        String[] imageButtonPaths = imageButtonConfig.split(":");
        if(imageButtonPaths.length > 9){
            oneImagePath = imageButtonPaths[0];
            twoImagePath = imageButtonPaths[1];
            threeImagePath = imageButtonPaths[2];
            fourImagePath = imageButtonPaths[3];
            fiveImagePath = imageButtonPaths[4];
            sixImagePath = imageButtonPaths[5];
            sevenImagePath = imageButtonPaths[6];
            eightImagePath = imageButtonPaths[7];
            nineImagePath = imageButtonPaths[8];
            zeroImagePath = imageButtonPaths[9];
        }
        zeroImage = (ImageView) rootView.findViewById(R.id.zero_image);
        // A configured path that exists as a file is drawn from disk; a configured path whose file
        // is gone falls back to the bundled logo for that digit.
        if(!zeroImagePath.equals("None") && zeroImagePath != null){
            if(new File(zeroImagePath).exists()){
                zeroImage.setImageDrawable(BitmapDrawable.createFromPath(zeroImagePath));
            }else{
                zeroImage.setImageResource(R.drawable.logo_0);
            }
        }
        oneImage = (ImageView) rootView.findViewById(R.id.one_image);
        if(!oneImagePath.equals("None") && oneImagePath != null){
            if(new File(oneImagePath).exists()){
                oneImage.setImageDrawable(BitmapDrawable.createFromPath(oneImagePath));
            }else{
                oneImage.setImageResource(R.drawable.logo_1);
            }
        }
        twoImage = (ImageView) rootView.findViewById(R.id.two_image);
        if(!twoImagePath.equals("None") && twoImagePath != null){
            if(new File(twoImagePath).exists()){
                twoImage.setImageDrawable(BitmapDrawable.createFromPath(twoImagePath));
            }else{
                twoImage.setImageResource(R.drawable.logo_2);
            }
        }
        threeImage = (ImageView) rootView.findViewById(R.id.three_image);
        if(!threeImagePath.equals("None") && threeImagePath != null){
            if(new File(threeImagePath).exists()){
                threeImage.setImageDrawable(BitmapDrawable.createFromPath(threeImagePath));
            }else{
                threeImage.setImageResource(R.drawable.logo_3);
            }
        }
        fourImage = (ImageView) rootView.findViewById(R.id.four_image);
        if(!fourImagePath.equals("None") && fourImagePath != null){
            if(new File(fourImagePath).exists()){
                fourImage.setImageDrawable(BitmapDrawable.createFromPath(fourImagePath));
            }else{
                fourImage.setImageResource(R.drawable.logo_4);
            }
        }
        fiveImage = (ImageView) rootView.findViewById(R.id.five_image);
        if(!fiveImagePath.equals("None") && fiveImagePath != null){
            if(new File(fiveImagePath).exists()){
                fiveImage.setImageDrawable(BitmapDrawable.createFromPath(fiveImagePath));
            }else{
                fiveImage.setImageResource(R.drawable.logo_5);
            }
        }
        sixImage = (ImageView) rootView.findViewById(R.id.six_image);
        if(!sixImagePath.equals("None") && sixImagePath != null){
            if(new File(sixImagePath).exists()){
                sixImage.setImageDrawable(BitmapDrawable.createFromPath(sixImagePath));
            }else{
                sixImage.setImageResource(R.drawable.logo_6);
            }
        }
        sevenImage = (ImageView) rootView.findViewById(R.id.seven_image);
        if(!sevenImagePath.equals("None") && sevenImagePath != null){
            if(new File(sevenImagePath).exists()){
                sevenImage.setImageDrawable(BitmapDrawable.createFromPath(sevenImagePath));
            }else{
                sevenImage.setImageResource(R.drawable.logo_7);
            }
        }
        eightImage = (ImageView) rootView.findViewById(R.id.eight_image);
        if(!eightImagePath.equals("None") && eightImagePath != null){
            if(new File(eightImagePath).exists()){
                eightImage.setImageDrawable(BitmapDrawable.createFromPath(eightImagePath));
            }else{
                eightImage.setImageResource(R.drawable.logo_8);
            }
        }
        nineImage = (ImageView) rootView.findViewById(R.id.nine_image);
        if(!nineImagePath.equals("None") && nineImagePath != null){
            if(new File(nineImagePath).exists()){
                nineImage.setImageDrawable(BitmapDrawable.createFromPath(nineImagePath));
            }else{
                nineImage.setImageResource(R.drawable.logo_9);
            }
        }
        passImage1 = (ImageView) rootView.findViewById(R.id.imgpass1);
        passImage2 = (ImageView) rootView.findViewById(R.id.imgpass2);
        passImage3 = (ImageView) rootView.findViewById(R.id.imgpass3);
        passImage4 = (ImageView) rootView.findViewById(R.id.imgpass4);
        // Looks up the same view as backButton; updatePassIndicators recolours it to show whether
        // any digit has been entered.
        backButtonText = (TextView) rootView.findViewById(R.id.back_btn);
        // Register Phone Event
        callListener = new PhoneCallStateListener(this);
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Call-state changes reach PhoneCallStateListener until onDestroy unregisters it.
        manager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
        // Must run after the key fields are assigned above, because it reads all ten of them.
        adjustLayoutMargins();
        // Whether an ad may load depends on ImageUtils' decision about the stored appearance
        // count.
        if (ImageUtils.isAdEnabled(prefs, "KEY_NUMBER_UNLOCK_APPEAR")) {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int realWidth = metrics.widthPixels, realHeight = metrics.heightPixels;
            // The ad loads only on screens at least 480 by 800 pixels. It starts hidden, and
            // UnlockAdListener receives its events.
            if (realWidth >= 480 && realHeight >= 800) {
                adView = (AdView) rootView.findViewById(R.id.adView);
                adView.setVisibility(View.GONE);
                adView.setAdListener(new UnlockAdListener(this));
                AdLoadRequest adRequest = new AdLoadRequestBuilder().build();
                adView.loadAd(adRequest);
            }
        }

        // -1 means the setting could not be read, and then nothing is saved or changed. If the
        // current value is already appTimeoutValue, for example when the lock view is created
        // again before a restore, the earlier saved user value is kept.
        int userTimeout = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1);
        // This local editor is separate from the prefsEditor field that stored the appearance
        // count.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        if (userTimeout != -1 && userTimeout != appTimeoutValue) {
            // remember the user's timeout, then apply the lock screen's own
            prefsEditor.putInt("system_turn_off_time", userTimeout);
            // The user's value is committed before the write below, so it is stored even if
            // changing the system setting throws.
            prefsEditor.commit();
            try {
                // Writing system settings can throw, for example without the write-settings
                // permission; the exception is swallowed and the timeout stays unchanged.
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT,
                        appTimeoutValue);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Used only by onCreate to store the appearance count.
     */
    private SharedPreferences.Editor prefsEditor;

    private PhoneCallStateListener callListener;

    /**
     * Static entry point so code outside this class can restore the timeout given only the
     * activity instance.
     */
    public static void restoreScreenOffTimeoutOf(UnlockPassCodeActivity unlockActivity) {
        unlockActivity.restoreScreenOffTimeout();
    }

    /**
     * Restores only when a saved value exists and differs from the current setting. For example, a
     * saved 60000 with a current 15011 writes 60000 back. The saved entry is never removed, so
     * repeated calls keep restoring the same value, and a failed write is ignored.
     */
    public void restoreScreenOffTimeout() {
        int savedTimeout = prefs.getInt("system_turn_off_time", -1);
        int currentTimeout = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT,
                -1);
        if (savedTimeout != -1 && savedTimeout != currentTimeout) {
            try {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT,
                        savedTimeout);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Sizes all ten keys as squares of ImageUtils.getButtonSize. Only keys 1, 2, 4, 5, 7 and 8 get
     * a right margin, so the right-hand column and the 0 key have none. The three key rows get a
     * bottom margin and the custom text block a top margin. Every cast assumes the params are
     * RelativeLayout.LayoutParams.
     */
    private void adjustLayoutMargins() {
        RelativeLayout[] buttons = {oneButton, twoButton, threeButton,
                fourButton, fiveButton, sixButton, sevenButton, eightButton,
                nineButton, zeroButton};
        for (RelativeLayout button : buttons) {
            button.getLayoutParams().height = ImageUtils
                    .getButtonSize(this);
            button.getLayoutParams().width = ImageUtils.getButtonSize(this);
        }
        RelativeLayout[] marginButtons = {oneButton, twoButton, fourButton,
                fiveButton, sevenButton, eightButton};
        for (RelativeLayout button : marginButtons) {
            ((RelativeLayout.LayoutParams) button.getLayoutParams()).setMargins(0, 0,
                    ImageUtils.getButtonMargin(this), 0);
        }
        RelativeLayout[] layouts = {
                (RelativeLayout) rootView.findViewById(R.id.lot_num_line1),
                (RelativeLayout) rootView.findViewById(R.id.lot_num_line2),
                (RelativeLayout) rootView.findViewById(R.id.lot_num_line3)};
        for (RelativeLayout layout : layouts) {
            ((RelativeLayout.LayoutParams) layout.getLayoutParams()).setMargins(0, 0, 0,
                    ImageUtils.getLineMargin(this));
        }
        RelativeLayout customTextLayout = (RelativeLayout) rootView.findViewById(R.id.rl_custom_text);
        ((RelativeLayout.LayoutParams) customTextLayout.getLayoutParams()).setMargins(0,
                ImageUtils.getLineMargin(this), 0, 0);
    }

    private Runnable unlockCheckTask = new UnlockCheckRunnable(this);

    /**
     * Runs unlockCheckTask 80 ms later. The no-argument Handler binds to the calling thread's Looper, so
     * this must be called from a thread that has one.
     */
    public final void postUnlockCheck() {
        new Handler().postDelayed(unlockCheckTask, 80);
    }

    /**
     * append the clicked number into the string builder
     *
     * @param number : clicked number
     */
    public final void appendDigit(String number) {
        // The counter is raised before the check and lowered again when over the limit. With four
        // digits entered, a fifth press makes it 5, fails the check, drops back to 4, and leaves
        // inputBuilder unchanged.
        enteredCount++;
        if (enteredCount <= maxDigits) {
            // Indicators are updated with the new count before the digit is appended.
            updatePassIndicators(enteredCount);
            inputBuilder.append(number);
        } else {
            enteredCount--;
        }
    }

    /**
     * Fills the first n of the four indicators for n from 1 to 4 and darkens the delete text. Any
     * other count, including 0, empties all four and uses the lighter delete colour. The boxed
     * parameter shadows the field and throws if passed null.
     */
    public final void updatePassIndicators(Integer enteredCount) {
        if (enteredCount == 1) {
            passImage1.setImageResource(R.drawable.feelpass);
            passImage2.setImageResource(R.drawable.openpass);
            passImage3.setImageResource(R.drawable.openpass);
            passImage4.setImageResource(R.drawable.openpass);
            backButtonText.setTextColor(getResources().getColor(
                    R.color.delete_bold));
        } else if (enteredCount == 2) {
            passImage1.setImageResource(R.drawable.feelpass);
            passImage2.setImageResource(R.drawable.feelpass);
            passImage3.setImageResource(R.drawable.openpass);
            passImage4.setImageResource(R.drawable.openpass);
            backButtonText.setTextColor(getResources().getColor(
                    R.color.delete_bold));
        } else if (enteredCount == 3) {
            passImage1.setImageResource(R.drawable.feelpass);
            passImage2.setImageResource(R.drawable.feelpass);
            passImage3.setImageResource(R.drawable.feelpass);
            passImage4.setImageResource(R.drawable.openpass);
            backButtonText.setTextColor(getResources().getColor(
                    R.color.delete_bold));
        } else if (enteredCount == 4) {
            passImage1.setImageResource(R.drawable.feelpass);
            passImage2.setImageResource(R.drawable.feelpass);
            passImage3.setImageResource(R.drawable.feelpass);
            passImage4.setImageResource(R.drawable.feelpass);
            backButtonText.setTextColor(getResources().getColor(
                    R.color.delete_bold));
        } else {
            passImage1.setImageResource(R.drawable.openpass);
            passImage2.setImageResource(R.drawable.openpass);
            passImage3.setImageResource(R.drawable.openpass);
            passImage4.setImageResource(R.drawable.openpass);
            backButtonText.setTextColor(getResources().getColor(
                    R.color.delete));
        }
        // Number labels change only when the count moves to 0 or 1; counts 2 to 4 leave them as
        // they were.
        if (enteredCount == 0) {
            setNumberLabelsVisibility(View.GONE);
        } else if (enteredCount == 1) {
            setNumberLabelsVisibility(View.VISIBLE);
        }
    }

    /**
     * set the visibility of the 0-9 labels on the number key views
     *
     * @param visibility : visibility value applied to each number label
     */
    private void setNumberLabelsVisibility(int visibility) {
        // The labels are looked up in rootView on every call rather than cached in fields.
        TextView txt1 = (TextView) rootView.findViewById(R.id.txt_num1);
        TextView txt2 = (TextView) rootView.findViewById(R.id.txt_num2);
        TextView txt3 = (TextView) rootView.findViewById(R.id.txt_num3);
        TextView txt4 = (TextView) rootView.findViewById(R.id.txt_num4);
        TextView txt5 = (TextView) rootView.findViewById(R.id.txt_num5);
        TextView txt6 = (TextView) rootView.findViewById(R.id.txt_num6);
        TextView txt7 = (TextView) rootView.findViewById(R.id.txt_num7);
        TextView txt8 = (TextView) rootView.findViewById(R.id.txt_num8);
        TextView txt9 = (TextView) rootView.findViewById(R.id.txt_num9);
        TextView txt0 = (TextView) rootView.findViewById(R.id.txt_num0);
        txt1.setVisibility(visibility);
        txt2.setVisibility(visibility);
        txt3.setVisibility(visibility);
        txt4.setVisibility(visibility);
        txt5.setVisibility(visibility);
        txt6.setVisibility(visibility);
        txt7.setVisibility(visibility);
        txt8.setVisibility(visibility);
        txt9.setVisibility(visibility);
        txt0.setVisibility(visibility);
    }

    private ImageView unlockImage;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * HOME, BACK and MENU are consumed by returning true; every other key returns false without
     * calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // kiem tra su kien nhan tren keypad
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.d("HOME", "ok");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("BACK", "ok");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // doNothing
            return true;
        }
        return false;
    }

    /**
     * The four static accessors let outside code read and replace the shared input state. Setting
     * the count does not redraw the indicators, so callers must call updatePassIndicators
     * themselves and keep the count in step with the builder's length, because appendDigit limits
     * entries by the count alone.
     */
    public static StringBuilder getInputBuilder(UnlockPassCodeActivity unlockActivity) {
        return unlockActivity.inputBuilder;
    }

    public static void setInputBuilder(UnlockPassCodeActivity unlockActivity,
                                StringBuilder inputBuilder) {
        unlockActivity.inputBuilder = inputBuilder;
    }

    public static void setEnteredCount(UnlockPassCodeActivity unlockActivity,
                                int enteredCount) {
        unlockActivity.enteredCount = enteredCount;
    }

    public static int getEnteredCount(UnlockPassCodeActivity unlockActivity) {
        return unlockActivity.enteredCount;
    }

    @Override
    protected void onPause() {
        // adView is null whenever no ad was set up in onCreate, so each lifecycle call is guarded.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener,
                PhoneStateListener.LISTEN_NONE);
        try {
            if (rootView != null && windowManager != null) {
                // removeView throws if the view is not attached to this manager; the exception is
                // printed and tear-down goes on.
                windowManager.removeView(rootView);
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                super.onDestroy();
                return;
            }
        }
        try {
            if (rootView != null) {
                // Clearing the children releases the key views and listeners still referenced
                // through rootView.
                rootView.removeAllViews();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Calendar cal = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field, 0 to 11, so 2:30:15 in the afternoon stores
        // 2*3600+30*60+15 = 9015, the same as 2:30:15 in the morning.
        int curSec = cal.get(Calendar.HOUR) * 3600 + cal.get(Calendar.MINUTE)
                * 60 + cal.get(Calendar.SECOND);
        prefsEditor.putInt("recent_resume", curSec);
        prefsEditor.commit();
        // Each resume posts autoLockTask again after autoLockSeconds*1000 ms; nothing here removes
        // a run posted by an earlier resume.
        new Handler().postDelayed(autoLockTask, autoLockSeconds * 1000);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("lockdebug", "focus");
        // collapse the status bar whenever the lock view loses focus
        if (!hasFocus) {
            // StatusBarManager is reached by reflection through the "statusbar" service and its
            // collapse method. Any failure, such as the method being absent or access being
            // denied, is ignored, and focus loss then has no effect.
            try {
                Object sbservice = getSystemService("statusbar");
                Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
                Method collapse = statusbarManager.getMethod("collapse");
                collapse.setAccessible(true);
                collapse.invoke(sbservice);
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
