/*
 * Offers a static b() that returns agx.i_2.b applied to aae.a_2.a, cast first to the raw aae.at
 * and then to aae.at of ch.b_2. The instance method a() only throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.environment;

public final class au
  implements com.google.android.libraries.navigation.internal.agx.d
{
  public static com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ch.b_2> b()
  {
    return (com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ch.b_2>) (com.google.android.libraries.navigation.internal.aae.at) com.google.android.libraries.navigation.internal.agx.i_2.b(com.google.android.libraries.navigation.internal.aae.a_2.a);
  }
  
  @Override
  public final Object a()
  {
    throw new NoSuchMethodError();
  }
}
