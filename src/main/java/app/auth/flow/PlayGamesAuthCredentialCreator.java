/*
 * Rebuilds a PlayGamesAuthCredential from a Parcel, taking the single string with field id 1 and
 * handing any other id to SafeParcelReader.q.
 */
package app.auth.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PlayGamesAuthCredential;

public final class PlayGamesAuthCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new PlayGamesAuthCredential[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    String field1 = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // Only the header's low 16 bits pick the field; if id 1 never appears, the constructor gets
      // null.
      if (((char) readInt) != 1) {
        SafeParcelReader.q(parcel, readInt);
      } else {
        field1 = SafeParcelReader.e(parcel, readInt);
      }
    }
    SafeParcelReader.i(parcel, end);
    return new PlayGamesAuthCredential(field1);
  }
}
