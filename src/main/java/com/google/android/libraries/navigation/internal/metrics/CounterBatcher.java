/*
 * Batches MapsEvent values queued from any thread into ClientInfo entries delivered to a sink.
 * enqueue adds to the pending list and submits this Runnable only when no run is scheduled. run
 * sleeps, fetches the ClientInfo template on its first pass, drains the list and hands the grouped
 * result to the sink. The pending list is also the lock for the scheduled flag.
 */
package com.google.android.libraries.navigation.internal.metrics;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoProto.ClientInfo;
import com.google.android.libraries.navigation.internal.events.MapsEventsProto.MapsEventLog.MapsEvent;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.util.Checks;
import com.google.android.libraries.navigation.internal.util.ExecutorProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CounterBatcher implements Runnable {
    @Nullable
    private ClientInfo clientInfo;
    private final long delayMillis;
    private final Executor executor;
    private final List<MapsEvent> pending = new ArrayList();
    private final EventSink sink;
    private final EventSupplier source;
    private final Placeholder placeholder;
    /**
     * Set by the enqueue that submits a run and cleared once that run drains or is interrupted, so
     * each batch gets one submission.
     */
    private boolean scheduled = false;

    private CounterBatcher(EventSupplier source2, EventSink sink2, long delayMillis2, Executor executor2, Placeholder placeholder) {
        Checks.checkArgument(delayMillis2 > 0, "Delay cannot be 0");
        this.source = source2;
        this.sink = sink2;
        this.delayMillis = delayMillis2;
        this.executor = executor2;
        this.placeholder = placeholder;
    }

    public static CounterBatcher create(EventSupplier source2, EventSink sink2, long delayMillis2) {
        return new CounterBatcher(source2, sink2, 2000, ExecutorProvider.create("ula"), new Placeholder());
    }

    @Override
    public final void run() {
        try {
            // Events enqueued during the sleep join this batch, so three enqueues within the delay
            // produce one sink call.
            Thread.sleep(this.delayMillis);
        } catch (InterruptedException e) {
            // Queued events stay in the list, and clearing the flag lets the next enqueue submit a
            // run that drains them.
            synchronized (this.pending) {
                this.scheduled = false;
            }
            return;
        }
        if (this.clientInfo == null) {
            this.clientInfo = this.source.getInfo();
        }
        MapsEvent[] events = new MapsEvent[0];
        // Draining and clearing the flag under one lock ensures a later enqueue schedules a new
        // run instead of being missed.
        synchronized (this.pending) {
            events = (MapsEvent[]) this.pending.toArray(events);
            this.pending.clear();
            this.scheduled = false;
        }
        this.sink.onEvents(buildEvents(events));
    }

    // Repeated events share one entry whose count is incremented.
    private final List<ClientInfo> buildEvents(MapsEvent[] events) {
        // Equal MapsEvent keys share one builder, and output order follows HashMap iteration, not
        // arrival order.
        Map<MapsEvent, ClientInfo.ClientInfoBuilder> results = new HashMap<>();
        for (MapsEvent event : events) {
            ClientInfo.ClientInfoBuilder builder = results.get(event);
            if (builder != null) {
                // With a template rendererType of 1, events [A, A, A] give one entry with
                // rendererType 3.
                int value = ((ClientInfo) builder.instance).rendererType + 1;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ClientInfo clientInfo = (ClientInfo) builder.instance;
                clientInfo.bits |= 1;
                clientInfo.rendererType = value;
            } else {
                ClientInfo clientInfo2 = this.clientInfo;
                // A first occurrence copies the cached template into a fresh builder, then stores
                // event.number in cpuCount.
                ClientInfo.ClientInfoBuilder builder2 = (ClientInfo.ClientInfoBuilder) ((ProtoMessage.Builder) clientInfo2.dynamicMethod(ProtoMessage.MethodType.NEW_BUILDER, (Object) null)).mergeFrom(clientInfo2);
                if (!builder2.instance.isMutable()) {
                    builder2.copyOnWrite();
                }
                ClientInfo clientInfo3 = (ClientInfo) builder2.instance;
                clientInfo3.cpuCount = event.number;
                clientInfo3.bits |= 8192;
                results.put(event, builder2);
            }
        }
        ArrayList<ClientInfo> eventList = new ArrayList<>();
        for (ClientInfo.ClientInfoBuilder builder3 : results.values()) {
            eventList.add((ClientInfo) builder3.build());
        }
        return eventList;
    }

    public final void enqueue(MapsEvent event) {
        synchronized (this.pending) {
            this.pending.add(event);
            if (!this.scheduled) {
                this.scheduled = true;
                this.executor.execute(this);
            }
        }
    }
}
