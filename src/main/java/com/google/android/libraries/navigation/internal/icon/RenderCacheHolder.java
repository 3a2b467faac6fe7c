/*
 * Application component that exposes a single RenderCache.
 */
package com.google.android.libraries.navigation.internal.icon;

import com.google.android.libraries.navigation.internal.components.ApplicationComponent;

public interface RenderCacheHolder extends ApplicationComponent {
  RenderCache getRenderCache();
}
