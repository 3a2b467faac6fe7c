/*
 * Builds navigation directions, each pairing an action id from R.id with the arguments its
 * destination expects. Each nested class keeps its arguments in a HashMap keyed by argument name
 * and copies them into a Bundle only when getArguments is called. For a single required argument,
 * that copy picks putParcelable or putSerializable from the argument's declared class. The
 * subscription directions instead write a string and a boolean, with defaults for unset keys.
 * equals, hashCode and toString are built from the same stored values plus the action id, so two
 * directions with equal arguments for the same action compare equal.
 */
package route.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.veltavik.core.entity.StopId;
import com.veltavik.ui.delivery.DeliveryArgs;
import com.veltavik.ui.notes.NotesEditorArgs;
import com.veltavik.ui.settings.SettingsArgs;
import com.eltavo.route_optimiser.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested direction types; creating a directions object has no side
 * effects beyond allocating it.
 */
public final class AppNavDirections {
  /**
   * Settings route; a null argument is rejected by the constructor with IllegalArgumentException,
   * so the failure surfaces where the directions are built rather than when navigating.
   */
  @NonNull
  public static ActionSettingsDirections actionSettings(@NonNull SettingsArgs args) {
    return new ActionSettingsDirections(args);
  }

  /**
   * Delivery route; builds a new instance on each call, so callers can compare results with equals
   * rather than by reference.
   */
  @NonNull
  public static ActionDeliveryDirections actionDelivery(@NonNull DeliveryArgs args) {
    return new ActionDeliveryDirections(args);
  }

  /**
   * Edit-stop route takes the bare StopId, which ends up in the Bundle under the key "stopId".
   */
  @NonNull
  public static ActionEditStopDirections actionEditStop(@NonNull StopId stopId) {
    return new ActionEditStopDirections(stopId);
  }

  /**
   * Directions for action_settings carrying one required SettingsArgs under the key "args".
   */
  public static final class ActionSettingsDirections implements NavDirections {
    /**
     * Argument store keyed by argument name; the field is public and the map mutable, so
     * getArguments, getArgs and equals all read whatever the map holds at call time.
     */
    public final HashMap values;

    public ActionSettingsDirections(@NonNull SettingsArgs args) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what
      // guarantees the "args" entry starts non-null.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.values = new HashMap();
      this.values.put("args", args);
    }

