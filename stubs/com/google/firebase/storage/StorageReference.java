// Stand-in for com.google.firebase:firebase-storage (not served): a small replacement that keeps
// uploaded files in a folder on this device and gives back file URLs to them.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A file under the storage folder, named by its path in the bucket. */
public class StorageReference {
  private final FirebaseStorage storage;
  private final String path;

  StorageReference(FirebaseStorage storage, String path) {
    this.storage = storage;
    this.path = path;
  }

  @NonNull
  public String getPath() {
    return "/" + path;
  }

  @NonNull
  public String getName() {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  File file() {
    return new File(storage.root(), path);
  }

  @NonNull
  public UploadTask putBytes(@NonNull byte[] bytes) {
    File file = file();
    File parent = file.getParentFile();
    try {
      if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
      // The file is written on the calling thread before the task is returned, so the upload is
      // already complete; the real upload runs in the background.
      try (FileOutputStream out = new FileOutputStream(file)) {
        out.write(bytes);
      }
      return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(this, bytes.length)));
    } catch (IOException e) {
      return new UploadTask(Tasks.<UploadTask.TaskSnapshot>forException(
          new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e)));
    }
  }

  /** The file URL of a stored object. */
  @NonNull
  public Task<Uri> getDownloadUrl() {
    File file = file();
    if (!file.isFile()) return Tasks.forException(notFound());
    return Tasks.forResult(Uri.fromFile(file));
  }

  @NonNull
  public Task<Void> delete() {
    File file = file();
    if (!file.isFile()) return Tasks.forException(notFound());
    if (!file.delete()) {
      return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, "Could not delete " + path, null));
    }
    return Tasks.forResult(null);
  }

  private StorageException notFound() {
    return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null);
  }
}
