/*
 * Static factories for navigation actions, each returning a NavDirections value that names a
 * destination action. Actions without arguments wrap just an action id in ActionOnlyNavDirections.
 * Actions that need arguments are built by or inside AppNavDirections, which carries the argument
 * along with the action.
 */
package androidx.fragment.app;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.veltavik.core.entity.StopId;
import com.veltavik.ui.delivery.DeliveryArgs;
import com.veltavik.ui.notes.NotesEditorArgs;
import com.veltavik.ui.settings.SettingsArgs;
import com.eltavo.route_optimiser.R;

import route.navigation.AppNavDirections;

public class FragmentDirections {
    /**
     * Private, so no other class can create an instance; only the static methods are used.
     */
    private FragmentDirections() {
    }

    @NonNull
    public static AppNavDirections.ActionSubscriptionDirections actionSubscription() {
        return new AppNavDirections.ActionSubscriptionDirections();
    }

    @NonNull
    public static AppNavDirections.ActionDeliveryDirections actionDelivery(@NonNull DeliveryArgs args) {
        // Delegates to the factory in AppNavDirections instead of constructing the directions
        // here, as actionEditStop and actionSettings also do.
        return AppNavDirections.actionDelivery(args);
    }

    @NonNull
    public static AppNavDirections.ActionEditStopDirections actionEditStop(@NonNull StopId id) {
        return AppNavDirections.actionEditStop(id);
    }

    @NonNull
    public static NavDirections actionHome() {
        // Makes a new ActionOnlyNavDirections on each call; it carries the action id and an empty
        // argument bundle.
        return new ActionOnlyNavDirections(R.id.action_home);
    }

    @NonNull
    public static NavDirections actionReferral() {
        return new ActionOnlyNavDirections(R.id.action_referral);
    }

    @NonNull
    public static NavDirections actionFeedback() {
        return new ActionOnlyNavDirections(R.id.action_feedback);
    }

    @NonNull
    public static NavDirections actionOpenSpeech() {
        return new ActionOnlyNavDirections(R.id.action_open_speech);
    }

    @NonNull
    public static NavDirections actionPlaceInVehicle() {
        return new ActionOnlyNavDirections(R.id.action_place_in_vehicle);
    }

    @NonNull
    public static NavDirections actionLogin() {
        return new ActionOnlyNavDirections(R.id.action_login);
    }

    @NonNull
    public static NavDirections actionSetup() {
        return new ActionOnlyNavDirections(R.id.action_setup);
    }

    /**
     * This dialog variant and actionNotes below take the same NotesEditorArgs and differ only in
     * the directions class they return.
     */
    @NonNull
    public static AppNavDirections.ActionNotesDialogDirections actionNotesDialog(@NonNull NotesEditorArgs notesEditorArgs) {
        return new AppNavDirections.ActionNotesDialogDirections(notesEditorArgs);
    }

    @NonNull
    public static AppNavDirections.ActionNotesDirections actionNotes(@NonNull NotesEditorArgs notesEditorArgs) {
        return new AppNavDirections.ActionNotesDirections(notesEditorArgs);
    }

    @NonNull
    public static NavDirections actionEnableLocation() {
        return new ActionOnlyNavDirections(R.id.action_enable_location);
    }

    @NonNull
    public static NavDirections actionPackageLabelIntroduction() {
        return new ActionOnlyNavDirections(R.id.action_package_label_introduction);
    }

    @NonNull
    public static NavDirections actionPackageLabelInfo() {
        return new ActionOnlyNavDirections(R.id.action_package_label_info);
    }

    @NonNull
    public static AppNavDirections.ActionSettingsDirections actionSettings(@NonNull SettingsArgs args) {
        return AppNavDirections.actionSettings(args);
    }
}
