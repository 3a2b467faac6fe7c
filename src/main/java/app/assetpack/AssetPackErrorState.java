package app.assetpack;

/**
 * Error form of a module status that also keeps an error code, a byte total, a pack name and a
 * location path.
 */
public final class AssetPackErrorState extends ModuleStatus {
    public final int errorCode;
    public final long totalBytes;
    public final String packName;
    public final String locationPath;

    public AssetPackErrorState(int i, String str, int i2, long j, String str2, String str3) {
        super(i, str);
        this.errorCode = i2;
        this.totalBytes = j;
        this.packName = str2;
        this.locationPath = str3;
    }
}
