/*
 * Holds a fixed copy of a step's state: the constructor calls each accessor of the given step once
 * and stores the result, and the accessors return those stored values without consulting the
 * source again. Three members don't follow the source: a(boolean) throws
 * UnsupportedOperationException, i() returns null and l() returns the constant cq.b_2.a. The one
 * computed value, a(int, boolean, boolean), combines the stored offset with a value obtained from
 * the stored display mode.
 */
package com.google.android.libraries.navigation.internal.guidednav2;

import com.google.android.libraries.navigation.internal.curvular.cq;

public class StepSnapshot implements com.google.android.libraries.navigation.internal.gt.b_2 {
    private final com.google.android.apps.gmm.navigation.ui.guidednav.views.c_2 iconView;
    private final CharSequence primaryText;
    private final String roadName;
    private final com.google.android.libraries.navigation.internal.gt.b_2.d roundaboutMode;
    private final com.google.android.apps.gmm.navigation.ui.guidednav.views.k viewStyle;
    private final boolean hasIcon;
    private final String contentDescription;
    private final boolean isPinned;
    private final boolean isHidden;
    private final boolean isUnderway;
    private final int offsetMeters;
    private final boolean isTurnFlag;
    private final CharSequence titleText;
    private final boolean isLastStep;
    private final String imageUrl;
    private final boolean isCurrent;
    private final com.google.android.libraries.navigation.internal.gt.b_2.a_2 displayMode;
    private final boolean isFinal;
    private final boolean isCompact;
    private final boolean isFlagged;
    private final boolean isArrival;
    private final com.google.android.libraries.navigation.internal.cy.b_2.a_2 secondaryCueType;
    private final com.google.android.libraries.navigation.internal.dw.d step;
    private final CharSequence secondaryText;
    private final boolean isSelected;
    private final boolean isMuted;
    private final boolean isVisible;
    private final com.google.android.libraries.navigation.internal.cy.b_2.a_2 cueType;
    private final boolean isStartOfLeg;
    private final boolean isQuiet;
    private final com.google.android.libraries.navigation.internal.gt.b_2.c_2 laneMode;
    private final CharSequence subtitleText;
    private final boolean isHighlighted;
    private final boolean isRerouted;
    private final CharSequence footerText;
    private final boolean isEnabled;
    private final CharSequence distanceText;

    /**
     * Boolean results are unboxed into boolean fields, so a null from any of those source
     * accessors throws NullPointerException here.
     */
    public StepSnapshot(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        // This model is what GuidedStepsController collects into its cards.
        this.step = state.e();
        this.isQuiet = state.q();
        this.isStartOfLeg = state.B();
        this.isUnderway = state.n();
        // Compared against DESTINATION by GuidedStepsController to split steps into cards.
        this.cueType = state.b();
        this.isHighlighted = state.m();
        this.primaryText = state.F();
        this.secondaryText = state.G();
        this.roadName = state.N();
        this.distanceText = state.K();
        this.isLastStep = state.o();
        this.viewStyle = state.k();
        this.isTurnFlag = state.A();
        this.secondaryCueType = state.c();
        this.hasIcon = state.y();
        this.isCompact = state.v();
        this.isVisible = state.x();
        this.isEnabled = state.w();
        this.iconView = state.j();
        this.displayMode = state.f();
        this.laneMode = state.g();
        this.roundaboutMode = state.h();
        this.isArrival = state.D();
        this.titleText = state.H();
        this.subtitleText = state.I();
        this.footerText = state.J();
        this.isMuted = state.E();
        this.isCurrent = state.C();
        this.isFinal = state.r();
        this.isFlagged = state.u();
        this.isRerouted = state.z();
        // Also the base of a(int, boolean, boolean).
        this.offsetMeters = state.a();
        this.imageUrl = state.M();
        this.contentDescription = state.L();
        this.isPinned = state.t();
        this.isHidden = state.p();
        this.isSelected = state.s();
    }

