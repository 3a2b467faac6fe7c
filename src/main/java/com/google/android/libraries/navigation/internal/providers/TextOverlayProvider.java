/*
 * Exposes the delegate's getTextModel() as a TextOverlay through ProvidesUtil.wrap in the static
 * method; calling get() on an instance always throws NoSuchMethodError instead.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.text.TextOverlay;

public final class TextOverlayProvider implements Factory<TextOverlay> {
  public static TextOverlay provideTextOverlay(NavigationDelegate delegate) {
    return ProvidesUtil.wrap(delegate.getTextModel());
  }

  @Override
  public TextOverlay get() {
    throw new NoSuchMethodError();
  }
}
