// Stand-in for the Navigation SDK's OnNavigationUiChangedListener (the SDK is not served):
// NavigationView calls it when its navigation UI is switched on or off.
package com.google.android.libraries.navigation;

public interface OnNavigationUiChangedListener {
  void onNavigationUiChanged(boolean navigationUiEnabled);
}
