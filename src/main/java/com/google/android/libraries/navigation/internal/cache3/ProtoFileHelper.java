/*
 * Persists one protocol-buffer message to a file in the app's cache or files directory, protected
 * by an Adler-32 checksum. Saves always write the ".cs" layout: an 8-byte big-endian checksum
 * followed by the message bytes. Reads prefer that file and otherwise fall back to the older
 * layout, a bare data file plus a separate ".adler32" checksum file. Each save takes a ticket from
 * saveCounter and writes only if no newer save has started. A successful write deletes the
 * older-layout files. load reads the bytes, verifies the checksum and parses the message,
 * reporting the outcome as a LoadResult with a LoadStatus.
 */
package com.google.android.libraries.navigation.internal.cache3;

import geometry.HashUtils;

import android.content.Context;

import androidx.core.util.AtomicFile;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.clearcut.IndexedMetric;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.message.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.message.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.message.ProtoType;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.trace.TraceSection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.Adler32;

@Deprecated
public class ProtoFileHelper<T extends ProtoMessage> {
    private static final Logger2 LOGGER = Logger2.of("com/google/android/libraries/navigation/internal/lu/j");
    /**
     * These three paths are resolved lazily by the matching accessor methods, so code should call
     * those methods rather than read these fields.
     */
    private File adlerFile;
    private File csFile;
    private File dataFile;
    /**
     * Counts save calls. Each save uses the incremented value as its ticket, and only the latest
     * ticket may write.
     */
    private final AtomicInteger saveCounter = new AtomicInteger();
    private final Context context;
    private final FileLocation location;
    private final String fileName;
    private final ProtoType<T> parser;

    /**
     * No file paths are resolved here. They are computed on first use from context, location and
     * fileName.
     */
    public ProtoFileHelper(ProtoType<T> parser, Context context, FileLocation fileLocation, String fileName, Executor executor) {
        this.context = context;
        this.location = fileLocation;
        this.fileName = fileName;
        this.parser = parser;
    }

    /**
     * Interprets the first 8 bytes as a big-endian long, ByteBuffer's default order. Callers
     * ensure at least 8 bytes are present, since a shorter array would throw.
     */
    private static long bytesToChecksum(byte[] bArr) {
        try (TraceSection section = Trace.beginSection("ProtoFileHelper.bytesToChecksum")) {
            ByteBuffer allocate = ByteBuffer.allocate(8);
            // The flip that follows resets the position to 0 so getLong reads the bytes just
            // written.
            allocate.put(bArr, 0, 8);
            ((Buffer) allocate).flip();
            long j = allocate.getLong();
            return j;
        }
    }

    /**
     * Synchronized on the instance, like saveIfCurrent and writeFiles, so a load does not
     * interleave with a write from this helper.
     */
    private synchronized LoadResult<T> loadSavedProtoInternal() {
        try (TraceSection section = Trace.beginSection("ProtoFileHelper.loadSavedProtoFromFileInternal")) {
            LoadResult<ByteBuffer> readBytes = readBytes();
            ByteBuffer buffer = readBytes.value;
            // A null buffer means readBytes already failed. Its status is passed on.
            if (buffer == null) {
                return LoadResult.failure(readBytes.status, null);
            }
            byte[] array = buffer.array();
            try {
                // Parses only the buffer's window. For the ".cs" layout, wrap leaves arrayOffset 0
                // and position 8. With a 108-byte file this parses bytes 8 through 107, skipping
                // the checksum header.
                return new LoadResult<>(this.parser.parseFrom(array, buffer.arrayOffset() + buffer.position(), buffer.remaining(), ExtensionRegistry.getEmptyRegistry()), readBytes.checksumValid, readBytes.status, null);
            } catch (InvalidProtocolBufferException e) {
                // A parse error is reported after the checksum passed, so it points to content
                // that checksums correctly but is not a valid message.
                return LoadResult.failure(LoadStatus.FAILED_PARSE_ERROR, e);
            }
        }
    }

    /**
     * Holds the older layout's checksum, named from fileName with the ".adler32" suffix.
     */
    private final File adlerFile() {
        if (this.adlerFile == null) {
            Checks.checkNotNull(this.context);
            Checks.checkNotNull(this.location);
            this.adlerFile = new File(getBaseDir(this.context, this.location), HashUtils.concat(this.fileName, ".adler32"));
        }
        return this.adlerFile;
    }

    private final File dataFile() {
        if (this.dataFile == null) {
            Checks.checkNotNull(this.context);
            Checks.checkNotNull(this.location);
            this.dataFile = new File(getBaseDir(this.context, this.location), this.fileName);
        }
        return this.dataFile;
    }

    /**
     * Holds the current layout, named from fileName with the ".cs" suffix.
     */
    private final File csFile() {
        if (this.csFile == null) {
            Checks.checkNotNull(this.context);
            Checks.checkNotNull(this.location);
            this.csFile = new File(getBaseDir(this.context, this.location), HashUtils.concat(this.fileName, ".cs"));
        }
        return this.csFile;
    }

