/*
 * Builds reflective adapters for non-primitive types. For a type it takes an object factory from
 * the constructor lookup, then walks from the class through each superclass up to Object and binds
 * every field that takes part in writing, reading or both. Each field is named by its JsonName
 * annotation or by the naming policy, its generic type is resolved against the concrete type, and
 * it is wrapped in a ReflectiveBoundField. The fields are kept in a LinkedHashMap keyed by JSON
 * name, and a repeated name anywhere in the hierarchy throws IllegalArgumentException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveTypeAdapterFactory implements ValueAdapterFactory {
	private final ConstructorLookup constructorConstructor;
	private final FieldNamer fieldNamingPolicy;
	private final FieldExcluder excluder;

	public ReflectiveTypeAdapterFactory(ConstructorLookup constructorConstructor, FieldNamer fieldNamingPolicy, FieldExcluder excluder) {
		this.constructorConstructor = constructorConstructor;
		this.fieldNamingPolicy = fieldNamingPolicy;
		this.excluder = excluder;
	}

	// Returns true when the field takes part in the given direction (serialize or deserialize)
	private boolean excludeField(Field field, boolean serialize) {
		// Checks run in a fixed order and the first one that matches excludes the field: excluded
		// type, modifier bits, version range, synthetic field, inner class, anonymous or local
		// type, then the rules for the given direction.
		if (!this.excluder.excludesClass(field.getType(), serialize)) {
			FieldExcluder excluder = this.excluder;
			boolean excluded;
			// For example, a transient field (Modifier.TRANSIENT, 0x80) is excluded when
			// excludedModifiers has that bit set, because the AND is then nonzero.
			if ((excluder.excludedModifiers & field.getModifiers()) != 0) {
				excluded = true;
			} else if (excluder.version != -1.0 && !excluder.isValidVersion(field.getAnnotation(SinceVersion.class), field.getAnnotation(UntilVersion.class))) {
				excluded = true;
			} else if (field.isSynthetic()) {
				excluded = true;
			} else if (!excluder.serializeInnerClasses && excluder.isInnerClass(field.getType())) {
				excluded = true;
			} else if (FieldExcluder.isAnonymousOrLocal(field.getType())) {
				excluded = true;
			} else {
				List rules = serialize ? excluder.serializationRules : excluder.deserializationRules;
				excluded = false;
				// FieldInfo is built only when there are rules for this direction, and the first
				// rule that asks to skip the field ends the loop.
				if (!rules.isEmpty()) {
					FieldInfo fieldInfo = new FieldInfo(field);
					Iterator iterator = rules.iterator();
					while (iterator.hasNext()) {
						if (((ExclusionRule) iterator.next()).shouldSkip(fieldInfo)) {
							excluded = true;
							break;
						}
					}
				}
			}
			if (!excluded) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final ValueAdapter create(JsonMapper gson, TypeRef typeToken) {
		ValueAdapter result = null;
		Class rawType = typeToken.rawType;
		// This is false only for primitive types such as int.class, for which the method returns
		// null.
		if (Object.class.isAssignableFrom(rawType)) {
			ObjectFactory instanceCreator = this.constructorConstructor.get(typeToken);
			Map boundFields = this.getBoundFields(gson, typeToken, rawType);
			result = new ReflectiveObjectAdapter(instanceCreator, boundFields, (byte) 0);
		}
		return result;
	}

	private Map getBoundFields(JsonMapper gson, TypeRef typeToken, Class raw) {
		LinkedHashMap linkedHashMap = new LinkedHashMap();
		// An interface has no instance fields to bind, so it gets an empty map.
		if (!raw.isInterface()) {
			// The requested type is kept here for the error message, because the loop reassigns
			// typeToken to each superclass.
			Type declaredType = typeToken.type;

			// raw is advanced from typeToken, which the end of each pass reassigns to the
			// superclass; the walk stops on reaching Object.
			for (; raw != Object.class; raw = typeToken.rawType) {
				Field[] declaredFields = raw.getDeclaredFields();
				Field[] fields = declaredFields;
				int count = fields.length;

				for (int index = 0; index < count; ++index) {
					Field field = fields[index];
					// Each field is tested once per direction, and it is bound if either direction
					// includes it.
					boolean serialize = this.excludeField(field, true);
					boolean deserialize = this.excludeField(field, false);
					if (serialize || deserialize) {
						// Making the field accessible lets private fields be read and set later
						// without IllegalAccessException.
						field.setAccessible(true);
						Type fieldType1 = TypeResolver.resolve(typeToken.type, raw, field.getGenericType());
						JsonName annotation = field.getAnnotation(JsonName.class);
						String name = annotation == null ? this.fieldNamingPolicy.nameOf(field) : annotation.value();
						TypeRef fieldType2 = TypeRef.of(fieldType1);
						boolean primitive = PrimitiveTypes.isPrimitive(fieldType2.rawType);
						BoundField boundField = new ReflectiveBoundField(this, name, serialize, deserialize, gson, fieldType2, field, primitive);
						// put returns any entry already stored under this name, so two fields
						// renamed to the same name, or a subclass field matching a superclass
						// field, fail here.
						BoundField previous = (BoundField)linkedHashMap.put(boundField.name, boundField);
						if (previous != null) {
							throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.name);
						}
					}
				}
				// Moves to the superclass, resolving its generic form against the current type so
				// type arguments carry upward.
				typeToken = TypeRef.of(TypeResolver.resolve(typeToken.type, raw, raw.getGenericSuperclass()));
			}
		}
	      
		return linkedHashMap;
	}
	
}
