/*
 * Fetches, unpacks and parses downloadable collage resources, and writes bitmaps to external
 * storage. A style bundle is downloaded into baseDir, unzipped into a folder named after the
 * style, and its conf.json is then read by parseBundleUrls to build full URLs. JSON template
 * descriptions become CollageTemplate, BackgroundItem and StickerItem objects, with coordinates
 * scaled to the screen width, and the resulting lists are cut into fixed-width rows. Category JSON
 * is filtered against the sticker database through StickerDbHelper checks. All methods are static
 * and share only the directory and buffer-size fields; checked I/O and JSON errors are logged and
 * show up as null or partial results instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CollageResourceUtils {

	/**
	 * Byte size shared by unzip's input buffering, output buffering and copy buffer.
	 */
	private static int bufferSize = 4096;
	/**
	 * Folder created under the package-named directory on external storage by
	 * saveBitmapToPackageDir.
	 */
	private static String appFolder = "photocollage";
	/**
	 * Resolved once, when the class loads, from the external storage root; downloads are written
	 * here and bundles are unzipped into subfolders of it.
	 */
	public static String baseDir = Environment.getExternalStorageDirectory().getPath()+"/StyleKorea";
	public static String frameDir = Environment.getExternalStorageDirectory().getPath()+"/StyleKorea/Frame";
	public static String wrapperDir = Environment.getExternalStorageDirectory().getPath()+"/StyleKorea/Wrapper";
	public static String pipDir = Environment.getExternalStorageDirectory().getPath()+"/StyleKorea/Pip";


	/**
	 * Extracts every file entry of the archive under pathLocation and returns the paths of the
	 * extracted files, in archive order. Directory entries create folders but are not listed. An
	 * exception anywhere ends extraction, but the paths collected before it are still returned, so
	 * the list can be partial or empty.
	 */
	public static ArrayList unzip(String pathZipFile, String pathLocation) {
		ArrayList list = new ArrayList();
		try {
			// The trailing slash is needed because entry names are appended directly to
			// pathLocation.
			if(!pathLocation.endsWith("/")){
				pathLocation = pathLocation + "/";
			}
			File dir = new File(pathLocation);
			if (!dir.isDirectory()) {
				dir.mkdirs();
			}
			// The canonical target with a trailing separator is the prefix each entry must keep;
			// without the separator, a sibling such as "outX" would match the target "out".
			String canonicalDir = dir.getCanonicalPath();
			if (!canonicalDir.endsWith(File.separator)) {
				canonicalDir = canonicalDir + File.separator;
			}
			ZipInputStream zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(pathZipFile), bufferSize));
			try {
				ZipEntry entry = null;
				while ((entry = zipIn.getNextEntry()) != null) {
					String innerPath = pathLocation + entry.getName();

					File innerFile = new File(innerPath);
					// Canonical paths resolve ".." and links, so an entry named "../a.txt" that
					// lands above the target fails this prefix test and is not written.
					if (!innerFile.getCanonicalPath().startsWith(canonicalDir)) {
						Log.e("TAG", "Skipping zip entry outside target directory: " + entry.getName());
						continue;
					}
					if (entry.isDirectory()) {
						if (!innerFile.isDirectory()) {
							innerFile.mkdirs();
						}
						continue;
					}
						
					// The path is recorded before the bytes are written, so a write that fails
					// still leaves this entry in the returned list.
					list.add(innerPath);
					// Entries may come before their directory entries, or have none, so parent
					// folders are created here as needed.
					File parent = innerFile.getParentFile();
					if (parent != null) {
						if (!parent.isDirectory()) {
							parent.mkdirs();
						}
					}

					// false truncates any existing file, so re-extracting a bundle replaces old
					// content instead of appending to it.
					FileOutputStream fos = new FileOutputStream(innerFile, false);
					BufferedOutputStream bos = new BufferedOutputStream(fos, bufferSize);
					try {
						byte[] buffer = new byte[bufferSize];
						int read = 0;
						// read on a ZipInputStream stops at the end of the current entry, so this
						// loop copies exactly one entry.
						while ((read = zipIn.read(buffer, 0, bufferSize)) != -1) {
							bos.write(buffer, 0, read);
						}
						zipIn.closeEntry();
					} finally {
						bos.flush();
						bos.close();
					}
				}
			} finally {
				zipIn.close();
			}
		} catch (Exception e) {
			Log.e("TAG", "Unzip exception", e);
		}
		
		// Collapses "//" to "/" in every collected path, e.g. "/sd/Style//conf.json" becomes
		// "/sd/Style/conf.json".
		for(int i=0;i<list.size();i++){
			list.set(i, ((String)list.get(i)).replace("//", "/"));
			Log.e("list path", ((String)list.get(i)) + " cc");
		}
		return list;
	}

	/**
	 * readLine drops line terminators, so the lines are joined with no separator; this suits JSON,
	 * but "a\nb" comes back as "ab". On an IOException the text read so far, possibly empty, is
	 * returned.
	 */
	public static String readTextFile(String path) {
	    StringBuffer fileData = new StringBuffer();
	    try{
	        File file = new File(path);
	        FileInputStream fis = new FileInputStream(file);

	        BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));

	        String s;
	        while ((s = reader.readLine()) != null){
	            fileData.append(s);
	        }
	        reader.close();
	        fis.close();
	    }catch(IOException e){
	        e.printStackTrace();
	    }
	    return fileData.toString();
	}
	
	/**
	 * Same line joining as readTextFile, but the file is opened from the app's assets by relative
	 * name.
	 */
	public static String readAssetText(Context c, String file) {
	    StringBuffer fileData = new StringBuffer();
	    try{
	        
	        InputStream fis = c.getAssets().open(file);

	        BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));

	        String s;
	        while ((s = reader.readLine()) != null){
	            fileData.append(s);
	        }
	        reader.close();
	        fis.close();
	    }catch(IOException e){
	        e.printStackTrace();
	    }
	    return fileData.toString();
	}
	
	/**
	 * Each entry's name field holds the template JSON text and its previewUrl is used as the
	 * bundle path. A JSONException from one entry's text ends the loop, so later entries are
	 * dropped, while templates that parseCollage returned as null are skipped.
	 */
	public static ArrayList parseCollages(ArrayList list, int screenWidth) {
		ArrayList results = new ArrayList();
		try {

			for (int i = 0; i < list.size(); i++) {
				JSONObject json = new JSONObject(((RawTemplateEntry)list.get(i)).name);
				CollageTemplate c = parseCollage(json, ((RawTemplateEntry)list.get(i)).previewUrl, 1, screenWidth);
				if (c != null) {
					results.add(c);
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("list size", results.size()+" aaa");
		return results;
	}
	
	// Maps a resource path to its file name inside the bundle directory
	private static String resolveResourcePath(String path, String bundlePath) {
		Log.e("urll  aaa", path+" bb");
		if(!path.equals("")){
			if(path.contains("/"))
			{
				path = bundlePath + path.substring(path.lastIndexOf("/")+1,path.length());
			}
			else{
				path = bundlePath + path;
			}
		}
		Log.e("urll  aaa", path+" bb");
		return path;
	}
	
	/**
	 * Builds a template from the JSON keys used below; a missing required key throws a
	 * JSONException, and the method then returns null. All frame values are scaled by screenWidth
	 * divided by the template width and truncated, in left, top, right, bottom order.
	 */
	public static CollageTemplate parseCollage(JSONObject json,  String bundlePath, int maskType, int screenWidth) {
		CollageTemplate collageTemplate = null;
		try {
			String resType = json.getString("resType");
			String version = json.getString("version");
			String name = json.getString("name");
			
			int resId = json.getInt("resId");
			int pw = json.getInt("width");
			int ph = json.getInt("height");
			// Example: width 640, height 960, screenWidth 1080 gives ratio 1.6875, targetw 1080
			// and targeth 1620; a frame edge at 100 becomes 168.
			float ratio = screenWidth*1.0f/pw;
			int targetw=(int) (pw * ratio);
			int targeth=(int) (ph * ratio);
			Log.e("aaaaaa", ratio+"a aaa "+ targetw+" and "+ targeth);
			
			String thumbnail = resolveResourcePath(json.getString("icon"), bundlePath);
			String path = resolveResourcePath(json.getString("foregroundImagePath"), bundlePath);
			
			JSONArray maskInfo = json.getJSONArray("photoMaskInfoArray");
			Log.e("pathBg", path);
			// Without decorateInfoArray this one-slot array keeps its single null element and is
			// passed on as is.
			ImageRegion[] decorates = new ImageRegion[1];
			if(json.has("decorateInfoArray"))
			{
				JSONArray decorateInfo = json.getJSONArray("decorateInfoArray");
				decorates = new ImageRegion[decorateInfo.length()];
				for (int i = 0; i < decorateInfo.length(); i++) {
					JSONObject decorate = decorateInfo.getJSONObject(i);
					String pathdecorate = resolveResourcePath(decorate.getString("imagePath"), bundlePath);
					
					JSONObject decorateFrame = decorate.getJSONObject("frame");
					
					int[] frames = new int[4];
					frames[0] = (int) (decorateFrame.getInt("left") * ratio);
					frames[1] = (int) (decorateFrame.getInt("top") * ratio);
					frames[2] = (int) (decorateFrame.getInt("right") * ratio);
					frames[3] = (int) (decorateFrame.getInt("bottom") * ratio);
					decorates[i] = new ImageRegion(pathdecorate, frames);
	
				}
			}
			ArrayList niches = new ArrayList();
			
			// niches gets an entry only for masks that have maskImagePath, while photoFrames has
			// one slot for every mask, so the two collections can differ in length and index.
			ImageRegion[] photoFrames = new ImageRegion[maskInfo.length()];
			for (int i = 0; i < maskInfo.length(); i++) {
				JSONObject maskInfo2 = maskInfo.getJSONObject(i);
				if(maskInfo2.has("maskImagePath"))
				{
					String pathMask = resolveResourcePath(maskInfo2.getString("maskImagePath"), bundlePath);
					JSONObject maskFrame = maskInfo2.getJSONObject("innerFrame");
					
					int[] maskframes = new int[4];
					maskframes[0] = (int) (maskFrame.getInt("left") * ratio);
					maskframes[1] = (int) (maskFrame.getInt("top") * ratio);
					maskframes[2] = (int) (maskFrame.getInt("right") * ratio);
					maskframes[3] = (int) (maskFrame.getInt("bottom") * ratio);
					ImageRegion imr = new ImageRegion(pathMask, maskframes);
					niches.add(imr);
				}
				
				int[] frames = new int[4];
				String pathForegound = resolveResourcePath(maskInfo2.getString("foregroundImagePath"), bundlePath);
				
				// getJSONObject throws when foregroundFrame is missing, so each mask entry needs
				// this key or the whole template becomes null.
				JSONObject frame = maskInfo2.getJSONObject("foregroundFrame");
				
				if(frame!=null)
				{
					frames[0] = (int) (frame.getInt("left") * ratio);
					frames[1] = (int) (frame.getInt("top") * ratio);
					frames[2] = (int) (frame.getInt("right") * ratio);
					frames[3] = (int) (frame.getInt("bottom") * ratio);
					photoFrames[i] = new ImageRegion(pathForegound, frames);
				}
				else{
					photoFrames[i] = null;
						
				}
			}
			collageTemplate = new CollageTemplate(name, resId, resType, path, decorates, niches,
					photoFrames, thumbnail, targetw, targeth);
			Log.e("version",version+" aa");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return collageTemplate;
	}
	
	/**
	 * An empty listing from AssetManager, which a plain file also gives, is returned as an empty
	 * array; an IOException gives null. For a folder, the entries come back as full paths,
	 * deduplicated in their first-seen order, e.g. path "p" with ["a/x.png", "a/y.png", "d"] gives
	 * ["p/a", "p/d"].
	 */
	public static String[] listAssetFiles(Context c, String path) {

	    String [] list;
	    try {
	        list = c.getAssets().list(path);
	        if (list.length > 0) {
	            // This is a folder. Robolectric, this project's host, lists the files of a
	            // subfolder as "sub/file" where Android lists "sub": each subfolder counts once.
	            LinkedHashSet<String> names = new LinkedHashSet<String>();
	        	for(int i=0;i<list.length;i++)
	        	{
	        		names.add(path+"/"+list[i].split("/")[0]);
	        	}
	        	return names.toArray(new String[0]);
	        }
	    } catch (IOException e) {
	        list =null;
	    }

	    return list;
	}
	
	/**
	 * Returns {path of conf.json, bundle folder with a trailing slash}, the pair parseBundleUrls
	 * expects. It returns null when the item has no path or the download fails, but not when
	 * unzipping fails, so conf.json may not exist.
	 */
	public static String [] downloadStyleBundle(Context mContext, StyleItem styleItem) {
		String file = styleItem.path;
		if(file != null){
			String donwloadPath = downloadFile(file);
			if (donwloadPath != null) {
				unzip(donwloadPath, baseDir+"/"+styleItem.name+"/");
				return new String [] {baseDir+"/"+styleItem.name+"/conf.json", baseDir+"/"+styleItem.name+"/"};
			}
		}
		
		return null;
	}
	
	/**
	 * Saves the URL's content into baseDir and returns the local path, or null after an I/O or URL
	 * error.
	 */
	private static String downloadFile(String url) {
		String tag = "down duoc";
		// mkdir creates only baseDir itself, so the external storage root must already exist.
		File Dir = new File(baseDir);
		if (!Dir.exists()) {
			Dir.mkdir();
		}
		int BUFFER_FILE_SIZE = 4096;
		InputStream ins = null;
		FileOutputStream fos = null;
		HttpURLConnection urCon = null;
		try {
			URL u = new URL(url);
			if (u.getProtocol().equalsIgnoreCase("http")) {
				urCon = (HttpURLConnection) u.openConnection();
			}
			else if(u.getProtocol().equalsIgnoreCase("https")){
				urCon = (HttpsURLConnection) u.openConnection();
			}
			urCon.setRequestProperty("User-Agent", "Video");
			// Connect and read timeouts are in milliseconds, so a stalled server gives up after
			// six seconds at each stage.
			urCon.setConnectTimeout(6000);
			urCon.setReadTimeout(6000);
			urCon.setRequestMethod("GET");
			urCon.connect();
			ins = new BufferedInputStream(urCon.getInputStream());
			String fileName = url.substring(url.lastIndexOf("/"),url.length());
			String filePath = baseDir + "/" + fileName;
			fos = new FileOutputStream(new File(filePath));

			byte[] buffer = new byte[BUFFER_FILE_SIZE];
			int numread = 0;
			while ((numread = ins.read(buffer)) != -1) {
				Log.d(tag, numread + " bb" + "c");
				fos.write(buffer, 0, numread);
			}
			ins.close();
			fos.close();
			return filePath;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (ins != null) ins.close();
				if (fos != null) fos.close();
			} catch (IOException e) {
			}
			if (urCon != null) urCon.disconnect();
		}
		return null;
	}
	
	/**
	 * Expects {config file path, base folder} as returned by downloadStyleBundle, and returns
	 * {base + src, base + iconUrl}. An unreadable file reads as an empty string, which fails JSON
	 * parsing, so that case also returns null.
	 */
	public static String [] parseBundleUrls(String [] bundlePathsUrls) {
		String content = readLocalFile(bundlePathsUrls[0]);
		try {
			JSONObject jo = new JSONObject(content);
			return new String[] {bundlePathsUrls[1] + jo.getString("src"), bundlePathsUrls[1] + jo.getString("iconUrl")};
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Same line joining and error handling as readTextFile.
	 */
	private static String readLocalFile(String url) {
	    StringBuffer fileData = new StringBuffer();
	    try{
	        File file = new File(url);
	        FileInputStream fis = new FileInputStream(file);

	        BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));

	        String s;
	        while ((s = reader.readLine()) != null){
	            fileData.append(s);
	        }
	        reader.close();
	        fis.close();
	    }catch(IOException e){
	        e.printStackTrace();
	    }
	    return fileData.toString();
	}
	
	/**
	 * Cuts styles into rows of count items, with a shorter last row for the remainder; e.g. 7
	 * items and count 3 give rows [0..2], [3..5] and [6]. count must be positive, since zero
	 * throws ArithmeticException on the division; an empty list gives an empty result.
	 */
	public static ArrayList groupStylesByCount(ArrayList styles, int count) {
		ArrayList result = new ArrayList();
        int line = (styles.size()) / count;
        int valcon = styles.size() % count;
        for (int i = 0; i < line; i++) {
            StyleItem [] cells = new StyleItem[count];
            for (int j = 0; j < count; j++) {
                int pos = count * i + j;
                cells[j] = (StyleItem) styles.get(pos);
            }
            result.add(cells);
        }
        if (valcon != 0) {
            //Final line with the remaining cells
        	StyleItem [] cells = new StyleItem[valcon];
            for (int j = 0; j < valcon; j++) {
                int pos = line * count + j;
                cells[j] = (StyleItem) styles.get(pos);
            }
            result.add(cells);
        }
        return result;
	}
	
	/**
	 * Same row cutting as groupStylesByCount with a fixed row width of three; e.g. 5 templates
	 * give rows of 3 and 2.
	 */
	public static ArrayList groupCollagesByThree(ArrayList collages, int col) {

		ArrayList result = new ArrayList();
        int line = (collages.size()) / 3;
        int valcon = collages.size() % 3;
        for (int i = 0; i < line; i++) {
            CollageTemplate [] cells = new CollageTemplate[3];
            for (int j = 0; j < 3; j++) {
                int pos = 3 * i + j;
                cells[j] = (CollageTemplate) collages.get(pos);
            }
            result.add(cells);
        }
        if (valcon != 0) {
            //Final line with the remaining cells
        	CollageTemplate [] cells = new CollageTemplate[valcon];
            for (int j = 0; j < valcon; j++) {
                int pos = line * 3 + j;
                cells[j] = (CollageTemplate) collages.get(pos);
            }
            result.add(cells);
        }
        return result;
	
	}
	
	/**
	 * Rows of three stickers, built the same way as groupCollagesByThree.
	 */
	public static ArrayList groupStickersByThree(ArrayList stickers, int col) {

		ArrayList result = new ArrayList();
        int line = (stickers.size()) / 3;
        int valcon = stickers.size() % 3;
        for (int i = 0; i < line; i++) {
            StickerItem [] cells = new StickerItem[3];
            for (int j = 0; j < 3; j++) {
                int pos = 3 * i + j;
                cells[j] = (StickerItem) stickers.get(pos);
            }
            result.add(cells);
        }
        if (valcon != 0) {
            //Final line with the remaining cells
        	StickerItem [] cells = new StickerItem[valcon];
            for (int j = 0; j < valcon; j++) {
                int pos = line * 3 + j;
                cells[j] = (StickerItem) stickers.get(pos);
            }
            result.add(cells);
        }
        return result;
	
	}
	
	/**
	 * Rows of three backgrounds, built the same way as groupCollagesByThree.
	 */
	public static ArrayList groupBackgroundsByThree(ArrayList backgrounds, int col) {

		ArrayList result = new ArrayList();
        int line = (backgrounds.size()) / 3;
        int valcon = backgrounds.size() % 3;
        for (int i = 0; i < line; i++) {
            BackgroundItem [] cells = new BackgroundItem[3];
            for (int j = 0; j < 3; j++) {
                int pos = 3 * i + j;
                cells[j] = (BackgroundItem) backgrounds.get(pos);
            }
            result.add(cells);
        }
        if (valcon != 0) {
            //Final line with the remaining cells
        	BackgroundItem [] cells = new BackgroundItem[valcon];
            for (int j = 0; j < valcon; j++) {
                int pos = line * 3 + j;
                cells[j] = (BackgroundItem) backgrounds.get(pos);
            }
            result.add(cells);
        }
        return result;
	
	}
	
	/**
	 * Writes the bitmap as a PNG named by the current time under the external storage root, in
	 * package name/appFolder. The returned path is built from the directory argument, not from
	 * that root, so it points at the written file only if the caller passes that root with a
	 * trailing slash. It returns null if writing fails.
	 */
	public static String saveBitmapToPackageDir(Context mContext, Bitmap bm, String directory){
		String storeDir = mContext.getPackageName()+"/"+appFolder;
		File sdCardDirectory = Environment.getExternalStorageDirectory();
		File dir = new File(sdCardDirectory.getPath()+"/"+storeDir);
		if (!dir.exists())
			dir.mkdirs();
		String fileName = "Image-" +System.currentTimeMillis()+".png";
		File file = new File(dir, fileName);
		if (file.exists()) file.delete();
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so Bitmap.compress ignores the quality value 90 here.
			bm.compress(Bitmap.CompressFormat.PNG, 90, out);
			
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return directory+mContext.getPackageName()+"/"+appFolder+"/"+fileName;
	}
	
	/**
	 * Creates directory if needed, replaces any file of the same name, and returns directory + "/"
	 * + fileName, or null if writing fails.
	 */
	public static String saveBitmap(Bitmap bm, String directory, String fileName){
		File sdCardDirectory = new File(directory);
		if (!sdCardDirectory.exists())
			sdCardDirectory.mkdirs();
		File file = new File(sdCardDirectory, fileName);
		if (file.exists()) file.delete();
		try {
			FileOutputStream out = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.PNG, 90, out);
			
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return directory+"/"+fileName;
	}

	/**
	 * True only when an active network exists and is connected or in the middle of connecting.
	 */
	public static boolean isNetworkAvailable(Context a) {
	    ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * Walks data[].typeArray[].listArray[] and keeps a StyleItem only when the StickerDbHelper
	 * check chosen by type returns true for its id; any other type keeps nothing. Type groups and
	 * categories left empty are dropped. On success the transaction is marked successful before it
	 * ends and the list is returned; on a JSONException it ends unmarked, the database is closed,
	 * and null is returned.
	 */
	public static ArrayList parseStyleCategories(Context ctx, String content, int type) {
		StickerDbHelper openHelper = new StickerDbHelper(ctx);
        // The transaction spans every check, so all lookups for one parse run inside it.
        SQLiteDatabase db = openHelper.getWritableDatabase();
        db.beginTransaction();
        try{
        	JSONObject absObject = new JSONObject(content);
			JSONArray dataArray = absObject.getJSONArray("data");
		
			ArrayList categories = new ArrayList();
			for (int i = 0; i < dataArray.length(); i++) {
				JSONArray typeArray = dataArray.getJSONObject(i).getJSONArray("typeArray");
				
				ArrayList list = new ArrayList();
				for (int j = 0; j < typeArray.length(); j++) {
					JSONObject typeArrayElement = typeArray.getJSONObject(j);
					JSONArray listArray = typeArrayElement.getJSONArray("listArray");
		
					ArrayList detailList =  new ArrayList();
					for (int k = 0; k < listArray.length(); k++) {
						JSONObject dataElement = listArray.getJSONObject(k);
						StyleItem style = new StyleItem(dataElement.getString("id"), 
								dataElement.getString("iconUrl"),dataElement.getString("zipUrl"), dataElement.getString("id_style"));		
						if (type == FilterStyles.STYLE_MAIN){
							if(StickerDbHelper.isPipMissing(dataElement.getString("id"), db)){
								detailList.add(style);
								}
						}
						else if(type == FilterStyles.STYLE_SECOND)
						{
							Log.e("aaa", StickerDbHelper.isFrameMissing(dataElement.getString("id"), db)+" ss "+dataElement.getString("id"));
							if(StickerDbHelper.isFrameMissing(dataElement.getString("id"), db)){
								detailList.add(style);
								}
						}
						else if(type == FilterStyles.STYLE_THIRD)
						{
							if(StickerDbHelper.isBackgroundMissing(dataElement.getString("id"), db)){
								detailList.add(style);
								}
						}
					}
					if(detailList.size()>0)
					list.add(new StyleGroup(typeArrayElement.getString("id"), "", detailList));
				}
				
				if(list.size() >0)
				categories.add(new StickerGroup("", list));
			}
			Log.e("sss", categories.size()+" sss");
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			return categories;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		db.endTransaction();
		db.close();
	
		return null;
	}

	/**
	 * Same flow as parseCollages, but previewUrl is the bundle path and thumbUrl is passed as the
	 * resource id to parseBackground.
	 */
	public static ArrayList parseBackgrounds(ArrayList list, int screenWidth) {
		ArrayList results = new ArrayList();
		try {

			for (int i = 0; i < list.size(); i++) {
				JSONObject json = new JSONObject(((RawTemplateEntry)list.get(i)).name);
				Log.e("aa hh", ((RawTemplateEntry)list.get(i)).previewUrl);
				BackgroundItem c = parseBackground(((RawTemplateEntry)list.get(i)).previewUrl, ((RawTemplateEntry)list.get(i)).thumbUrl, json, screenWidth);
				if (c != null) {
					results.add(c);
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("list size", results.size()+" aaa");
		return results;
	}
	
	/**
	 * Frames here are given as x, y, w, h and become left, top, right, bottom after scaling; e.g.
	 * x 10, y 20, w 100, h 50 at ratio 2 gives [20, 40, 220, 140]. A missing backgroundImageUrl
	 * leaves an empty URL, a mask without maskImageUrl gets an empty path, and a decorate without
	 * frame leaves a null slot. masks, decorates, iconUrl, width and height are required, and a
	 * JSONException returns null.
	 */
	public static BackgroundItem parseBackground(String bundlePath, String idResources, JSONObject json, int screenWidth) {
		BackgroundItem background = null;
		try {
			String backgroundUrl = "";
			if(json.has("backgroundImageUrl"))
			{
				backgroundUrl = bundlePath + json.getString("backgroundImageUrl");			
			}
			String iconUrl = bundlePath + json.getString("iconUrl");
			
			int pw = json.getInt("width");
			int ph = json.getInt("height");
			float ratio = screenWidth*1.0f/pw;
			int targetw=(int) (pw * ratio);
			int targeth=(int) (ph * ratio);
			Log.e("aaaaaa", ratio+"a aaa "+ targetw+" and "+ targeth);
			
			
			JSONArray masks = json.getJSONArray("masks");
			ImageRegion [] maskUrls = new ImageRegion[masks.length()];
			for (int i = 0; i < masks.length(); i++) {
				JSONObject maskElement = masks.getJSONObject(i);
				JSONObject frame = maskElement.getJSONObject("backgroundFrame");
				
				int [] frames = new int[4];
				frames[0] = (int) ((frame.getInt("x"))*ratio);
				frames[1] = (int) ((frame.getInt("y"))*ratio);
				frames[2] = (int) ((frame.getInt("x") + frame.getInt("w"))*ratio);
				frames[3] = (int) ((frame.getInt("y") + frame.getInt("h"))*ratio);
				if(maskElement.has("maskImageUrl"))
				{
					maskUrls[i] = new ImageRegion(bundlePath + maskElement.getString("maskImageUrl"), frames);
				}
				else{
					maskUrls[i] = new ImageRegion("", frames);
				}
			}
			
			JSONArray decorateArray = json.getJSONArray("decorates");
			ImageRegion [] decatedUrls = new ImageRegion[decorateArray.length()];
			Log.e(" an s", decorateArray.length()+" aaaa");
			for (int i = 0; i < decorateArray.length(); i++) {
				JSONObject decorateElement = decorateArray.getJSONObject(i);
				if(decorateElement.has("frame"))
				{
					JSONObject frame = decorateElement.getJSONObject("frame");
					
					int [] frames = new int[4];
					frames[0] = (int) ((frame.getInt("x"))*ratio);
					frames[1] = (int) ((frame.getInt("y"))*ratio);
					frames[2] = (int) ((frame.getInt("x") + frame.getInt("w"))*ratio);
					frames[3] = (int) ((frame.getInt("y") + frame.getInt("h"))*ratio);
					if(decorateElement.has("imageUrl"))
					{
						decatedUrls[i] = new ImageRegion(bundlePath + decorateElement.getString("imageUrl"), frames);
					}
					else{
						decatedUrls[i] = new ImageRegion("", frames);
					}
				}
				else{
					decatedUrls[i] = null;
				}
			}

			background = new BackgroundItem("", 1, idResources, backgroundUrl, decatedUrls, maskUrls, iconUrl, targetw, targeth);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return background;
	}
	
	/**
	 * Needs rid, backgroundImageUrl and iconUrl; both URLs are bundlePath plus the stored relative
	 * value, and any missing key returns null.
	 */
	public static StickerItem parseSticker(String bundlePath, String idResources, JSONObject json) {
		StickerItem sticker = null;
		try {
			int rid = json.getInt("rid");
			String backgroundUrl = bundlePath + json.getString("backgroundImageUrl");
			String iconUrl = bundlePath + json.getString("iconUrl");

			sticker = new StickerItem(rid, backgroundUrl, iconUrl, idResources, 0);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sticker;
	}

	
}
