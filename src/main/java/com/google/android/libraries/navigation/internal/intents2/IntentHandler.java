/*
 * Contract for objects that say whether they accept an Intent and handle it.
 */
package com.google.android.libraries.navigation.internal.intents2;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);

    boolean accepts(Intent intent);
}
