/*
 * Collects per-source UI state strings and turns them into interaction events on a logged-event
 * proto builder. Sources register under a string name as StateSupplier instances, each wrapped in
 * a StateObserver. publish first hands the builder to the injected StateListener. Then
 * attachStates reads every observer's current state map, converts the recognized keys into Event
 * messages and merges them into the builder's interaction log. Under the Map contract, registering
 * again with the same name replaces the earlier observer.
 */
package com.google.android.libraries.navigation.internal.interactionstate;

import com.google.android.libraries.navigation.internal.base.OptimizationFlags;
import com.google.android.libraries.navigation.internal.base.RenderContext;
import com.google.android.libraries.navigation.internal.diagnostics.LoggedEventProto;
import com.google.android.libraries.navigation.internal.events.LogContext;
import com.google.android.libraries.navigation.internal.interaction.InteractionLog;
import com.google.android.libraries.navigation.internal.maps.SimpleMap;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class InteractionStateManager {

    /**
     * Keyed by registration name; events are appended in whatever order this map yields its
     * values.
     */
    private final Map<String, StateObserver> observers = new SimpleMap<>();
    private final StateListener listener;

    public InteractionStateManager(StateListener stateListener) {
        this.listener = stateListener;
    }

    /**
     * LAST_VE_INTERACTION_KEY (ordinal 1) yields INTERACTION events, LAST_VE_PAGE_KEY (ordinal 2)
     * yields PAGE_ACTIVATION events, and UNKNOWN_KEY yields an empty list. Because the choice uses
     * ordinals, it depends on the declaration order in StateKey. For example, "[12, 34]" under the
     * page key becomes two PAGE_ACTIVATION events with sequences 12 and 34.
     */
    private static List<InteractionLog.Interaction.Event> buildInteractionItems(StateKey stateKey, String str) {
        ArrayList<InteractionLog.Interaction.Event> arrayList = new ArrayList<>();
        int ordinal = stateKey.ordinal();
        InteractionLog.Interaction.Event.EventType eventType;
        if (ordinal != 1) {
            if (ordinal != 2) {
                return arrayList;
            }
            eventType = InteractionLog.Interaction.Event.EventType.PAGE_ACTIVATION;
        } else {
            eventType = InteractionLog.Interaction.Event.EventType.INTERACTION;
        }
        // Brackets and whitespace are stripped, then the value is split on commas; non-numeric parts are skipped.
        for (String str2 : RenderContext.forSeparator(OptimizationFlags.forChar(',')).split(str.replaceAll("\\[|\\]|\\s", ""))) {
            try {
                int parseInt = Integer.parseInt(str2);
                InteractionLog.Interaction.Event.EventBuilder eventBuilder = (InteractionLog.Interaction.Event.EventBuilder) InteractionLog.Interaction.Event.DEFAULT_INSTANCE.createBuilder();
                // The builder's instance is copied before each direct field write if it is not
                // mutable. Bit 1 of bitField0_ is set together with sequence_, and bit 2 together
                // with type_.
                if (!eventBuilder.instance.isMutable()) {
                    eventBuilder.copyOnWrite();
                }
                InteractionLog.Interaction.Event event = (InteractionLog.Interaction.Event) eventBuilder.instance;
                event.bitField0_ |= 1;
                event.sequence_ = parseInt;
                if (!eventBuilder.instance.isMutable()) {
                    eventBuilder.copyOnWrite();
                }
                InteractionLog.Interaction.Event event2 = (InteractionLog.Interaction.Event) eventBuilder.instance;
                event2.type_ = eventType.code;
                event2.bitField0_ |= 2;
                arrayList.add((InteractionLog.Interaction.Event) eventBuilder.build());
            } catch (NumberFormatException unused) {
            }
        }
        return arrayList;
    }

    /**
     * Gathers events from every observer first. It writes them into the builder only when the
     * builder is non-null and at least one event was produced.
     */
    private final void attachStates(LogContext logContext, LoggedEventProto.LoggedEvent.Builder eventBuilder) {
        ArrayList<InteractionLog.Interaction.Event> arrayList = new ArrayList<>();
        for (StateObserver observer : this.observers.values()) {
            EnumMap<StateKey, String> states = observer.getStates();
            if (states != null && !states.isEmpty()) {
                for (Map.Entry<StateKey, String> entry : states.entrySet()) {
                    StateKey key = entry.getKey();
                    String value = entry.getValue();
                    if (eventBuilder != null) {
                        arrayList.addAll(buildInteractionItems(key, value));
                    }
                }
            }
        }
        if (eventBuilder != null && !arrayList.isEmpty()) {
            // An absent interaction log is replaced by the default instance, so the merge starts
            // from an empty message. Any events already present are kept, and the new ones are
            // added after them.
            InteractionLog.Interaction interaction2 = ((LoggedEventProto.LoggedEvent) eventBuilder.instance).interactionLog;
            if (interaction2 == null) {
                interaction2 = InteractionLog.Interaction.DEFAULT_INSTANCE;
            }
            InteractionLog.Interaction.InteractionBuilder interactionBuilder = (InteractionLog.Interaction.InteractionBuilder) ((ProtoMessage.Builder) interaction2.dynamicMethod(ProtoMessage.ProtoOperation.NEW_BUILDER, null)).mergeFrom(interaction2);
            InteractionLog.Interaction interaction = (InteractionLog.Interaction) interactionBuilder.addAllEvents(arrayList).build();
            // Copy-on-write happens before the builder's message is mutated; bit 4 is set together
            // with interactionLog.
            if (!eventBuilder.instance.isMutable()) {
                eventBuilder.copyOnWrite();
            }
            LoggedEventProto.LoggedEvent loggedEvent = (LoggedEventProto.LoggedEvent) eventBuilder.instance;
            Objects.requireNonNull(interaction);
            loggedEvent.interactionLog = interaction;
            loggedEvent.bitField0_ |= 4;
        }
    }

    /**
     * The listener is called with true, and attachStates runs only after it returns. State events
     * are therefore added on top of whatever the listener wrote into the builder.
     */
    public final void publish(LoggedEventProto.LoggedEvent.Builder eventBuilder, boolean flag) {
        this.listener.onStateChanged(eventBuilder, true);
        attachStates(null, eventBuilder);
    }

    /**
     * Wraps the supplier in a fresh StateObserver stored under the given name.
     */
    public final void register(String str, StateSupplier stateSupplier) {
        StateObserver stateObserver = new StateObserver();
        stateObserver.source = stateSupplier;
        this.observers.put(str, stateObserver);
    }
}
