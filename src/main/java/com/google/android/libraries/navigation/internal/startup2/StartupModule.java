/*
 * An empty class implementing SubclassMarker, with no members of its own.
 */
package com.google.android.libraries.navigation.internal.startup2;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public class StartupModule implements SubclassMarker {

}
