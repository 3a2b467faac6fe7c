package app.importer;

import com.veltavik.importer.ImportViewPagerHeaderMapFragment;
import com.veltavik.importer.PagerNavigationListener;
import com.google.firebase.firestore.remote.Stream$State;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.messaging.FirebaseMessaging;

import io.intercom.android.sdk.IntercomStatusCallback;

/**
 * Multiplexed runnable whose kind selects both the cast of action and the work done. Any kind
 * outside 0 to 4 is treated as an IntercomStatusCallback.
 */
public final class SwitchRunnable implements Runnable {
    public final Object action;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> ((PagerNavigationListener) ((ImportViewPagerHeaderMapFragment) action).listener).advanceToNextPage();
            case 1 -> {
                com.google.firebase.firestore.local.n_2 schema = (com.google.firebase.firestore.local.n_2) action;
                // CREATE TABLE has no IF NOT EXISTS here, so running this branch twice on the same
                // database throws.
                schema.a.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)");
                schema.a.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)");
            }
            case 2 -> {
                tf.a_2 stream = (tf.a_2) action;
                int i  = tf.a_2.s;
                if (stream.c()) {
                    stream.i = Stream$State.Healthy;
                }
            }
            case 3 -> {
                AsyncQueue.a_2 task = (AsyncQueue.a_2) action;
                task.this$0.e();
                // The queue method is called on every run, but the two follow-up calls happen only
                // when b is set.
                if (task.b != null) {
                    task.b();
                    task.a.run();
                }
            }
            case 4 -> {
                FirebaseMessaging messaging = (FirebaseMessaging) action;
                if (messaging.g.b()) {
                    messaging.h();
                }
            }
            default -> ((IntercomStatusCallback) action).onSuccess();
        }
    }

    public SwitchRunnable(Object obj, int type) {
        this.kind = type;
        this.action = obj;
    }
}
