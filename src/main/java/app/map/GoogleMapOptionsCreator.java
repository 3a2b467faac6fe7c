/*
 * Rebuilds GoogleMapOptions from a SafeParcel-encoded Parcel. createFromParcel reads the object
 * header to learn where the payload ends, then loops over field headers and dispatches on each
 * field id to a typed reader. When the loop stops, it checks that the position is exactly at the
 * end and passes every collected value to the GoogleMapOptions constructor. A field absent from
 * the parcel keeps its starting default. newArray supplies the typed array that the Parcelable
 * contract requires.
 */
package app.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // end is the absolute data position just past this object's payload; stopping there keeps
      // the loop from consuming data that belongs to the enclosing parcel.
      int end = SafeParcelReader.validateObjectHeader(in);
      String text = null;
      Integer integer = null;
      LatLngBounds bounds = null;
      Float floatValue16 = null;
      Float floatValue17 = null;
      CameraPosition camera = null;
      // Byte fields start at -1, so a flag the sender omitted reaches the constructor as -1 rather
      // than 0.
      byte flag2 = -1;
      byte flag3 = -1;
      // value4 falls back to 0 and every object field to null when its id never appears.
      int value4 = 0;
      byte flag6 = -1;
      byte flag7 = -1;
      byte flag8 = -1;
      byte flag9 = -1;
      byte flag10 = -1;
      byte flag11 = -1;
      byte flag12 = -1;
      byte flag14 = -1;
      byte flag22 = -1;
      byte flag15 = -1;
      byte flag19 = -1;

      while (in.dataPosition() < end) {
         int fieldHeader = in.readInt();
         // Only the low 16 bits choose the case, but the full header is still passed to each
         // reader, which needs the rest of it to find the field's length; a header whose low 16
         // bits are 5 goes to the CameraPosition reader.
         switch (65535 & fieldHeader) {
            case 2:
               flag2 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            case 3:
               flag3 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            case 4:
               value4 = SafeParcelReader.readInt(in, fieldHeader);
               break;
            case 5:
               camera = SafeParcelReader.createParcelable(in, fieldHeader, CameraPosition.CREATOR);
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
               flag11 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            case 12:
               flag12 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            // Ids 0, 1, 13 and anything above 22 have no case and reach the default branch.
            case 14:
               flag14 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            case 15:
               flag15 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            case 16:
               floatValue16 = SafeParcelReader.readFloatObject(in, fieldHeader);
               break;
            case 17:
               floatValue17 = SafeParcelReader.readFloatObject(in, fieldHeader);
               break;
            case 18:
               bounds = SafeParcelReader.createParcelable(in, fieldHeader, LatLngBounds.CREATOR);
               break;
            case 19:
               flag19 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            case 20:
               integer = SafeParcelReader.readIntegerObject(in, fieldHeader);
               break;
            case 21:
               text = SafeParcelReader.createString(in, fieldHeader);
               break;
            case 22:
               flag22 = SafeParcelReader.readByte(in, fieldHeader);
               break;
            default:
               // An unknown field is skipped by its encoded length rather than rejected, so a
               // parcel carrying extra fields still parses.
               SafeParcelReader.skipUnknownField(in, fieldHeader);
         }
      }

      // Throws if the loop ended anywhere but exactly at end, for example when a field's declared
      // length ran past the object.
      SafeParcelReader.ensureAtEnd(in, end);
      // Arguments are passed in ascending field-id order, from flag2 through flag22, not in the
      // order the locals are declared.
      return new GoogleMapOptions(flag2, flag3, value4, camera, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag14, flag15, floatValue16, floatValue17, bounds, flag19, integer, text, flag22);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an array of nulls of the requested size, typed as GoogleMapOptions.
      return new GoogleMapOptions[size];
   }
}
