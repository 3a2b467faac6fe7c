package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CameraPositionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    float f = 0.0f;
    LatLng latLng = null;
    float f2 = 0.0f;
    float f3 = 0.0f;
    while (parcel.dataPosition() < end) {
      int i = parcel.readInt();
      // Ids map to fields 2 target, 3, 4 and 5; the constructor argument order differs from id
      // order.
      int i2 = 65535 & i;
      if (i2 == 2) {
        latLng = SafeParcelReader.createParcelable(parcel, i, LatLng.CREATOR);
      } else if (i2 == 3) {
        f3 = SafeParcelReader.readFloat(parcel, i);
      } else if (i2 == 4) {
        f = SafeParcelReader.readFloat(parcel, i);
      } else if (i2 != 5) {
        SafeParcelReader.skipUnknownField(parcel, i);
      } else {
        f2 = SafeParcelReader.readFloat(parcel, i);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Arguments follow id order 2, 3, 4, 5 even though the locals were declared differently.
    return new CameraPosition(latLng, f3, f, f2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new CameraPosition[i];
  }
}
