/*
 * Text provider for a string resource id, resolved through the context's Resources. When args is
 * non-empty it formats them with getString; otherwise it returns getText, which keeps styled
 * spans.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

final class StringResource extends ButtonFactory implements TextProvider {
    public StringResource(@StringRes int id) {
        super(id);
    }

    @Override
    public final CharSequence getText(Context context) {
        final Resources resources = context.getResources();
        if (args.length > 0) {
            return resources.getString(id, args);
        }
        return resources.getText(id);
    }
    
    
}
