package com.google.android.libraries.navigation.internal.navlisteners;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public class SingletonListener implements SubclassMarker {
  private SingletonListener() {}

  static {
    // Creates one instance when the class is loaded.
    new SingletonListener();
  }
}
