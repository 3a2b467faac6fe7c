/*
 * Memberless Marker implementation, constructible with no arguments.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.markers2.Marker;

final class DefaultHandler implements Marker {

  public DefaultHandler() {}
}
