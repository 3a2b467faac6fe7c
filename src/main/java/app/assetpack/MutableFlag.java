/*
 * Boolean holder whose enabled field stays writable after construction, with no synchronization.
 */
package app.assetpack;

public final class MutableFlag {

  /**
   * Current enabled/disabled state.
   */
  public boolean enabled;

  public MutableFlag(boolean enabled) {
    this.enabled = enabled;
  }
}
