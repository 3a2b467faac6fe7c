/*
 * Callbacks for label addition, removal and batch completion, plus a readiness check and a
 * FieldSpec snapshot getter.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.styling.FieldSpec;

public interface LabelListener {
  boolean isReady();

  void onLabelAdded(LabelController label);

  void onLabelRemoved(LabelController label);

  void onBatchReady(LabelBatch batch);

  FieldSpec getSnapshot();
}
