/*
 * Turns an IntentSpec into an Intent, copying only the fields whose presence bits are set and
 * converting each typed extra into a matching putExtra call.
 */
package com.google.android.libraries.navigation.internal.intents3;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.incident.IntentSpec;
import com.google.android.libraries.navigation.internal.message.EncodedTrip;

public final class IntentFactory {

    public static Intent build(IntentSpec intentSpec) {
        Intent intent = new Intent();

        // Presence is a bit mask: 1 action, 2 data, 4 component, 8 flags; for example presence 5
        // sets the action and component only.
        if ((intentSpec.presence & 1) != 0) {
            intent.setAction(intentSpec.action);
        }

        if ((intentSpec.presence & 2) != 0) {
            intent.setData(Uri.parse(intentSpec.data));
        }

        if ((intentSpec.presence & 4) != 0) {
            intent.setComponent(ComponentName.unflattenFromString(intentSpec.component));
        }

        if ((intentSpec.presence & 8) != 0) {
            intent.setFlags(intentSpec.flags);
        }

        if (intentSpec.extras.size() > 0) {
            for (IntentSpec.Extra extra : intentSpec.extras) {
                // Type 2 is a string, 3 an EncodedTrip stored as its bytes, 4 an int and 5 a
                // boolean; any other type is skipped, and a value of another class throws
                // ClassCastException.
                int extraType = extra.type;
                if (extraType == 2) {
                    intent.putExtra(extra.key, extraType == 2 ? (String) extra.value : "");
                } else if (extraType == 3) {
                    intent.putExtra(extra.key, (extraType == 3 ? (EncodedTrip) extra.value : EncodedTrip.defaultInstance).toByteArray());
                } else if (extraType == 4) {
                    intent.putExtra(extra.key, extraType == 4 ? ((Integer) extra.value).intValue() : 0);
                } else if (extraType == 5) {
                    intent.putExtra(extra.key, extraType == 5 ? ((Boolean) extra.value).booleanValue() : false);
                }
            }
        }

        return intent;
    }
}