    private boolean deleteAllFiles() {
        deleteFile(adlerFile());
        // The single | evaluates both deletions. The result is true if the data file or the ".cs"
        // file existed. Whether the adler file existed does not affect it.
        return deleteFile(this.dataFile()) | deleteFile(this.csFile());
    }

    public LoadResult<ByteBuffer> readBytes() {
        try (TraceSection section = Trace.beginSection("ProtoFileHelper.readBytesFromFile")) {
            LoadResult<ByteBuffer> readBytesV2;
            // The ".cs" file takes priority. If it exists, any older-layout files are ignored.
            if (csFile().exists()) {
                readBytesV2 = readBytesV2(csFile());
                return readBytesV2;
            } else if (dataFile().exists()) {
                readBytesV2 = readBytesV1(dataFile(), adlerFile());
                return readBytesV2;
            } else {
                // FAILED_NO_FILE is the only status that isMissing treats as missing.
                readBytesV2 = LoadResult.failure(LoadStatus.FAILED_NO_FILE, new FileNotFoundException());
                return readBytesV2;
            }
        }
    }

    public final boolean clear() {
        return deleteAllFiles();
    }

    private static byte[] readFile(File file) throws IOException {
        // Reads through AtomicFile, so a backup left by an interrupted AtomicFile write is handled
        // by AtomicFile instead of a partial file being returned.
        return new AtomicFile(file).readFully();
    }

    public final LoadResult<T> load() {
        return loadSavedProtoInternal();
    }

    /**
     * Older layout: file holds the whole message, and file2 must hold exactly its 8-byte checksum.
     */
    public static LoadResult<ByteBuffer> readBytesV1(File file, File file2) {
        try (TraceSection section = Trace.beginSection("ProtoFileHelper.readBytesFromFileV1")) {
            byte[] readFile;
            try {
                readFile = readFile(file);
            } catch (IOException e) {
                LoadResult<ByteBuffer> failure = LoadResult.failure(LoadStatus.FAILED_IO_ERROR, e);
                return failure;
            }
            LoadResult<ByteBuffer> failure2;
            // If the data file is present but no checksum file is, the result is
            // FAILED_NO_CHECKSUM, and the data is not returned.
            if (file2.exists()) {
                try {
                    byte[] readFile2 = readFile(file2);
                    // Any length other than 8 cannot be a checksum, so it is reported as a
                    // checksum read error rather than a bad checksum.
                    if (readFile2.length != 8) {
                        failure2 = LoadResult.failure(LoadStatus.FAILED_ERROR_READING_CHECKSUM, null);
                        return failure2;
                    }
                    long bytesToChecksum = bytesToChecksum(readFile2);
                    Adler32 adler32 = new Adler32();
                    adler32.update(readFile, 0, readFile.length);
                    // The stored long must equal the 32-bit Adler value exactly, so its upper 32
                    // bits must be zero.
                    if (adler32.getValue() != bytesToChecksum) {
                        adler32.getValue();
                        failure2 = LoadResult.failure(LoadStatus.FAILED_BAD_CHECKSUM, null);
                        return failure2;
                    }
                    // In this layout the whole data array is the message, so it is wrapped without
                    // an offset.
                    failure2 = new LoadResult<>(ByteBuffer.wrap(readFile), true, LoadStatus.SUCCESS_WITH_CHECKSUM_V1, null);
                    return failure2;
                } catch (IOException e2) {
                    failure2 = LoadResult.failure(LoadStatus.FAILED_ERROR_READING_CHECKSUM, e2);
                    return failure2;
                }
            }
            failure2 = LoadResult.failure(LoadStatus.FAILED_NO_CHECKSUM, null);
            return failure2;
        }
    }

