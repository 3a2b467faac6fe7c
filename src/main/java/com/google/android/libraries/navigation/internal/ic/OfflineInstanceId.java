package com.google.android.libraries.navigation.internal.ic;

import com.google.android.libraries.navigation.internal.message.ap_2;

/** Identifies an offline instance by its type, offline account id and sd id. */
public abstract class OfflineInstanceId {

  /**
   * Shared instance for the disabled state, with type DISABLED, account id "disabled" and a null
   * sd id, built once when the class is initialized.
   */
  public static final OfflineInstanceId a = e();

  /** Returns the offline instance type. */
  public abstract c_2 a();

  /** Returns the offline account id. */
  public abstract String c();

  /** Returns the sd id. */
  public abstract String d();

  /** Builds the proto form of this id, leaving unset the values that are null. */
  public final com.google.android.libraries.navigation.internal.adq.a_2.a_3 b() {
    // A null account id or sd id skips its block, so the field and its bit in the flag word (1 for
    // account id, 2 for sd id) both stay clear.
    ap_2.b_2 builder =
        (com.google.android.libraries.navigation.internal.adq.a_2.a_3.a_4)
            com.google.android.libraries.navigation.internal.adq.a_2.a_3.a.q();
    String offlineAccountId = c();
    if (offlineAccountId != null) {
      if (!builder.b.B()) {
        builder.r();
      }
      com.google.android.libraries.navigation.internal.adq.a_2.a_3 message =
          (com.google.android.libraries.navigation.internal.adq.a_2.a_3) builder.b;
      message.b |= 1;
      message.c = offlineAccountId;
    }
    String sdId = d();
    if (sdId != null) {
      if (!builder.b.B()) {
        builder.r();
      }
      com.google.android.libraries.navigation.internal.adq.a_2.a_3 message =
          (com.google.android.libraries.navigation.internal.adq.a_2.a_3) builder.b;
      message.b |= 2;
      message.d = sdId;
    }
    return (com.google.android.libraries.navigation.internal.adq.a_2.a_3) (ap_2) builder.p();
  }

  private static OfflineInstanceId e() {
    return new b_2(/* sdId= */ null, c_2.DISABLED, "disabled");
  }
}
