/*
 * Extends ModuleStatus's code and message with a retry count and an elapsed time in milliseconds.
 */
package app.assetpack;

public final class PackDownloadException extends ModuleStatus {
    public final int retryCount;
    public final long elapsedMillis;

    public PackDownloadException(int code, String message, int retryCount, long elapsedMillis) {
        super(code, message);
        this.retryCount = retryCount;
        this.elapsedMillis = elapsedMillis;
    }
}
