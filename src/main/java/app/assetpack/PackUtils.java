/*
 * Static helpers for pack handling: checks on integer status codes, little-endian integer reads
 * used by ZipEntryParser, and a SHA-256 digest over a list of files. A shared AssetPackComponent
 * field is also kept here.
 */
package app.assetpack;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import internal.ThrowableUtils;

public final class PackUtils {
    public static AssetPackComponent sharedCache;

    public static boolean isTerminal(int status) {
        return status == 5 || status == 6 || status == 4;
    }

    // Little-endian unsigned 32-bit value.
    public static long readUint32(byte[] bytes, int offset) {
        // The shift binds tighter than the mask, and the long casts keep the value unsigned: bytes
        // 50 4B 03 04 give 0x04034B50.
        return (long)readUint16(bytes, offset) | (long)readUint16(bytes, offset + 2) << 16 & 4294967295L;
    }

    // Little-endian unsigned 16-bit value.
    public static int readUint16(byte[] bytes, int offset) {
        // Masking with 255 stops sign extension, so a byte 0xFF counts as 255 instead of -1.
        return bytes[offset] & 255 | (bytes[offset + 1] & 255) << 8;
    }

    /**
     * Equal from and to values are never illegal. From 5 or 4 any change is illegal, from 6 only 5
     * is allowed, and from 3 moving to 1, 2, 7 or 8 or from 2 to 1 or 8 is illegal; so 6 to 3
     * returns true and 6 to 5 false.
     */
    public static boolean isIllegalTransition(int from, int to) {
        if (from == 5) {
            if (to != 5) {
                return true;
            }

            from = 5;
        }

        if (from != 6 || to == 6 || to == 5) {
            if (from == 4 && to != 4) {
                return true;
            } else if (from == 3 && (to == 2 || to == 7 || to == 1 || to == 8)) {
                return true;
            } else {
                return from == 2 && (to == 1 || to == 8);
            }
        } else {
            return true;
        }
    }

    public static boolean isWaiting(int status) {
        return status == 2 || status == 7 || status == 3;
    }

    /**
     * The digest covers the files' bytes back to back, so list order matters and an empty list
     * hashes empty input. On a read error the stream is closed, any close error is added as
     * suppressed, and the first error is rethrown.
     */
    public static String computeDigest(List<File> files) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];

        for (File file : files) {
            InputStream stream = new FileInputStream(file);

            try {
                int count;
                do {
                    count = stream.read(buffer);
                    if (count > 0) {
                        digest.update(buffer, 0, count);
                    }

                } while (count != -1);
            } catch (Throwable e) {
                try {
                    stream.close();
                } catch (Throwable suppressed) {
                    ThrowableUtils.addSuppressed(e, suppressed);
                }

                throw e;
            }

            stream.close();
        }

        // URL-safe, unpadded, single-line encoding.
        return Base64.encodeToString(digest.digest(), 11);
    }
}
