/*
 * Groups three unrelated jobs behind one apply, with kind choosing how owner, argument and payload
 * are read. Kind 0 converts a file through the import activity's converter. Kind 1 runs one SQL
 * statement, reads a query's rows and then deletes events with 16 or more attempts. Every other
 * kind turns cursor rows into dropped-event lists grouped by transport. It then fills a builder
 * with a time window, the database size and one more value, and returns the built result.
 */
package app.importer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veltavik.importer.ImportActivity;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventStoreQuery implements rj.d, z9.q_2.a_2 {

  public final int kind;

  public final Object owner;

  public final Object argument;

  public final Object payload;

  public EventStoreQuery(Object owner, Object argument, Object payload, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
    this.payload = payload;
  }

  @Override
  public final Object apply(Object input) {
    switch (kind) {
      case 0:
      {
        File file = (File) argument;
        String filename = (String) payload;
        return ((ImportActivity) owner).converter.b(file, filename);
      }
      case 1:
      {
        z9.q_2 database = (z9.q_2) owner;
        String query = (String) payload;
        String query2 = (String) argument;
        SQLiteDatabase input2 = (SQLiteDatabase) input;

        // Order matters: the caller's statement runs first, then the argument query is read, and
        // the delete runs last. The read therefore still sees the rows about to be removed.
        input2.compileStatement(query).execute();
        Cursor cursor = input2.rawQuery(query2, null);
        z9.q_2.v(cursor, new androidx.activity.result.b_2(database, 6));
        input2.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
      }
      default:
      {
        z9.q_2 event = (z9.q_2) owner;
        Map<String, List<LogEventDropped>> map = (Map<String, List<LogEventDropped>>) argument;
        v9.a_2.a_3 builder = (v9.a_2.a_3) payload;
        Cursor materializedCursor = (Cursor) input;

        while (materializedCursor.moveToNext()) {
          String key = materializedCursor.getString(0);
          int reason = materializedCursor.getInt(1);
          // Codes 1 to 6 map to named reasons, and 0 stays REASON_UNKNOWN without a log line. Any
          // other code, such as 9, is logged and also treated as REASON_UNKNOWN.
          LogEventDropped.Reason reason2 = LogEventDropped.Reason.REASON_UNKNOWN;
          if (reason == 1) {
            reason2 = LogEventDropped.Reason.MESSAGE_TOO_OLD;
          } else if (reason == 2) {
            reason2 = LogEventDropped.Reason.CACHE_FULL;
          } else if (reason == 3) {
            reason2 = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
          } else if (reason == 4) {
            reason2 = LogEventDropped.Reason.MAX_RETRIES_REACHED;
          } else if (reason == 5) {
            reason2 = LogEventDropped.Reason.INVALID_PAYLOD;
          } else if (reason == 6) {
            reason2 = LogEventDropped.Reason.SERVER_ERROR;
          } else if (reason != 0) {
            w9.a_2.a("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reason);
          }
          long droppedCount = materializedCursor.getLong(2);
          // The first row for a transport creates its list and later rows append to it. Two rows
          // for one transport therefore give one list with two entries.
          List<LogEventDropped> logEvent = map.get(key);
          if (logEvent == null) {
            logEvent = new ArrayList<LogEventDropped>();
            map.put(key, logEvent);
          }
          logEvent.add(new LogEventDropped(droppedCount, reason2));
        }

        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry entry = (Map.Entry) iterator.next();
          new ArrayList();

          String transportName = (String) entry.getKey();
          List<LogEventDropped> droppedEvents = (List<LogEventDropped>) entry.getValue();

          // Each transport's list is wrapped as unmodifiable before it is added to the builder.
          v9.c_2 newTuple = new v9.c_2(transportName, Collections.unmodifiableList(droppedEvents));
          builder.b.add(newTuple);
        }

        long w = event.v0.getTime();
        SQLiteDatabase readableDatabase = event.n();
        // The upload-time read runs in a transaction that is always ended in finally. It is marked
        // successful only if the read returns without throwing.
        readableDatabase.beginTransaction();
        v9.e timeWindow;
        try {
          timeWindow = (v9.e) z9.q_2.v(
                  readableDatabase.rawQuery(
                          "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                          new String[0]),
                  new z9.k(w));
          readableDatabase.setTransactionSuccessful();
        } finally {
          readableDatabase.endTransaction();
        }
        builder.a = timeWindow;

        // The size in bytes is page count times page size: 250 pages of 4096 bytes give 1,024,000.
        long memorySize = event.n().compileStatement("PRAGMA page_count").simpleQueryForLong() *
                event.n().compileStatement("PRAGMA page_size").simpleQueryForLong();
        v9.d dVar = new v9.d(memorySize, z9.e.a.b);

        builder.c = new v9.b_2(dVar);
        builder.d = event.y0.get();

        return new v9.a_2(
                builder.a,
                Collections.unmodifiableList(builder.b),
                builder.c,
                builder.d);
      }
    }
  }

  /**
   * Builds a kind-1 instance whose argument is fixed to a per-transport count of events with 16 or
   * more attempts. The caller's payload is the statement that apply runs before that count.
   */
  public EventStoreQuery(z9.q_2 owner, String payload) {
    this.kind = 1;
    this.owner = owner;
    this.payload = payload;
    this.argument = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";
  }
}
