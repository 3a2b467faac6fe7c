package app.dataholder;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      int end = SafeParcelReader.r(in);
      String[] columns = null;
      CursorWindow[] windows = null;
      Bundle metaData = null;
      int versionCode = 0;
      int startPosition = 0;
      int statusCode = 0;

      while (in.dataPosition() < end) {
         int header = in.readInt();
         char fieldId = (char)header;
         switch (fieldId) {
            case '\u0001':
               int size = SafeParcelReader.p(in, header);
               int dataPosition = in.dataPosition();
               if (size == 0) {
                  columns = null;
               } else {
                  columns = in.createStringArray();
                  in.setDataPosition(dataPosition + size);
               }
               continue;
            case '\u0002':
               windows = SafeParcelReader.g(in, header, CursorWindow.CREATOR);
               continue;
            case '\u0003':
               statusCode = SafeParcelReader.m(in, header);
               continue;
            case '\u0004':
               metaData = SafeParcelReader.a(in, header);
               continue;
            default:
               if (fieldId != 1000) {
                  SafeParcelReader.q(in, header);
               } else {
                  versionCode = SafeParcelReader.m(in, header);
               }
               continue;
         }
      }

      SafeParcelReader.i(in, end);
      DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metaData);
      holder.w0 = new Bundle();

      // Maps each column name to its index.
      for (int i = 0; i < holder.v0.length; i++) {
         holder.w0.putInt(holder.v0[i], i);
      }

      holder.A0 = new int[holder.x0.length];
      int rowOffset = 0;

      // Records the row offset at which each cursor window begins.
      for (int windowIndex = 0; windowIndex < holder.x0.length; windowIndex++) {
         holder.A0[windowIndex] = rowOffset;
         startPosition = holder.x0[windowIndex].getStartPosition();
         rowOffset += holder.x0[windowIndex].getNumRows() - (rowOffset - startPosition);
      }

      return holder;
   }

   @Override
   public final Object[] newArray(int size) {
      return new DataHolder[size];
   }
}
