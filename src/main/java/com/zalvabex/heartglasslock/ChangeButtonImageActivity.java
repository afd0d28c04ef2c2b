/*
 * Lets the user choose a custom picture for each of the ten digit buttons of a lock-screen keypad,
 * and previews them over the saved background along with the date, clock and custom text. onCreate
 * loads the background and text styles from shared preferences and restores the ten slot paths
 * from the colon-joined "list_image_btns" string. It then applies any cropped image passed in
 * through intent extras, stores the list again and shows it. Each digit button gets a listener
 * that holds this activity, and launchImagePicker, getPathBuilder and getPreferences expose what
 * those listeners can use. onActivityResult sends a picked image on to FrameActivity, sets its
 * nextActivityClass to this class, and finishes this screen.
 */
package com.zalvabex.heartglasslock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.best.pip.FrameActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.ClearInputRunnable;
import unnamed.ImageButtonListener3;
import unnamed.ImageButtonListener4;
import unnamed.ImageButtonListener5;
import unnamed.ImageButtonListener6;
import unnamed.ImageButtonListener7;
import unnamed.ImageButtonListener8;
import unnamed.ImageButtonListener9;
import unnamed.ClockOptionsClickListener;
import unnamed.DateOptionsClickListener;
import unnamed.CustomTextOptionsClickListener;
import unnamed.ImageUtils;
import unnamed.SlotSelect0ClickListener;
import unnamed.SlotSelect1ClickListener;
import unnamed.SlotSelect2ClickListener;

public class ChangeButtonImageActivity extends Activity {

    /**
     * Preview images inside each digit button, updated by updateButtonImages from the matching
     * path field.
     */
    private ImageView twoImage, threeImage, fourImage, fiveImage, sixImage, sevenImage, eightImage, nineImage;
    private ImageView zeroImage, oneImage;
    public TextView dateTimeView;
    public TextView customTextView;
    public DigitalClock clockView;
    /**
     * Tappable containers around the preview images; sizeButtons resizes them and sets their
     * margins.
     */
    private RelativeLayout oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton,
            nineButton, zeroButton;
    /**
     * Created empty in onCreate and read only through getPathBuilder.
     */
    private StringBuilder pathBuilder;

    private SharedPreferences preferences;
    /**
     * Ten slot paths joined with ':' in the order one to nine, then zero; persisted under
     * "list_image_btns".
     */
    private String listImageButtons;
    private SharedPreferences.Editor editor;
    private Bitmap backgroundBitmap = null;

    /**
     * "None" marks a slot with no custom image, and updateButtonImages leaves such a slot's
     * default picture untouched.
     */
    private String onePath = "None", twoPath = "None", threePath = "None", fourPath = "None", fivePath = "None";
    private String sixPath = "None", sevenPath = "None", eightPath = "None", ninePath = "None", zeroPath = "None";

