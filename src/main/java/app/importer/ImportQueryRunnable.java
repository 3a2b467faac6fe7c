/*
 * Runs one of two jobs picked by kind. Kind 0 checks parsed spreadsheet data on the import
 * activity: no headers or no rows show the failure screen, more than 2000 rows show the
 * too-many-stops error, and anything else starts column detection. Any other kind takes an id from
 * the local store and writes it, with a new LISTEN-purpose x0_2 entry for the query, into the
 * given object. It then passes that entry to the store.
 */
package app.importer;

import com.veltavik.importer.ImportActivity;
import com.google.firebase.firestore.local.QueryPurpose;

import java.util.List;

import pf.x0_2;

public final class ImportQueryRunnable implements Runnable {

  public final int kind;
  public final Object owner;
  public final Object first;
  public final Object second;

  public ImportQueryRunnable(Object owner, Object first, Object second, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      {
        ImportActivity activity = (ImportActivity) owner;
        com.airbnb.epoxy.a_2[] cells = (com.airbnb.epoxy.a_2[]) first;
        final List details = (List) second;

        // Zero headers or zero rows alone is enough to fail; column detection never sees an empty
        // side.
        if (cells.length <= 0 || details.size() <= 0) {
          // No cells or no rows were read
          activity.showImportFailure();
          return;
        }

        // More than 2000 rows cannot be imported
        if (details.size() > 2000) {
          // The bound is strict: exactly 2000 rows still reach detectColumns, while 2001 do not.
          activity.showTooManyStopsError();
        } else {
          activity.detectColumns(cells, details);
        }
      }
      break;
      default: {
        com.google.firebase.firestore.local.a_2 localStore = (com.google.firebase.firestore.local.a_2) owner;
        com.google.firebase.firestore.local.a_2.a_3 a_3 = (com.google.firebase.firestore.local.a_2.a_3) first;
        com.google.firebase.firestore.core.q_2 q_2 = (com.google.firebase.firestore.core.q_2) second;

        // The id is read once and used both for the stored id and for the new entry, so the two
        // always match.
        int id = localStore.m.a();
        a_3.b = id;
        a_3.a =
                new x0_2(
                        q_2,
                        id,
                        localStore.a.B0().a(),
                        QueryPurpose.LISTEN);
        localStore.j.a(a_3.a);
        break;
      }
    }
  }
}
