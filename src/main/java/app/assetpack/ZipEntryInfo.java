/*
 * Describes one entry: its name, size and compression method, two flags, and an optional copy of
 * its header bytes. It compares by value, using the header bytes' content, and offers two derived
 * checks.
 */
package app.assetpack;

import androidx.annotation.Nullable;
import android.support.v4.media.b_2;

import java.util.Arrays;

public final class ZipEntryInfo {
    public String name;
    public long size;
    public int compressionMethod;
    public boolean isPartial;
    public boolean isEndOfArchive;
    public byte[] headerBytes;

    public ZipEntryInfo() {
    }

    /**
     * A null name is never a directory, and otherwise a trailing "/" is what marks one, so
     * "assets/" is a directory and "assets/a.bin" is not.
     */
    public final boolean isDirectory() {
        String str = this.name;
        if (str == null) {
            return false;
        }
        return str.endsWith("/");
    }

    public final boolean isUncompressed() {
        // Only compression method 0 counts as uncompressed, so a value such as 8 returns false.
        return this.compressionMethod == 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ZipEntryInfo) {
            ZipEntryInfo zipEntryInfo = (ZipEntryInfo) obj;
            String str = this.name;
            String str2 = zipEntryInfo.name;
            if (str == null ? str2 == null : str.equals(str2)) {
                // Header bytes are compared by content, so two different arrays with the same
                // bytes match, and two nulls match.
                if (this.size == zipEntryInfo.size && this.compressionMethod == zipEntryInfo.compressionMethod && this.isPartial == zipEntryInfo.isPartial && this.isEndOfArchive == zipEntryInfo.isEndOfArchive && Arrays.equals(this.headerBytes, zipEntryInfo.headerBytes)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.name;
        long j = this.size;
        int i = this.compressionMethod;
        boolean z = this.isPartial;
        boolean z2 = this.isEndOfArchive;
        // Arrays.toString gives "null" for a null array, so the length estimate and the appended
        // text stay valid.
        String string = Arrays.toString(this.headerBytes);
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 126 + String.valueOf(string).length());
        sb.append("ZipEntry{name=");
        sb.append(str);
        sb.append(", size=");
        sb.append(j);
        sb.append(", compressionMethod=");
        sb.append(i);
        sb.append(", isPartial=");
        sb.append(z);
        sb.append(", isEndOfArchive=");
        sb.append(z2);
        return b_2.c(sb, ", headerBytes=", string, "}");
    }

    /**
     * Both the name and the header bytes may be null. The array is stored as given, so later
     * changes to it show through equals, hashCode and toString.
     */
    public ZipEntryInfo(@Nullable String str, long j, int i, boolean z, boolean z2, @Nullable byte[] bArr) {
        this.name = str;
        this.size = j;
        this.compressionMethod = i;
        this.isPartial = z;
        this.isEndOfArchive = z2;
        this.headerBytes = bArr;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.name;
        int iHashCode = str == null ? 0 : str.hashCode();
        long j = this.size;
        // The booleans contribute 1231 for true and 1237 for false, the same values as
        // Boolean.hashCode. The header is hashed by content with Arrays.hashCode, which keeps the
        // result consistent with equals.
        return ((((((((((iHashCode ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ this.compressionMethod) * 1000003) ^ (this.isPartial ? 1231 : 1237)) * 1000003) ^ (true != this.isEndOfArchive ? 1237 : 1231)) * 1000003) ^ Arrays.hashCode(this.headerBytes);
    }
}
