/*
 * Maps an object to a JSON object through its bound fields, keyed by JSON name. Reading creates an
 * instance through the object factory and fills each named field that is known and readable.
 * Writing emits each writable field in the map's iteration order.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class ReflectiveObjectAdapter extends ValueAdapter {
	private final ObjectFactory instanceCreator;
      private final Map boundFields;

      ReflectiveObjectAdapter(ObjectFactory creator, Map fields, byte marker) {
    	this(creator, fields);
      }

      private ReflectiveObjectAdapter(ObjectFactory instanceCreator, Map boundFields) {
          this.instanceCreator = instanceCreator;
          this.boundFields = boundFields;
      }

      @Override
      public final Object read(JsonInput in) throws IOException {
    	  Object result = null;
    	  // JSON null yields null without creating an instance.
    	  if (in.peek() == JsonTokenType.NULL) {
    		  in.nextNull();
	      } else {
	    	  Object instance = this.instanceCreator.construct();
	
	          try {
	              in.beginObject();
	
	              while(in.hasNext()) {
	                  String name = in.nextName();
	                  BoundField field = (BoundField)this.boundFields.get(name);
	                  // Unknown names and fields marked not to be read are skipped whole, so extra
	                  // keys in the input do not fail the read.
	                  if (field != null && field.deserialized) {
	                	  field.read(in, instance);
	                  } else {
	                	  in.skipValue();
	                  }
	              }
	          } catch (IllegalStateException e) {
	        	  // IllegalStateException thrown inside the loop is reported as a malformed-JSON
	        	  // error.
	        	  throw new JsonFormatException(e);
	          } catch (IllegalAccessException e) {
	        	  // Fields are made accessible when they are bound, so access failures are treated
	        	  // as impossible.
	        	  throw new AssertionError(e);
	          }
	          
	          result = instance;
	          in.endObject();
	      }
	
	      return result;
}

	@Override
	public final void write(JsonOutput out, Object value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			out.beginObject();
			try {
				// The factory fills this map as a LinkedHashMap, so output follows field
				// declaration order, with the subclass's fields before each superclass's.
				Iterator iterator = this.boundFields.values().iterator();
				while (iterator.hasNext()) {
					BoundField boundField = (BoundField)iterator.next();
					if (boundField.serialized) {
						out.name(boundField.name);
						boundField.write(out, value);
					}
				}
			} catch (IllegalAccessException e) {
				throw new AssertionError();
			}
			out.endObject();
		}
	}
}
