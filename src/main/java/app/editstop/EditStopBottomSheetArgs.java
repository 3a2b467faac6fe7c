/*
 * Holds the navigation arguments of the edit stop sheet: one required StopId under the key
 * "stopId". fromBundle is the way to get a filled instance, reading and checking the Bundle.
 * equals, hashCode and toString all go through getStopId.
 */
package app.editstop;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.veltavik.core.entity.StopId;

import java.io.Serializable;
import java.util.HashMap;

public final class EditStopBottomSheetArgs implements NavArgs {
    public final HashMap values;

    /**
     * Leaves the map empty, so getStopId returns null, a case that equals and hashCode both
     * handle.
     */
    public EditStopBottomSheetArgs() {
        values = new HashMap();
    }

    @NonNull
    public static EditStopBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
        EditStopBottomSheetArgs result = new EditStopBottomSheetArgs();
        // The class loader is set before reading so the Bundle can rebuild the StopId from its
        // parcelled or serialized form.
        bundle.setClassLoader(EditStopBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("stopId")) {
            // This check runs before the value is read, so an unsupported StopId type fails with
            // UnsupportedOperationException rather than at the cast.
            if (!Parcelable.class.isAssignableFrom(StopId.class) && !Serializable.class.isAssignableFrom(StopId.class)) {
                throw new UnsupportedOperationException(StopId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            StopId stopId = (StopId) bundle.get("stopId");
            if (stopId == null) {
                throw new IllegalArgumentException("Argument \"stopId\" is marked as non-null but was passed a null value.");
            } else {
                result.values.put("stopId", stopId);
                return result;
            }
        } else {
            // A missing key and a null value both throw IllegalArgumentException, so any instance
            // this method returns holds a non-null stopId.
            throw new IllegalArgumentException("Required argument \"stopId\" is missing and does not have an android:defaultValue");
        }
    }

    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditStopBottomSheetArgs other = (EditStopBottomSheetArgs) object;
        if (values.containsKey("stopId") != other.values.containsKey("stopId")) {
            return false;
        }
        if (getStopId() == null) {
            if (other.getStopId() != null) {
                result = false;
            }
            return result;
        }
        return getStopId().equals(other.getStopId());
    }

    @NonNull
    public StopId getStopId() {
        return (StopId) values.get("stopId");
    }

    public int hashCode() {
        // For example, an empty instance hashes to 31 + 0 = 31.
        return 31 + (getStopId() != null ? getStopId().hashCode() : 0);
    }

    public String toString() {
        return "EditStopBottomSheetFragmentArgs{stopId=" + getStopId() + "}";
    }
}