    /**
     * Asks the stored display mode for a value from the two flags and the stored q() and E()
     * states, then adds widthDivisor.
     */
    private final int computeOffset(int widthDivisor, boolean includeLane, boolean reversed) {
        com.google.android.libraries.navigation.internal.gt.b_2.a_2 dm = f();
        return dm.a(includeLane, reversed, q(), E()) + widthDivisor;
    }

    /**
     * Sum of offsetMeters, the display mode's value and widthDivisor: with offsetMeters 10, a
     * display-mode value of 4 and widthDivisor 2, the result is 16.
     */
    @Override
    public int a(int widthDivisor, boolean includeLane, boolean reversed) {
        return offsetMeters + computeOffset(widthDivisor, includeLane, reversed);
    }

    @Override
    public int a() {
        return offsetMeters;
    }

    /**
     * May be null; GuidedStepsController checks for null before reading its type.
     */
    @Override
    public com.google.android.libraries.navigation.internal.cy.b_2.a_2 b() {
        return cueType;
    }

    /**
     * A snapshot can't be changed, so this setter always throws.
     */
    @Override
    public void a(boolean flag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Boolean A() {
        return isTurnFlag;
    }

    @Override
    public Boolean B() {
        return isStartOfLeg;
    }

    @Override
    public Boolean C() {
        return isCurrent;
    }

    @Override
    public Boolean D() {
        return isArrival;
    }

    @Override
    public Boolean E() {
        return isMuted;
    }

    @Override
    public CharSequence F() {
        return primaryText;
    }

    @Override
    public CharSequence G() {
        return secondaryText;
    }

    @Override
    public CharSequence H() {
        return titleText;
    }

    @Override
    public CharSequence I() {
        return subtitleText;
    }

    @Override
    public CharSequence J() {
        return footerText;
    }

    @Override
    public CharSequence K() {
        return distanceText;
    }

    @Override
    public String L() {
        return contentDescription;
    }

    @Override
    public String M() {
        return imageUrl;
    }

    @Override
    public String N() {
        return roadName;
    }

    /**
     * Copied from the source's c(), separately from the cue returned by b().
     */
    @Override
    public com.google.android.libraries.navigation.internal.cy.b_2.a_2 c() {
        return secondaryCueType;
    }

    @Override
    public com.google.android.libraries.navigation.internal.dw.d e() {
        return step;
    }

    @Override
    public com.google.android.libraries.navigation.internal.gt.b_2.a_2 f() {
        return displayMode;
    }

    @Override
    public com.google.android.libraries.navigation.internal.gt.b_2.c_2 g() {
        return laneMode;
    }

    @Override
    public com.google.android.libraries.navigation.internal.gt.b_2.d h() {
        return roundaboutMode;
    }

    /**
     * No linked step is kept, so this is always null.
     */
    @Override
    public com.google.android.libraries.navigation.internal.gt.b_2 i() {
        return null;
    }

    @Override
    public com.google.android.apps.gmm.navigation.ui.guidednav.views.c_2 j() {
        return iconView;
    }

    @Override
    public com.google.android.apps.gmm.navigation.ui.guidednav.views.k k() {
        return viewStyle;
    }

    /**
     * Fixed constant, not taken from the source step.
     */
    @Override
    public cq.b_2 l() {
        return cq.b_2.a;
    }

    @Override
    public Boolean m() {
        return isHighlighted;
    }

    @Override
    public Boolean n() {
        return isUnderway;
    }

    @Override
    public Boolean o() {
        return isLastStep;
    }

    @Override
    public Boolean p() {
        return isHidden;
    }

    @Override
    public Boolean q() {
        return isQuiet;
    }

    @Override
    public Boolean r() {
        return isFinal;
    }

    @Override
    public Boolean s() {
        return isSelected;
    }

    @Override
    public Boolean t() {
        return isPinned;
    }

    @Override
    public Boolean u() {
        return isFlagged;
    }

    @Override
    public Boolean v() {
        return isCompact;
    }

    @Override
    public Boolean w() {
        return isEnabled;
    }

    @Override
    public Boolean x() {
        return isVisible;
    }

    @Override
    public Boolean y() {
        return hasIcon;
    }

    @Override
    public Boolean z() {
        return isRerouted;
    }
}
