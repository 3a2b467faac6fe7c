package app.assetpack;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Objects;

/**
 * Holds the seven values of one pack's state and serves them through the AssetPackState accessors.
 */
public final class SimpleAssetPackState extends AssetPackState {
    public final String name;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int transferProgressPercentage;
    public final int updateAvailability;

    /**
     * Parameters map in order to name, status, errorCode, bytesDownloaded, totalBytesToDownload,
     * transferProgressPercentage and updateAvailability.
     */
    public SimpleAssetPackState(String str, int i, int i2, long j, long j2, int i3, int i4) {
        // A null name fails here with a NullPointerException carrying "Null name". This lets
        // hashCode, equals and toString use the name without null checks.
        Objects.requireNonNull(str, "Null name");
        this.name = str;
        this.status = i;
        this.errorCode = i2;
        this.bytesDownloaded = j;
        this.totalBytesToDownload = j2;
        this.transferProgressPercentage = i3;
        this.updateAvailability = i4;
    }

    @Override // com.google.android.play.core.assetpacks.AssetPackState
    public final int a() {
        // a() returns updateAvailability, d() returns bytesDownloaded, e() returns errorCode, f()
        // returns name, g() returns status, h() returns totalBytesToDownload and i() returns
        // transferProgressPercentage. equals and hashCode rely on this mapping.
        return this.updateAvailability;
    }

    @Override // com.google.android.play.core.assetpacks.AssetPackState
    public final long d() {
        return this.bytesDownloaded;
    }

    @Override // com.google.android.play.core.assetpacks.AssetPackState
    public final int e() {
        return this.errorCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The comparison goes through the other object's accessors, not its fields, so any
        // AssetPackState implementation with the same seven values is equal to this one.
        if (obj instanceof AssetPackState) {
            AssetPackState assetPackState = (AssetPackState) obj;
            if (this.name.equals(assetPackState.f()) && this.status == assetPackState.g() && this.errorCode == assetPackState.e() && this.bytesDownloaded == assetPackState.d() && this.totalBytesToDownload == assetPackState.h() && this.transferProgressPercentage == assetPackState.i() && this.updateAvailability == assetPackState.a()) {
                return true;
            }
        }
        return false;
    }

    @Override // com.google.android.play.core.assetpacks.AssetPackState
    public final String f() {
        return this.name;
    }

    @Override // com.google.android.play.core.assetpacks.AssetPackState
    public final int g() {
        return this.status;
    }

    @Override // com.google.android.play.core.assetpacks.AssetPackState
    public final long h() {
        return this.totalBytesToDownload;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field is xor'd into a running value that is multiplied by 1000003 between fields.
        // This keeps the result consistent with equals, which compares the same seven values.
        int iHashCode = ((this.name.hashCode() ^ 1000003) * 1000003) ^ this.status;
        int i = this.errorCode;
        long j = this.bytesDownloaded;
        long j2 = this.totalBytesToDownload;
        // Each long is folded to an int by xoring its high and low halves. For example, 4294967297
        // (2^32+1) gives 4294967297 ^ 1 = 2^32, whose low 32 bits are 0.
        return (((((((((iHashCode * 1000003) ^ i) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.transferProgressPercentage) * 1000003) ^ this.updateAvailability;
    }

    @Override // com.google.android.play.core.assetpacks.AssetPackState
    public final int i() {
        return this.transferProgressPercentage;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.name;
        int i = this.status;
        int i2 = this.errorCode;
        long j = this.bytesDownloaded;
        long j2 = this.totalBytesToDownload;
        int i3 = this.transferProgressPercentage;
        int i4 = this.updateAvailability;
        // The capacity is the name length plus 217 for the labels and numbers. If the estimate is
        // short, the StringBuilder grows on its own.
        StringBuilder sb = new StringBuilder(str.length() + 217);
        sb.append("AssetPackState{name=");
        sb.append(str);
        sb.append(", status=");
        sb.append(i);
        sb.append(", errorCode=");
        sb.append(i2);
        sb.append(", bytesDownloaded=");
        sb.append(j);
        sb.append(", totalBytesToDownload=");
        sb.append(j2);
        sb.append(", transferProgressPercentage=");
        sb.append(i3);
        sb.append(", updateAvailability=");
        sb.append(i4);
        sb.append("}");
        return sb.toString();
    }
}
