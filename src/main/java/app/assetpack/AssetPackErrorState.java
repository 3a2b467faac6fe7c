package app.assetpack;

/**
 * Adds an error code, a byte total, a pack name and a location path to the code and message that
 * ModuleStatus stores.
 */
public final class AssetPackErrorState extends ModuleStatus {
    public final int errorCode;
    public final long totalBytes;
    public final String packName;
    public final String locationPath;

    public AssetPackErrorState(int code, String message, int errorCode, long totalBytes, String packName, String locationPath) {
        super(code, message);
        this.errorCode = errorCode;
        this.totalBytes = totalBytes;
        this.packName = packName;
        this.locationPath = locationPath;
    }
}
