/*
 * Turns the day picked in a Material date picker into the instant that starts that day in the
 * device's time zone, then hands it to the fragment's view model.
 */
package app.routecreate.di;

import com.veltavik.ui.create.RouteCreateFragment;
import com.veltavik.ui.create.RouteCreateViewModel;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import org.threeten.bp.Instant;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class DateSelectionListener
    implements MaterialPickerOnPositiveButtonClickListener<Long> {
  public final RouteCreateFragment fragment;

  @Override
  public final void onPositiveButtonClick(Long selection) {
    RouteCreateFragment this$0 = fragment;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullExpressionValue(selection, "it");
    // The picked millis are read as a UTC date-time, so its fields carry the calendar day the
    // picker reported.
    OffsetDateTime dateTime = OffsetDateTime.ofInstant(Instant.ofEpochMilli(selection), ZoneOffset.UTC);
    ZoneId zone = ZoneId.systemDefault();
    // The wall-clock fields stay the same but are placed in the system zone. For a selection of 0
    // in a zone at UTC+2, the result is -7,200,000 ms. The UTC offset is only a preference, used
    // when that local time is ambiguous in the zone.
    Instant adjusted = ZonedDateTime.ofLocal(dateTime.toLocalDateTime(), zone, dateTime.getOffset()).toInstant();
    RouteCreateViewModel viewModel = this$0.getViewModel();
    Intrinsics.checkNotNullExpressionValue(adjusted, "adjusted");
    viewModel.chooseDate(adjusted);
  }

  public DateSelectionListener(RouteCreateFragment fragment) {
    this.fragment = fragment;
  }
}
