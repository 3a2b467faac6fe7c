/*
 * Binds the stop card. Each of the twelve typed setters stores its value, raises its own dirty
 * bit, notifies listeners and requests a rebind, and setVariable routes numeric variable ids to
 * those setters. executeBindings snapshots and clears the bits under the object lock, then updates
 * only the views whose bit, or the 0x1000 bit set by invalidateAll, is present. Most values become
 * text or go through bindVisibleOrGone. The chip list is rebuilt as Chip views unless the existing
 * chips already match.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.stop.detail.ChipDescription;
import app.stop.detail.StopProperties;
import com.veltavik.components.stops.details.InlineStopPropertiesView;
import com.veltavik.kit.ui.binding.ViewBindingAdaptersKt;
import com.veltavik.kit.ui.text.LinkTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.eltavo.route_optimiser.R;

import app.text.TextResource;
import ui.ChipUpdateGuard;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class StopCardBindingImpl extends StopCardBinding {
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    // Views located by id rather than by binding tag: miniBubbleLabels fills slot 14, expandLess
    // slot 15 and failed slot 16. The constructor passes these as composeView, navButton and
    // skipButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.miniBubbleLabels, 14);
    sViewsWithIds.put(R.id.expandLess, 15);
    sViewsWithIds.put(R.id.failed, 16);
}
 public long dirtyFlags;
public StopCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
  // Maps the card's views into 17 slots before delegating to the private constructor.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
}
private StopCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Casts must follow slot positions, not parameter order: slot 0 is the card, 1 the footer, 10
  // the primary button and 13 the secondary button. A misplaced slot throws ClassCastException or
  // binds the wrong view.
  super(bindingComponent, root, (MaterialButton) bindings[10], (MaterialButton) bindings[13],
      (MaterialCardView) bindings[0], (ChipGroup) bindings[7], (MaterialButton) bindings[12],
      (MaterialButton) bindings[9], (MaterialButton) bindings[15], (ConstraintLayout) bindings[3],
      (MaterialButton) bindings[16], (LinkTextView) bindings[6], (MaterialTextView) bindings[5],
      (ComposeView) bindings[14], (MaterialTextView) bindings[2], (LinearLayout) bindings[1],
      (MaterialButtonToggleGroup) bindings[11], (InlineStopPropertiesView) bindings[8],
      (MaterialTextView) bindings[4]);
  dirtyFlags = -1L;
// Clears the binding tag on each of the fourteen views found through tags; the three views found
// by id are left alone.
MaterialButton backingPrimaryButton = this.primaryButton;
backingPrimaryButton.setTag(null);
MaterialButton backingSecondaryButton = this.secondaryButton;
backingSecondaryButton.setTag(null);
MaterialCardView backingCard = this.card;
backingCard.setTag(null);
ChipGroup backingChipGroup = this.chipGroup;
backingChipGroup.setTag(null);
MaterialButton backingEditButton = this.editButton;
backingEditButton.setTag(null);
MaterialButton backingCallButton = this.callButton;
backingCallButton.setTag(null);
ConstraintLayout backingContentLayout = this.contentLayout;
backingContentLayout.setTag(null);
LinkTextView backingLinkView = this.linkView;
backingLinkView.setTag(null);
MaterialTextView backingSubtitleView = this.subtitleView;
backingSubtitleView.setTag(null);
MaterialTextView backingDetailView = this.detailView;
backingDetailView.setTag(null);
LinearLayout backingFooter = this.footer;
backingFooter.setTag(null);
MaterialButtonToggleGroup backingModeToggle = this.modeToggle;
backingModeToggle.setTag(null);
InlineStopPropertiesView backingPropertiesView = this.propertiesView;
backingPropertiesView.setTag(null);
MaterialTextView backingTitleView = this.titleView;
backingTitleView.setTag(null);
setRootTag(root);
// Replaces the initial -1 with the invalidate bit 0x1000, which every mask in executeBindings
// includes, so the first pass writes all views.
invalidateAll();
}
@Override
public final void setChips(@Nullable List<ChipDescription> chips) {
this.chips = chips;
// The field is written before the bit is raised under the lock, so a pass that takes the bit under
// the same lock also sees the new value.
synchronized(this) {
// Bits per value: isInline 0x1, titleColor 0x2, titleText 0x4, subtitle 0x8, chips 0x10, badgeText
// 0x20, stop 0x40, noteText 0x80, linkText 0x100, isLocked 0x200, isToggleEnabled 0x400,
// isActionEnabled 0x800. Setting chips twice before a pass still rebuilds them once.
dirtyFlags |= 0x10L;
}
notifyPropertyChanged(2);
super.requestRebind();
}
@Override
public final void setNoteText(@Nullable String noteText) {
this.noteText = noteText;
synchronized(this) {
dirtyFlags |= 0x80L;
}
notifyPropertyChanged(5);
super.requestRebind();
}
@Override
public final void setLocked(@Nullable Boolean isLocked) {
this.isLocked = isLocked;
synchronized(this) {
dirtyFlags |= 0x200L;
}
notifyPropertyChanged(13);
super.requestRebind();
}
@Override
public final void setSubtitle(@Nullable String subtitle) {
this.subtitle = subtitle;
synchronized(this) {
dirtyFlags |= 0x8L;
}
notifyPropertyChanged(14);
super.requestRebind();
}
@Override
public final void setLinkText(@Nullable String linkText) {
this.linkText = linkText;
synchronized(this) {
dirtyFlags |= 0x100L;
}
notifyPropertyChanged(15);
super.requestRebind();
}
@Override
public final void setStop(@Nullable StopProperties stop) {
this.stop = stop;
synchronized(this) {
dirtyFlags |= 0x40L;
}
notifyPropertyChanged(23);
super.requestRebind();
}
@Override
public final void setToggleEnabled(@Nullable Boolean isToggleEnabled) {
this.isToggleEnabled = isToggleEnabled;
synchronized(this) {
dirtyFlags |= 0x400L;
}
notifyPropertyChanged(27);
super.requestRebind();
}
@Override
public final void setActionEnabled(@Nullable Boolean isActionEnabled) {
this.isActionEnabled = isActionEnabled;
synchronized(this) {
dirtyFlags |= 0x800L;
}
notifyPropertyChanged(33);
super.requestRebind();
}
@Override
public final void setInline(@Nullable Boolean isInline) {
this.isInline = isInline;
synchronized(this) {
dirtyFlags |= 0x1L;
}
notifyPropertyChanged(36);
super.requestRebind();
}
@Override
public final void setTitleText(@Nullable String titleText) {
this.titleText = titleText;
synchronized(this) {
dirtyFlags |= 0x4L;
}
notifyPropertyChanged(42);
super.requestRebind();
}
@Override
public final void setTitleColor(@Nullable Integer titleColor) {
this.titleColor = titleColor;
synchronized(this) {
dirtyFlags |= 0x2L;
}
notifyPropertyChanged(43);
super.requestRebind();
}
@Override
public final void setBadgeText(@Nullable String badgeText) {
this.badgeText = badgeText;
synchronized(this) {
dirtyFlags |= 0x20L;
}
notifyPropertyChanged(45);
super.requestRebind();
}
@Override
public final void executeBindings() {
long bindingDirtyFlags;
synchronized(this) {
// Takes and clears the pending bits under the lock. A setter that runs during the pass raises a
// fresh bit and requests another pass, so its change is not lost.
bindingDirtyFlags = dirtyFlags;
dirtyFlags = 0;
}
Boolean isInline = this.isInline;
Integer titleColor = this.titleColor;
String titleText = this.titleText;
String subtitle = this.subtitle;
List<ChipDescription> chips = this.chips;
String badgeText = this.badgeText;
StopProperties stop = this.stop;
String noteText = this.noteText;
String linkText = this.linkText;
Boolean isLocked = this.isLocked;
Boolean isToggleEnabled = this.isToggleEnabled;
Boolean isActionEnabled = this.isActionEnabled;
// Each value's mask is its own bit plus 0x1000. For example, after only setTitleText the flags are
// 0x4, so titleTextDirty is 0x4 and every other mask yields 0; only titleView's text is rewritten.
long isInlineDirty = bindingDirtyFlags & 0x1001L;
boolean jsisInlineInternal = isInlineDirty != 0 ? ViewDataBinding.safeUnbox(isInline) : false;
long titleColorDirty = bindingDirtyFlags & 0x1002L;
 int jstitleColorInternal;
if (titleColorDirty != 0) {
 jstitleColorInternal = ViewDataBinding.safeUnbox(titleColor);
} else {
 jstitleColorInternal = 0;
}
long titleTextDirty = bindingDirtyFlags & 0x1004L;
long subtitleDirty = bindingDirtyFlags & 0x1008L;
long chipsDirty = bindingDirtyFlags & 0x1010L;
// An empty list yields false; the group's visibility is recomputed only when the chip bit or the
// invalidate bit is set.
boolean hasChips = chipsDirty != 0 ? !(chips != null ? chips.isEmpty() : false) : false;
long badgeTextDirty = bindingDirtyFlags & 0x1020L;
long stopDirty = bindingDirtyFlags & 0x1040L;
long noteTextDirty = bindingDirtyFlags & 0x1080L;
long linkTextDirty = bindingDirtyFlags & 0x1100L;
long isLockedDirty = bindingDirtyFlags & 0x1200L;
 boolean jsisLockedInternal;
 boolean jsisNotLockedInternal;
// A null isLocked unboxes to false, so contentLayout gets false and footer gets true; in this
// block the two views always receive opposite values.
if (isLockedDirty != 0) {
 jsisLockedInternal = ViewDataBinding.safeUnbox(isLocked);
 jsisNotLockedInternal = ViewDataBinding.safeUnbox(Boolean.valueOf(!jsisLockedInternal));
} else {
 jsisNotLockedInternal = false;
 jsisLockedInternal = false;
}
long isToggleEnabledDirty = bindingDirtyFlags & 0x1400L;
 boolean jsisToggleEnabledInternal;
if (isToggleEnabledDirty != 0) {
 jsisToggleEnabledInternal = ViewDataBinding.safeUnbox(isToggleEnabled);
} else {
 jsisToggleEnabledInternal = false;
}
long isActionEnabledDirty = bindingDirtyFlags & 0x1800L;
 boolean jsisActionEnabledInternal;
if (isActionEnabledDirty != 0) {
 jsisActionEnabledInternal = ViewDataBinding.safeUnbox(isActionEnabled);
} else {
 jsisActionEnabledInternal = false;
}
if (isActionEnabledDirty != 0) {
 // primaryButton and callButton share the action flag; secondaryButton and modeToggle share the
 // toggle flag below.
 ViewBindingAdaptersKt.bindVisibleOrGone(this.primaryButton, jsisActionEnabledInternal);
 ViewBindingAdaptersKt.bindVisibleOrGone(this.callButton, jsisActionEnabledInternal);
}
if (isToggleEnabledDirty != 0) {
 ViewBindingAdaptersKt.bindVisibleOrGone(this.secondaryButton, jsisToggleEnabledInternal);
 ViewBindingAdaptersKt.bindVisibleOrGone(this.modeToggle, jsisToggleEnabledInternal);
}
bindChips: {
if (chipsDirty != 0) {
 // Visibility is set before the reuse check, so it still updates when the early exit below skips
 // rebuilding.
 ViewBindingAdaptersKt.bindVisibleOrGone(this.chipGroup, hasChips);
 ChipGroup chipGroup = this.chipGroup;
 if (chips == null) {
  chipGroup.removeAllViews();
 } else {
  // Reuse requires matching counts. For three chips and three descriptions, each child's tag is
  // compared in order, and a single mismatch falls through to a full rebuild.
  if (chipGroup.getChildCount() == chips.size()) {
   // Keep the existing chips when each one already carries the matching description.
   boolean unchanged = true;
   int childCount = chipGroup.getChildCount();
   for (int childIndex = 0; childIndex < childCount; childIndex++) {
    if (!Objects.equals(chipGroup.getChildAt(childIndex).getTag(), chips.get(childIndex))) {
     unchanged = false;
     break;
    }
   }
   if (unchanged) {
    // Leaves only the chip block; the bindings after it still run.
    break bindChips;
   }
  }
  // A rebuild drops every existing chip, so chips are never updated in place.
  chipGroup.removeAllViews();
  ChipUpdateGuard.active = true;
  Iterator<ChipDescription> iterator = chips.iterator();
  int index = 0;
  while (iterator.hasNext()) {
   ChipDescription chipDescription = iterator.next();
   int nextIndex = index + 1;
   if (index < 0) {
    CollectionsKt.throwIndexOverflow();
    throw null;
   }
   // Style ordinal 0 uses the group's own context and 1 wraps it in the ThemeOverlay_Purple
   // overlay. Any other ordinal throws NoWhenBranchMatchedException mid-build, leaving the chips
   // added so far in the group.
   int ordinal = chipDescription.getStyle().ordinal();
   Context context;
   if (ordinal != 0) {
    if (ordinal != 1) {
     throw new NoWhenBranchMatchedException();
    }
    context = new ContextThemeWrapper(chipGroup.getContext(), R.style.ThemeOverlay_Purple);
   } else {
    context = chipGroup.getContext();
   }
   Chip chip = new Chip(context, null);
   Integer iconRes = chipDescription.getIconRes();
   // The icon is set only when a resource id is given; null leaves the chip without one.
   if (iconRes != null) {
    chip.setChipIconResource(iconRes);
   }
   TextResource text = chipDescription.getText();
   String label;
   if (text != null) {
    // Resolved against the chip's context, which carries the style overlay when one was chosen; a
    // null text gives a null label.
    label = text.resolve(chip.getContext());
   } else {
    label = null;
   }
   chip.setText(label);
   // The description stored as the tag is what the reuse check compares on the next pass; without
   // it, every pass would rebuild the chips.
   chip.setTag(chipDescription);
   chipGroup.addView(chip);
   index = nextIndex;
  }
 }
}
}
if (badgeTextDirty != 0) {
 // badgeText is shown on editButton and noteText on callButton.
 TextViewBindingAdapter.setText(this.editButton, badgeText);
}
if (noteTextDirty != 0) {
 TextViewBindingAdapter.setText(this.callButton, noteText);
}
if (isLockedDirty != 0) {
 ViewBindingAdaptersKt.bindVisibleOrGone(this.contentLayout, jsisLockedInternal);
 ViewBindingAdaptersKt.bindVisibleOrGone(this.footer, jsisNotLockedInternal);
}
if (linkTextDirty != 0) {
 TextViewBindingAdapter.setText(this.linkView, linkText);
}
if (subtitleDirty != 0) {
 TextViewBindingAdapter.setText(this.subtitleView, subtitle);
 TextViewBindingAdapter.setText(this.detailView, subtitle);
}
if (stopDirty != 0) {
 // propertiesView takes the stop value here and, separately, the inline flag for its visibility.
 this.propertiesView.setStop(stop);
}
if (isInlineDirty != 0) {
 ViewBindingAdaptersKt.bindVisibleOrGone(this.propertiesView, jsisInlineInternal);
}
if (titleColorDirty != 0) {
 // A null titleColor unboxes to 0, so the text color becomes 0.
 this.titleView.setTextColor(jstitleColorInternal);
}
if (titleTextDirty != 0) {
 TextViewBindingAdapter.setText(this.titleView, titleText);
}
}
@Override
public final void invalidateAll() {
synchronized(this) {
// Setting only 0x1000 is enough because every dirty mask includes it. Bits raised by setters
// before this call are overwritten, but the full pass covers them.
dirtyFlags = 0x1000L;
}
requestRebind();
}
@Override
public final boolean hasPendingBindings() {
synchronized(this) {
if (dirtyFlags != 0) {
return true;
}
}
return false;
}
@Override
public final boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
// Routes each numeric variable id to its typed setter. A value of the wrong type throws
// ClassCastException at the cast, and an unknown id returns false with nothing stored.
if (36 == variableId) {
setInline((Boolean) variable);
}
else if (43 == variableId) {
setTitleColor((Integer) variable);
}
else if (42 == variableId) {
setTitleText((String) variable);
}
else if (14 == variableId) {
setSubtitle((String) variable);
}
else if (2 == variableId) {
setChips((List<ChipDescription>) variable);
}
else if (45 == variableId) {
setBadgeText((String) variable);
}
else if (23 == variableId) {
setStop((StopProperties) variable);
}
else if (5 == variableId) {
setNoteText((String) variable);
}
else if (15 == variableId) {
setLinkText((String) variable);
}
else if (13 == variableId) {
setLocked((Boolean) variable);
}
else if (27 == variableId) {
setToggleEnabled((Boolean) variable);
}
else if (33 == variableId) {
setActionEnabled((Boolean) variable);
}
else {
variableSet = false;
}
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
 switch (localFieldId) {
case 0:
return false;
default:
return false;
}
}

}
