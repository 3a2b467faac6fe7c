/*
 * Returns the same constant on every get() with no lookup; one shared instance lives in
 * InstanceHolder.
 */
package app.di5;

/** The link a sign-in e-mail's verification opens; none is set, so the empty string. */
public final class EmptyStringProvider implements dagger.internal.Factory<String> {

  public static final class InstanceHolder {
    public static final EmptyStringProvider INSTANCE = new EmptyStringProvider();
  }

  @Override
  public String get() {
    return "";
  }
}
