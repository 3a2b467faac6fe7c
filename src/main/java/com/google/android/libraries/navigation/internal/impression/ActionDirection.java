/*
 * Pairs an action with an optional direction as a value object whose fields are final, with
 * equality, hash code and text form all based on both fields.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.ap_2;
import com.google.android.libraries.navigation.internal.routing.v_2;
import com.google.android.libraries.navigation.internal.routing.x_2;

import java.util.Arrays;

/**
 * Contains the action and the cardinal direction (if any).
 */
public final class ActionDirection {
  public final x_2 action;
  public final v_2 cardinalDirection;

  public ActionDirection(x_2 action, v_2 cardinalDirection) {
    this.action = action;
    this.cardinalDirection = cardinalDirection;
  }

  /**
   * Leaves the direction null, which equals compares like any other value and Arrays.hashCode
   * accepts.
   */
  public ActionDirection(x_2 action) {
    this(action, null);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ActionDirection)) {
      return false;
    }
    ActionDirection other = (ActionDirection) obj;
    // Compares both fields by reference, so instances are equal only when they hold the identical
    // objects, and two null directions match.
    return action == other.action && cardinalDirection == other.cardinalDirection;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {action, cardinalDirection});
  }

  @Override
  public String toString() {
    ap_2 toStringHelper = com.google.android.libraries.navigation.internal.aae.aq.a(this);
    toStringHelper.a = true;
    return toStringHelper.a("action", action).a("cardinalDirection", cardinalDirection).toString();
  }
}
