/*
 * Abstract fluent builder: each setter takes one edge or time value and returns the builder, and
 * build produces the resulting LabelingPassStats.
 */
package com.google.android.libraries.navigation.internal.labels2;

abstract class LabelQueryBuilder {
  public LabelQueryBuilder() {
  }

  public abstract LabelQueryBuilder setTop(int top);

  public abstract LabelQueryBuilder setBottom(int bottom);

  public abstract LabelQueryBuilder setLeft(int left);

  public abstract LabelQueryBuilder setRight(int right);

  public abstract LabelQueryBuilder setTimestamp(long timestamp);

  public abstract LabelQueryBuilder setDuration(long duration);

  public abstract LabelingPass.LabelingPassStats build();
}
