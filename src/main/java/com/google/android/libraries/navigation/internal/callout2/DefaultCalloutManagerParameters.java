/*
 * Immutable value holder for one managed callout's settings: its label, the positioner that places
 * it, use case, priority, supported anchors and an optional logger. Equality, hashing and toString
 * cover all six fields, and equals compares against any CalloutManagerParameters through its
 * accessors.
 */
package com.google.android.libraries.navigation.internal.callout2;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.polyline.a_2;
import com.google.android.libraries.navigation.internal.styledline.Label;

final class DefaultCalloutManagerParameters extends CalloutManagerParameters {
  private final Label callout;
  private final AppTypography positioner;
  private final CalloutUseCase useCase;
  private final int priority;
  private final dq<a_2.a_3> supportedAnchors;
  /**
   * This is the only field that equals and hashCode null-check; the other five are dereferenced
   * directly, so a null in any of them throws there.
   */
  private final Content calloutLogger;

  private DefaultCalloutManagerParameters(
      Label callout,
      AppTypography positioner,
      CalloutUseCase useCase,
      int priority,
      dq<a_2.a_3> supportedAnchors,
      Content calloutLogger) {
    this.callout = callout;
    this.positioner = positioner;
    this.useCase = useCase;
    this.priority = priority;
    this.supportedAnchors = supportedAnchors;
    this.calloutLogger = calloutLogger;
  }

  // The trailing byte only sets this constructor apart from the private one.
  public DefaultCalloutManagerParameters(
      Label callout,
      AppTypography positioner,
      CalloutUseCase useCase,
      int priority,
      dq supportedAnchors,
      Content calloutLogger,
      byte marker) {
    // Hands the raw supportedAnchors to the private constructor unchanged; the marker value is not
    // stored.
    this(callout, positioner, useCase, priority, supportedAnchors, calloutLogger);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any CalloutManagerParameters, not only this class, so field values rather than the
    // concrete type decide equality; priority compares by value.
    if (obj instanceof CalloutManagerParameters) {
      CalloutManagerParameters that = (CalloutManagerParameters) obj;
      return this.callout.equals(that.callout())
          && this.positioner.equals(that.positioner())
          && this.useCase.equals(that.useCase())
          && this.priority == that.priority()
          && this.supportedAnchors.equals(that.supportedAnchors())
          && (this.calloutLogger == null
              ? that.calloutLogger() == null
              : this.calloutLogger.equals(that.calloutLogger()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field in declaration order, so
    // reordering fields changes every hash. A null logger contributes 0. After the first two
    // steps, h$ is 1000003 XOR callout.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.callout.hashCode();
    h$ *= 1000003;
    h$ ^= this.positioner.hashCode();
    h$ *= 1000003;
    h$ ^= this.useCase.hashCode();
    h$ *= 1000003;
    h$ ^= this.priority;
    h$ *= 1000003;
    h$ ^= this.supportedAnchors.hashCode();
    h$ *= 1000003;
    h$ ^= (this.calloutLogger == null) ? 0 : this.calloutLogger.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    String callout = String.valueOf(this.callout);
    String positioner = String.valueOf(this.positioner);
    String useCase = String.valueOf(this.useCase);
    int priority = this.priority;
    String supportedAnchors = String.valueOf(this.supportedAnchors);
    String calloutLogger = String.valueOf(this.calloutLogger);
    // String.valueOf turns a null logger into "null", so toString does not throw on it; the
    // capacity adds the string fields' lengths to a fixed allowance.
    StringBuilder sb =
        new StringBuilder(
            115
                + String.valueOf(callout).length()
                + String.valueOf(positioner).length()
                + String.valueOf(useCase).length()
                + String.valueOf(supportedAnchors).length()
                + String.valueOf(calloutLogger).length());
    sb.append("CalloutManagerParameters{callout=");
    sb.append(callout);
    sb.append(", positioner=");
    sb.append(positioner);
    sb.append(", useCase=");
    sb.append(useCase);
    sb.append(", priority=");
    sb.append(priority);
    sb.append(", supportedAnchors=");
    sb.append(supportedAnchors);
    sb.append(", calloutLogger=");
    sb.append(calloutLogger);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public int priority() {
    return this.priority;
  }

  @Override
  public Label callout() {
    return this.callout;
  }

  @Override
  public com.google.android.libraries.navigation.internal.callout2.Content calloutLogger() {
    return this.calloutLogger;
  }

  @Override
  public AppTypography positioner() {
    return this.positioner;
  }

  @Override
  public CalloutUseCase useCase() {
    return this.useCase;
  }

  @Override
  public dq<a_2.a_3> supportedAnchors() {
    return this.supportedAnchors;
  }
}
