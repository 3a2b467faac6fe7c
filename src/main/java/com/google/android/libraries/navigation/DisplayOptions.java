package com.google.android.libraries.navigation;

/**
 * DisplayOptions stores display-related options.
 *
 * <p>These values default to false.
 */
public class DisplayOptions {
  /**
   * All three flags start false, so a fresh instance shows no traffic lights or stop signs and
   * keeps destination markers visible.
   */
  private boolean showTrafficLights;

  private boolean showStopSigns;

  private boolean hideDestinationMarkers;

  /**
   * @return true if destination markers are hidden, false otherwise.
   */
  public boolean getHideDestinationMarkers() {
    return hideDestinationMarkers;
  }

  /**
   * @return true if stop signs show, false otherwise.
   */
  public boolean getShowStopSigns() {
    return showStopSigns;
  }

  /**
   * @return true if traffic lights are shown, false otherwise.
   */
  public boolean getShowTrafficLights() {
    return showTrafficLights;
  }

  /**
   * Sets whether or not to hide all destination markers on the map.
   *
   * @param hideDestinationMarkers whether or not to hide destination markers.
   * @return this DisplayOptions object.
   */
  public DisplayOptions hideDestinationMarkers(boolean hideDestinationMarkers) {
    // Each setter returns this so options can be chained in one expression; the object is mutated,
    // not copied.
    this.hideDestinationMarkers = hideDestinationMarkers;
    return this;
  }

  /**
   * Sets whether or not to show stop signs.
   *
   * @param showStopSigns whether or not to show stop signs.
   * @return this DisplayOptions object.
   */
  public DisplayOptions showStopSigns(boolean showStopSigns) {
    this.showStopSigns = showStopSigns;
    return this;
  }

  /**
   * Sets whether or not to show traffic lights.
   *
   * @param showTrafficLights whether or not to show traffic lights.
   * @return this DisplayOptions object.
   */
  public DisplayOptions showTrafficLights(boolean showTrafficLights) {
    this.showTrafficLights = showTrafficLights;
    return this;
  }
}
