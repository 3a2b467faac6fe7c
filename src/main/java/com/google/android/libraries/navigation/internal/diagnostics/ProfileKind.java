/*
 * Single-constant enum whose code is passed to AppIconHelper's superclass.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

public enum ProfileKind {
  DEFAULT(0, 0x86df6221);
  public final int code;
  ProfileKind(int i, int code) {
    this.code = code;
  }
}
