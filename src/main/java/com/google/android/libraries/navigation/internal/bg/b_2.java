package com.google.android.libraries.navigation.internal.bg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.lg.z_2;
import com.google.android.libraries.navigation.internal.qk.f_2;
import com.google.android.libraries.navigation.internal.qr.w_2;

/** Util methods for building configuration-aware drawable providers. */
public final class b_2 {

  public b_2() {}

  /**
   * Returns a provider of the given provider's drawable, wrapped in an f_2 when the current
   * configuration asks for it.
   */
  public static w_2 a(w_2 provider) {
    return new w_2(new Object[] {provider}) {
      @Override
      public final Drawable a(Context context) {
        // The inner provider is always asked first, whether or not its drawable ends up wrapped.
        Drawable drawable = provider.a(context);
        // The configuration is checked on each call, so wrapping follows the context passed in
        // rather than the one current at creation.
        if (z_2.a(context.getResources().getConfiguration())) {
          return new f_2(drawable);
        }
        return drawable;
      }

      @Override
      public final boolean c() {
        return true;
      }
    };
  }
}
