package app.editstop;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.veltavik.core.entity.StopId;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments stored in a map. stopId is required and must not be null.
 */
public final class EditStopBottomSheetArgs implements NavArgs {
    public final HashMap values;

    public EditStopBottomSheetArgs() {
        values = new HashMap();
    }

    @NonNull
    public static EditStopBottomSheetArgs fromBundle(@NonNull Bundle arg0) {
        EditStopBottomSheetArgs actionPickerDialogFragmentArgs = new EditStopBottomSheetArgs();
        // The class loader is set before reading so that StopId can be unmarshalled from the
        // bundle.
        arg0.setClassLoader(EditStopBottomSheetArgs.class.getClassLoader());
        if (arg0.containsKey("stopId")) {
            // This check is done by reflection on the class and can only fail if StopId implements
            // neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(StopId.class) && !Serializable.class.isAssignableFrom(StopId.class)) {
                throw new UnsupportedOperationException(StopId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            StopId stopId = (StopId) arg0.get("stopId");
            if (stopId == null) {
                throw new IllegalArgumentException("Argument \"stopId\" is marked as non-null but was passed a null value.");
            } else {
                actionPickerDialogFragmentArgs.values.put("stopId", stopId);
                return actionPickerDialogFragmentArgs;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"stopId\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Two objects are equal when both have or both lack stopId and the stopIds are equal. A stopId
     * that is absent or null on both sides counts as equal.
     */
    public boolean equals(Object object) {
        boolean z = true;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditStopBottomSheetArgs actionPickerDialogFragmentArgs = (EditStopBottomSheetArgs) object;
        if (values.containsKey("stopId") != actionPickerDialogFragmentArgs.values.containsKey("stopId")) {
            return false;
        }
        if (getStopId() == null) {
            if (actionPickerDialogFragmentArgs.getStopId() != null) {
                z = false;
            }
            return z;
        }
        return getStopId().equals(actionPickerDialogFragmentArgs.getStopId());
    }

    @NonNull
    public StopId getStopId() {
        return (StopId) values.get("stopId");
    }

    /**
     * Only stopId contributes to the hash, which keeps it consistent with equals.
     */
    public int hashCode() {
        return 31 + (getStopId() != null ? getStopId().hashCode() : 0);
    }

    public String toString() {
        return "EditStopBottomSheetFragmentArgs{stopId=" + getStopId() + "}";
    }
}
