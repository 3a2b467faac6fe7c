/*
 * Reads file-descriptor counts from the Linux /proc filesystem. One reader takes the system-wide
 * count of allocated handles, and the other takes the number of descriptors this process holds.
 * Each reader turns any failure into 0, so neither one throws. reportFileDescriptors calls the
 * system-wide reader first and then the per-process one.
 */
package com.google.android.libraries.navigation.internal.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import com.google.android.libraries.navigation.internal.logging.Logger2;

public class FileDescriptorStats {
    private static final Logger2 LOG = Logger2.create("com/google/android/libraries/navigation/internal/lg/r");
    private static final String FILE_DESCRIPTOR_FILE = "/proc/sys/fs/file-nr";
    /**
     * file-nr is one line of tab-separated numbers, and the first field is the allocated handle
     * count.
     */
    private static final String SEPARATOR = "\t";

    // Counts the entries in this process's fd directory; 0 when it cannot be listed.
    private static int countOpenFileDescriptors() {
        try {
            // listFiles returns null when the directory cannot be read, so the length access
            // throws and the catch turns that into 0.
            return new File("/proc/self/fd").listFiles().length;
        } catch (Exception e) {
            return 0;
        }
    }

    // Reads the system-wide number of allocated file handles; 0 when it cannot be read.
    private static int readAllocatedFileHandles() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(FILE_DESCRIPTOR_FILE));
            // If the file is empty, readLine returns null and trim throws; a non-numeric field
            // throws in parseInt. The catch maps both cases to 0.
            return Integer.parseInt(reader.readLine().trim().split(SEPARATOR)[0]);
        } catch (Exception e) {
            return 0;
        } finally {
            // The reader is closed on every path, and errors from close are ignored so they cannot
            // replace the returned value.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static void reportFileDescriptors(String caller) {
        readAllocatedFileHandles();
        countOpenFileDescriptors();
    }
}
