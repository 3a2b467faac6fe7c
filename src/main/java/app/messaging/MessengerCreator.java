/*
 * Rebuilds a zzd from a Parcel by reading one strong binder and passing it to the zzd constructor;
 * newArray gives the typed arrays that Parcelable needs.
 */
package app.messaging;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.zzd;

public final class MessengerCreator implements Parcelable.Creator<zzd> {
    @Override // android.os.Parcelable.Creator
    public final zzd createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        return new zzd(binder);
    }

    @Override // android.os.Parcelable.Creator
    public final zzd[] newArray(int size) {
        return new zzd[size];
    }
}
