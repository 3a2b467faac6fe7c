package app.importer;

import com.eltavo.route_optimiser.import_export.Header;
import com.veltavik.importer.ImportActivity;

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
        Header[] cells = (Header[]) items;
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
      // Firestore's internal listener kind stood here (Firestore is a stand-in); other kinds do
      // nothing.
      default:
        break;
    }
  }
}
