/*
 * Holds pending events per account name in a concurrent map of lock-free FIFO queues, so producers
 * can enqueue from any thread while a consumer drains. enqueue creates an account's queue on first
 * use. drain polls every queue empty into a du builder, and mergeFrom drains another instance and
 * re-enqueues its events here.
 */
package com.google.android.libraries.navigation.internal.nd;

import com.google.android.libraries.navigation.internal.aag.ds;
import com.google.android.libraries.navigation.internal.aag.du;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

final class FailedEventQueue {
    /**
     * Keys are account names, the empty string included; entries are never removed, so a drained
     * account keeps an empty queue.
     */
    private final ConcurrentMap<String, ConcurrentLinkedQueue<com.google.android.libraries.navigation.internal.na.a_2>> queues = new ConcurrentHashMap();

    public FailedEventQueue() {
    }

    public final void enqueue(String accountName, com.google.android.libraries.navigation.internal.na.a_2 event) {
        queueFor(accountName).add(event);
    }

    private final ConcurrentLinkedQueue<com.google.android.libraries.navigation.internal.na.a_2> queueFor(String accountName) {
        ConcurrentLinkedQueue<com.google.android.libraries.navigation.internal.na.a_2> queue = queues.get(accountName);
        if (queue == null) {
            ConcurrentLinkedQueue<com.google.android.libraries.navigation.internal.na.a_2> newQueue = new ConcurrentLinkedQueue<>();
            // putIfAbsent settles a race between two threads creating the same account's queue:
            // the loser gets the winner's queue back, so no event lands in a queue missing from
            // the map.
            ConcurrentLinkedQueue<com.google.android.libraries.navigation.internal.na.a_2> existingQueue = queues.putIfAbsent(accountName, newQueue);
            if (existingQueue != null) {
                return existingQueue;
            }
            return newQueue;
        }
        return queue;
    }

    public final void mergeFrom(FailedEventQueue other) {
        Iterator it = other.drain().l().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            enqueue((String) entry.getKey(), (com.google.android.libraries.navigation.internal.na.a_2) entry.getValue());
        }
    }

    public final ds<String, com.google.android.libraries.navigation.internal.na.a_2> drain() {
        du newDrainedQueues = new du<>();
        for (String accountName : this.queues.keySet()) {
            ConcurrentLinkedQueue<com.google.android.libraries.navigation.internal.na.a_2> existingQueue = this.queues.get(accountName);
            // Polls until null, so events added while draining may be picked up too; per account,
            // events keep their enqueue order.
            com.google.android.libraries.navigation.internal.na.a_2 event = existingQueue.poll();
            while (event != null) {
                newDrainedQueues.b(accountName, event);
                event = existingQueue.poll();
            }
        }
        return (ds<String, com.google.android.libraries.navigation.internal.na.a_2>) newDrainedQueues.a();
    }
}
