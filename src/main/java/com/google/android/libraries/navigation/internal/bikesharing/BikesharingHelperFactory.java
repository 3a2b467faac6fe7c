/*
 * Factory whose get builds a new BikesharingHelper on every call and returns it typed as Object.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.agx.Factory;

public final class BikesharingHelperFactory implements Factory {
   @Override
   public final Object get() {
      return new BikesharingHelper();
   }
}
