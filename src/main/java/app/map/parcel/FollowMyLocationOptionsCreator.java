/*
 * Decodes FollowMyLocationOptions from a SafeParcel Parcel whose only recognised field is id 1, a
 * nullable Float; every other id is skipped.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.FollowMyLocationOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FollowMyLocationOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null when field 1 is absent, and that null is passed on to the constructor.
    Float f = null;
    while (parcel.dataPosition() < end) {
      int i = parcel.readInt();
      if ((i & 65535) != 1) {
        SafeParcelReader.skipUnknownField(parcel, i);
      } else {
        f = SafeParcelReader.readFloatObject(parcel, i);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new FollowMyLocationOptions(f);
  }

  @Override
  public final Object[] newArray(int i) {
    return new FollowMyLocationOptions[i];
  }
}