    /**
     * The ClearInputRunnable is built with this activity and no reference to it is kept.
     */
    public ChangeButtonImageActivity() {
        new ClearInputRunnable(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("LockScreen", "VAO unlock pass code");
        super.onCreate(savedInstanceState);
        getSystemService(Context.ACTIVITY_SERVICE);
        setContentView(R.layout.activity_change_button_image);
        getActionBar().setTitle(getString(R.string.c5));

        zeroImage = (ImageView) findViewById(R.id.zero_image);
        nineImage = (ImageView) findViewById(R.id.nine_image);
        eightImage = (ImageView) findViewById(R.id.eight_image);
        sevenImage = (ImageView) findViewById(R.id.seven_image);
        sixImage = (ImageView) findViewById(R.id.six_image);
        fiveImage = (ImageView) findViewById(R.id.five_image);
        fourImage = (ImageView) findViewById(R.id.four_image);
        threeImage = (ImageView) findViewById(R.id.three_image);
        twoImage = (ImageView) findViewById(R.id.two_image);
        oneImage = (ImageView) findViewById(R.id.one_image);

        // init back ground
        preferences = getSharedPreferences("com.zalvabex.heartglasslock", Context.MODE_PRIVATE);
        editor = preferences.edit();

        ImageView imgUnlock = (ImageView) findViewById(R.id.img_unlock);
        String urlImage = preferences.getString("imagebackground", "");
        String deviceImagePath = preferences.getString("deviceimagebackground", "");

        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }

        // An asset name alone is decoded from assets, a device path alone from that URI, and any
        // other combination (both set or both empty) falls back to the asset 00.jpg; e.g. "x.jpg"
        // with an empty device path loads "imagebackground/x.jpg".
        if (!urlImage.equals("") && deviceImagePath.equalsIgnoreCase("")) {

            // Screen size in pixels is passed to the decoder as the target size, so a large
            // picture can be loaded at reduced resolution.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            backgroundBitmap = ImageUtils.decodeAssetBitmap(this, "imagebackground/" + urlImage, width, height);
        } else if (!deviceImagePath.equalsIgnoreCase("") && urlImage.equals("")) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            Uri selectedImage = Uri.parse(deviceImagePath);
            backgroundBitmap = ImageUtils.decodeUriBitmap(this, selectedImage, width, height);

            // If the URI decode fails, the stored string is tried as a plain file path and decoded
            // at full size; a missing file only prints a stack trace and leaves the bitmap null.
            if (backgroundBitmap == null) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(deviceImagePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fis != null) {
                    backgroundBitmap = BitmapFactory.decodeStream(fis);
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            backgroundBitmap = ImageUtils.decodeAssetBitmap(this, "imagebackground/00.jpg", width, height);
        }

        // When every decode fails, img_unlock keeps whatever image the layout gave it.
        if (backgroundBitmap != null) {
            imgUnlock.setImageBitmap(backgroundBitmap);
        }

        final String defaultCustomText = getString(R.string.e6);
        dateTimeView = (TextView) findViewById(R.id.datetime);
        clockView = (DigitalClock) findViewById(R.id.digitalClock);
        customTextView = (TextView) findViewById(R.id.custom_text);
        ImageView imgEditClock = (ImageView) findViewById(R.id.img_edit_clock);
        ImageView imgEditDatetime = (ImageView) findViewById(R.id.img_edit_datetime);

        // Custom text defaults to R.string.e6, size 25 and white.
        customTextView.setText(preferences.getString("KEY_CUSTOM_TEXT_CONTENT", defaultCustomText));
        customTextView.setTextSize(preferences.getInt("KEY_CUSTOM_TEXT_SIZE", 25));
        customTextView.setTextColor(preferences.getInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE));

        Calendar calendar = Calendar.getInstance();

        // The date is formatted once with the saved pattern, so it is not refreshed while the
        // screen stays open; a malformed stored pattern makes the SimpleDateFormat constructor
        // throw.
        String dateFormat = preferences.getString("KEY_DATE_FORMAT_TEXT", "EEE, yyyy MMM dd");
        SimpleDateFormat simpleDate = new SimpleDateFormat(dateFormat);
        String dt = simpleDate.format(calendar.getTime());
        dateTimeView.setText(dt);
        dateTimeView.setTextColor(preferences.getInt("KEY_DATE_TEXT_COLOR", Color.WHITE));
        dateTimeView.setTextSize(preferences.getInt("KEY_DATE_TEXT_SIZE", 20));
        clockView.setTextColor(preferences.getInt("KEY_CLOCK_TEXT_COLOR", Color.WHITE));
        clockView.setTextSize(preferences.getInt("KEY_CLOCK_TEXT_SIZE", 35));

        // The date text and its edit icon open the same options; each listener receives this
        // activity twice plus the shared editor.
        dateTimeView.setOnClickListener(new DateOptionsClickListener(this, this, editor));
        imgEditDatetime.setOnClickListener(new DateOptionsClickListener(this, this, editor));

        clockView.setOnClickListener(new ClockOptionsClickListener(this, this, editor));
        imgEditClock.setOnClickListener(new ClockOptionsClickListener(this, this, editor));

