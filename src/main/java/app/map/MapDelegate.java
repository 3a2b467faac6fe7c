package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.navconfig2.cj_2;
import com.google.android.libraries.navigation.internal.oo.bn_2;

/**
 * Wraps a navigation map delegate and rethrows every RemoteException from it as an unchecked
 * RuntimeRemoteException.
 */
public final class MapDelegate {
   public static final cj_2.b_2[] CAMERA_MODES;
   public final com.google.android.libraries.navigation.internal.pj.k delegate;
   public fg.c_2 cachedDelegate;

   public MapDelegate(com.google.android.libraries.navigation.internal.pj.k mapDelegate) {
      this.delegate = bn_2.a(mapDelegate);
   }

   /**
    * Returns a fresh CameraPosition built from the four fields of the delegate's position, so
    * callers never hold the delegate's own instance.
    */
   public final CameraPosition getCameraPosition() {
      CameraPosition position;
      try {
         CameraPosition current = this.delegate.g();
         position = new CameraPosition(current.u0, current.v0, current.w0, current.x0);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }

      return position;
   }

   public final nb.d getVisibleRegion() {
      try {
         return new nb.d(this.delegate.e(), 1);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   /**
    * Built once on first call and reused; if the remote call throws, the field stays null and the
    * next call tries again.
    */
   public final fg.c_2 getCachedDelegate() {
      if (this.cachedDelegate == null) {
         try {
            this.cachedDelegate = new fg.c_2(this.delegate.f(), 7);
         } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
         }
      }

      return this.cachedDelegate;
   }

   static {
      // Order matters: code that picks a mode by index into this array depends on it.
      CAMERA_MODES = new cj_2.b_2[]{cj_2.b_2.CAMERA_3D, cj_2.b_2.CAMERA_2D_NORTH_UP, cj_2.b_2.CAMERA_2D_HEADING_UP};
   }

   public static interface ClickListener {
   }

   public static interface StopClickListener {
   }

   public static interface CameraReasonListener {
   }

   public static interface ResetCallback {
   }

   public static interface CancelCallback {
   }

   public static interface ReadyCallback {
   }

   public static interface CameraAnimationCallback {
      void onFinish();

      void onCancel();
   }
}
