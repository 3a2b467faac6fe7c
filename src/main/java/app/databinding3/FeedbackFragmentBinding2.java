/*
 * Binds the feedback screen's views to a FeedbackState and a FeedbackViewModel. setVariable stores
 * either variable, sets a dirty bit in pendingFlags and requests a rebind. executeBindings then
 * takes and clears those bits, copies the screen fields onto view visibility, text and image
 * resources, and attaches five ClickListener instances on a full invalidation. Each listener
 * carries an id from 1 to 5 and calls back into onClick, which reads the current viewModel and
 * submits an answer or emits a status. pendingFlags is only read and written under the instance
 * lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.veltavik.kit.ui.binding.ViewBindingAdaptersKt;
import com.veltavik.kit.ui.buttons.LoadingMaterialButton;
import com.veltavik.ui.feedback.FeedbackViewModel;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import app.feedback.ui.FeedbackAnswer;
import app.feedback.ui.FeedbackScreen;
import app.feedback.ui.FeedbackState;
import app.feedback.ui.FeedbackStatus;
import viewmodel.BaseViewModel;

public final class FeedbackFragmentBinding2 extends FeedbackFragmentBinding implements ClickListener.ClickCallback {
    /**
     * Maps layout view ids to slots 11 to 16 of the array that mapBindings fills; the constructor
     * keeps slots 0 to 10 as fields and only casts the id-matched ones.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Primary text resource last applied to sendButton; executeBindings passes it to bindTextRes
     * as the previous value, then overwrites it.
     */
    public int cachedCancelRes;
    
    @Nullable
    public final ClickListener retryClickListener;
    /**
     * Dirty bits: 0x1 uiState changed, 0x2 viewModel changed, 0x4 everything invalidated. Starts
     * as -1 with all bits set, and the constructor's invalidateAll replaces it with 4.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final MaterialButton submitButton;
    @Nullable
    public final ClickListener closeClickListener;
    @Nullable
    public final ClickListener backClickListener;
    /**
     * Title resource last applied to statusView; updated like cachedCancelRes.
     */
    public int cachedFooterRes;
    /**
     * Description resource last applied to titleView.
     */
    public int cachedTitleRes;
    @NonNull
    public final TextView titleView2;
    @Nullable
    public final ClickListener menuClickListener;
    /**
     * Secondary text resource last applied to submitButton.
     */
    public int cachedSubmitRes;
    
    @Nullable
    public final ClickListener submitClickListener;

    static {
        viewIdIndex.put(R.id.content, 11);
        viewIdIndex.put(com.eltavo.route_optimiser.R.id.leftMargin, 12);
        viewIdIndex.put(com.eltavo.route_optimiser.R.id.rightMargin, 13);
        viewIdIndex.put(com.eltavo.route_optimiser.R.id.spacerNormal, 14);
        viewIdIndex.put(com.eltavo.route_optimiser.R.id.spaceClose, 15);
        viewIdIndex.put(io.intercom.android.R.id.barrier, 16);
    }
    
    public FeedbackFragmentBinding2(final @Nullable DataBindingComponent component, final @NonNull View root) {
        // mapBindings walks the tree under root and fills a 17-slot array, placing id-matched
        // views by viewIdIndex; null means there are no included layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, (androidx.databinding.ViewDataBinding.IncludedLayouts)null, FeedbackFragmentBinding2.viewIdIndex));
    }

    private FeedbackFragmentBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The parent constructor receives slots 0 and 2 to 9 in its own parameter order; slots 1
        // and 10 become titleView2 and submitButton below.
        super(dataBindingComponent, view, (MaterialButton)array[2], (NestedScrollView)array[0], (TextView)array[5], (ImageView)array[3], (EditText)array[6], (LoadingMaterialButton)array[9], (MaterialButton)array[8], (MaterialButton)array[7], (TextView)array[4]);
        // Type checks on bound views that have no field of their own
        final Barrier barrier = (Barrier)array[16];
        final ConstraintLayout content = (ConstraintLayout)array[11];
        final Guideline leftMargin = (Guideline)array[12];
        final Guideline rightMargin = (Guideline)array[13];
        final Space spaceClose = (Space)array[15];
        final Space spacerNormal = (Space)array[14];
        // Clears the tag each bound view carried from the layout, before the binding takes over
        // the views.
        this.cancelButton.setTag((Object)null);
        this.scrollView.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.closeIcon.setTag((Object)null);
        this.messageInput.setTag((Object)null);
        (this.titleView2 = (TextView)array[1]).setTag((Object)null);
        (this.submitButton = (MaterialButton)array[10]).setTag((Object)null);
        this.sendButton.setTag((Object)null);
        this.attachButton.setTag((Object)null);
        this.helpButton.setTag((Object)null);
        this.statusView.setTag((Object)null);
        // Links the root view to this binding so lookups from that view find this instance.
        this.setRootTag(view);
        // Each listener's number is the case onClick handles: 1 close, 2 retry, 3 menu, 4 submit,
        // 5 back.
        this.backClickListener = new ClickListener((ClickListener.ClickCallback)this, 5);
        this.menuClickListener = new ClickListener((ClickListener.ClickCallback)this, 3);
        this.closeClickListener = new ClickListener((ClickListener.ClickCallback)this, 1);
        this.submitClickListener = new ClickListener((ClickListener.ClickCallback)this, 4);
        this.retryClickListener = new ClickListener((ClickListener.ClickCallback)this, 2);
        // Sets pendingFlags to 4, so the first executeBindings binds the state and attaches the
        // listeners.
        this.invalidateAll();
    }

    /**
     * Reads viewModel when the click happens, so a viewModel set later through setVariable works
     * without rebinding. With a null viewModel nothing happens, and ids outside 1 to 5 are
     * ignored.
     */
    @Override
    public final void onClick(final int n) {
        dispatch: {
            if (n == 1) {
                // Id 1 comes from cancelButton and, like id 5 from submitButton, emits
                // FeedbackStatus.Idle.
                final BaseViewModel viewModel = (BaseViewModel)this.viewModel;
                if (viewModel != null ? true : false) {
                    viewModel.emit(FeedbackStatus.Idle.INSTANCE);
                    return;
                }
                break dispatch;
            }
            else {
                if (n != 2) {
                    // Id 3 comes from attachButton and submits Unsure; id 4 comes from sendButton
                    // and submits Yes.
                    if (n == 3) {
                        final FeedbackViewModel feedbackViewModel = (FeedbackViewModel)this.viewModel;
                        if (feedbackViewModel != null ? true : false) {
                            feedbackViewModel.answers.submit(FeedbackAnswer.Unsure.INSTANCE);
                        }
                    }
                    else if (n == 4) {
                        final FeedbackViewModel feedbackViewModel2 = (FeedbackViewModel)this.viewModel;
                        if (feedbackViewModel2 != null ? true : false) {
                            feedbackViewModel2.answers.submit(FeedbackAnswer.Yes.INSTANCE);
                        }
                    }
                    else if (n == 5) {
                        final BaseViewModel viewModel2 = (BaseViewModel)this.viewModel;
                        if (viewModel2 != null ? true : false) {
                            viewModel2.emit(FeedbackStatus.Idle.INSTANCE);
                        }
                    }
                    break dispatch;
                }
                // Id 2 comes from helpButton: it first submits NoAnswer, then emits a new Thanks
                // status.
                final FeedbackViewModel feedbackViewModel3 = (FeedbackViewModel)this.viewModel;
                if (!(feedbackViewModel3 != null ? true : false)) {
                    break dispatch;
                }
                feedbackViewModel3.answers.submit(FeedbackAnswer.NoAnswer.INSTANCE);
                feedbackViewModel3.emit(new FeedbackStatus.Thanks());
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Copies and zeroes the flags in one locked step, so a setVariable that runs during
        // binding sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final FeedbackState uiState = this.uiState;
        // A set bit 0x1 or 0x4 means the views must be rebound. Example: setVariable(41, s) with
        // flags at 0 gives dirtyFlags 1 and stateFlags 1, while 1 & 4 is 0, so the views update
        // but the listeners are left alone.
        final long stateFlags = dirtyFlags & 0x5L;
        Integer iconRes = null;
        int titleRes = 0;
        boolean showContent;
        boolean hasSecondaryButton;
        boolean isDismissable;
        boolean isChecked;
        int secondaryTextRes;
        boolean hasDescription;
        int descriptionRes;
        boolean isLoading;
        boolean hasImage;
        int primaryTextRes;
        boolean hasPrimaryButton;
        boolean isVisible;
        boolean isEnabled;
        if (stateFlags != 0L) {
            FeedbackScreen feedbackScreen;
            // A null uiState leaves the screen null, so every flag below becomes false, every
            // resource 0 and iconRes null, which hides all views bound to those flags.
            if (uiState != null) {
                showContent = uiState.showContent;
                feedbackScreen = uiState.screen;
                isLoading = uiState.isLoading;
            }
            else {
                feedbackScreen = null;
                isLoading = false;
                showContent = false;
            }
            Integer boxedDescriptionRes = null;
            Integer boxedSecondaryTextRes;
            Integer boxedPrimaryTextRes;
            if (feedbackScreen != null) {
                boxedDescriptionRes = feedbackScreen.descriptionRes;
                isDismissable = feedbackScreen.isDismissable;
                isChecked = feedbackScreen.isChecked;
                boxedSecondaryTextRes = feedbackScreen.secondaryTextRes;
                hasPrimaryButton = feedbackScreen.hasPrimaryButton;
                iconRes = feedbackScreen.iconRes;
                isVisible = feedbackScreen.isVisible;
                hasImage = feedbackScreen.hasImage;
                boxedPrimaryTextRes = feedbackScreen.primaryTextRes;
                titleRes = feedbackScreen.titleRes;
                isEnabled = feedbackScreen.isEnabled;
                hasDescription = feedbackScreen.hasDescription;
                hasSecondaryButton = feedbackScreen.hasSecondaryButton;
            }
            else {
                boxedPrimaryTextRes = null;
                boxedSecondaryTextRes = null;
                hasDescription = false;
                hasImage = false;
                hasSecondaryButton = false;
                isDismissable = false;
                isChecked = false;
                hasPrimaryButton = false;
                isVisible = false;
                isEnabled = false;
            }
            // safeUnbox turns a null Integer resource into 0.
            descriptionRes = ViewDataBinding.safeUnbox(boxedDescriptionRes);
            secondaryTextRes = ViewDataBinding.safeUnbox(boxedSecondaryTextRes);
            primaryTextRes = ViewDataBinding.safeUnbox(boxedPrimaryTextRes);
        }
        else {
            descriptionRes = 0;
            primaryTextRes = 0;
            hasPrimaryButton = false;
            hasDescription = false;
            hasImage = false;
            showContent = false;
            hasSecondaryButton = false;
            isDismissable = false;
            secondaryTextRes = 0;
            isChecked = false;
            isLoading = false;
            isVisible = false;
            isEnabled = false;
        }
        // The pairing of views and screen fields is set here: titleView shows descriptionRes,
        // statusView titleRes, cancelButton and titleView2 share isChecked, and attachButton and
        // helpButton share isEnabled.
        if (stateFlags != 0L) {
            ViewBindingAdaptersKt.bindVisibleOrGone(this.cancelButton, isChecked);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.scrollView, showContent);
            // cachedTitleRes still holds the previous pass's value here, because the cached fields
            // are only updated after all views are bound.
            ViewBindingAdaptersKt.bindTextRes(this.titleView, this.cachedTitleRes, descriptionRes);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.titleView, hasDescription);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.closeIcon, hasImage);
            ViewBindingAdaptersKt.bindImageRes(this.closeIcon, iconRes);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.messageInput, isDismissable);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.titleView2, isChecked);
            ViewBindingAdaptersKt.bindTextRes(this.submitButton, this.cachedSubmitRes, secondaryTextRes);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.submitButton, hasSecondaryButton);
            // The loading state comes from uiState, while the enabled state comes from the
            // screen's isVisible.
            this.sendButton.setLoading(isLoading);
            this.sendButton.setEnabled(isVisible);
            ViewBindingAdaptersKt.bindTextRes(this.sendButton, this.cachedCancelRes, primaryTextRes);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.sendButton, hasPrimaryButton);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.attachButton, isEnabled);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.helpButton, isEnabled);
            ViewBindingAdaptersKt.bindTextRes(this.statusView, this.cachedFooterRes, titleRes);
        }
        // The listeners are final, so they are attached only on a full invalidation; a viewModel
        // change (0x2) alone does nothing in this method.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.cancelButton.setOnClickListener(this.closeClickListener);
            this.submitButton.setOnClickListener(this.backClickListener);
            this.sendButton.setOnClickListener(this.submitClickListener);
            this.attachButton.setOnClickListener(this.menuClickListener);
            this.helpButton.setOnClickListener(this.retryClickListener);
        }
        // Saves this pass's resources as the previous values for the next bindTextRes calls. It is
        // skipped when the state isn't dirty, so the cached values keep matching what the views
        // show.
        if (stateFlags != 0L) {
            this.cachedTitleRes = descriptionRes;
            this.cachedSubmitRes = secondaryTextRes;
            this.cachedCancelRes = primaryTextRes;
            this.cachedFooterRes = titleRes;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, since executeBindings also treats 0x4 as a state
            // change.
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int n, final @Nullable Object o) {
        // 41 selects uiState and 53 selects viewModel, and the same numbers go to
        // notifyPropertyChanged. Any other id returns false, and nothing is stored.
        if (41 == n) {
            this.uiState = (FeedbackState)o;
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }
            this.notifyPropertyChanged(41);
            super.requestRebind();
        }
        else {
            if (53 != n) {
                return false;
            }
            this.viewModel = (FeedbackViewModel)o;
            synchronized (this) {
                this.pendingFlags |= 0x2L;
            }
            this.notifyPropertyChanged(53);
            super.requestRebind();
        }
        return true;
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