        // The custom text is shown unless it was explicitly hidden.
        boolean isShowCustomText = preferences.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);
        if (isShowCustomText) {
            customTextView.setVisibility(View.VISIBLE);
        } else {
            customTextView.setVisibility(View.GONE);
        }

        ImageView imgEditCustomText = (ImageView) findViewById(R.id.img_edit_custom_text);
        customTextView.setOnClickListener(new CustomTextOptionsClickListener(this, this, editor));

        imgEditCustomText.setOnClickListener(new CustomTextOptionsClickListener(this, this, editor));

        // With nothing stored, the list is built from the ten defaults, giving
        // "None:None:None:None:None:None:None:None:None:None".
        listImageButtons = preferences.getString("list_image_btns", "");
        if (listImageButtons.equals("")) {
            listImageButtons = onePath + ":" + twoPath + ":" + threePath + ":" + fourPath + ":" + fivePath + ":" + sixPath
                    + ":" + sevenPath + ":" + eightPath + ":" + ninePath + ":" + zeroPath;
        }

        // Only a list with at least ten parts is applied; e.g. "a:b" splits into 2 parts and every
        // slot stays "None". split also drops trailing empty parts, which can make a stored list
        // too short. arr[0..8] fill slots one to nine, and arr[9] fills slot zero.
        String arr[] = listImageButtons.split(":");
        if (arr.length > 9) {
            onePath = arr[0];
            twoPath = arr[1];
            threePath = arr[2];
            fourPath = arr[3];
            fivePath = arr[4];
            sixPath = arr[5];
            sevenPath = arr[6];
            eightPath = arr[7];
            ninePath = arr[8];
            zeroPath = arr[9];

        }

        Intent intent = getIntent();
        // The crop result arrives as a slot number, defaulting to 99 when absent, together with
        // the saved image path.
        int slot = intent.getIntExtra("number_btn_crop", 99);
        String imgDir = intent.getStringExtra("img_direction_after_crop");

        // The extra 99 skips the switch; 10 or a negative number passes the check but reaches
        // default, so no slot changes.
        if (imgDir != null && slot < 11) {

            switch (slot) {
                case 0:
                    zeroPath = imgDir;
                    break;
                case 1:
                    onePath = imgDir;
                    break;
                case 2:
                    twoPath = imgDir;
                    break;
                case 3:
                    threePath = imgDir;
                    break;
                case 4:
                    fourPath = imgDir;
                    break;

                case 5:
                    fivePath = imgDir;
                    break;

                case 6:
                    sixPath = imgDir;
                    break;

                case 7:
                    sevenPath = imgDir;
                    break;
                case 8:
                    eightPath = imgDir;
                    break;
                case 9:
                    ninePath = imgDir;
                    break;
                default:

                    break;
            }
        }

        // The list is written back even when unchanged, so the first run stores the all-"None"
        // list; commit writes synchronously.
        listImageButtons = onePath + ":" + twoPath + ":" + threePath + ":" + fourPath + ":" + fivePath + ":" + sixPath
                + ":" + sevenPath + ":" + eightPath + ":" + ninePath + ":" + zeroPath;
        editor.putString("list_image_btns", listImageButtons);
        editor.commit();

        updateButtonImages();

        preferences.getInt("KEY_SHAPE_TYPE", 1);
        updateButtonImages();

        // Each creation starts with an empty builder.
        pathBuilder = new StringBuilder();

        // Buttons one, two and zero use SlotSelect listeners and three to nine use
        // ImageButtonListener classes; every listener is given this activity.
        oneButton = (RelativeLayout) findViewById(R.id.one_btn);
        oneButton.setOnClickListener(new SlotSelect1ClickListener(this));

        twoButton = (RelativeLayout) findViewById(R.id.two_btn);
        twoButton.setOnClickListener(new SlotSelect2ClickListener(this));

        threeButton = (RelativeLayout) findViewById(R.id.three_btn);
        threeButton.setOnClickListener(new ImageButtonListener3(this));

        fourButton = (RelativeLayout) findViewById(R.id.four_btn);
        fourButton.setOnClickListener(new ImageButtonListener4(this));

        fiveButton = (RelativeLayout) findViewById(R.id.five_btn);
        fiveButton.setOnClickListener(new ImageButtonListener5(this));

        sixButton = (RelativeLayout) findViewById(R.id.six_btn);
        sixButton.setOnClickListener(new ImageButtonListener6(this));

        sevenButton = (RelativeLayout) findViewById(R.id.seven_btn);
        sevenButton.setOnClickListener(new ImageButtonListener7(this));

        eightButton = (RelativeLayout) findViewById(R.id.eight_btn);
        eightButton.setOnClickListener(new ImageButtonListener8(this));

        nineButton = (RelativeLayout) findViewById(R.id.nine_btn);
        nineButton.setOnClickListener(new ImageButtonListener9(this));

        zeroButton = (RelativeLayout) findViewById(R.id.zero_btn);
        zeroButton.setOnClickListener(new SlotSelect0ClickListener(this));

        // Must run after all ten button fields are assigned, since sizeButtons reads each one.
        sizeButtons();
    }

    /**
     * Makes every button a square of ImageUtils.getButtonSize, adds a right margin to every button
     * except three, six, nine and zero, adds a bottom margin to the three row layouts, and adds a
     * top margin to the custom-text block. The layout params are changed in place.
     */
    private void sizeButtons() {
        RelativeLayout[] btns = {oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton,
                nineButton, zeroButton};

        for (int i = 0; i < btns.length; i++) {
            RelativeLayout btn = btns[i];
            btn.getLayoutParams().height = ImageUtils.getButtonSize(this);
            btn.getLayoutParams().width = ImageUtils.getButtonSize(this);
        }

        RelativeLayout[] marginButtons = {oneButton, twoButton, fourButton, fiveButton, sevenButton, eightButton,};

        for (int i = 0; i < marginButtons.length; i++) {
            RelativeLayout btn = marginButtons[i];
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn.getLayoutParams();
            lp.setMargins(0, 0, ImageUtils.getButtonMargin(this), 0);
        }

        RelativeLayout[] rows = {(RelativeLayout) findViewById(R.id.lot_num_line1),
                (RelativeLayout) findViewById(R.id.lot_num_line2), (RelativeLayout) findViewById(R.id.lot_num_line3),};

        for (int i = 0; i < rows.length; i++) {
            RelativeLayout row = rows[i];
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) row.getLayoutParams();
            lp.setMargins(0, 0, 0, ImageUtils.getLineMargin(this));
        }

        RelativeLayout customTextLayout = (RelativeLayout) findViewById(R.id.rl_custom_text);
        RelativeLayout.LayoutParams customTextParams = (RelativeLayout.LayoutParams) customTextLayout.getLayoutParams();
        customTextParams.setMargins(0, ImageUtils.getLineMargin(this), 0, 0);
    }

    /**
     * For each slot whose path is not "None", shows the file if it exists, and otherwise the
     * bundled logo for that digit; "None" slots keep the layout's default picture. If the file
     * exists but cannot be decoded, createFromPath gives null and the image is cleared.
     */
    private void updateButtonImages() {

        if (!onePath.equals("None") && onePath != null) {
            File imageFile = new File(onePath);
            if (imageFile.exists()) {
                oneImage.setImageDrawable(BitmapDrawable.createFromPath(onePath));
            } else {
                oneImage.setImageResource(R.drawable.logo_1);
            }
        }

        if (!twoPath.equals("None") && twoPath != null) {
            File imageFile = new File(twoPath);
            if (imageFile.exists()) {
                twoImage.setImageDrawable(BitmapDrawable.createFromPath(twoPath));
            } else {
                twoImage.setImageResource(R.drawable.logo_2);
            }
        }

        if (!threePath.equals("None") && threePath != null) {

            File imageFile = new File(threePath);
            if (imageFile.exists()) {
                threeImage.setImageDrawable(BitmapDrawable.createFromPath(threePath));
            } else {
                threeImage.setImageResource(R.drawable.logo_3);
            }
        }

        if (!fourPath.equals("None") && fourPath != null) {

            File imageFile = new File(fourPath);
            if (imageFile.exists()) {
                fourImage.setImageDrawable(BitmapDrawable.createFromPath(fourPath));
            } else {
                fourImage.setImageResource(R.drawable.logo_4);
            }
        }

        if (!fivePath.equals("None") && fivePath != null) {
            File imageFile = new File(fivePath);
            if (imageFile.exists()) {
                fiveImage.setImageDrawable(BitmapDrawable.createFromPath(fivePath));
            } else {
                fiveImage.setImageResource(R.drawable.logo_5);
            }
        }

        if (!sixPath.equals("None") && sixPath != null) {
            File imageFile = new File(sixPath);
            if (imageFile.exists()) {
                sixImage.setImageDrawable(BitmapDrawable.createFromPath(sixPath));
            } else {
                sixImage.setImageResource(R.drawable.logo_6);
            }
        }

        if (!sevenPath.equals("None") && sevenPath != null) {
            File imageFile = new File(sevenPath);
            if (imageFile.exists()) {
                sevenImage.setImageDrawable(BitmapDrawable.createFromPath(sevenPath));
            } else {
                sevenImage.setImageResource(R.drawable.logo_7);
            }
        }

        if (!eightPath.equals("None") && eightPath != null) {
            File imageFile = new File(eightPath);
            if (imageFile.exists()) {
                eightImage.setImageDrawable(BitmapDrawable.createFromPath(eightPath));
            } else {
                eightImage.setImageResource(R.drawable.logo_8);
            }
        }
        if (!ninePath.equals("None") && ninePath != null) {
            File imageFile = new File(ninePath);
            if (imageFile.exists()) {
                nineImage.setImageDrawable(BitmapDrawable.createFromPath(ninePath));
            } else {
                nineImage.setImageResource(R.drawable.logo_9);
            }

        }

        if (!zeroPath.equals("None") && zeroPath != null) {
            File imageFile = new File(zeroPath);
            if (imageFile.exists()) {
                zeroImage.setImageDrawable(BitmapDrawable.createFromPath(zeroPath));
            } else {
                zeroImage.setImageResource(R.drawable.logo_0);
            }
        }
    }

    /**
     * Static accessors let the listener classes reach private state of a given instance.
     */
    public static StringBuilder getPathBuilder(ChangeButtonImageActivity a) {
        return a.pathBuilder;
    }

    public static SharedPreferences getPreferences(ChangeButtonImageActivity a) {
        return a.preferences;
    }

    /**
     * Handles only a successful result that carries a data URI; a cancel or an empty result leaves
     * this screen open. The request code is passed on unchanged as "button_num", and this activity
     * finishes once FrameActivity has been started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        if (imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
            if (resultCode == RESULT_OK) {
                Uri uri = imageReturnedIntent.getData();
                String pathString = uri.toString();
                ArrayList<String> fileUris = new ArrayList<String>();
                fileUris.add(pathString);
                if (fileUris.size() > 0) {

                    Intent intent = new Intent(ChangeButtonImageActivity.this, FrameActivity.class);
                    intent.putStringArrayListExtra("PATH", fileUris);
                    intent.putExtra("ID", 1);
                    intent.putExtra("button_num", requestCode);
                    // FrameActivity is set up through these static fields, not through intent
                    // extras. They are set as it starts, since the editor resets them.
                    FrameActivity.nextActivityClass = ChangeButtonImageActivity.class;
                    // FrameActivity gets a preview size of 350 and an "hg_lockscreen" folder under
                    // external storage.
                    FrameActivity.previewSize = 350;
                    FrameActivity.photoDirectory = Environment.getExternalStorageDirectory().getPath() + File.separator
                            + "hg_lockscreen";

                    startActivity(intent);
                }
                finish();
            }
        }
    }

    /**
     * Opens a chooser titled with R.string.e7 over apps that can return any image type;
     * requestCode comes back unchanged in onActivityResult.
     */
    public static void launchImagePicker(ChangeButtonImageActivity a, int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_TEXT, "some data");
        a.startActivityForResult(Intent.createChooser(intent, a.getString(R.string.e7)), requestCode);
    }

    /**
     * This override and the lifecycle overrides below only call the base behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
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
