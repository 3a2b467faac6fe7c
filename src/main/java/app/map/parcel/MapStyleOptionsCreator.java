package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.libraries.navigation.internal.op.a_2;

public final class MapStyleOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String str = null;
    int end = a_2.a(parcel);
    while (parcel.dataPosition() < end) {
      int i = parcel.readInt();
      // Only id 2 is read; the string stays null if it is absent.
      if ((i & 65535) == 2) {
        str = a_2.j(parcel, i);
      } else {
        a_2.n(parcel, i);
      }
    }
    // Verifies the read stopped at the object end before building the result.
    a_2.m(parcel, end);
    return new MapStyleOptions(str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new MapStyleOptions[i];
  }
}
