/*
 * Binder interface with one call that sends a Bundle and returns an int. asInterface hands back
 * the in-process implementation when the binder has one registered under the descriptor, and
 * otherwise wraps the binder in ReceiverServiceProxy, which marshals the call as transaction code
 * 1.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
   int deliverBundle(Bundle bundle) throws RemoteException;

   public abstract static class ReceiverServiceStub extends Binder implements ReceiverService {
      public static final int defaultCode = 0;

      public static ReceiverService asInterface(IBinder binder) {
         IInterface localInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
         // queryLocalInterface returns null for a binder from another process, which is what sends
         // callers to the proxy.
         if (localInterface != null && localInterface instanceof ReceiverService) {
            return (ReceiverService) localInterface;
         }

         return new ReceiverService.ReceiverServiceStub.ReceiverServiceProxy(binder);
      }

      public static final class ReceiverServiceProxy implements ReceiverService {
         public IBinder remote;

         public ReceiverServiceProxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final int deliverBundle(Bundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
               // The 1 before the bundle is the non-null marker that generated AIDL stubs read
               // before unparceling a parcelable argument; a null bundle fails on the next line
               // before anything is sent, and the finally block still recycles both parcels.
               data.writeInt(1);
               bundle.writeToParcel(data, 0);
               // A failed transaction still reads the reply below.
               if (!this.remote.transact(1, data, reply, 0)) {
                  int code = ReceiverService.ReceiverServiceStub.defaultCode;
               }
               reply.readException();
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
