/*
 * Holds a template entry's name, thumbnail url and preview url, taken as given from the
 * constructor.
 */
package unnamed;

public final class RawTemplateEntry {

	public String name;
	public String thumbUrl;
	public String previewUrl;

	@SuppressWarnings("unused")
	public RawTemplateEntry(int id, String name, String thumbUrl, String previewUrl) {
		this.name = name;
		this.thumbUrl = thumbUrl;
		this.previewUrl = previewUrl;
	}

}
