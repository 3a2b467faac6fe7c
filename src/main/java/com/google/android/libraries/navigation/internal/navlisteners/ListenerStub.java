/*
 * Declares no members; instances fit wherever a SubclassMarker is expected.
 */
package com.google.android.libraries.navigation.internal.navlisteners;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public class ListenerStub implements SubclassMarker {
}
