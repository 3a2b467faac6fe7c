/*
 * A holder of one global static flag that cannot be instantiated.
 */
package ui;

/** Set while a stop card rebuilds its chip group from the bound chip descriptions. */
public final class ChipUpdateGuard {
  public static boolean active;

  private ChipUpdateGuard() {}
}
