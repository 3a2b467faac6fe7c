package com.google.android.libraries.navigation.internal.gating;

import com.google.android.libraries.navigation.internal.checkbox.CheckboxCondition;
import com.google.android.libraries.navigation.internal.request.RequestParams;

// Maps a checkbox condition to the gate that decides it.
public interface ConditionResolver {
  /**
   * Never returns null in the default implementation; unmatched conditions give a disabled gate.
   */
  Gate resolve(CheckboxCondition conditon, RequestParams params);
}
