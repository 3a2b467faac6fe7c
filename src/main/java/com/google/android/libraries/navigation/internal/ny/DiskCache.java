/*
 * Keeps a directory of cached files named by key and commit time, tracking each key's latest
 * timestamp, the running file count and byte total, and how many holders each absolute path has.
 * create queues a one-time directory scan on the executor to seed the totals, and commitFile runs
 * the same scan first, so totals are seeded before any change. commitFile moves a finished temp
 * file in, replaces the key's older file and queues trimIfNeeded, which deletes the least recently
 * modified unheld files until usage falls to half the limits. touchIfPresent rejects entries older
 * than the configured expiry and refreshes the modification time of the rest, which keeps used
 * files away from eviction. Shared state is changed under the instance lock.
 */
package com.google.android.libraries.navigation.internal.ny;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class DiskCache {
   /**
    * Maps a key to the timestamp parsed from its file name; getPath rebuilds the name from this,
    * so a key absent here is treated as not cached.
    */
   private final Map<String, Long> fileTimes;
   /**
    * Maps an absolute path to its number of current holders; eviction skips any path present here.
    */
   private final Map<String, Integer> refCounts;
   private final Executor executor;
   private final Clock2 clock;
   private final NavigationContext config;
   private final File directory;
   private final long maxBytes;
   private final long targetBytes;
   private final int maxCount;
   private final int targetCount;
   private int fileCount;
   private long totalBytes;
   /**
    * Once eviction has run this long, it may stop as soon as usage is back within the hard limits
    * instead of the half targets.
    */
   private long trimIntervalMillis = 1000L;

   private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/ny/d");

   private DiskCache(Executor executor, Clock2 clock, NavigationContext config, String directoryPath, long maxBytes, int maxCount) {
      this.executor = executor;
      this.clock = clock;
      this.config = config;
      this.directory = new File(directoryPath);
      this.refCounts = new HashMap<>();
      this.fileTimes = new HashMap<>();
      this.maxBytes = maxBytes;
      // Trimming aims for half of each limit, e.g. maxBytes 1000 gives a 500-byte target and
      // maxCount 7 gives a target of 3.
      this.targetBytes = maxBytes >> 1;
      this.maxCount = maxCount;
      this.targetCount = maxCount >> 1;
      // -1 in both totals marks the directory as not yet scanned.
      this.fileCount = -1;
      this.totalBytes = -1L;
   }

   public static DiskCache create(Executor executor, Clock2 clock, NavigationContext config, String directoryPath, long maxBytes, int maxCount) {
      DiskCache cache = new DiskCache(executor, clock, config, directoryPath, maxBytes, maxCount);
      executor.execute(cache::scanExistingFiles);
      return cache;
   }

   private final long maxAgeMillis() {
      return TimeUnit.DAYS.toMillis(this.config.getVoiceParameters().cacheExpiryDays);
   }

   private final long now() {
      return this.clock.currentTimeMillis();
   }

   private synchronized void scanExistingFiles() {
      // Runs only while the totals still hold the -1 mark, so the queued scan and the scan in
      // commitFile seed them just once between them.
      if (this.fileCount < 0 || this.totalBytes < 0L) {
         this.fileCount = 0;
         this.totalBytes = 0L;
         // listFiles returns null when the directory is missing or unreadable; the totals then
         // stay at zero.
         File[] files = this.directory.listFiles();
         if (files != null) {
            for (File file : files) {
               if (file.isFile()) {
                  // Every regular file counts toward the totals, but only names that parse as key
                  // and timestamp are registered.
                  this.adjustTotals(1, file.length());
                  this.registerFile(file.getName());
               }
            }
         }
      }
   }

   private final String findPath(String id) {
      if (id == null) {
         return null;
      }
      Long time = this.fileTimes.get(id);
      return time == null ? null : buildName(id, time);
   }

   private static String keyOf(String fileName) {
      Map.Entry<String, Long> parsed = parseEntry(fileName);
      return parsed == null ? null : parsed.getKey();
   }

   private final String pathFor(String fileName) {
      // Returns null when the directory does not exist, which makes getPath return null and
      // commitFile return false.
      return fileName != null && this.directory.exists() ? (this.directory.getAbsolutePath() + File.separator + fileName) : null;
   }

   private static Map.Entry<String, Long> parseEntry(String fileName) {
      // Needs exactly one underscore and a numeric suffix: "abc_1700" gives key "abc" and time
      // 1700, while "a_b_5" or "abc_x" give null and stay unregistered.
      String[] parts = fileName.split("_");
      if (parts.length != 2) {
         return null;
      } else {
         try {
            long timestamp = Long.parseLong(parts[1]);
            return (new java.util.AbstractMap.SimpleImmutableEntry<>(parts[0], Long.valueOf(timestamp)));
         } catch (NumberFormatException e) {
            return null;
         }
      }
   }

   private final void registerFile(String fileName) {
      Map.Entry<String, Long> entry = parseEntry(fileName);
      if (entry != null) {
         this.fileTimes.put(entry.getKey(), entry.getValue());
      }
   }

   private final void unregisterFile(String fileName) {
      String key = keyOf(fileName);
      if (key != null) {
         this.fileTimes.remove(key);
      }
   }

   public synchronized void release(String path) {
      if (path == null) {
         return;
      }
      // Drops the entry at a count of 1 and decrements higher counts; a path with no entry stays
      // without one.
      Integer current = this.refCounts.get(path);
      if (current == null) {
         this.refCounts.remove(path);
      } else if (current == 1) {
         this.refCounts.remove(path);
      } else if (current > 1) {
         this.refCounts.put(path, current - 1);
      }
   }

   // Cached files are named "<key>_<timestamp>".
   private static String buildName(String base, long timestamp) {
      return base + "_" + timestamp;
   }

   public final synchronized String getPath(String id) {
      String fileName = this.findPath(id);
      return this.pathFor(fileName);
   }

   public synchronized void acquire(String path) {
      if (path == null) {
         return;
      }
      Integer current = this.refCounts.get(path);
      // The first acquire stores 1, and each repeat adds 1 that a matching release takes away.
      Integer next = current == null ? 1 : current + 1;
      this.refCounts.put(path, next);
   }

   public final synchronized void trimIfNeeded() {
      // Eviction starts only when a hard limit is exceeded, then aims for the half targets.
      if (this.totalBytes > this.maxBytes || this.fileCount > this.maxCount) {
         this.evict(this.targetBytes, this.targetCount, true);
      }
   }

   private void evict(long targetBytes, int targetCount, boolean respectTimeout) {
      File[] files = this.directory.listFiles();
      if (files == null) {
         return;
      }

      FileAge[] ages = new FileAge[files.length];
      for (int i = 0; i < files.length; ++i) {
         ages[i] = new FileAge(files[i]);
      }

      // Sorts by ascending lastModified, so the oldest files are tried first.
      Arrays.sort(ages);
      long start = this.clock.elapsedRealtime();

      for (int i = 0; i < ages.length; ++i) {
         File file = ages[i].file;
         if (file.isFile()) {
            // Held files are kept whatever their age.
            if (this.refCounts.containsKey(file.getAbsolutePath())) {
               file.getAbsolutePath();
               this.refCounts.get(file.getAbsolutePath());
            } else {
               // A failed delete leaves the totals unchanged, and the loop moves on to the next
               // file.
               boolean deleted = this.deleteFile(file);
               if (deleted) {
                  file.getName();
               } else {
                  file.getName();
               }

               // Both totals must be at or under their targets to stop early; otherwise the loop
               // ends after the last file.
               if (this.totalBytes <= targetBytes && this.fileCount <= targetCount) {
                  return;
               }

               // With the timeout honored, once trimIntervalMillis of elapsed realtime has passed,
               // the pass ends as soon as count and bytes are back within the hard limits.
               if (respectTimeout
                     && this.clock.elapsedRealtime() - start > this.trimIntervalMillis
                     && this.totalBytes <= this.maxBytes
                     && this.fileCount <= this.maxCount) {
                  return;
               }
            }
         }
      }
   }

   public final synchronized boolean touchIfPresent(String key) {
      String path = this.getPath(key);
      if (path == null) {
         return false;
      } else {
         boolean result;
         try {
            // The path is held while it is inspected and released in finally, including on the
            // early false return.
            this.acquire(path);
            File file = new File(path);
            // A missing or zero-length file counts as not present.
            if (file.exists() && file.length() != 0L) {
               Long fileTime = this.fileTimes.get(key);
               // Age comes from the timestamp in the file name, not from lastModified; with an
               // expiry of 30 days, a file committed more than 2,592,000,000 ms ago is rejected
               // but not deleted here.
               if (fileTime != null && fileTime < this.clock.currentTimeMillis() - this.maxAgeMillis()) {
                  return false;
               }

               // Refreshing lastModified moves the file to the back of the eviction order.
               file.setLastModified(this.now());
               result = true;
            } else {
               result = false;
            }
         } finally {
            this.release(path);
         }

         return result;
      }
   }

   private void adjustTotals(int countDelta, long bytesDelta) {
      this.fileCount += countDelta;
      this.totalBytes += bytesDelta;
   }

   private final boolean deleteFile(File file) {
      // The size is read before deleting, because a deleted file reports a length of 0.
      long size = file.length();
      boolean deleted = file.delete();
      if (!deleted) {
         return false;
      } else {
         this.adjustTotals(-1, -size);
         this.unregisterFile(file.getName());
         return true;
      }
   }

   public synchronized boolean commitFile(File tempFile, String name) {
      // Seeds the totals if the queued scan has not run yet; both run under the lock, so whichever
      // comes second finds the totals set and does nothing.
      this.scanExistingFiles();
      long timestamp = this.now();
      // The new name uses the current time, e.g. key "abc" committed at 1700 becomes "abc_1700".
      String newPath = this.pathFor(buildName(name, timestamp));
      if (newPath == null) {
         return false;
      }

      try {
         this.acquire(newPath);

         String oldPath = this.getPath(name);
         Long oldTime = this.fileTimes.get(name);
         if (oldTime != null && oldPath != null) {
            File oldFile = new File(oldPath);
            // The older file for the same key leaves the totals and is deleted before the new one
            // is moved in.
            this.adjustTotals(-1, -oldFile.length());
            oldFile.delete();
         }

         File committed = new File(newPath);
         // renameTo reports failure by returning false rather than throwing, and the method then
         // returns false.
         boolean success = tempFile.renameTo(committed);
         if (!success) {
            tempFile.getAbsolutePath();
            return false;
         }

         this.fileTimes.put(name, timestamp);
         // Matching lastModified to the name timestamp makes eviction order follow commit order
         // until touchIfPresent refreshes a file.
         committed.setLastModified(timestamp);
         this.adjustTotals(1, committed.length());
         // Trimming runs later on the executor, not inside this call.
         this.executor.execute(this::trimIfNeeded);
      } finally {
         this.release(newPath);
      }

      return true;
   }

   /**
    * Sort wrapper that orders files by modification time, oldest first.
    */
   public static final class FileAge implements Comparable {
      public File file;
      private long lastModified;

      public FileAge(File file) {
         this.file = file;
         // Reads lastModified once, so the sort compares fixed values even if files change while
         // it runs.
         this.lastModified = file.lastModified();
      }

      private final int compareAge(FileAge other) {
         long mine = this.lastModified;
         long theirs = other.lastModified;
         if (mine < theirs) {
            return -1;
         }
         return mine == theirs ? 0 : 1;
      }

      @Override
      public final int compareTo(Object other) {
         return this.compareAge((FileAge) other);
      }
   }
}
