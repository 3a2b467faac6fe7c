/*
 * Rebuilds StreetViewPanoramaOptions from a SafeParcel-encoded Parcel. It finds the payload end
 * from the object header and reads fields by the low 16 bits of each header until that end.
 * Unknown ids are skipped, and the final position must equal the end. newArray supplies the typed
 * array that the Parcelable contract requires.
 */
package app.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StreetViewOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      int end = SafeParcelReader.validateObjectHeader(in);
      // Byte flags start at 0 here, unlike the -1 in GoogleMapOptionsCreator, so an omitted flag
      // reaches the constructor the same as an explicit 0.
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
         // Ids 2 through 11 are handled; id 0, id 1 and any id above 11 go to the default skip.
         switch (65535 & fieldHeader) {
            case 2:
               camera = SafeParcelReader.createParcelable(in, fieldHeader, StreetViewPanoramaCamera.CREATOR);
               break;
            case 3:
               text = SafeParcelReader.createString(in, fieldHeader);
               break;
            case 4:
               latLng = SafeParcelReader.createParcelable(in, fieldHeader, LatLng.CREATOR);
               break;
            case 5:
               integer = SafeParcelReader.readIntegerObject(in, fieldHeader);
               break;
            case 6:
               flag6 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            case 7:
               flag7 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            case 8:
               flag8 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            case 9:
               flag9 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            case 10:
               flag10 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            case 11:
               source = SafeParcelReader.createParcelable(in, fieldHeader, StreetViewSource.CREATOR);
               break;
            default:
               // An unrecognised field is skipped by its encoded length, so parcels carrying extra
               // fields still parse.
               SafeParcelReader.skipUnknownField(in, fieldHeader);
         }
      }

      // Throws if the loop stopped anywhere other than exactly at end.
      SafeParcelReader.ensureAtEnd(in, end);
      // Arguments follow field-id order 2 through 11.
      return new StreetViewPanoramaOptions(camera, text, latLng, integer, flag6, flag7, flag8, flag9, flag10, source);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an array of nulls of the requested size, typed as StreetViewPanoramaOptions.
      return new StreetViewPanoramaOptions[size];
   }
}
