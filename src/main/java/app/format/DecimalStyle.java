package app.format;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Localized decimal style.
 *
 * The symbols used for localization are zero, negative sign, positive sign
 * and decimal point.
 *
 */
 public final class DecimalStyle {

    /**
     * The standard, non-localized, decimal style defined using
     * ASCII numbers and a negative sign.
     */
     public static final DecimalStyle STANDARD = new DecimalStyle();

    static {
        // The map is created but never kept.
        new ConcurrentHashMap<>(16, 0.75f, 2);
    }

    /**
     * The char representing a zero digit.
     */
    public final char zeroDigit;
    /**
     * The char representing the positive sign.
     */
    public final char positiveSign;
    /**
     * The char representing the negative sign.
     */
    public final char negativeSign;
    /**
     * The char representing the decimal point.
     */
    public final char decimalSeparator;

    /**
     * Creates the standard style.
     */
    public DecimalStyle() {
		// Every instance gets these same four symbols, so every instance equals STANDARD.
		this.zeroDigit = '0';
		this.positiveSign = '+';
        this.negativeSign = '-';
		this.decimalSeparator = '.';
    }

    /**
     * Converts the input text using the localized zero value.
     *
     * @param str the input text
     * @return the input text localized
     */
     public final String localize(String str) {
        // With the ASCII zero the text is returned as is. Otherwise every char, not only digits,
        // is shifted by zeroDigit - '0'. Example: zero U+0660 gives delta 0x630, so '5' (0x35)
        // becomes U+0665.
        if (zeroDigit == '0') {
            return str;
        }
        final int delta = zeroDigit - '0';
        final char[] array = str.toCharArray();
        for (int i = 0; i < array.length; i++) {
            array[i] += delta;
        }
        return new String(array);
    }

    /**
     * Compares this decimal style to another including comparing
     * the decimal symbol values.
     */
    @Override
     public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DecimalStyle) {
            final DecimalStyle other = (DecimalStyle) obj;
            return (this.zeroDigit == other.zeroDigit &&
                            this.positiveSign == other.positiveSign &&
                            this.negativeSign == other.negativeSign &&
                            this.decimalSeparator == other.decimalSeparator);
        }
        return false;
    }

    /**
     * A hash code for this decimal style.
     */
    @Override
     public final int hashCode() {
        // Sum of the four chars, so equal styles give equal hashes. Standard style: 48 + 43 + 45 +
        // 46 = 182.
        return zeroDigit + positiveSign + negativeSign + decimalSeparator;
    }

    /**
     * A string describing this object.
     *
     * @return a string description
     */
    @Override
     public final String toString() {
        return "DecimalStyle[" + zeroDigit + positiveSign + negativeSign + decimalSeparator + "]";
    }

}
