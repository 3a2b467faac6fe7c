package com.google.android.libraries.navigation.internal.adb;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileFilter;

/** A FileFilter which accepts regular files named "tile..." and ending in "_0_0_0". */
final class f_2 implements FileFilter {
  public f_2() {}

  @Override
  public boolean accept(@NonNull File file) {
    return (file.isFile()
        && file.getName().startsWith("tile")
        && file.getName().endsWith("_0_0_0"));
  }

  @Override
  public String toString() {
    return "ROOT_TILE_FILE_FILTER";
  }
}
