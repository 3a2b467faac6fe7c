/*
 * Stores byte blobs in a single SQLite table, one row per owner key and id, through the nested
 * open helper. read, write and delete each build the same two-part key from a StorageKey: the
 * owner's key string, then the id. Any change of DATABASE_VERSION, up or down, drops the table and
 * creates it again, so every stored row is lost on such a change.
 */
package com.google.android.libraries.navigation.internal.cache3;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import com.google.android.libraries.navigation.internal.base.PairValue;
import com.google.android.libraries.navigation.internal.database.DatabaseOpenHelper;
import com.google.android.libraries.navigation.internal.ed.IncognitoStatus;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.util.FileDescriptorStats;

public class DatabaseStorage implements CacheStorage {
    public static final int DATABASE_VERSION = 4;
    private static final Logger2 LOGGER = Logger2.of("com/google/android/libraries/navigation/internal/lu/i");
    private static final String TAG = "h";
    private final DatabaseHelper databaseHelper;

    /**
     * Opens "gmm_storage.db" at DATABASE_VERSION. The IncognitoStatus is passed through to
     * DatabaseOpenHelper unchanged.
     */
    public static final class DatabaseHelper extends DatabaseOpenHelper {
        public DatabaseHelper(Application application, IncognitoStatus incognitoStatus) {
            super(application, incognitoStatus, "gmm_storage.db", null, DatabaseStorage.DATABASE_VERSION);
        }

        /**
         * Shared by upgrade and downgrade, so every version mismatch discards all rows rather than
         * migrating them.
         */
        private static void dropAndCreate(SQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS gmm_storage_table;");
            createTable(database);
        }

        private static void createTable(SQLiteDatabase database) {
            // The composite primary key allows at most one row per (owner key, id) pair, which the
            // replace in write depends on.
            database.execSQL("CREATE TABLE gmm_storage_table (_key_pri TEXT, _key_sec TEXT,_data BLOB,PRIMARY KEY(_key_pri, _key_sec));");
        }

        @Override
        public final void onCreate(SQLiteDatabase database) {
            createTable(database);
        }

        @Override
        public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            dropAndCreate(database);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            dropAndCreate(database);
        }
    }

    public DatabaseStorage(Application application, IncognitoStatus incognitoStatus) {
        this.databaseHelper = new DatabaseHelper(application, incognitoStatus);
    }

    @Override
    public PairValue<byte[], String> read(StorageKey storageKey) {
        Object key = storageKey;
        // The order must match the two placeholders in the selection: owner key first, then id.
        String[] strArr = new String[]{storageKey.getOwner().getKey(), storageKey.getId()};
        String[] strArr2 = new String[]{"_data"};
        SQLiteDatabase readableDatabase = this.databaseHelper.getReadableDatabase();
        // This call sits outside the try, so a failure while querying is neither wrapped nor
        // logged, and there is no cursor to close.
        Cursor query = readableDatabase.query("gmm_storage_table", strArr2, "_key_pri = ? AND _key_sec = ?", strArr, null, null, null);
        try {
            PairValue<byte[], String> result;
            // The primary key means at most one row can match, so only the first row is read.
            // Column 0 is _data because it is the only projected column.
            if (query.moveToNext()) {
                // The second element of the pair is always null on this path.
                result = PairValue.of(query.getBlob(0), null);
            } else {
                result = null;
            }
            return result;
        } catch (IllegalStateException e) {
            throw e;
        } catch (SQLiteException e2) {
            // Keys are only included in the message on debug builds.
            String format = String.format("Failed to read from GmmStorage for key %s", new Object[]{Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug") ? key : "<stripped>"});
            // Keeps the original exception as the cause, logs the wrapper through Diagnostics,
            // then throws the wrapper.
            SQLiteException sQLiteException = new SQLiteException(format, e2);
            Diagnostics.logException(sQLiteException);
            throw sQLiteException;
        } finally {
            // Closes the cursor on every path, including the found, empty and thrown cases.
            query.close();
        }
    }

    @Override
    public final boolean delete(StorageKey storageKey) {
        String[] strArr = new String[]{storageKey.getOwner().getKey(), storageKey.getId()};
        // Returns true when a row was removed. Because of the primary key, at most one row can
        // match.
        return this.databaseHelper.getWritableDatabase().delete("gmm_storage_table", "_key_pri = ? AND _key_sec = ?", strArr) != 0;
    }

    @Override
    public final void write(StorageKey storageKey, byte[] bArr, String str) {
        ExecutorHook.GMM_STORAGE.check(true);
        ContentValues contentValues = new ContentValues();
        contentValues.put("_key_pri", storageKey.getOwner().getKey());
        contentValues.put("_key_sec", storageKey.getId());
        contentValues.put("_data", bArr);
        try {
            // replaceOrThrow inserts a new row or overwrites the row with the same key. A return
            // of -1 is only logged, and the caller still returns normally.
            if (this.databaseHelper.getWritableDatabase().replaceOrThrow("gmm_storage_table", null, contentValues) == -1) {
                Diagnostics.logFormatted("replaceOrThrow of %s failed", storageKey);
            }
        } catch (SQLiteException e) {
            // Records file-descriptor statistics under TAG before rethrowing the original
            // SQLiteException.
            FileDescriptorStats.reportFileDescriptors(TAG);
            throw e;
        }
    }
}
