/*
 * Declares a final class with no fields, methods or nested types.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class BindingConstants {
}
