/*
 * Injection factory whose get always returns an absent Optional of Frame.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.common.Absent;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.fr.Frame;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;

public final class FrameProvider implements Factory {
  public FrameProvider() {}

  @Override
  public Object get() {
    return provideFrames();
  }

  private static Optional<Frame> provideFrames() {
    // The double cast through raw Optional lets the single untyped Absent instance be returned as
    // Optional<Frame>.
    return (Optional<Frame>) (Optional) ProvidesUtil.checkNotNullFromProvides(Absent.INSTANCE);
  }
}
