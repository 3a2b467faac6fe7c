package com.google.android.libraries.navigation.internal.agz;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;

/**
 * Static facade: every static getter goes through the single shared instance, so all callers see
 * the same provider.
 */
public final class ExperimentFlags implements cg_2 {
  /**
   * Created during class initialization, so the defaults object is built before the first static
   * getter returns.
   */
  private static ExperimentFlags instance = new ExperimentFlags();
  private final cg_2<ProvidedFlagValues> provider;

  /**
  * Returns long value associated with this flag.
  */
  public static long getLongFlagA() {
  // Nothing is cached here; each call goes back through a() to the provider.
  return ((ProvidedFlagValues) instance.a()).getLongFlagA();
  }

  /**
  * Returns long value associated with this flag.
  */
  public static long getLongFlagB() {
  return ((ProvidedFlagValues) instance.a()).getLongFlagB();
  }

  /**
  * Returns long value associated with this flag.
  */
  public static long getLongFlagC() {
  return ((ProvidedFlagValues) instance.a()).getLongFlagC();
  }

  /**
  * Returns the value of the boolean flag.
  */
  public static boolean isFlagD() {
  return ((ProvidedFlagValues) instance.a()).isFlagD();
  }

  /**
  * Returns the value of the boolean flag.
  */
  public static boolean isFlagE() {
  return ((ProvidedFlagValues) instance.a()).isFlagE();
  }

  /**
  * Returns the value of the boolean flag.
  */
  public static boolean isFlagF() {
  return ((ProvidedFlagValues) instance.a()).isFlagF();
  }

  /**
  * Returns the value of the boolean flag.
  */
  public static boolean isFlagG() {
  return ((ProvidedFlagValues) instance.a()).isFlagG();
  }

  /**
  * Returns the value of the boolean flag.
  */
  public static boolean isFlagH() {
  return ((ProvidedFlagValues) instance.a()).isFlagH();
  }

  /**
  * Returns the value of the boolean flag.
  */
  public static boolean isFlagI() {
  return ((ProvidedFlagValues) instance.a()).isFlagI();
  }

  /**
   * The no-argument constructor always wires in ProvidedFlagDefaults; no other provider can be
   * injected from outside this class.
   */
  public ExperimentFlags() {
    this(
        cj_2.a(
            new com.google.android.libraries.navigation.internal.agz.ProvidedFlagDefaults()));
  }

  /**
   * Private so the provider can only be supplied by the public constructor.
   */
  private ExperimentFlags(cg_2<ProvidedFlagValues> provider) {
    this.provider = cj_2.a(provider);
  }

  private ProvidedFlagValues getProvidedFlags() {
    return provider.a();
  }

  @Override
  public final Object a() {
    return getProvidedFlags();
  }
}
