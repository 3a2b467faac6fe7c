package com.google.android.libraries.navigation.internal.aav;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Objects;

public class i_2 implements ah_2, j_2,
    l_2, Serializable
{
  /**
   * Lookup key made of the value and the extra value of an instance.
   */
  public static final class a_2 {
    private final int a;
    private final int b;

    public a_2(int a, int b) {
      this.a = a;
      this.b = b;
    }

    @Override
    public final boolean equals(Object o) {
      return o instanceof a_2 && a == ((a_2)o).a && b == ((a_2)o).b;
    }

    @Override
    public final int hashCode() {
      return (a * 31) + b;
    }
  }

  private static final HashMap<a_2, i_2> aX =
      new HashMap<a_2, i_2>();
  private static final HashMap<i_2, Field> aY =
      new HashMap<i_2, Field>();
  private static boolean aZ = false;
  public final int a;
  private final int ba;


  /** Creates an instance with the given value and no extra value. */
  public i_2(int value)
  {
    this(value, 0, "UNUSED", false);
  }


  @Override
  public final int a()
  {
    return a;
  }


  /**
   * Returns the name of the public static final field holding this instance.
   */
  private final String b()
  {
    c();

    Field field = aY.get(this);
    Objects.requireNonNull(field);
    return field.getName();
  }

  private static void c()
  {
    synchronized (aX) {
      if (aZ) {
        return;
      }
      for (Field field : i_2.class.getFields()) {
        int modifiers = field.getModifiers();
        if (!i_2.class.equals(field.getType())) {
          continue;
        }
        if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers) || !Modifier.isFinal(modifiers)) {
          continue;
        }
        try {
          i_2 value = (i_2) field.get(null);
          // If there are fields pointing to the same instance, the last one is taken.
          aX.put(new a_2(value.a, value.ba), value);
          aY.put(value, field);
        }
        catch (IllegalAccessException e) {
          throw new RuntimeException(e);
        }
      }
      aZ = true;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof i_2 && ((i_2)o).a == a && ((i_2)o).ba == ba;
  }

  @Override
  public int hashCode() {
    return a * 31 + ba;
  }

  @Override
  public String toString()
  {
    return b();
  }

  private i_2(int value,
      int extra, String constantName, boolean pluralType)
  {
    this.a = value;
    this.ba = 0;
  }
}
