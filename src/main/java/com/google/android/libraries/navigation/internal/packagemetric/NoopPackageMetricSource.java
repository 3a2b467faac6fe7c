/*
 * Package metric source that does nothing; returned when metrics cannot run.
 */
package com.google.android.libraries.navigation.internal.packagemetric;

final class NoopPackageMetricSource extends PackageMetricSource {
  public NoopPackageMetricSource() {}
}
