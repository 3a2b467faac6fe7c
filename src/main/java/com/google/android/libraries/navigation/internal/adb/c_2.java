package com.google.android.libraries.navigation.internal.adb;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileFilter;

/** A FileFilter which accepts regular files whose names start with "config". */
final class c_2 implements FileFilter {
  public c_2() {}

  @Override
  public boolean accept(@NonNull File file) {
    return (file.isFile() && file.getName().startsWith("config"));
  }

  @Override
  public String toString() {
    return "PANO_FILE_FILTER";
  }
}
