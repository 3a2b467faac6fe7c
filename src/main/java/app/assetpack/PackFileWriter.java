/*
 * Takes a ZIP stream in pieces of any size and splits it into entries as bytes arrive; the
 * one-byte and whole-array writes both go through write(byte[],int,int). At an entry boundary the
 * bytes feed ZipEntryParser until a header is built, and then the body is handled. Uncompressed
 * files go to a FileOutputStream under destinationDir, while compressed entries and end-of-archive
 * data go to the extractor.
 */
package app.assetpack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PackFileWriter extends OutputStream {

  /**
   * Parser instance used to decode ZIP archive structures incrementally.
   */
  public final ZipEntryParser parser = new ZipEntryParser();

  /**
   * Output target directory where extracted ZIP content will be written.
   */
  public final File destinationDir;

  /**
   * Extraction interface responsible for persisting ZIP metadata and binary data blocks.
   */
  public final com.google.android.play.core.assetpacks.n_2 extractor;

  public ZipEntryInfo currentSlice;

  public FileOutputStream output;

  /**
   * Both counters at zero marks an entry boundary. bytesWritten turns nonzero only after the
   * end-of-archive header, and from then on no header is parsed again.
   */
  public long bytesRemaining;
  public long bytesWritten;

  public PackFileWriter(File destinationDir, com.google.android.play.core.assetpacks.n_2 extractor) {
    this.destinationDir = destinationDir;
    this.extractor = extractor;
  }

  @Override
  public final void write(int data) throws IOException {
    write(new byte[]{(byte) data}, 0, 1);
  }

  @Override
  public final void write(byte[] data) throws IOException {
    write(data, 0, data.length);
  }

  @Override
  public final void write(byte[] data, int offset, int arrayLength) throws IOException {
    int remaining = arrayLength;
    while (remaining > 0) {

      // Determine if we are at the start of a new entry header or midway through a block
      if (bytesRemaining == 0 && bytesWritten == 0) {
        int consumed = parser.parseHeader(data, offset, remaining);

        // -1 means no header was finished within these bytes; the method returns with both
        // counters still zero.
        if (consumed == -1) {
          return;
        }

        offset += consumed;
        remaining -= consumed;

        currentSlice = parser.build();

        // Example: after a 22-byte end header, the first trailing byte goes to the extractor at
        // offset 22, the next at 23, and so on.
        if (currentSlice.isEndOfArchive) {
          bytesRemaining = 0L;
          extractor.k(currentSlice.headerBytes, currentSlice.headerBytes.length);
          bytesWritten = (long) currentSlice.headerBytes.length;
        } else if (currentSlice.isUncompressed() && !currentSlice.isDirectory()) {
          extractor.f(currentSlice.headerBytes);
          File targetFile = new File(destinationDir, currentSlice.name);
          // An entry name that resolves outside destinationDir, such as ../x, stops the write with
          // an IOException before any file is opened.
          if (!isWithinDestination(targetFile)) {
            throw new IOException("Invalid entry name: " + currentSlice.name);
          }
          targetFile.getParentFile().mkdirs();
          bytesRemaining = currentSlice.size;
          output = new FileOutputStream(targetFile);
        } else {
          extractor.k(currentSlice.headerBytes, currentSlice.headerBytes.length);
          bytesRemaining = currentSlice.size;
        }
      }

      // Directory entries are not written; the loop goes back to the top, and the header branch
      // runs there once both counters are zero.
      if (currentSlice.isDirectory()) {
        continue;
      }

      int writeSize;
      if (currentSlice.isEndOfArchive) {
        extractor.c(bytesWritten, data, offset, remaining);
        bytesWritten += remaining;
        writeSize = remaining;
      } else {
        if (currentSlice.isUncompressed()) {
          // Example: with 100 input bytes and 30 left in the entry, 30 are written and the file is
          // closed, leaving 70 for the next header.
          writeSize = (int) Math.min(remaining, bytesRemaining);
          output.write(data, offset, writeSize);
          bytesRemaining -= writeSize;
          if (bytesRemaining == 0L) {
            output.close();
          }
        } else {
          writeSize = (int) Math.min(remaining, bytesRemaining);
          // Offset of this piece within the header plus body. Example: a 30-byte header, size 100
          // and 60 remaining give 30 + 100 - 60 = 70.
          long sliceBytesWritten =
              (long) currentSlice.headerBytes.length + currentSlice.size - bytesRemaining;
          extractor.c(
              sliceBytesWritten,
              data,
              offset,
              writeSize);
          bytesRemaining -= writeSize;
        }
      }
      offset += writeSize;
      remaining -= writeSize;
    }
  }

  private boolean isWithinDestination(File file) throws IOException {
    String basePath = destinationDir.getCanonicalPath();
    // The trailing separator keeps /data/out2 from counting as inside /data/out.
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return file.getCanonicalPath().startsWith(prefix);
  }
}
