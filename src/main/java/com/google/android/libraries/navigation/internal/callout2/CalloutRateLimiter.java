package com.google.android.libraries.navigation.internal.callout2;

import com.google.android.libraries.navigation.internal.styledline.Label;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Rate limiter is a stateful class that monitors candidates as they are tried for placement.
 *
 * <p>It applies the limiter registered for a label, as long as the concurrency limit isn't hit.
 * A label stays active while its limiter keeps accepting it.
 */
public final class CalloutRateLimiter implements AppTypography {

  /**
   * Membership relies on Label's equals and hashCode.
   */
  private final Set<Label> active = new HashSet<>();
  private final Map<Label, ? extends AppTypography> limiters;
  private final int maxConcurrent;

  public CalloutRateLimiter(Map<Label, ? extends AppTypography> limiters, int maxConcurrent) {
    this.limiters = limiters;
    this.maxConcurrent = maxConcurrent;
  }

  @Override
  public boolean place(
      Label label, CalloutCandidate candidate, PlacementResult result) {
    // A label with no registered limiter is never placed.
    AppTypography limiter = this.limiters.get(label);
    if (limiter == null) {
      return false;
    }
    // An active label skips the concurrency check. One rejection frees its slot.
    if (this.active.contains(label)) {
      if (limiter.place(label, candidate, result)) {
        return true;
      } else {
        this.active.remove(label);
        return false;
      }
    } else {
      // When the limit is reached, the limiter is not consulted for new labels. A maxConcurrent of
      // 0 or less admits none.
      if (this.active.size() < this.maxConcurrent
          && limiter.place(label, candidate, result)) {
        this.active.add(label);
        return true;
      }
      return false;
    }
  }
}