    /**
     * The branch is chosen from the declared class SettingsArgs, not from the runtime object, so
     * every instance takes the same branch; if that class is neither Parcelable nor Serializable,
     * every call throws UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // A missing key leaves the Bundle empty instead of writing a null entry.
      if (values.containsKey("args")) {
        SettingsArgs args = (SettingsArgs) values.get("args");
        // A null value is routed to putParcelable, which accepts null, so the Serializable check
        // is never reached for it.
        if (Parcelable.class.isAssignableFrom(SettingsArgs.class) || args == null) {
          result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(SettingsArgs.class)) {
          result.putSerializable("args", (Serializable) Serializable.class.cast(args));
        } else {
          throw new UnsupportedOperationException(SettingsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_settings;
    }

    /**
     * Returns the entry stored under "args", cast to SettingsArgs; it is non-null unless the
     * public map was changed after construction.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SettingsArgs getArgs() {
      return (SettingsArgs) values.get("args");
    }

    /**
     * Requires the exact same class, then the same presence of the "args" key, then stored values
     * that are equal by their own equals, or both null.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSettingsDirections that = (ActionSettingsDirections) object;
      if (values.containsKey("args") != that.values.containsKey("args")) {
        return false;
      }
      if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
        return false;
      }
      return true;
    }

    /**
     * Folds the argument hash and the action id with multiplier 31; for an argument hash of 5 and
     * an id of 7 this gives 1 → 31*1+5 = 36 → 36*31+7 = 1123, with int overflow wrapping silently
     * for large ids.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
      result = 31 * result + R.id.action_settings;
      return result;
    }

    /**
     * Prints the numeric action id and the argument's own toString, mainly for logs and test
     * failure messages.
     */
    @Override
    public String toString() {
      return "ActionSettings(actionId=" + R.id.action_settings + "){"
          + "args=" + getArgs()
          + "}";
    }
  }

  /**
   * Directions for action_delivery with one required DeliveryArgs under "args"; construction,
   * Bundle conversion and equality follow the same rules as the settings directions.
   */
  public static final class ActionDeliveryDirections implements NavDirections {
    public final HashMap values;

    public ActionDeliveryDirections(@NonNull DeliveryArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.values = new HashMap();
      this.values.put("args", args);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (values.containsKey("args")) {
        DeliveryArgs args = (DeliveryArgs) values.get("args");
        // Serialization form is again decided by DeliveryArgs's declared type, so changing that
        // class's interfaces changes how every delivery Bundle is written.
        if (Parcelable.class.isAssignableFrom(DeliveryArgs.class) || args == null) {
          result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(DeliveryArgs.class)) {
          result.putSerializable("args", (Serializable) Serializable.class.cast(args));
        } else {
          throw new UnsupportedOperationException(DeliveryArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_delivery;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeliveryArgs getArgs() {
      return (DeliveryArgs) values.get("args");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionDeliveryDirections that = (ActionDeliveryDirections) object;
      if (values.containsKey("args") != that.values.containsKey("args")) {
        return false;
      }
      if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
      result = 31 * result + R.id.action_delivery;
      return result;
    }

    @Override
    public String toString() {
      return "ActionDelivery(actionId=" + R.id.action_delivery + "){"
          + "args=" + getArgs()
          + "}";
    }
  }

  /**
   * Directions for action_notes carrying NotesEditorArgs under "args", built through its public
   * constructor.
   */
  public static final class ActionNotesDirections implements NavDirections {
    public final HashMap values;

    public ActionNotesDirections(@NonNull NotesEditorArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.values = new HashMap();
      this.values.put("args", args);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (values.containsKey("args")) {
        NotesEditorArgs args = (NotesEditorArgs) values.get("args");
        // As above, Parcelable wins over Serializable when NotesEditorArgs implements both.
        if (Parcelable.class.isAssignableFrom(NotesEditorArgs.class) || args == null) {
          result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(NotesEditorArgs.class)) {
          result.putSerializable("args", (Serializable) Serializable.class.cast(args));
        } else {
          throw new UnsupportedOperationException(NotesEditorArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_notes;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NotesEditorArgs getArgs() {
      return (NotesEditorArgs) values.get("args");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNotesDirections that = (ActionNotesDirections) object;
      if (values.containsKey("args") != that.values.containsKey("args")) {
        return false;
      }
      if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
      result = 31 * result + R.id.action_notes;
      return result;
    }

    @Override
    public String toString() {
      return "ActionNotes(actionId=" + R.id.action_notes + "){"
          + "args=" + getArgs()
          + "}";
    }
  }

  /**
   * Uses the same NotesEditorArgs type and key as the notes directions but targets
   * action_notes_dialog; because equals compares getClass(), a notes and a notes-dialog instance
   * with equal args are never equal.
   */
  public static final class ActionNotesDialogDirections implements NavDirections {
    public final HashMap values;

    public ActionNotesDialogDirections(@NonNull NotesEditorArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.values = new HashMap();
      this.values.put("args", args);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (values.containsKey("args")) {
        NotesEditorArgs args = (NotesEditorArgs) values.get("args");
        if (Parcelable.class.isAssignableFrom(NotesEditorArgs.class) || args == null) {
          result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(NotesEditorArgs.class)) {
          result.putSerializable("args", (Serializable) Serializable.class.cast(args));
        } else {
          throw new UnsupportedOperationException(NotesEditorArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_notes_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NotesEditorArgs getArgs() {
      return (NotesEditorArgs) values.get("args");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNotesDialogDirections that = (ActionNotesDialogDirections) object;
      if (values.containsKey("args") != that.values.containsKey("args")) {
        return false;
      }
      if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
      // The action id term makes this hash distinct from the notes directions' hash for the same
      // arguments whenever the two ids differ.
      result = 31 * result + R.id.action_notes_dialog;
      return result;
    }

    @Override
    public String toString() {
      return "ActionNotesDialog(actionId=" + R.id.action_notes_dialog + "){"
          + "args=" + getArgs()
          + "}";
    }
  }

  /**
   * Directions for action_edit_stop; the argument key is "stopId", not "args", so the destination
   * must read that name from the Bundle.
   */
  public static final class ActionEditStopDirections implements NavDirections {
    public final HashMap values;

    public ActionEditStopDirections(@NonNull StopId stopId) {
      // Rejects null early, so the "stopId" entry starts non-null and getStopId returns a value
      // unless the map is changed.
      if (stopId == null) {
        throw new IllegalArgumentException("Argument \"stopId\" is marked as non-null but was passed a null value.");
      }
      this.values = new HashMap();
      this.values.put("stopId", stopId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (values.containsKey("stopId")) {
        StopId stopId = (StopId) values.get("stopId");
        // StopId's declared type decides between putParcelable and putSerializable, exactly as for
        // the other single-argument directions.
        if (Parcelable.class.isAssignableFrom(StopId.class) || stopId == null) {
          result.putParcelable("stopId", (Parcelable) Parcelable.class.cast(stopId));
        } else if (Serializable.class.isAssignableFrom(StopId.class)) {
          result.putSerializable("stopId", (Serializable) Serializable.class.cast(stopId));
        } else {
          throw new UnsupportedOperationException(StopId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_edit_stop;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public StopId getStopId() {
      return (StopId) values.get("stopId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionEditStopDirections that = (ActionEditStopDirections) object;
      if (values.containsKey("stopId") != that.values.containsKey("stopId")) {
        return false;
      }
      // Delegates to StopId.equals, so two directions for distinct StopId objects with equal
      // contents are equal only if StopId defines value equality.
      if (getStopId() != null ? !getStopId().equals(that.getStopId()) : that.getStopId() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getStopId() != null ? getStopId().hashCode() : 0);
      result = 31 * result + R.id.action_edit_stop;
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditStop(actionId=" + R.id.action_edit_stop + "){"
          + "stopId=" + getStopId()
          + "}";
    }
  }

  /**
   * Directions for action_subscription whose two arguments are both optional: the no-argument
   * constructor leaves the map empty and the fluent setters fill it.
   */
  public static final class ActionSubscriptionDirections implements NavDirections {
    public final HashMap values;

    public ActionSubscriptionDirections() {
      this.values = new HashMap();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSubscriptionDirections setSku(@Nullable String sku) {
      // A null sku is still stored, so the key counts as present; equals then tells setSku(null)
      // apart from never calling setSku, although both produce the same Bundle.
      this.values.put("sku", sku);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSubscriptionDirections setLaunchPurchase(boolean launchPurchase) {
      // The boolean is autoboxed into the raw map and unboxed again by getArguments and
      // isLaunchPurchase.
      this.values.put("launchPurchase", launchPurchase);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Unlike the single-argument directions, both keys are always written: sku falls back to
      // null and launchPurchase to false, so new ActionSubscriptionDirections().setSku("x") yields
      // sku "x" and launchPurchase false.
      Bundle result = new Bundle();
      if (values.containsKey("sku")) {
        // The cast to String holds because setSku is the typed way this key is filled.
        result.putString("sku", (String) values.get("sku"));
      } else {
        result.putString("sku", null);
      }
      if (values.containsKey("launchPurchase")) {
        result.putBoolean("launchPurchase", (boolean) values.get("launchPurchase"));
      } else {
        result.putBoolean("launchPurchase", false);
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_subscription;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getSku() {
      // Returns null both when sku was never set and when it was set to null.
      return (String) values.get("sku");
    }

    @SuppressWarnings("unchecked")
    public boolean isLaunchPurchase() {
      return (boolean) values.get("launchPurchase");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      // Key presence is compared before each value, so setLaunchPurchase(false) is not equal to an
      // instance that never called it, even though both send false.
      ActionSubscriptionDirections that = (ActionSubscriptionDirections) object;
      if (values.containsKey("sku") != that.values.containsKey("sku")) {
        return false;
      }
      if (getSku() != null ? !getSku().equals(that.getSku()) : that.getSku() != null) {
        return false;
      }
      if (values.containsKey("launchPurchase") != that.values.containsKey("launchPurchase")) {
        return false;
      }
      if (isLaunchPurchase() != that.isLaunchPurchase()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Key presence is not part of the hash, so instances that equals tells apart can share a
      // hash, which the equals/hashCode contract allows; with sku null and launchPurchase true the
      // steps are 1 → 31 → 31*31+1 = 962 → 962*31 + action id.
      result = 31 * result + (getSku() != null ? getSku().hashCode() : 0);
      result = 31 * result + (isLaunchPurchase() ? 1 : 0);
      result = 31 * result + R.id.action_subscription;
      return result;
    }

    @Override
    public String toString() {
      // Lists both optional values with the action id, calling isLaunchPurchase just as equals and
      // hashCode do.
      return "ActionSubscription(actionId=" + R.id.action_subscription + "){"
          + "sku=" + getSku()
          + ", launchPurchase=" + isLaunchPurchase()
          + "}";
    }
  }
}
