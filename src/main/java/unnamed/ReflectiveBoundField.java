/*
 * Binds one reflected field to its JSON property. Writing reads the field and passes the value
 * through a RuntimeTypeAdapter built from the declared type and its adapter. Reading decodes with
 * that adapter and stores the result in the field.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;

final class ReflectiveBoundField extends BoundField {
	private JsonMapper gson;
	private TypeRef fieldType;
	private Field field;
	private boolean primitive;
	
	private ValueAdapter typeAdapter;

	ReflectiveBoundField(ReflectiveTypeAdapterFactory factory, String name, boolean serialized, boolean deserialized, JsonMapper gson, TypeRef fieldType, Field field, boolean primitive) {
		super(name, serialized, deserialized);
		// The adapter is looked up once, when the field is bound, not on each read or write.
		this.typeAdapter = gson.getAdapter(fieldType);
		this.gson = gson;
		this.fieldType = fieldType;
		this.field = field;
		this.primitive = primitive;
	}

	@Override
	void write(JsonOutput writer, Object value) throws IOException, IllegalAccessException {
		Object fieldValue = field.get(value);
		RuntimeTypeAdapter t = new RuntimeTypeAdapter(gson, this.typeAdapter, fieldType.type);
		t.write(writer, fieldValue);
	}

	@Override
	void read(JsonInput reader, Object value) throws IOException, IllegalAccessException {
		Object fieldValue = this.typeAdapter.read(reader);
		// Field.set rejects null for a primitive field, so a decoded null is skipped there and the
		// field keeps its current value.
		if (fieldValue != null || !primitive) {
			field.set(value, fieldValue);
		}
	}
}
