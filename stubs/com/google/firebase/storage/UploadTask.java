// Stand-in for com.google.firebase:firebase-storage (not served): a small replacement that keeps
// uploaded files in a folder on this device and gives back file URLs to them.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public class UploadTask extends CancellableTask<UploadTask.TaskSnapshot> {
  UploadTask(Task<TaskSnapshot> done) {
    super(done);
  }

  public static class TaskSnapshot {
    private final StorageReference reference;
    private final long bytes;

    TaskSnapshot(StorageReference reference, long bytes) {
      this.reference = reference;
      this.bytes = bytes;
    }

    @NonNull
    public StorageReference getStorage() {
      return reference;
    }

    public long getBytesTransferred() {
      return bytes;
    }

    public long getTotalByteCount() {
      // Same as bytes transferred, since the write has finished before the snapshot is made.
      return bytes;
    }
  }
}
