/*
 * An empty class that implements SubclassMarker, is marked @Inheritable and declares no members.
 */
package com.google.android.libraries.navigation.internal.startup2;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

@Inheritable
public class StartupInitializer implements SubclassMarker {

}
