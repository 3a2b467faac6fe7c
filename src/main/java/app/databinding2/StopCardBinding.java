/*
 * Abstract binding for the stop_card layout. It holds the card's seventeen views as final fields,
 * twelve bindable values as public fields, and one abstract setter per value. The static inflate
 * builds the view tree and returns a StopCardBindingImpl, which does the actual binding. Writing a
 * public value field directly raises no dirty bit, so no rebind follows; changes have to go
 * through the setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.stop.detail.ChipDescription;
import app.stop.detail.StopProperties;

import com.veltavik.components.stops.details.InlineStopPropertiesView;
import com.veltavik.kit.ui.text.LinkTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import com.eltavo.route_optimiser.R;

import java.util.List;

public abstract class StopCardBinding extends ViewDataBinding {
@NonNull
public final MaterialButton editButton;
@NonNull
public final LinearLayout footer;
/**
 * In the implementation this flag drives bindVisibleOrGone on both primaryButton and callButton,
 * with null counting as false.
 */
@Bindable
public Boolean isActionEnabled;
@Bindable
public String linkText;
@NonNull
public final ChipGroup chipGroup;
@NonNull
public final LinkTextView linkView;
@NonNull
public final ComposeView composeView;
@Bindable
public Boolean isInline;
@NonNull
public final MaterialButton primaryButton;
/**
 * Rendered by the implementation as one Chip per entry in chipGroup, each tagged with its
 * description.
 */
@Bindable
public List<ChipDescription> chips;
@NonNull
public final MaterialButton skipButton;
@Bindable
public String noteText;
@NonNull
public final MaterialButton secondaryButton;
@NonNull
public final InlineStopPropertiesView propertiesView;
@Bindable
public String titleText;
@Bindable
public String badgeText;
@NonNull
public final MaterialButton callButton;
@NonNull
public final MaterialTextView titleView;
@Bindable
public StopProperties stop;
@NonNull
public final MaterialTextView detailView;
@NonNull
public final MaterialButton navButton;
@Bindable
public Boolean isToggleEnabled;
@NonNull
public final MaterialCardView card;
/**
 * Applied as titleView's text color; null becomes 0.
 */
@Bindable
public Integer titleColor;
@NonNull
public final MaterialButtonToggleGroup modeToggle;
/**
 * Written to both subtitleView and detailView.
 */
@Bindable
public String subtitle;
@NonNull
public final ConstraintLayout contentLayout;
/**
 * Drives two views in opposite ways: contentLayout receives the value and footer receives its
 * negation, with null counting as false.
 */
@Bindable
public Boolean isLocked;
@NonNull
public final MaterialTextView subtitleView;
 /**
  * Views arrive in parameter order, which differs from the slot order used by StopCardBindingImpl;
  * the 0 passed up means no observable fields are tracked.
  */
 public StopCardBinding(Object _bindingComponent, View _root, MaterialButton primaryButton,
     MaterialButton secondaryButton, MaterialCardView card, ChipGroup chipGroup,
     MaterialButton editButton, MaterialButton callButton, MaterialButton navButton,
     ConstraintLayout contentLayout, MaterialButton skipButton, LinkTextView linkView,
     MaterialTextView subtitleView, ComposeView composeView, MaterialTextView detailView,
     LinearLayout footer, MaterialButtonToggleGroup modeToggle,
     InlineStopPropertiesView propertiesView, MaterialTextView titleView) {
  super(_bindingComponent, _root, 0);
  this.primaryButton = primaryButton;
  this.secondaryButton = secondaryButton;
  this.card = card;
  this.chipGroup = chipGroup;
  this.editButton = editButton;
  this.callButton = callButton;
  this.navButton = navButton;
  this.contentLayout = contentLayout;
  this.skipButton = skipButton;
  this.linkView = linkView;
  this.subtitleView = subtitleView;
  this.composeView = composeView;
  this.detailView = detailView;
  this.footer = footer;
  this.modeToggle = modeToggle;
  this.propertiesView = propertiesView;
  this.titleView = titleView;
}
/**
 * In the implementation each setter stores the value, marks its own dirty bit, notifies listeners
 * and requests a rebind.
 */
public abstract void setChips(@Nullable List<ChipDescription> chips);
public abstract void setNoteText(@Nullable String noteText);
public abstract void setLocked(@Nullable Boolean isLocked);
public abstract void setSubtitle(@Nullable String subtitle);
public abstract void setLinkText(@Nullable String linkText);
public abstract void setStop(@Nullable StopProperties stop);
public abstract void setToggleEnabled(@Nullable Boolean isToggleEnabled);
public abstract void setActionEnabled(@Nullable Boolean isActionEnabled);
public abstract void setInline(@Nullable Boolean isInline);
public abstract void setTitleText(@Nullable String titleText);
public abstract void setTitleColor(@Nullable Integer titleColor);
public abstract void setBadgeText(@Nullable String badgeText);
public static final int UNSET;
static {
    UNSET = 0;
}

/**
 * Inflates layout stop_card and binds it, as the data-binding compiler's inflate does.
 */
@NonNull
public static StopCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
  // Inflated with attachToRoot false so the call returns the card view itself, while root, if
  // given, still supplies the layout parameters.
  View view = inflater.inflate(R.layout.stop_card, root, false);
  // The view is added only when attachment is requested and a root exists; a null root with
  // attachToRoot true returns an unattached binding.
  if (attachToRoot && root != null) {
    root.addView(view);
  }
  // A null binding component is passed, so binding adapters get no custom component.
  return new StopCardBindingImpl(null, view);
}
}
