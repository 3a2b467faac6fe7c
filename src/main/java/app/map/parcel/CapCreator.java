/*
 * Rebuilds a Cap from a SafeParcel Parcel, where field 2 is an int, field 3 a binder and field 4 a
 * nullable Float. A binder, when present, is turned into an ObjectWrapperHolder before the Cap is
 * built.
 */
package app.map.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.libraries.navigation.internal.ov.k;
import com.google.android.libraries.navigation.internal.ov.m_2;

public final class CapCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ObjectWrapperHolder holder = null;
    int i = 0;
    IBinder iBinder = null;
    // Boxed so that a missing field 4 reaches the Cap constructor as null rather than 0.
    Float f = null;
    while (parcel.dataPosition() < end) {
      int i2 = parcel.readInt();
      int i3 = 65535 & i2;
      if (i3 == 2) {
        i = SafeParcelReader.readInt(parcel, i2);
      } else if (i3 == 3) {
        iBinder = SafeParcelReader.readIBinder(parcel, i2);
      } else if (i3 != 4) {
        SafeParcelReader.skipUnknownField(parcel, i2);
      } else {
        f = SafeParcelReader.readFloatObject(parcel, i2);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // With no binder in the parcel, holder stays null and the Cap is built without one.
    if (iBinder != null) {
      // Use the local implementation if present, otherwise a proxy over the binder
      IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      holder = new ObjectWrapperHolder(iInterface instanceof k
          ? (k) iInterface
          : new m_2(iBinder));
    }
    return new Cap(i, holder, f);
  }

  @Override
  public final Object[] newArray(int i) {
    return new Cap[i];
  }
}
