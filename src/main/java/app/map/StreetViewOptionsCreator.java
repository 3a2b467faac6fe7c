package app.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.libraries.navigation.internal.op.a_2;

/**
 * Reads StreetViewPanoramaOptions from a SafeParcel; the low 16 bits of each header give the field
 * id.
 */
public final class StreetViewOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      int end = a_2.a(in);
      // Unlike the map options reader, flags absent from the parcel default to 0 rather than -1.
      byte flag6 = 0;
      byte flag7 = 0;
      byte flag8 = 0;
      byte flag9 = 0;
      byte flag10 = 0;
      String text = null;
      LatLng latLng = null;
      Integer integer = null;
      StreetViewPanoramaCamera camera = null;
      StreetViewSource source = null;

      while (in.dataPosition() < end) {
         int fieldHeader = in.readInt();
         switch (65535 & fieldHeader) {
            case 2:
               camera = a_2.a(in, fieldHeader, StreetViewPanoramaCamera.CREATOR);
               break;
            case 3:
               text = a_2.j(in, fieldHeader);
               break;
            case 4:
               latLng = a_2.a(in, fieldHeader, LatLng.CREATOR);
               break;
            case 5:
               integer = a_2.i(in, fieldHeader);
               break;
            case 6:
               flag6 = a_2.a(in, fieldHeader);
               break;
            case 7:
               flag7 = a_2.a(in, fieldHeader);
               break;
            case 8:
               flag8 = a_2.a(in, fieldHeader);
               break;
            case 9:
               flag9 = a_2.a(in, fieldHeader);
               break;
            case 10:
               flag10 = a_2.a(in, fieldHeader);
               break;
            case 11:
               source = a_2.a(in, fieldHeader, StreetViewSource.CREATOR);
               break;
            // Unknown field ids are skipped by their size, so newer writers stay readable.
            default:
               a_2.n(in, fieldHeader);
         }
      }

      // Fails when the read did not end exactly at the object's end offset.
      a_2.m(in, end);
      return new StreetViewPanoramaOptions(camera, text, latLng, integer, flag6, flag7, flag8, flag9, flag10, source);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StreetViewPanoramaOptions[size];
   }
}
