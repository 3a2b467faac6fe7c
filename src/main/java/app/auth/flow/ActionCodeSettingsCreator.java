/*
 * Rebuilds an ActionCodeSettings from a Parcel. It reads tagged fields until the end position
 * returned by SafeParcelReader.r, then passes all ten values to the constructor in id order 1 to
 * 10. Ids it does not know go to SafeParcelReader.q, and any id that never appears leaves its
 * default of null, false or 0.
 */
package app.auth.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.ActionCodeSettings;

public final class ActionCodeSettingsCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new ActionCodeSettings[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    String field1 = null;
    String field2 = null;
    String field3 = null;
    String field4 = null;
    boolean field5 = false;
    String field6 = null;
    boolean field7 = false;
    String field8 = null;
    String field10 = null;
    // field9 is the only int, read by SafeParcelReader.m; it is declared after field10 but is
    // passed to the constructor before it.
    int field9 = 0;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // Casting to char keeps the header's low 16 bits as the field id, so a header of 0x00050005
      // selects case 5; a repeated id overwrites the earlier value.
      switch ((char) readInt) {
        case 1:
          field1 = SafeParcelReader.e(parcel, readInt);
          break;
        case 2:
          field2 = SafeParcelReader.e(parcel, readInt);
          break;
        case 3:
          field3 = SafeParcelReader.e(parcel, readInt);
          break;
        case 4:
          field4 = SafeParcelReader.e(parcel, readInt);
          break;
        case 5:
          field5 = SafeParcelReader.j(parcel, readInt);
          break;
        case 6:
          field6 = SafeParcelReader.e(parcel, readInt);
          break;
        case 7:
          field7 = SafeParcelReader.j(parcel, readInt);
          break;
        case 8:
          field8 = SafeParcelReader.e(parcel, readInt);
          break;
        case 9:
          field9 = SafeParcelReader.m(parcel, readInt);
          break;
        case 10:
          field10 = SafeParcelReader.e(parcel, readInt);
          break;
        default:
          SafeParcelReader.q(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.i(parcel, end);
    return new ActionCodeSettings(
        field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
  }
}
