/*
 * Converts java.sql.Date values to and from JSON strings in the "MMM d, yyyy" pattern, using the
 * default locale that SimpleDateFormat takes when none is given. JSON null reads as null, and a
 * null value is written as JSON null.
 */
package unnamed;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class DateTypeAdapter extends ValueAdapter {
	public static final ValueAdapterFactory FACTORY = new DateAdapterFactory();

	private final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

	@Override
	public final Object read(JsonInput in) throws IOException {
		return this.readDate(in);
	}

	@Override
	public final void write(JsonOutput out, Object value) throws IOException {
		this.writeDate(out, (Date) value);
	}

	/**
	 * Both methods are synchronized because SimpleDateFormat keeps mutable state and this single
	 * instance is shared; a parse failure becomes JsonFormatException.
	 */
	private synchronized Date readDate(JsonInput in) throws IOException {
		Date date = null;
		if (in.peek() == JsonTokenType.NULL) {
			in.nextNull();
		} else {
			try {
				long time = this.dateFormat.parse(in.nextString()).getTime();
				date = new Date(time);
			} catch (ParseException e) {
				throw new JsonFormatException(e);
			}
		}

		return date;
	}

	private synchronized void writeDate(JsonOutput out, Date value) throws IOException {
		out.value(value == null ? null : this.dateFormat.format(value));
	}
}
