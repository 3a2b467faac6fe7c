/*
 * Binds the edit-stop form to an EditStopState, a formatters object and an EditStopViewModel.
 * Setting any of these records a bit in dirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the flags, derives texts and visibility from the state and formatters, and
 * writes only the view groups whose bits are set. Clicks on the place-in-vehicle field and its
 * clear control come back through two ClickListener instances to onClick, which forwards them to
 * the view model. The address watcher is attached only on a full invalidation pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavik.components.formatters.UiFormatters;
import com.veltavik.components.inputs.CircuitToggleGroup;
import com.veltavik.components.stops.details.InlineStopPropertiesView;
import com.veltavik.components.text.HintView;
import com.veltavik.core.entity.Address;
import com.veltavik.core.entity.PlaceInVehicle;
import com.veltavik.core.entity.StopActivity;
import com.veltavik.kit.ui.animations.DelayedAnimationImageView;
import com.veltavik.kit.ui.binding.ViewBindingAdaptersKt;
import com.veltavik.ui.edit.ChangeAddressButtonView;
import com.veltavik.ui.edit.DuplicateStopButtonView;
import com.veltavik.ui.edit.EditStopViewModel;
import com.veltavik.ui.edit.RemoveStopButtonView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltavo.route_optimiser.R;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalTime;

import app.callback.ClickListener;
import app.callback.TextWatcherListener;
import app.editstop.EditStopState;
import app.model.Stop;
import app.stop.detail.StopProperties;
import app.ui.text.ActivityUiFormatters;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements both listener interfaces so that the ClickListener and TextWatcherListener created in
 * the constructor call back into this binding.
 */
public final class StopEditBindingImpl extends StopEditBinding implements ClickListener.Listener, TextWatcherListener.Listener {

