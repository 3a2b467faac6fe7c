/*
 * Accepts an int exactly when InteractionLog.Interaction.Event.EventType.fromCode maps it to a
 * constant, which holds for 0, 1 and 2; INSTANCE is the only object.
 */
package com.google.android.libraries.navigation.internal.interaction;

import com.google.android.libraries.navigation.internal.afo.ay;

final class EventTypeVerifier implements ay{
    public static final ay INSTANCE = new EventTypeVerifier();
    private EventTypeVerifier() { }
    
    @Override
    final public boolean a(int number) {
        return InteractionLog.Interaction.Event.EventType.fromCode(number) != null;
    }

    
}
