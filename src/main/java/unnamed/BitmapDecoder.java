/*
 * Holds layout and raw resource ids under plain names, plus shared static helpers. The decode
 * helpers make two passes, reading the bounds to pick a power-of-two sample size and then decoding
 * and scaling so the image covers the requested box. The text helpers read a raw resource or an
 * HTTP body fully as UTF-8. parseStickerList turns such a body into nested sticker groups.
 * Failures give null rather than throwing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.zalvabex.heartglasslock.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The photo editor's layouts and raw texts, and the bitmap and text helpers that both apps share.
 */
public final class BitmapDecoder {

    public static final int activity_background = R.layout.activity_background;
    public static final int activity_background_page = R.layout.activity_background_page;
    public static final int activity_background_setting = R.layout.activity_background_setting;
    public static final int activity_edit = R.layout.activity_edit;
    public static final int activity_frame = R.layout.activity_frame;
    public static final int activity_frame_page = R.layout.activity_frame_page;
    public static final int activity_gallery = R.layout.activity_gallery;
    public static final int activity_home = R.layout.activity_home;
    public static final int activity_magazine = R.layout.activity_magazine;
    public static final int imageRowLayout = R.layout.image_row_layout;
    public static final int item_frame_thumbnail = R.layout.item_frame_thumbnail;
    public static final int layoutBrushRow = R.layout.layout_brush_row;
    public static final int layoutItemList = R.layout.layout_item_list;
    public static final int layoutPager = R.layout.layout_pager;
    public static final int layoutPhotoItem = R.layout.layout_photo_item;
    public static final int layoutPhotoSelected = R.layout.layout_photo_selected;
    public static final int layoutPip = R.layout.layout_pip;
    /**
     * This and layoutPipThumbnail name the same layout, as styleListLayout and layoutStyleList do.
     */
    public static final int layoutPipItem = R.layout.layout_pip_thumbnail;
    public static final int layoutPipThumbnail = R.layout.layout_pip_thumbnail;
    public static final int layoutSticker = R.layout.layout_sticker;
    public static final int layoutStickerCategory = R.layout.layout_sticker_category;
    public static final int layoutStyleItem = R.layout.layout_style_item;
    public static final int layoutStyleList = R.layout.layout_style_list;
    public static final int photoItemLayout = R.layout.photo_item_layout;
    public static final int progressLayout = R.layout.progress_layout;
    public static final int styleListLayout = R.layout.layout_style_list;

    public static final int filterRes1 = R.raw.filter_res1;
    public static final int filterRes2 = R.raw.filter_res2;
    public static final int filterRes3 = R.raw.filter_res3;
    public static final int filterRes4 = R.raw.filter_res4;
    public static final int filterRes5 = R.raw.filter_res5;
    public static final int filterRes6 = R.raw.filter_res6;
    public static final int filterRes7 = R.raw.filter_res7;
    public static final int filterRes9 = R.raw.filter_res9;
    public static final int filterRes10 = R.raw.filter_res10;
    /**
     * Both this and overlay_shader refer to the same raw resource.
     */
    public static final int formatRes = R.raw.overlay_shader;
    public static final int overlay_shader = R.raw.overlay_shader;

    /** Filter shader of the PIP slots: 1-7, 9 or 10 (filterRes1..); 1 leaves the photo as it is. */
    public static int filterType = 1;

    private BitmapDecoder() {
    }

    /**
     * Decodes an image file scaled, in its own shape, to cover width x height; null when it can't
     * be read.
     */
    public static Bitmap decodeFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this pass fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        // An unreadable file makes this decode return null, which cover passes through unchanged.
        return cover(BitmapFactory.decodeFile(path, options), width, height);
    }

    /** Decodes an asset scaled, in its own shape, to cover width x height; null when it can't be read. */
    public static Bitmap decodeAsset(Context context, String path, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds pass consumes the stream, so the asset is opened a second time for the
            // real decode; each stream is closed by its own try.
            try (InputStream in = context.getAssets().open(path)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = sampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getAssets().open(path)) {
                return cover(BitmapFactory.decodeStream(in, null, options), width, height);
            }
        } catch (IOException e) {
            // This also covers a missing asset, because open throws an IOException.
            return null;
        }
    }

    public static Bitmap decodeAsset(Context context, String path, int size) {
        return decodeAsset(context, path, size, size);
    }

    private static Bitmap cover(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // The larger of the two ratios is used so that both sides reach the target and one side
        // may overflow, with no cropping. For example, 200x100 to 400x400 gives scale max(2, 4) =
        // 4 and a result of 800x400. Small images are scaled up as well.
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        // Doubles the sample while the halved image would still be at least the target on both
        // sides. For 4000x3000 to 1000x700: sample 2 gives 2000x1500, sample 4 gives 1000x750, and
        // sample 8 would give 500 < 1000, so 4 is returned and cover then keeps 1000x750. A
        // non-positive target gives 1.
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    /** Draws a view into a bitmap of its size. */
    public static Bitmap captureView(View view) {
        // Bitmap sizes must be positive, so a view that has not been laid out yet gives a blank
        // 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Reads a raw text resource. */
    public static String loadString(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            return new String(readAll(in), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Fetches a URL's body as text, or null on failure. When the system property content.server is
     * set (e.g. http://127.0.0.1:8765), it replaces the URL's scheme and host.
     */
    public static String downloadText(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(contentUrl(url)).openConnection();
            // Six seconds for each read; the connect step uses the connection's default.
            connection.setReadTimeout(6000);
            // HttpURLConnection throws an IOException here for an error status, so those responses
            // also give null.
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), "UTF-8");
            } finally {
                // Runs after the stream has been closed by the inner try, whether reading
                // succeeded or failed.
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    static String contentUrl(String url) {
        String server = System.getProperty("content.server");
        // An empty property counts as unset.
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "/" : url.substring(path));
    }

    /**
     * Reads the online sticker list: one StickerGroup per entry of "data", holding one StyleGroup
     * (name = group id, id = group name) per "typeArray" entry, each with one StyleItem (name =
     * sticker id, url = icon URL, path = zip URL, id = group id) per "listArray" entry. Null when
     * the text is missing or not such a list.
     */
    public static ArrayList parseStickerList(String json) {
        if (json == null) {
            return null;
        }
        try {
            // Any missing key or wrong type anywhere below throws JSONException, which discards
            // the whole list instead of returning part of it.
            JSONArray data = new JSONObject(json).getJSONArray("data");
            ArrayList categories = new ArrayList();
            for (int i = 0; i < data.length(); i++) {
                JSONArray typeArray = data.getJSONObject(i).getJSONArray("typeArray");
                ArrayList groups = new ArrayList();
                for (int j = 0; j < typeArray.length(); j++) {
                    JSONObject group = typeArray.getJSONObject(j);
                    JSONArray listArray = group.getJSONArray("listArray");
                    ArrayList items = new ArrayList();
                    for (int k = 0; k < listArray.length(); k++) {
                        JSONObject item = listArray.getJSONObject(k);
                        items.add(new StyleItem(item.getString("id"), item.getString("iconUrl"), item.getString("zipUrl"), group.getString("id")));
                    }
                    groups.add(new StyleGroup(group.getString("id"), group.getString("name"), items));
                }
                // Every category gets an empty name; an empty "data" array gives an empty list,
                // not null.
                categories.add(new StickerGroup("", groups));
            }
            return categories;
        } catch (JSONException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until end of stream, 8 KB at a time; the caller closes the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
