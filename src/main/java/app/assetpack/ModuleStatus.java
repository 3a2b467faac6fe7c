/*
 * Immutable pair of an integer code and a message string.
 */
package app.assetpack;

public class ModuleStatus {
  public final int code;
  public final String message;

  public ModuleStatus(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
