/*
 * Holds a pack's path and assets path, either of which may be null, and always reports storage
 * method 0. It has value equality with any PackInfo of the same storage method and paths.
 */
package app.assetpack;

import androidx.annotation.Nullable;
import android.support.v4.media.b_2;

public final class AssetPackLocation extends PackInfo {
    public final String path;
    public final String assetsPath;

    public AssetPackLocation(@Nullable String str, @Nullable String str2) {
        this.path = str;
        this.assetsPath = str2;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.path;
        String str2 = this.assetsPath;
        // The capacity is the two lengths plus 68 for the fixed text. String.valueOf turns a null
        // path into "null", which is also what gets appended, so a null never throws here.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 68 + String.valueOf(str2).length());
        sb.append("AssetPackLocation{packStorageMethod=");
        // The literal 0 matches getPackStorageMethod, so the text and the accessor always agree.
        sb.append(0);
        sb.append(", path=");
        sb.append(str);
        return b_2.c(sb, ", assetsPath=", str2, "}");
    }

    @Override // app.assetpack.PackInfo
    @Nullable
    public final String getAssetsPath() {
        return this.assetsPath;
    }

    @Override // app.assetpack.PackInfo
    public final int getPackStorageMethod() {
        return 0;
    }

    @Override // app.assetpack.PackInfo
    @Nullable
    public final String getPath() {
        return this.path;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PackInfo) {
            PackInfo packInfo = (PackInfo) obj;
            // Any PackInfo subclass that reports method 0 with equal paths counts as equal, and
            // two null paths match each other.
            if (packInfo.getPackStorageMethod() == 0) {
                String str = this.path;
                if (str == null ? packInfo.getPath() == null : str.equals(packInfo.getPath())) {
                    String str2 = this.assetsPath;
                    String otherAssetsPath = packInfo.getAssetsPath();
                    if (str2 == null ? otherAssetsPath == null : str2.equals(otherAssetsPath)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.path;
        // A null path contributes 0. The path hash is xor'd with the fixed constant and multiplied
        // by 1000003, then the assetsPath hash is xor'd in, so equal paths give equal hashes, as
        // equals requires.
        int iHashCode = ((str == null ? 0 : str.hashCode()) ^ 0xd5009d89) * 1000003;
        String str2 = this.assetsPath;
        return iHashCode ^ (str2 != null ? str2.hashCode() : 0);
    }
}
