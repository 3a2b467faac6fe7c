/*
 * Interface for turning a consent trigger, together with the request it applies to, into the gate
 * that decides it.
 */
package com.google.android.libraries.navigation.internal.gating;

import com.google.android.libraries.navigation.internal.checkbox.ConsentTrigger;
import com.google.android.libraries.navigation.internal.request.RequestParams;

public interface ExpressionResolver {

  /**
   * Resolves the expression to a gate.
   */
  Gate resolve(ConsentTrigger conditionExpression, RequestParams tokenRequest);
}
