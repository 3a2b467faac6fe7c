/*
 * Rebuilds a CameraPosition from a SafeParcel-encoded Parcel. It reads tagged fields up to the
 * object's end offset, then passes the target, zoom, tilt and bearing it collected to the
 * constructor.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CameraPositionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // validateObjectHeader consumes the object header and returns the absolute position where this
    // object's fields stop, and the loop reads only up to it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    float tilt = 0.0f;
    LatLng target = null;
    float bearing = 0.0f;
    float zoom = 0.0f;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Masking keeps the field id, so a header of 0x00040003 gives 3 and is read as zoom.
      int fieldId = 65535 & header;
      if (fieldId == 2) {
        target = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
      } else if (fieldId == 3) {
        zoom = SafeParcelReader.readFloat(parcel, header);
      } else if (fieldId == 4) {
        tilt = SafeParcelReader.readFloat(parcel, header);
      } else if (fieldId != 5) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        bearing = SafeParcelReader.readFloat(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new CameraPosition(target, zoom, tilt, bearing);
  }

  @Override
  public final Object[] newArray(int size) {
    return new CameraPosition[size];
  }
}
