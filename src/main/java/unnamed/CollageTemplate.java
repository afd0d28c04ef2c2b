/*
 * Holds one collage template: title, revision, source type, preview, two ImageRegion arrays, a
 * favorites list, icon path and pixel size. The class only stores these values and checks none of
 * them.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Represent a template
 * 
 */
@SuppressWarnings("unused")
public final class CollageTemplate {

	public String iconPath;
	private String title;
	public String sourceType;
	public String preview;
	public ImageRegion[] items;
	/**
	 * A raw ArrayList, so its element type is not checked at compile time.
	 */
	public ArrayList favorites;
	public ImageRegion[] extraItems;

	public int revision;

	public int width;
	public int height;

	@SuppressWarnings("unchecked")
	public CollageTemplate(String title, int revision, String sourceType, String preview,
			ImageRegion[] items, ArrayList favorites, ImageRegion[] extraItems, String iconPath, int width, int height) {
		this.title = title;
		this.revision = revision;
		this.sourceType = sourceType;
		this.preview = preview;
		this.items = items;
		this.favorites = favorites;
		this.extraItems = extraItems;
		this.width = width;
		this.height = height;
		this.iconPath = iconPath;
	}

	/**
	 * This is a shallow copy. The items and extraItems arrays and the favorites list are shared
	 * with template, so changes to them through either object are seen by both.
	 */
	public CollageTemplate(CollageTemplate template) {
		this.title = template.title;
		this.revision = template.revision;
		this.sourceType = template.sourceType;
		this.preview = template.preview;
		this.items = template.items;
		this.favorites = template.favorites;
		this.extraItems = template.extraItems;
		this.width = template.width;
		this.height = template.height;
		this.iconPath = template.iconPath;
	}

}
