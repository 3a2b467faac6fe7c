/*
 * Base class whose equals, hashCode and toString each throw NoSuchMethodError, so a subclass that
 * keeps these inherited methods fails as soon as any of them is called.
 */
package com.google.android.libraries.navigation.internal.stubs;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

/**
 * Stub class that fails on all methods.
 */
@Inheritable
@Deprecated
public class UnsupportedStub implements SubclassMarker {
  @Override
  public boolean equals(Object obj) {
    throw new NoSuchMethodError();
  }

  @Override
  public int hashCode() {
    throw new NoSuchMethodError();
  }

  @Override
  public String toString() {
    throw new NoSuchMethodError();
  }
}
