/*
 * Translates one integer error code into another, chosen by each implementation.
 */
package app.assetpack;

public interface StatusMapper {
    int mapErrorCode(int errorCode);
}