    /**
     * Maps ids to slots 14 to 36 of the 37-slot binding array. Slots 0 to 13 are not listed here.
     */
    @Nullable
    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.divider1, 14);
        viewIndices.put(R.id.divider2, 15);
        viewIndices.put(R.id.leftGuideline, 16);
        viewIndices.put(R.id.rightGuideline, 17);
        viewIndices.put(R.id.inputGuideline, 18);
        viewIndices.put(R.id.placeInVehicleIcon, 19);
        viewIndices.put(R.id.priorityIcon, 20);
        viewIndices.put(R.id.orderGroup, 21);
        viewIndices.put(R.id.first, 22);
        viewIndices.put(com.appsflyer.R.id.auto, 23);
        viewIndices.put(R.id.last, 24);
        viewIndices.put(R.id.activityGroup, 25);
        viewIndices.put(R.id.delivery, 26);
        viewIndices.put(R.id.pickup, 27);
        viewIndices.put(R.id.timeIcon, 28);
        viewIndices.put(R.id.timeWindowStart, 29);
        viewIndices.put(R.id.timeWindowEnd, 30);
        viewIndices.put(R.id.flow2, 31);
        viewIndices.put(R.id.durationIcon, 32);
        viewIndices.put(R.id.stopDuration, 33);
        viewIndices.put(R.id.duplicateStop, 34);
        viewIndices.put(R.id.editAddress, 35);
        viewIndices.put(R.id.removeStop, 36);
    }

    /**
     * Click source 2, attached to searchViewModel; it asks the view model to pick a place in
     * vehicle.
     */
    @Nullable
    public final ClickListener toggleListener;
    /**
     * Passed as the after-text-changed callback when the text watcher is set on
     * internalNavigationManager.
     */
    @Nullable
    public final TextWatcherListener addressWatcher;
    /**
     * Click source 3, attached to eventTracking; it sets the place in vehicle to null.
     */
    @Nullable
    public final ClickListener clickListener;

    /**
     * Bits: 0x1 state, 0x2 formatters, 0x4 view model, 0x8 full invalidation. Bits 0x10 to 0x80
     * are only ever set on the local copy inside executeBindings. The field starts at -1, so the
     * binding is pending until invalidateAll replaces the value with 0x8.
     */
    public long dirtyFlags = -1L;

    public StopEditBindingImpl(
            @Nullable DataBindingComponent component,
            @NonNull View root
    ) {
        // 37 slots, indices 0 to 36.
        this(component, root, ViewDataBinding.mapBindings(component, root, 37, null, viewIndices));
    }

    private StopEditBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (CircuitToggleGroup) bindings[25],
                (DelayedAnimationImageView) bindings[10],
                (ConstraintLayout) bindings[0],
                (MaterialButton) bindings[8],
                (View) bindings[14],
                (View) bindings[15],
                (View) bindings[5],
                (DuplicateStopButtonView) bindings[34],
                (ChangeAddressButtonView) bindings[35],
                (EditText) bindings[3],
                (CircuitToggleGroup) bindings[21],
                (TextInputLayout) bindings[6],
                (HintView) bindings[9],
                (TextInputEditText) bindings[7],
                (RemoveStopButtonView) bindings[36],
                (TextInputEditText) bindings[13],
                (InlineStopPropertiesView) bindings[4],
                (TextView) bindings[2],
                (TextInputEditText) bindings[12],
                (TextInputEditText) bindings[11],
                (TextView) bindings[1]);

        // Runs after super, so every field is assigned; each listed view's tag is reset to null
        // once mapping is done.
        this.printer.setTag(null);
        this.chat.setTag(null);
        this.eventTracking.setTag(null);
        this.deviceUtils.setTag(null);
        this.internalNavigationManager.setTag(null);
        this.markerBitmapGenerator.setTag(null);
        this.viewModel.setTag(null);
        this.searchViewModel.setTag(null);
        this.propertyDelegates.setTag(null);
        this.stopPropertiesView.setTag(null);
        this.addressLine2View.setTag(null);
        this.timeWindowEndView.setTag(null);
        this.timeWindowStartView.setTag(null);
        this.addressView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll requests the first rebind, whose 0x8 pass attaches them to
        // views. The numbers 2 and 3 are the source ids that onClick switches on.
        this.toggleListener = new ClickListener(this, 2);
        this.addressWatcher = new TextWatcherListener(this);
        this.clickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Reads stopViewModel at click time, so a model set after binding still receives clicks. A
        // null model turns the click into a no-op.
        switch (sourceId) {
            case 2: {
                EditStopViewModel vm = stopViewModel;
                boolean viewmodelNotNull = (vm != null);
                if (viewmodelNotNull) {
                    vm.pickPlaceInVehicle();
                }
                break;
            }
            // Sent from eventTracking, which is shown when hasPlaceInVehicle is true.
            case 3: {
                EditStopViewModel vm = stopViewModel;
                boolean viewmodelNotNull = (vm != null);
                if (viewmodelNotNull) {
                    vm.setPlaceInVehicle(null);
                }
                break;
            }
        }
    }

    /**
     * setVariable(50, ...) delegates here. Bit 0x2 makes the next pass rebuild the
     * formatter-derived texts: times, duration and place in vehicle.
     */
    @Override
    public final void setFormatters(@Nullable ActivityUiFormatters formatters) {
        this.formatters = formatters;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of property 50 before scheduling the rebind.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a variable set during this pass marks a fresh
            // bit and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both fields are read once into locals, so the whole pass works from one consistent pair
        // of values.
        EditStopState state = stopEditState;
        UiFormatters formatters = this.formatters;
        boolean stateHasPlaceInVehicle = false;
        String stateHelperText;
        String stateAddressLine1;
        String stateAddressLine2;
        StopProperties stateStopProperties;
        boolean stateShowPlaceInVehicleHint;
        String timeWindowStartViewTimeFormatter;
        Stop stateStop;
        boolean stateShowAddressLine2;
        boolean stateShowStopProperties;
        boolean stopIsPickup;
        String durationText;
        String timeWindowEndViewTimeFormatter;

        // 0xb covers state, formatters or full invalidation. A change of the view model alone
        // (0x4) recomputes nothing, because onClick reads the model directly.
        if ((dirtyFlags & 0xbL) != 0L) {
            if (state != null) {
                stateHasPlaceInVehicle = state.hasPlaceInVehicle;
                stateStop = state.stop;
            } else {
                stateHasPlaceInVehicle = false;
                stateStop = null;
            }
            // Branch bits: 0x20 or 0x10 under a state change, 0x80 or 0x40 under any 0xb change.
            // Only 0x80 is read later. Example: flags 0x1 with hasPlaceInVehicle true gives
            // 0x1|0x20|0x80 = 0xa1.
            if ((dirtyFlags & 0x9L) != 0L) {
                if (stateHasPlaceInVehicle) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                if (stateHasPlaceInVehicle) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Non-zero on a state change or full invalidation. The state-only values below are
            // computed only then and written to views only under the same mask.
            long stateChanged = dirtyFlags & 0x9L;
            if (stateChanged != 0L) {
                // Resolved from markerBitmapGenerator's resources and later set as that view's
                // hint.
                stateHelperText = stateHasPlaceInVehicle
                        ? markerBitmapGenerator.getResources().getString(R.string.place_in_vehicle)
                        : markerBitmapGenerator.getResources().getString(R.string.place_in_vehicle_set);
                Address stopAddress;
                StopActivity stopActivity;
                if (stateStop != null) {
                    stopAddress = stateStop.address;
                    stopActivity = stateStop.activity;
                } else {
                    stopAddress = null;
                    stopActivity = null;
                }
                stateAddressLine1 = stopAddress != null ? stopAddress.formatShort() : null;
                stopIsPickup = stopActivity == StopActivity.PICKUP;
            } else {
                stopIsPickup = false;
                stateHelperText = null;
                stateAddressLine1 = null;
            }
            // Without formatters, the duration and both time texts stay null.
            if (formatters != null) {
                if ((stateStop != null ? stateStop.timeWindowLatest : null) != null) {
                    timeWindowEndViewTimeFormatter = formatters.timeFormatter.format(stateStop.timeWindowLatest);
                    Intrinsics.checkNotNullExpressionValue(timeWindowEndViewTimeFormatter, "timeFormatter.format(stop.timeWindowLatest)");
                } else {
                    // A missing latest time shows the anytime string; a missing earliest time
                    // below shows the now string.
                    timeWindowEndViewTimeFormatter = formatters.formatResource(R.string.anytime);
                }
                LocalTime timeWindowEarliest;
                if (stateStop != null && (timeWindowEarliest = stateStop.timeWindowEarliest) != null) {
                    timeWindowStartViewTimeFormatter = formatters.timeFormatter.format(timeWindowEarliest);
                    Intrinsics.checkNotNullExpressionValue(timeWindowStartViewTimeFormatter, "timeFormatter.format(earliest)");
                } else {
                    timeWindowStartViewTimeFormatter = formatters.formatResource(R.string.now);
                }
                // Default duration from settings, in whole minutes by integer division: 330
                // seconds gives 5, wrapped in the default_brackets_value string.
                String defaultMinutes = formatters.formatMinutes((int) (formatters.settingsProvider.get().getSeconds() / 60L));
                durationText = formatters.context.getString(R.string.default_brackets_value, defaultMinutes);
                Intrinsics.checkNotNullExpressionValue(durationText, "context.getString(R.stri\u2026ckets_value, defaultMins)");
                // A stop's own duration replaces the bracketed default text. For example, 90
                // seconds gives 1 minute.
                if (stateStop != null) {
                    Duration stopDuration = stateStop.duration;
                    if (stopDuration != null) {
                        durationText = formatters.formatMinutes((int) (stopDuration.getSeconds() / 60L));
                    }
                }
            } else {
                durationText = null;
                timeWindowEndViewTimeFormatter = null;
                timeWindowStartViewTimeFormatter = null;
            }
            // On a formatters-only change these keep their defaults. The 0x9 write block is
            // skipped in that case too, so the defaults never reach the views.
            if (stateChanged != 0L && state != null) {
                stateShowStopProperties = state.showStopProperties;
                stateShowPlaceInVehicleHint = state.showPlaceInVehicleHint;
                stateAddressLine2 = state.addressLine2;
                stateShowAddressLine2 = state.showAddressLine2;
                stateStopProperties = state.stopProperties;
            } else {
                stateShowStopProperties = false;
                stateShowPlaceInVehicleHint = false;
                stateStopProperties = null;
                stateAddressLine2 = null;
                stateShowAddressLine2 = false;
            }
        } else {
            stopIsPickup = false;
            stateShowStopProperties = false;
            stateShowPlaceInVehicleHint = false;
            stateShowAddressLine2 = false;
            stateStopProperties = null;
            durationText = null;
            timeWindowEndViewTimeFormatter = null;
            stateHelperText = null;
            stateAddressLine1 = null;
            stateAddressLine2 = null;
            stateStop = null;
            timeWindowStartViewTimeFormatter = null;
        }

        String placeInVehicleText;
        // 0x80 is set above only when hasPlaceInVehicle was true, so formatting happens only for a
        // stop that has a place. A null stop passes a null place to the formatter.
        if ((dirtyFlags & 0x80L) != 0L) {
            PlaceInVehicle stopPlaceInVehicle = stateStop != null ? stateStop.placeInVehicle : null;
            if (formatters != null) {
                placeInVehicleText = formatters.formatPlaceInVehicle(stopPlaceInVehicle);
            } else {
                placeInVehicleText = null;
            }
        } else {
            placeInVehicleText = null;
        }
        // Example: a formatters change with hasPlaceInVehicle false gives 0x2|0x40, so the text is
        // forced to "" rather than left null.
        long stateOrFormattersChanged = dirtyFlags & 0xbL;
        if (stateOrFormattersChanged != 0L) {
            // Without a place in vehicle the field stays empty
            if (!stateHasPlaceInVehicle) {
                placeInVehicleText = "";
            }
        } else {
            placeInVehicleText = null;
        }

        // Every value written here comes from the state, so the block runs only on 0x1 or 0x8.
        if ((dirtyFlags & 0x9L) != 0L) {
            ViewBindingAdaptersKt.activated(this.printer, stopIsPickup);
            ViewBindingAdaptersKt.visibleOrGone(this.eventTracking, stateHasPlaceInVehicle);
            ViewBindingAdaptersKt.visibleOrGone(this.deviceUtils, stateShowStopProperties);
            this.markerBitmapGenerator.setHint(stateHelperText);
            ViewBindingAdaptersKt.visibleOrGone(this.viewModel, stateShowPlaceInVehicleHint);
            this.stopPropertiesView.setStop(stateStopProperties);
            ViewBindingAdaptersKt.visibleOrGone(this.stopPropertiesView, stateShowStopProperties);
            ViewBindingAdaptersKt.visibleOrInvisible(this.addressLine2View, stateShowAddressLine2);
            TextViewBindingAdapter.setText(this.addressLine2View, stateAddressLine2);
            TextViewBindingAdapter.setText(this.addressView, stateAddressLine1);
        }
        // Only on full invalidation: the two click listeners and the watcher are attached once,
        // not on every state change.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.eventTracking.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.internalNavigationManager, null, null, addressWatcher, null);
            this.searchViewModel.setOnClickListener(toggleListener);
        }
        // Written whenever the state or formatters changed, since these texts depend on both.
        if (stateOrFormattersChanged != 0L) {
            TextViewBindingAdapter.setText(this.searchViewModel, placeInVehicleText);
            TextViewBindingAdapter.setText(this.propertyDelegates, durationText);
            TextViewBindingAdapter.setText(this.timeWindowEndView, timeWindowEndViewTimeFormatter);
            TextViewBindingAdapter.setText(this.timeWindowStartView, timeWindowStartViewTimeFormatter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the -1 start value before the first
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 is enough: the 0xb and 0x9 masks both include 0x8, so every derived
            // block still runs.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Ids 41, 50 and 53 are the state, formatters and view model; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (41 == variableId) {
            this.stopEditState = (EditStopState) variable;
            synchronized (this) {
                // Bit 0x1 drives both the state-only writes (mask 0x9) and the shared texts (mask
                // 0xb).
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(41);
            super.requestRebind();
        } else if (50 == variableId) {
            setFormatters((ActivityUiFormatters) variable);
        } else if (53 == variableId) {
            this.stopViewModel = (EditStopViewModel) variable;
            synchronized (this) {
                // Bit 0x4 is recorded, but no mask in executeBindings includes it.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(53);
            super.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
