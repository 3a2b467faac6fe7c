package app.format;

import app.temporal.TemporalField;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.threeten.bp.format.TextStyle;

/**
 * A provider to obtain the textual form of a value of a field.
 */
public abstract class TextProvider {

	/**
	 * Gets the text representing the value of the specified field.
	 *
	 * @param field
	 *            the field to get text for
	 * @param value
	 *            the field value to get text for
	 * @param style
	 *            the style to get text for
	 * @param locale
	 *            the locale to get text for
	 * @return the text for the field value
	 */
	public abstract String getText(TemporalField field, long value, TextStyle style, Locale locale);

	/**
	 * Singleton holder.
	 */
	public static final class Holder {
		/**
		 * Resolved on first use of INSTANCE. A provider placed in PROVIDER before then is used,
		 * and later changes to PROVIDER are not seen here.
		 */
		public static final TextProvider INSTANCE;

		static {
			// Installs the default provider when none has been set.
			AtomicReference<TextProvider> provider = TextProvider.PROVIDER;
			// compareAndSet keeps a provider already set, even if several threads race here.
			provider.compareAndSet(null, new org.threeten.bp.format.b_2());
			INSTANCE = provider.get();
		}
	}

	/**
	 * The provider in use.
	 */
	public static final AtomicReference<TextProvider> PROVIDER = new AtomicReference<>();

	
}
