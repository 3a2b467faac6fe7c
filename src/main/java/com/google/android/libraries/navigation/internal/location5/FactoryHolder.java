package com.google.android.libraries.navigation.internal.location5;

/** Holds the shared factory instance. */
public final class FactoryHolder {

  /** The factory singleton. */
  public static final ObjectFactory factory = new ObjectFactory();
}
