/*
 * Rebuilds a GoogleAuthCredential from a Parcel. It reads two string fields, ids 1 and 2, and
 * passes them to the constructor in that order.
 */
package app.auth.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.GoogleAuthCredential;

public final class GoogleAuthCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new GoogleAuthCredential[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    String field1 = null;
    String field2 = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The header's low 16 bits give the id; other ids go to SafeParcelReader.q, and a missing id
      // leaves its string null.
      char c = (char) readInt;
      if (c != 1) {
        if (c != 2) {
          SafeParcelReader.q(parcel, readInt);
        } else {
          field2 = SafeParcelReader.e(parcel, readInt);
        }
      } else {
        field1 = SafeParcelReader.e(parcel, readInt);
      }
    }
    SafeParcelReader.i(parcel, end);
    return new GoogleAuthCredential(field1, field2);
  }
}
