/*
 * Describes one navigation action, R.id.action_picker_dialog, that carries a single
 * AddressPickerArgs under the key "args" in a map. The constructor fills the map, and getArguments
 * turns it into the Bundle the navigation library hands to the destination. equals, hashCode and
 * toString all read the same entry through getArgs.
 */
package app.editstop;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.veltavik.ui.search.AddressPickerArgs;
import com.eltavo.route_optimiser.R;

import java.io.Serializable;
import java.util.HashMap;

public final class AddressPickerDirections implements NavDirections {
    public final HashMap values;

    /**
     * Rejecting null means that, after construction, the map holds a non-null "args" entry for
     * getArgs to return.
     */
    public AddressPickerDirections(@NonNull AddressPickerArgs args) {
        values = new HashMap();
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            values.put("args", args);
        }
    }

    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (values.containsKey("args")) {
            AddressPickerArgs args = (AddressPickerArgs) values.get("args");
            // The type checks depend only on the declared class, so every call takes the same
            // branch. A null value is also stored through putParcelable.
            if (Parcelable.class.isAssignableFrom(AddressPickerArgs.class) || args == null) {
                bundle.putParcelable("args", (Parcelable) args);
            } else if (Serializable.class.isAssignableFrom(AddressPickerArgs.class)) {
                bundle.putSerializable("args", (Serializable) (Object) args);
            } else {
                // Reached only when AddressPickerArgs is neither Parcelable nor Serializable,
                // since the Bundle has no way to hold it.
                throw new UnsupportedOperationException(AddressPickerArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return bundle;
    }

    public boolean equals(Object info) {
        boolean result = true;
        if (this != info) {
            if (info != null && this.getClass() == info.getClass()) {
                AddressPickerDirections other = (AddressPickerDirections) info;
                // Both objects must agree on whether "args" is present before their values are
                // compared.
                if (values.containsKey("args") != other.values.containsKey("args")) {
                    result = false;
                } else {
                    if (this.getArgs() == null) {
                        if (other.getArgs() != null) {
                            return false;
                        }

                        return result;
                    }

                    // AddressPickerArgs.equals decides equality. The action id is not compared
                    // because it is the same constant for every instance of this class.
                    if (!this.getArgs().equals(other.getArgs())) {
                        result = false;
                    }
                }

                return result;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @NonNull
    public AddressPickerArgs getArgs() {
        return (AddressPickerArgs) values.get("args");
    }

    public int getActionId() {
        return R.id.action_picker_dialog;
    }

    public int hashCode() {
        int base = 31;
        int argsHash = this.getArgs() != null ? this.getArgs().hashCode() : 0;
        // With null args, argsHash is 0 and the result is 31 * 31 + actionId, that is 961 plus the
        // id.
        return (base + argsHash) * 31 + this.getActionId();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionPickerDialog(actionId=");
        builder.append(this.getActionId());
        builder.append("){args=");
        builder.append(this.getArgs());
        builder.append("}");
        return builder.toString();
    }
}
