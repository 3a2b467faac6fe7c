/*
 * Holds an immutable description of a mute view: its primary volume level, the secondary levels
 * and the listener for state changes. A no-argument form leaves every field null, and equality is
 * written to cope with that.
 */
package com.google.android.apps.gmm.navigation.ui.common.views;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.ur.VolumeLevel;

import java.util.Arrays;

/** The properties used to represent a {@link TriStateMuteView}. */
public class TriStateMuteViewProperties {
  public final VolumeLevel primaryId;

  public final VolumeLevel[] secondaryIds;
  public final TriStateMuteView.MuteStateListener listener;

  /**
   * This instance has null fields; equals and hashCode tolerate the nulls.
   */
  public TriStateMuteViewProperties() {
    primaryId = null;
    secondaryIds = null;
    listener = null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TriStateMuteViewProperties)) {
      return false;
    }
    TriStateMuteViewProperties other = (TriStateMuteViewProperties) o;
    // Arrays.equals treats two null arrays as equal and otherwise compares element by element, so
    // distinct arrays holding the same levels match.
    return primaryId == other.primaryId
        && (listener == null ? other.listener == null : listener.equals(other.listener))
        && Arrays.equals(secondaryIds, other.secondaryIds);
  }

  @Override
  public int hashCode() {
    // The array is hashed by content first, matching the element-wise comparison in equals; a null
    // array contributes 0.
    return Arrays.hashCode(new Object[] {primaryId, Arrays.hashCode(secondaryIds), listener});
  }

  public TriStateMuteViewProperties(VolumeLevel primaryId, VolumeLevel[] secondaryIds,
      TriStateMuteView.MuteStateListener listener) {
    // Unlike the no-argument form, this one rejects null for each field.
    this.primaryId = Checks.checkNotNull(primaryId);
    this.secondaryIds = Checks.checkNotNull(secondaryIds);
    this.listener = Checks.checkNotNull(listener);
  }
}
