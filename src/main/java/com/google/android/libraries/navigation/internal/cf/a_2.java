/*
 * Declares no methods, so implementing it adds nothing beyond the type itself.
 */
package com.google.android.libraries.navigation.internal.cf;

public interface a_2 {
}
