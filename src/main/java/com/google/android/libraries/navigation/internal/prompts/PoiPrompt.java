package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Objects;
import com.google.android.libraries.navigation.internal.routing3.Route;
import com.google.android.libraries.navigation.internal.ul.RouteWaypoint;
import com.google.android.libraries.navigation.internal.ui.Overlay;

/**
 * Blocking, dismissable prompt tied to a point of interest and its map marker. Equality and
 * hashing depend only on the runtime class and the poi, never on the marker, so two prompts for
 * the same place with different markers compare equal. The nested subclasses fix the type
 * parameter to RouteWaypoint.
 */
public class PoiPrompt<T extends RouteWaypoint> extends BasePrompt {
  /** An empty POI prompt. */
  public static final class EmptyPoiPrompt extends PoiPrompt<RouteWaypoint> {
    protected EmptyPoiPrompt() {
      // Both poi and marker are null, so hashCode gives 0 and equality rests on class alone.
      super(null, null);
    }
  }

  /** Basic POI prompt. */
  public static final class BasicPoiPrompt extends PoiPrompt<RouteWaypoint> {
    public BasicPoiPrompt(RouteWaypoint poi, Overlay marker) {
      super(poi, marker);
    }
  }

  public final T poi;
  public final Overlay marker;

  public PoiPrompt(T poi, Overlay marker) {
    this.poi = poi;
    this.marker = marker;
  }

  @Override
  public final boolean isBlocking() {
    return true;
  }

  @Override
  public final boolean isDismissable() {
    return true;
  }

  @Override
  public final Prompt.PromptKind getKind() {
    return Prompt.PromptKind.NAVIGATION_POI;
  }

  /**
   * Null poi hashes to 0, which matches equals treating two null pois as equal.
   */
  public int hashCode() {
    return poi == null ? 0 : poi.hashCode();
  }

  public boolean equals(Object o) {
    if ((o instanceof PoiPrompt)) {
      PoiPrompt p = (PoiPrompt) o;
      // The class check keeps an EmptyPoiPrompt from equalling a BasicPoiPrompt even when both
      // pois are null.
      return (p.getClass() == getClass()) && (Objects.equal(this.poi, p.poi));
    }
    return false;
  }

  public final void validateRoute(Route route) {
    // The condition holds for a null route or one whose isValid returns true.
    Checks.checkArgument((route == null) || (route.isValid()));
  }
}
