/*
 * Contract for text produced from a context on request.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;

public interface TextProvider {
    CharSequence getText(Context context);
}
