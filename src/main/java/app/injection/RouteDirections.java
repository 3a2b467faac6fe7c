/*
 * Describes two navigation actions, each pairing a fixed action resource id with one argument
 * object that is stored in a map under the key "args" and copied into a Bundle when the navigation
 * library asks for it. The static routeCreate helper builds the route-creation action, while the
 * picker-dialog action is constructed directly. Both classes define value equality over their
 * argument, so equal actions compare and hash alike, and the constructor, getArguments and getArgs
 * must all use the same "args" key.
 */
package app.injection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.veltavik.ui.create.RouteCreateArgs;
import com.veltavik.ui.search.AddressPickerArgs;
import com.eltavo.route_optimiser.R;

import java.io.Serializable;
import java.util.HashMap;

public final class RouteDirections {
    @NonNull
    public static RouteCreateDirections routeCreate(@NonNull RouteCreateArgs args) {
        return new RouteCreateDirections(args);
    }

    public static final class PickerDialogDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Unlike RouteCreateDirections, this accepts a null argument; the key is still added, so
         * getArguments writes a null entry rather than omitting it.
         */
        public PickerDialogDirections(AddressPickerArgs args) {
            this.arguments.put("args", args);
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("args")) {
                AddressPickerArgs args = (AddressPickerArgs) this.arguments.get("args");
                // The branch is chosen from the declared class, not the runtime object: if
                // AddressPickerArgs implements Parcelable, or the value is null, it is stored with
                // putParcelable (null stays null through the cast); otherwise Serializable is
                // tried, and any other type fails here at runtime rather than at compile time.
                if (Parcelable.class.isAssignableFrom(AddressPickerArgs.class) || args == null) {
                    __outBundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
                } else if (Serializable.class.isAssignableFrom(AddressPickerArgs.class)) {
                    __outBundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
                } else {
                    throw new UnsupportedOperationException(AddressPickerArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public final int getActionId() {
            return R.id.action_picker_dialog;
        }

        @NonNull
        public final AddressPickerArgs getArgs() {
            return (AddressPickerArgs) this.arguments.get("args");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            PickerDialogDirections that = (PickerDialogDirections) object;
            // Key presence is compared first, so an instance holding the key with a null value
            // differs from one without the key.
            if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
                return false;
            }
            if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the argument's hash, or 0 when it is null, with a fixed constant: an
            // argument hash of 5 gives (5 + 31) * 31 = 1116 plus the constant, so equal arguments
            // give equal hashes, as equals requires.
            return ((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31 + 2131361880;
        }

        @Override
        public final String toString() {
            return "ActionPickerDialog(actionId=" + getActionId() + "){args=" + getArgs() + "}";
        }
    }

    public static final class RouteCreateDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        public RouteCreateDirections(@NonNull RouteCreateArgs args) {
            // Enforces the @NonNull contract at runtime, since the annotation alone does not stop
            // a null from reaching the map.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("args")) {
                RouteCreateArgs args = (RouteCreateArgs) this.arguments.get("args");
                if (Parcelable.class.isAssignableFrom(RouteCreateArgs.class) || args == null) {
                    __outBundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
                } else if (Serializable.class.isAssignableFrom(RouteCreateArgs.class)) {
                    __outBundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
                } else {
                    throw new UnsupportedOperationException(RouteCreateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public final int getActionId() {
            return R.id.action_route_create;
        }

        @NonNull
        public final RouteCreateArgs getArgs() {
            return (RouteCreateArgs) this.arguments.get("args");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            RouteCreateDirections that = (RouteCreateDirections) object;
            if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
                return false;
            }
            if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return ((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31 + 2131361883;
        }

        @Override
        public final String toString() {
            return "ActionRouteCreate(actionId=" + getActionId() + "){args=" + getArgs() + "}";
        }
    }
}
