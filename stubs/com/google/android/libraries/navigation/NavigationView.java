// Stand-in for the Navigation SDK's NavigationView (the SDK is not served; its map and guidance
// chrome come from the SDK's renderer, which is not rebuilt): a FrameLayout that takes the host's
// lifecycle calls and the chrome settings, and tells its listeners when the navigation UI is
// switched on or off. It draws no map, so getMapAsync never calls back.
package com.google.android.libraries.navigation;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NavigationView extends FrameLayout {
  private final List<OnNavigationUiChangedListener> uiChangedListeners =
      new CopyOnWriteArrayList<>();
  private boolean navigationUiEnabled = true;
  private boolean headerEnabled = true;
  private boolean etaCardEnabled = true;
  private boolean speedometerEnabled;
  private boolean trafficIncidentCardsEnabled = true;
  private boolean trafficPromptsEnabled = true;
  private int forceNightMode;
  private StylingOptions stylingOptions;
  private boolean created;
  private boolean started;
  private boolean resumed;
  /** The app's map callback, kept while the view lives; no map ever comes for it. */
  private Object pendingMapCallback;

  public NavigationView(Context context) {
    super(context);
  }

  /**
   * These lifecycle calls only flip flags that nothing reads, while the SDK starts, pauses and
   * stops its map and guidance display with them.
   */
  public void onCreate(Bundle savedInstanceState) {
    created = true;
  }

  public void onStart() {
    started = true;
  }

  public void onResume() {
    resumed = true;
  }

  public void onPause() {
    resumed = false;
  }

  public void onStop() {
    started = false;
  }

  public void onDestroy() {
    created = false;
    pendingMapCallback = null;
    uiChangedListeners.clear();
  }

  /** Nothing is cached without a renderer, so there is nothing to free at any level. */
  public void onTrimMemory(int level) {}

  /** Takes the app's map-ready callback; without the SDK's renderer no map comes for it. */
  public void getMapAsync(Object callback) {
    pendingMapCallback = callback;
  }

  public boolean isNavigationUiEnabled() {
    return navigationUiEnabled;
  }

  public void setNavigationUiEnabled(boolean enabled) {
    if (navigationUiEnabled == enabled) {
      return;
    }
    navigationUiEnabled = enabled;
    for (OnNavigationUiChangedListener listener : uiChangedListeners) {
      listener.onNavigationUiChanged(enabled);
    }
  }

  public void addOnNavigationUiChangedListener(OnNavigationUiChangedListener listener) {
    uiChangedListeners.add(listener);
  }

  public void removeOnNavigationUiChangedListener(OnNavigationUiChangedListener listener) {
    uiChangedListeners.remove(listener);
  }

  /**
   * From here down the setters only record the value, unlike the SDK, where they show or hide the
   * header, ETA card, speedometer and traffic cards and setStylingOptions recolours the chrome.
   */
  public void setHeaderEnabled(boolean enabled) {
    headerEnabled = enabled;
  }

  public void setEtaCardEnabled(boolean enabled) {
    etaCardEnabled = enabled;
  }

  public void setSpeedometerEnabled(boolean enabled) {
    speedometerEnabled = enabled;
  }

  public void setTrafficIncidentCardsEnabled(boolean enabled) {
    trafficIncidentCardsEnabled = enabled;
  }

  public void setTrafficPromptsEnabled(boolean enabled) {
    trafficPromptsEnabled = enabled;
  }

  /** The app passes 1 for the day palette and 2 for the night palette. */
  public void setForceNightMode(int mode) {
    forceNightMode = mode;
  }

  public void setStylingOptions(StylingOptions options) {
    stylingOptions = options;
  }
}
