/*
 * Base for one JSON property mapped to an object field: it holds the JSON name and whether the
 * property is written, read or both, and subclasses move its value.
 */
package unnamed;

import java.io.IOException;

abstract class BoundField {
	final String name;
	final boolean serialized;
	final boolean deserialized;

	protected BoundField(String name, boolean serialized, boolean deserialized) {
		this.name = name;
		this.serialized = serialized;
		this.deserialized = deserialized;
	}

	abstract void write(JsonOutput writer, Object value) throws IOException, IllegalAccessException;

	abstract void read(JsonInput reader, Object value) throws IOException, IllegalAccessException;
}
