/*
 * CacheStore backed by the app's private files, where the key "abc" maps to the file "DATA_abc".
 * store writes the whole array, load reads it back, and delete removes the file. As a Locker, open
 * takes an exclusive lock on a key's file and returns a LockedWriter. The shared keys set records
 * the names held in this process, so a second open on the same key returns null until that writer
 * is closed. Errors are not thrown to callers: store returns an error code, while load and open
 * return null.
 */
package com.google.android.libraries.navigation.internal.lw;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aai.Logger2;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.nio.channels.NonWritableChannelException;
import java.nio.channels.OverlappingFileLockException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FileCache extends AbstractCache implements Locker {
    private static final Logger2 logger;
    private final Context context;
    /**
     * Synchronized set of file names with a lock currently held. open checks it and the
     * LockedWriter constructor adds to it under the same monitor, so two threads cannot take one
     * key.
     */
    public final Set<String> keys;

    public FileCache(Context context) {
        this.keys = Collections.synchronizedSet(new HashSet());
        this.context = context;
    }

    static {
        logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/lw/a");
    }

    /**
     * Any StorageException2 becomes its errorCode as the return value; an IOException from writing
     * gives -1.
     */
    @Override
    public final int store(byte[] data, String key) {
        try {
            return this.writeFile(data, key);
        } catch (StorageException2 e) {
            return e.errorCode;
        }
    }

    /**
     * Null data is written as an empty file, and mode 0 replaces any earlier contents. The return
     * value rounds the length up to 4096-byte blocks: 1 gives 4096, 4096 gives 4096, 4097 gives
     * 8192, and 0 gives 4096 because (0 - 1) / 4096 truncates to 0.
     */
    private final int writeFile(byte[] data, String key) throws StorageException2 {
        byte[] bytes;
        if (data == null) {
            bytes = new byte[0];
        } else {
            bytes = data;
        }
        String dataKey = toFileName(key);

        try (FileOutputStream out = this.context.openFileOutput(dataKey, 0)) {
            out.write(bytes);
            // Size on disk, counted in whole 4096-byte blocks.
            return ((bytes.length - 1) / 4096 + 1) * 4096;
        } catch (IOException cause) {
            throw new StorageException2(cause.getMessage(), -1);
        }
    }

    /**
     * Reads exactly as many bytes as the file's current length. A missing file, a length that
     * casts to a negative int, or a short read returns null.
     */
    @Override
    public byte[] load(String key) {
        FileInputStream in = null;
        try {
            String dataKey = toFileName(key);
            in = this.context.openFileInput(dataKey);

            int size = (int) this.context.getFileStreamPath(dataKey).length();
            if (size < 0) {
                return null;
            }

            byte[] bytes = new byte[size];

            // Throws IOException if the file ends before size bytes, which the catch below turns
            // into null.
            StreamReader.readFully(key, in, size, bytes);

            return bytes;
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            // Closed in finally so the descriptor is released on every path; close errors are
            // ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Every store, load, delete and open goes through this, so they all agree on the file name.
     */
    private static String toFileName(String key) {
        return "DATA_".concat(key);
    }

    /**
     * Returns the result of Context.deleteFile, which is false when no file was removed.
     */
    @Override
    public final boolean delete(String key) {
        return this.context.deleteFile(toFileName(key));
    }

    /**
     * Returns null if this process already holds the key, or if opening or locking fails with
     * IOException, NonWritableChannelException or OverlappingFileLockException. Opening with mode
     * 0 truncates the file's existing contents.
     */
    @Override
    public LockHandle open(String key) {
        String dataKey = toFileName(key);
        synchronized (this.keys) {
            if (this.keys.contains(dataKey)) {
                return null;
            }

            FileOutputStream stream = null;
            try {
                stream = this.context.openFileOutput(dataKey, 0);
                // lock() blocks until an exclusive lock on the whole file is granted.
                FileLock fileLock = stream.getChannel().lock();
                return new LockedWriter(stream, fileLock, dataKey);
            } catch (IOException e) {
            } catch (NonWritableChannelException e) {
            } catch (OverlappingFileLockException e) {
            }

            // On failure the half-opened stream is closed so no descriptor leaks.
            closeOutput(stream);
            return null;
        }
    }

    /**
     * A null stream counts as success; false is returned only when close throws.
     */
    private static boolean closeOutput(FileOutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds the open stream and its lock. Construction registers the name in keys, which marks the
     * key busy until close.
     */
    public class LockedWriter implements LockHandle {
        private FileOutputStream stream;
        private FileLock lock;
        private final String name;

        public LockedWriter(FileOutputStream out, FileLock lock, String name) {
            this.stream = out;
            this.lock = lock;
            this.name = name;
            FileCache.this.keys.add(name);
        }

        /**
         * The name is removed first, so the key becomes free even if release fails. Returns false
         * if release throws or closing the stream fails.
         */
        @Override
        public boolean close() {
            FileCache.this.keys.remove(this.name);
            try {
                if (this.lock != null) {
                    this.lock.release();
                }
                return FileCache.closeOutput(this.stream);
            } catch (IOException ex) {
                return false;
            }
        }
    }
}
