/*
 * Contract for an object that supplies a Callback when asked.
 */
package com.google.android.libraries.navigation.internal.conditions;

import com.google.android.libraries.navigation.internal.uv.Callback;

public interface CallbackProvider {
    Callback getCallback();
}