    /**
     * Returns whether the file existed beforehand. AtomicFile.delete also removes its backup file.
     */
    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        new AtomicFile(file).delete();
        return true;
    }

    private final synchronized boolean writeFiles(ProtoMessage message, int i) throws IOException {
        // Repeats the ticket check under the lock, so a save superseded after saveIfCurrent's
        // check still skips writing.
        if (i != this.saveCounter.get()) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        AtomicFile atomicFile = null;
        try {
            byte[] bytes = message.toByteArray();
            Adler32 adler32 = new Adler32();
            adler32.update(bytes, 0, bytes.length);
            atomicFile = new AtomicFile(csFile());
            // startWrite writes to a new copy. finishWrite commits it in place of the old file,
            // and failWrite discards it, leaving the previous file intact.
            fileOutputStream = atomicFile.startWrite();
            // The checksum is stored in the first 8 bytes, followed by the message.
            fileOutputStream.write(longToBytes(adler32.getValue()));
            fileOutputStream.write(bytes);
            atomicFile.finishWrite(fileOutputStream);
        } catch (SecurityException | IOException e) {
            // If startWrite itself threw, there is no stream, so there is nothing to roll back.
            if (atomicFile != null && fileOutputStream != null) {
                atomicFile.failWrite(fileOutputStream);
            }
            throw e;
        }
        // The older-layout files are removed only after the new file is committed. If the write
        // fails, they remain readable.
        deleteFile(dataFile());
        deleteFile(adlerFile());
        return true;
    }

    /**
     * Current layout: an 8-byte checksum header, then the message.
     */
    public static LoadResult<ByteBuffer> readBytesV2(File file) {
        try (TraceSection section = Trace.beginSection("ProtoFileHelper.readBytesFromFileV2")) {
            byte[] readFile;
            try {
                readFile = readFile(file);
            } catch (IOException e) {
                LoadResult<ByteBuffer> failure = LoadResult.failure(LoadStatus.FAILED_IO_ERROR, e);
                return failure;
            }
            LoadResult<ByteBuffer> failure2;
            // A file shorter than 8 bytes cannot hold the header. Checking here reports a bad
            // checksum instead of letting bytesToChecksum throw.
            if (readFile.length < 8) {
                failure2 = LoadResult.failure(LoadStatus.FAILED_BAD_CHECKSUM, null);
                return failure2;
            }
            long bytesToChecksum = bytesToChecksum(readFile);
            Adler32 adler32 = new Adler32();
            // The checksum covers only the bytes after the header. For example, a 20-byte file
            // checksums 12 bytes starting at index 8.
            adler32.update(readFile, 8, readFile.length - 8);
            if (adler32.getValue() != bytesToChecksum) {
                adler32.getValue();
                failure2 = LoadResult.failure(LoadStatus.FAILED_BAD_CHECKSUM, null);
                return failure2;
            }
            // The buffer shares the read array. Its position is 8 and its remaining length is the
            // message size.
            failure2 = new LoadResult<>(ByteBuffer.wrap(readFile, 8, readFile.length - 8), true, LoadStatus.SUCCESS_WITH_CHECKSUM, null);
            return failure2;
        }
    }

    /**
     * Any location other than CACHE_FILE resolves to the files directory.
     */
    private static File getBaseDir(Context context, FileLocation fileLocation) {
        if (fileLocation == FileLocation.CACHE_FILE) {
            return context.getCacheDir();
        }
        return context.getFilesDir();
    }

    public final boolean save(T t) {
        // Example: saves A and B start close together, so A takes ticket 1 and B takes ticket 2.
        // If A reaches the lock after B's increment, the counter is 2, so A returns false without
        // writing. The write runs on the calling thread.
        return saveIfCurrent(t, this.saveCounter.incrementAndGet());
    }

    private synchronized boolean saveIfCurrent(ProtoMessage message, int i) {
        if (i != this.saveCounter.get()) {
            return false;
        }
        try {
            return writeFiles(message, i);
        } catch (SecurityException | IOException e) {
            // I/O and security failures are not propagated. They only turn into a false result.
            return false;
        }
    }

    /**
     * Produces the 8-byte big-endian form that bytesToChecksum reads back. array returns the whole
     * backing array whatever the buffer's limit.
     */
    private static byte[] longToBytes(long j) {
        ByteBuffer allocate = ByteBuffer.allocate(8);
        allocate.putLong(0, j);
        ((Buffer) allocate).flip();
        return allocate.array();
    }

    /**
     * Carries the failing status and an optional underlying cause.
     */
    public static final class LoadException extends Exception {
        public LoadException(LoadStatus loadStatus, Throwable th) {
            super(androidx.compose.foundation.b_2.b("Error loading: ", String.valueOf(loadStatus)), th);
        }
    }

    /**
     * value is null on every failure result. checksumValid is true only on the success paths,
     * where the checksum was verified.
     */
    public static final class LoadResult<T> {
        public final boolean checksumValid;
        public final LoadStatus status;
        public final T value;

        public LoadResult(T t, boolean z, LoadStatus loadStatus, Exception exception) {
            this.value = t;
            this.checksumValid = z;
            this.status = loadStatus;
        }

        public static <T> LoadResult<T> failure(LoadStatus loadStatus, Exception exception) {
            return new LoadResult<>(null, false, loadStatus, new LoadException(loadStatus, exception));
        }

        public final void recordStatus(IndexedMetric indexedMetric) {
            // Uses the status's fixed code rather than its ordinal, so reordering the enum does
            // not change the recorded metric index.
            indexedMetric.increment(this.status.code);
        }

        public final boolean isMissing() {
            // Only the absence of both files counts as missing. Every other failure means some
            // file was present.
            return this.status.equals(LoadStatus.FAILED_NO_FILE);
        }
    }

    /**
     * The codes are fixed values recorded in metrics, so existing codes must not be renumbered.
     */
    public enum LoadStatus {
        SUCCESS_WITH_CHECKSUM(0),
        SUCCESS_CHECKSUM_DISABLED(2),
        FAILED_BAD_CHECKSUM(3),
        FAILED_ERROR_READING_CHECKSUM(4),
        FAILED_PARSE_ERROR(5),
        FAILED_NO_FILE(6),
        SUCCESS_WITH_CHECKSUM_V1(7),
        FAILED_IO_ERROR(8),
        FAILED_NO_CHECKSUM(9);
        
        public final int code;

        private LoadStatus(int i) {
            this.code = i;
        }
    }

    /**
     * CACHE_FILE maps to the cache directory and PERSISTENT_FILE to the files directory.
     */
    public enum FileLocation {
        CACHE_FILE,
        PERSISTENT_FILE
    }
}
