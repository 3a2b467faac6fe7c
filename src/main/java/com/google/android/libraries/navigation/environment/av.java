/*
 * The static a builds a value from the Application via v_2.a and returns it through agx.i_2.b. The
 * instance method a() only throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

public final class av
  implements com.google.android.libraries.navigation.internal.agx.d
{
  public static com.google.android.libraries.navigation.internal.l.w_2 a(Application application)
  {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(v_2.a(application));
  }
  
  @Override
  public final Object a()
  {
    throw new NoSuchMethodError();
  }
}
