/*
 * Holds one shared ListenerFactory instance for callers to reuse.
 */
package com.google.android.libraries.navigation.internal.logging2;

public final class ListenerFactoryHolder {
  public static final ListenerFactory LISTENER_FACTORY = new ListenerFactory();
}
