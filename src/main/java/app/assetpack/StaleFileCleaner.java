/*
 * Callback that takes a list of file names and checks each file from storage.p() against it. A
 * file goes to c_2.j only when its name is not in the list and its c_2.e value differs from
 * storage.b.a(). A file that meets either test is left alone, and an empty list leaves the version
 * test as the only guard.
 */
package app.assetpack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class StaleFileCleaner implements yd.b_2 {

  public final com.google.android.play.core.assetpacks.c_2 storage;

  public StaleFileCleaner(com.google.android.play.core.assetpacks.c_2 storage) {
    this.storage = storage;
  }

  @Override
  public final void a(Object result) {
    com.google.android.play.core.assetpacks.c_2 storage = this.storage;
    List<String> activeFiles = (List<String>) result;

    // Read once before the loop, so every file is compared against the same value.
    int localVersion = storage.b.a();
    ArrayList<File> files = (ArrayList<File>) storage.p();
    int size = files.size();

    for (int i = 0; i < size; i++) {
      File file = files.get(i);
      // Delete the file if it is not currently active and does not match the current version
      if (!activeFiles.contains(file.getName())
          && com.google.android.play.core.assetpacks.c_2.e(file) != localVersion) {
        com.google.android.play.core.assetpacks.c_2.j(file);
      }
    }
  }
}
