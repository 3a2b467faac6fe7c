/*
 * Converts ParcelableLogEvent to and from a Parcel as a sequence of fields, each tagged with a
 * numeric id. writeToParcel opens an object header, writes ids 2 through 9 and then 11 and 12 in
 * ascending order, and closes the header. readFromParcel reads fields until the end position given
 * by the header, in whatever order they appear, keeping null or a default for any that are absent.
 * Only the serialized event bytes cross the parcel, not the message object or the extension
 * supplier, so a read event holds bytes alone. Id 10 is never written, and the reader skips it
 * along with any other id it does not handle.
 */
package com.google.android.libraries.navigation.internal.og;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.op.ParcelReader;
import com.google.android.libraries.navigation.internal.op.ParcelWriter;
import com.google.android.libraries.navigation.internal.oh.ClientInfo;
import com.google.android.libraries.navigation.internal.oh.ExtensionHolder;
import com.google.android.libraries.navigation.internal.phenotype.ExtensionDescriptor;

public final class LogEventCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Delegates to the static reader so the same logic can be called without a creator instance.
    return readFromParcel(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    // Parcelable.Creator requires a typed array of the given size, with every element null.
    return new ParcelableLogEvent[size];
  }

  private static ParcelableLogEvent readFromParcel(Parcel parcel) {
    byte[][] experimentTokens = null;
    byte[] logEventBytes = null;
    int[] testCodes = null;
    String[] mendelPackages = null;
    int[] experimentIds = null;
    ClientInfo clientInfo = null;
    // Validates the header and returns the position where this object's fields end; the loop must
    // stop there so it does not read data that follows in the parcel.
    int end = ParcelReader.validateObjectHeader(parcel);
    ExtensionHolder extensionHolder = null;
    ExtensionDescriptor[] extensionDescriptors = null;
    String[] tags = null;
    // True is kept when the parcel has no addPhenotype field.
    boolean addPhenotype = true;
    while (parcel.dataPosition() < end) {
      // Each field begins with an int header that the ParcelReader helpers below also receive, to
      // read the field's payload.
      int readInt = parcel.readInt();
      // The low 16 bits of the field header hold the field id.
      switch ('\uffff' & readInt) {
        case 2:
          clientInfo = ParcelReader.createParcelable(parcel, readInt, ClientInfo.CREATOR);
          break;
        case 3:
          logEventBytes = ParcelReader.createByteArray(parcel, readInt);
          break;
        case 4:
          testCodes = ParcelReader.createIntArray(parcel, readInt);
          break;
        case 5:
          mendelPackages = ParcelReader.createStringArray(parcel, readInt);
          break;
        case 6:
          experimentIds = ParcelReader.createIntArray(parcel, readInt);
          break;
        case 7:
          experimentTokens = ParcelReader.createByteArrayArray(parcel, readInt);
          break;
        case 8:
          addPhenotype = ParcelReader.readBoolean(parcel, readInt);
          break;
        case 9:
          extensionDescriptors = ParcelReader.createTypedArray(parcel, readInt, ExtensionDescriptor.CREATOR);
          break;
        case 11:
          extensionHolder = ParcelReader.createParcelable(parcel, readInt, ExtensionHolder.CREATOR);
          break;
        case 12:
          tags = ParcelReader.createStringArray(parcel, readInt);
          break;
        default:
          // Unhandled ids are stepped over instead of failing the read, so the loop continues with
          // the next field.
          ParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    // Confirms the read stopped exactly at the end position reported by the header.
    ParcelReader.ensureAtEnd(parcel, end);
    // Uses the constructor that takes raw bytes, since no message object travels in the parcel.
    return new ParcelableLogEvent(clientInfo, logEventBytes, testCodes, mendelPackages, experimentIds, experimentTokens, addPhenotype, extensionDescriptors, extensionHolder, tags);
  }

  public static void writeToParcel(ParcelableLogEvent parcelableLogEvent, Parcel parcel, int flags) {
    // The start position it returns must be passed to finishObjectHeader after every field is
    // written.
    int start = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeParcelable(parcel, 2, parcelableLogEvent.clientInfo, flags, false);
    ParcelWriter.writeByteArray(parcel, 3, parcelableLogEvent.logEventBytes, false);
    ParcelWriter.writeIntArray(parcel, 4, parcelableLogEvent.testCodes, false);
    ParcelWriter.writeStringArray(parcel, 5, parcelableLogEvent.mendelPackages, false);
    ParcelWriter.writeIntArray(parcel, 6, parcelableLogEvent.experimentIds, false);
    ParcelWriter.writeByteArrayArray(parcel, 7, parcelableLogEvent.experimentTokens, false);
    // Written unconditionally, so a read always gets the sender's value rather than the default.
    ParcelWriter.writeBoolean(parcel, 8, parcelableLogEvent.addPhenotype);
    ParcelWriter.writeTypedArray(parcel, 9, parcelableLogEvent.extensionDescriptors, flags, false);
    ParcelWriter.writeParcelable(parcel, 11, parcelableLogEvent.extensionHolder, flags, false);
    // Tags come from getTags rather than a field read directly.
    ParcelWriter.writeStringArray(parcel, 12, parcelableLogEvent.getTags(), false);
    ParcelWriter.finishObjectHeader(parcel, start);
  }
}
