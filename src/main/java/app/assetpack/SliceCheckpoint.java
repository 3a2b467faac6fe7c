/*
 * Records how far extraction of one file has got: a status, a path, an offset, the bytes remaining
 * and the previous chunk. The fields are public and mutable but compared by value. Changing one
 * after the object is stored in a hash-based collection changes its hash, so it can no longer be
 * found there.
 */
package app.assetpack;

import androidx.annotation.Nullable;

public final class SliceCheckpoint {
    public int fileExtractionStatus;
    public String filePath;
    public long fileOffset;
    public int previousChunk;
    public long remainingBytes;

    /**
     * Leaves every field at its default, which is 0 for the numbers and null for filePath.
     */
    public SliceCheckpoint() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SliceCheckpoint) {
            SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) obj;
            // All five fields must match, and two null paths count as equal.
            if (this.fileExtractionStatus == sliceCheckpoint.fileExtractionStatus) {
                String str = this.filePath;
                String str2 = sliceCheckpoint.filePath;
                if ((str == null ? str2 == null : str.equals(str2)) && this.fileOffset == sliceCheckpoint.fileOffset && this.remainingBytes == sliceCheckpoint.remainingBytes && this.previousChunk == sliceCheckpoint.previousChunk) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.fileExtractionStatus;
        String str = this.filePath;
        long j = this.fileOffset;
        long j2 = this.remainingBytes;
        // Fields are mixed in the order status, path, offset, remaining bytes, previous chunk,
        // each step being an xor followed by a multiply by 1000003. A null path contributes 0, and
        // the longs fold their high half into the low half.
        return ((((((((i ^ 1000003) * 1000003) ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.previousChunk;
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.fileExtractionStatus;
        String str = this.filePath;
        long j = this.fileOffset;
        long j2 = this.remainingBytes;
        int i2 = this.previousChunk;
        // String.valueOf counts a null path as the four characters of "null", which matches what
        // append writes.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 157);
        sb.append("SliceCheckpoint{fileExtractionStatus=");
        sb.append(i);
        sb.append(", filePath=");
        sb.append(str);
        sb.append(", fileOffset=");
        sb.append(j);
        sb.append(", remainingBytes=");
        sb.append(j2);
        sb.append(", previousChunk=");
        sb.append(i2);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The argument order puts remainingBytes before previousChunk, which differs from the field
     * declaration order, so callers must follow this signature.
     */
    public SliceCheckpoint(int fileExtractionStatus, @Nullable String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }
}
