/*
 * Extends ModuleStatus's code and message with a status code, a size in bytes and a detail string.
 */
package app.assetpack;

public final class InvalidPackException extends ModuleStatus {
    public final int statusCode;
    public final String detail;
    public final long sizeBytes;

    /**
     * The size argument comes before the detail string, unlike the field order.
     */
    public InvalidPackException(int code, String message, int statusCode, long sizeBytes, String detail) {
        super(code, message);
        this.statusCode = statusCode;
        this.sizeBytes = sizeBytes;
        this.detail = detail;
    }
}
