// Stand-in for com.google.firebase:firebase-storage (not served): a small replacement that keeps
// uploaded files in a folder on this device and gives back file URLs to them.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
  private static FirebaseStorage instance;
  private final File root;

  private FirebaseStorage(File root) {
    this.root = root;
  }

  /** Files go to the app's files folder (under "firebase-storage"), or the temp folder without an app. */
  @NonNull
  public static synchronized FirebaseStorage getInstance() {
    if (instance == null) {
      File base;
      try {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        base = context.getFilesDir();
      } catch (IllegalStateException e) {
        base = new File(System.getProperty("java.io.tmpdir"));
      }
      instance = new FirebaseStorage(new File(base, "firebase-storage"));
    }
    return instance;
  }

  File root() {
    return root;
  }

  @NonNull
  public StorageReference getReference(@NonNull String location) {
    String path = location;
    while (path.startsWith("/")) path = path.substring(1);
    return new StorageReference(this, path);
  }

  /** Takes a file URL that getDownloadUrl gave, or a gs://bucket/path URL. */
  @NonNull
  public StorageReference getReferenceFromUrl(@NonNull String fullUrl) {
    Uri uri = Uri.parse(fullUrl);
    // Only the path is used and the bucket host is dropped, so a gs URL naming any bucket lands in
    // the one local folder; the real method rejects a bucket other than its own.
    if ("gs".equals(uri.getScheme()) && uri.getPath() != null) return getReference(uri.getPath());
    String rootPath = root.getAbsolutePath() + "/";
    if ("file".equals(uri.getScheme()) && uri.getPath() != null && uri.getPath().startsWith(rootPath)) {
      return getReference(uri.getPath().substring(rootPath.length()));
    }
    throw new IllegalArgumentException("The storage Uri could not be parsed.");
  }
}
