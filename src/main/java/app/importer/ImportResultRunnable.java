package app.importer;

import com.veltavik.importer.ImportActivity;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.List;

public final class ImportResultRunnable implements Runnable {

  public final int kind;
  public final Object activity;
  public final Object items;
  public final Object list;

  public ImportResultRunnable(Object activity, Object items, Object list, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.items = items;
    this.list = list;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      {
        ImportActivity activity = (ImportActivity) this.activity;
        com.airbnb.epoxy.a_2[] cells = (com.airbnb.epoxy.a_2[]) items;
        final List details = (List) list;

        // Zero cells or zero rows show failure and stop before the 2000-row limit check.
        if (cells.length <= 0 || details.size() <= 0) {
          // No cells or no rows were read
          activity.showImportFailure();
          return;
        }

        // More than 2000 rows cannot be imported
        if (details.size() > 2000) {
          activity.showTooManyStopsError();
        } else {
          activity.detectColumns(cells, details);
        }
      }
      break;
      default:
      {
        nf.b_2 listener = (nf.b_2) activity;
        Object value = items;
        FirebaseFirestoreException error = (FirebaseFirestoreException) list;
        // Events are dropped once the listener flag c is set.
        if (!listener.c) {
          listener.b.a(value, error);
        }
        break;
      }
    }
  }
}
