/*
 * Builds a PhoneAuthProvider$ForceResendingToken from a Parcel whose fields this creator does not
 * keep.
 */
package app.auth.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneAuthProvider$ForceResendingToken;

public final class ForceResendingTokenCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new PhoneAuthProvider$ForceResendingToken[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    // Every header goes to SafeParcelReader.q whatever its id, until the end position is reached;
    // the token always comes from the no-argument constructor.
    while (parcel.dataPosition() < end) {
      SafeParcelReader.q(parcel, parcel.readInt());
    }
    SafeParcelReader.i(parcel, end);
    return new PhoneAuthProvider$ForceResendingToken();
  }
}
