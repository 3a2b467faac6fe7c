package com.google.android.libraries.navigation.internal.ut;

/**
 * Distance format backed by a string resource: a quantity string showing a fixed number, or a
 * plain string when no number is given.
 */
final class a_2 extends d {
  private final b_2 c;
  private final int a;
  private final Integer b;

  /**
   * Constructs instance of {@link a_2}, truncating the upper bound to whole meters.
   *
   * @param formatter instance of {@link b_2} that owns this format
   * @param upperbound upper bound of the allowed distances in this case
   * @param resId string resource ID of the format
   * @param limit if non-null, the number shown through a quantity string; if null, the resource is
   *        read as a plain string
   */
  public a_2(b_2 formatter, float upperbound, int resId,
      Integer limit) {
    // The cast truncates toward zero: 28.956001f becomes 28, so a 28 m distance is no longer below
    // the bound.
    this(formatter, (int) upperbound, resId, limit);
  }

  @Override
  public final String a(int rawDistanceM, String localizedDistance) {
    if (b == null) {
      if (localizedDistance != null) {
        return c.a.getString(a, localizedDistance);
      } else {
        return c.a.getString(a);
      }
    } else {
      // The limit both picks the plural form and is the number shown; rawDistanceM is not used.
      return b_2.a(c, a, b, b.toString(),
          localizedDistance);
    }
  }

  public a_2(b_2 formatter, int upperbound, int resId, Integer limit) {
    super(upperbound);
    this.c = formatter;
    this.a = resId;
    this.b = limit;
  }
}
