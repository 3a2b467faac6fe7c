/*
 * Runnable that does one of two jobs, picked by the mode its constructor sets. Mode 0 lets a
 * MessagingReceiver handle a broadcast intent and then finishes the broadcast's PendingResult.
 * Mode 1 builds metadata and submits a PropertiesRequest through the measurement service client.
 * The six Object fields are slots shared by both jobs, so run casts each one back to what its
 * constructor stored.
 */
package app.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzq;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import metrics.MeasurementFrontend;
import metrics.PropertiesRequest;
import metrics.ServiceClient;

public final class ReceiverTask implements Runnable {
    /**
     * run treats any mode other than 0 as the measurement job.
     */
    public final int mode;
    public final Object pendingResult;
    public final boolean hasResult;
    public final Object target;
    public final Object context;
    public final Object input;

    public ReceiverTask(MessagingReceiver receiver, Intent intent, Context context, boolean output, BroadcastReceiver.PendingResult pendingResult) {
        this.mode = 0;
        this.target = receiver;
        this.input = intent;
        this.context = context;
        this.hasResult = output;
        this.pendingResult = pendingResult;
    }

    /**
     * Slots differ from the field names: the frontend goes in pendingResult, the reference in
     * target, origin in input and key in context.
     */
    public ReceiverTask(MeasurementFrontend frontend, AtomicReference atomicReference, String origin, String key, boolean include) {
        this.mode = 1;
        this.pendingResult = frontend;
        this.target = atomicReference;
        this.input = origin;
        this.context = key;
        this.hasResult = include;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                MessagingReceiver receiver = (MessagingReceiver) this.target;
                Intent intent = (Intent) this.input;
                Context context = (Context) this.context;
                boolean output = this.hasResult;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.pendingResult;
                Objects.requireNonNull(receiver);
                try {
                    // A wrapped_intent extra that is an Intent is handled instead of the outer
                    // one; a missing or non-Intent extra falls back to handleIntent on the outer
                    // intent.
                    Parcelable parcelableExtra = intent.getParcelableExtra("wrapped_intent");
                    Intent wrappedIntent = parcelableExtra instanceof Intent ? (Intent) parcelableExtra : null;
                    int resultCode = wrappedIntent != null ? receiver.handleWrappedIntent(context, wrappedIntent) : receiver.handleIntent(context, intent);
                    // The code is set only when the constructor was given true, and always before
                    // finish.
                    if (output) {
                        pendingResult.setResultCode(resultCode);
                    }
                } finally {
                    // Runs in finally, so the broadcast is finished even when handling throws.
                    pendingResult.finish();
                }
                return;
            default:
                ServiceClient client = ((MeasurementFrontend) this.pendingResult).services.getServiceClient();
                AtomicReference atomicReference = (AtomicReference) this.target;
                String origin = (String) this.input;
                String key = (String) this.context;
                boolean include = this.hasResult;
                client.checkOnWorkerThread();
                client.checkInitialized();
                zzq metadata = client.buildMetadata(false);
                client.submit(new PropertiesRequest(client, atomicReference, origin, key, metadata, include));
        }
    }
}
