package app.importer;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import com.airbnb.epoxy.g0_2;
import com.veltavik.importer.ImportActivity;
import com.veltavik.ui.delivery.DeliveryEpoxyController;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Shared callback for several unrelated interfaces; {@code kind} selects which body runs.
 */
public final class CompositeCallback implements
    rj.c_2, rj.d, g0_2, ob.a_2.e, z9.q_2.a_2, xf.a_2.a_3, zb.b_2 {

  private static final int CREATE_ROW = 1;

  static final int SEND_EXCEPTION_TO_TASK_SOURCE = 7;

  public final int kind;

  public final Object target;

  @Override
  public final Object a(zb.i_2 task) {
    // kind picks the body: SEND_EXCEPTION_TO_TASK_SOURCE forwards the task outcome, and any other
    // value builds a DocumentSnapshot.
    switch (kind) {
      case SEND_EXCEPTION_TO_TASK_SOURCE: {
        zb.j_2 source = (zb.j_2) target;
        // On success the task result goes to the source; otherwise the task exception is required
        // to be non-null before it is passed on.
        if (task.q()) {
          source.d(task.m());
        } else {
          Exception exception = task.l();
          Objects.requireNonNull(exception);
          source.c(exception);
        }
        return null;
      }
      default: {
        com.google.firebase.firestore.a_2 liveQuery =
            (com.google.firebase.firestore.a_2) target;

        qf.d document = (qf.d) task.m();
        // A null document yields a snapshot that reports the document as missing instead of
        // failing.
        boolean exists = document != null && document.c();
        return new DocumentSnapshot(liveQuery.b, liveQuery.a, document, true, exists);
      }
    }
  }

  @Override
  public final void accept(Object t) {
    // Ignores kind and always treats target as an ImportActivity, so every accept call records the
    // error and then posts UI work.
    ImportActivity activity = (ImportActivity) target;
    Throwable error = (Throwable) t;
    activity.importTracker.a(error);
    activity.runOnUiThread(new androidx.activity.c_2(activity, 4));
  }

  @Override
  public final Object apply(Object callerInput) {
    switch (kind) {
      case CREATE_ROW: {
        ImportStopQuery[] importStopList = (ImportStopQuery[]) target;
        ImportStopQuery mQuery = (ImportStopQuery) callerInput;
        // The query's maxResults field is reused as its slot index, so each row lands at its
        // original position; an index outside the array throws.
        importStopList[mQuery.maxResults] = mQuery;
        return importStopList;
      }
      default:
      {
        // Groups cursor rows by the long in column 0, and each key collects a set of values built
        // from columns 1 and 2.
        Map<Long, Set<z9.q_2.b_2>> hashMap = (Map<Long, Set<z9.q_2.b_2>>) target;
        Cursor c = (Cursor) callerInput;
        while (c.moveToNext()) {
          long key = c.getLong(0);
          Set<z9.q_2.b_2> set = hashMap.get(key);
          if (set == null) {
            set = new HashSet<>();
            hashMap.put(key, set);
          }
          set.add(new z9.q_2.b_2(c.getString(1), c.getString(2)));
        }
        return null;
      }
    }
  }

  @Override
  public final void b(xf.b_2 provider) {
    oe.c_2 crashlyticsNative = (oe.c_2) target;
    // Logging level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for
    // this tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }
    crashlyticsNative.b.set((oe.a_2) provider.get());
  }

  /**
   * kind must match one of the cases used by the interface method that is called; other values
   * fall into the default branch.
   */
  public CompositeCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void d(com.airbnb.epoxy.s_2 epoxyModel, Object parentView, View clickedView,
                      int position) {
    DeliveryEpoxyController.onHeaderOptionClick((DeliveryEpoxyController) target,
        (app.welnozo.SheetDropdownBindingModel) epoxyModel, (com.airbnb.epoxy.h_2.a_2) parentView,
        clickedView, position);
  }
}
