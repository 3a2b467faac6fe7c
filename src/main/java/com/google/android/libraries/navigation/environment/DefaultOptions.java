/*
 * Memberless OptionsMarker implementation, constructible with no arguments.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.options.OptionsMarker;

final class DefaultOptions implements OptionsMarker {

  public DefaultOptions() {}
}
