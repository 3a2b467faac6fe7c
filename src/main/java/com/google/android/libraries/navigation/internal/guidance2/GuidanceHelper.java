/*
 * A public class with no members, so instances carry no state or behavior beyond Object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

public class GuidanceHelper {
}
