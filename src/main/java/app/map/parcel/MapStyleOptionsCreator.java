/*
 * Decodes MapStyleOptions from a SafeParcel Parcel, taking one string from field 2 and skipping
 * all other fields.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MapStyleOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Null when field 2 is absent, and passed to the constructor as is.
    String str = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int i = parcel.readInt();
      if ((i & 65535) == 2) {
        str = SafeParcelReader.createString(parcel, i);
      } else {
        SafeParcelReader.skipUnknownField(parcel, i);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new MapStyleOptions(str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new MapStyleOptions[i];
  }
}
