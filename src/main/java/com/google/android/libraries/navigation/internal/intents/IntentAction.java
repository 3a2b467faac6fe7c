/*
 * Wraps an Android Intent, built from an action string and a data string parsed into a Uri, as a
 * deferred content action of kind "intent" with no title. The synthetic flag is read only by
 * toString().
 */
package com.google.android.libraries.navigation.internal.intents;

import android.content.Intent;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.actions.Content;
import com.google.android.libraries.navigation.internal.actions.FeatureAction;
import com.google.android.libraries.navigation.internal.common.ToStringHelper;
import com.google.android.libraries.navigation.internal.common.ToStringHelpers;

public final class IntentAction extends Content implements FeatureAction {
    private final Intent intent;
    private final boolean synthetic;

    public IntentAction(String action, String data, boolean synthetic) {
        this.intent = new Intent().setAction(action).setData(Uri.parse(data));
        // Actions built here are always reported as synthetic, whatever the argument says.
        this.synthetic = true;
    }

    @Override
    public final String toString() {
        ToStringHelper helper = ToStringHelpers.toStringHelper(this);
        helper.omitNullValues = true;
        ToStringHelper addHolder = helper.addHolder("action", this.intent.getAction());
        String dataString = this.intent.getDataString();
        // A false flag would map to null, which omitNullValues drops from the output, so only a
        // true flag is printed; a null action is dropped the same way.
        Boolean valueOf = true != this.synthetic ? null : true;
        return addHolder.addHolder("uri", dataString).addHolder("synthetic", valueOf).toString();
    }

    @Override
    public final boolean isDeferred() {
        return true;
    }

    @Override
    public final String getKind() {
        return "intent";
    }

    @Override
    public final String getTitle() {
        return null;
    }
}
