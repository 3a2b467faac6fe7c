/*
 * Rebuilds an EmailAuthCredential from a Parcel. Four string ids and one boolean id are read in
 * any order until the SafeParcelReader.r end position, then passed to the constructor as ids 1 to
 * 5.
 */
package app.auth.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.EmailAuthCredential;

public final class EmailAuthCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new EmailAuthCredential[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    String field1 = null;
    String field2 = null;
    String field3 = null;
    String field4 = null;
    boolean field5 = false;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The nested ifs act as a switch on the header's low 16 bits. Any id outside 1 to 5 falls
      // through to SafeParcelReader.q, and id 5 is the only one read with SafeParcelReader.j,
      // staying false if absent.
      char c = (char) readInt;
      if (c != 1) {
        if (c != 2) {
          if (c != 3) {
            if (c != 4) {
              if (c != 5) {
                SafeParcelReader.q(parcel, readInt);
              } else {
                field5 = SafeParcelReader.j(parcel, readInt);
              }
            } else {
              field4 = SafeParcelReader.e(parcel, readInt);
            }
          } else {
            field3 = SafeParcelReader.e(parcel, readInt);
          }
        } else {
          field2 = SafeParcelReader.e(parcel, readInt);
        }
      } else {
        field1 = SafeParcelReader.e(parcel, readInt);
      }
    }
    SafeParcelReader.i(parcel, end);
    return new EmailAuthCredential(field1, field2, field3, field4, field5);
  }
}
