/*
 * Static helpers: a reflective read of an Android system property, a FIPS-mode gate for an int
 * selector, and a UTF-8 byte test.
 */
package app.auth.crypto;

import androidx.annotation.Nullable;

import java.util.logging.Level;

public final class ConfigUtil {
    @Nullable
    public static String getSystemProperty(String name) {
        try {
            // Reflection reaches android.os.SystemProperties. Any failure gives null, such as the
            // class being absent off Android, and so does any non-String result.
            Object value = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class).invoke(null, name);
            if (value != null && String.class.isAssignableFrom(value.getClass())) {
                return (String) value;
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    public static boolean isFipsModeEnabled(int i) {
        // With i equal to 1, the result is simply that FIPS-only mode is off. Any other i is
        // allowed unless FIPS-only mode is on and Conscrypt does not report a BoringSSL FIPS
        // build. An absent Conscrypt counts as no FIPS build, because fipsBuild then stays FALSE.
        int ordinal = i + (-1);
        if (ordinal == 0) {
            return !FipsUtil.useOnlyFips();
        }
        if (FipsUtil.useOnlyFips()) {
            Boolean fipsBuild = Boolean.FALSE;
            try {
                fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception unused) {
                Level level = Level.INFO;
                FipsUtil.logger.logp(level, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.");
            }
            if (!fipsBuild.booleanValue()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotContinuationByte(byte b) {
        // Signed bytes above -65 (0xBF) are not UTF-8 continuation bytes, which run from 0x80 to
        // 0xBF. For example, 0x80 is -128 and gives false, while 'A' (65) and 0xC3 (-61) give
        // true.
        return b > -65;
    }
}
