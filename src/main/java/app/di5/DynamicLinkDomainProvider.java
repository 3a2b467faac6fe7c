/*
 * Reads the system property on every get(); when the property is unset, the built-in default is
 * returned instead.
 */
package app.di5;

/** The domain of the app's sign-in and share links; a run points it elsewhere through the "app.link.domain" property. */
public final class DynamicLinkDomainProvider implements dagger.internal.Factory<String> {

  public static final class InstanceHolder {
    public static final DynamicLinkDomainProvider INSTANCE = new DynamicLinkDomainProvider();
  }

  @Override
  public String get() {
    return System.getProperty("app.link.domain", "");
  }
}
