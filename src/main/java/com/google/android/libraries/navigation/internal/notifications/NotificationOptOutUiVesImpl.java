/*
 * Holds the four Flag values noThanksVe, ctaVe, pageVe and backPressVe. The constructor rejects
 * nulls, and equality and hashing cover all four values.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions.Flag;

final class NotificationOptOutUiVesImpl extends NotificationOptOutUiVes {
    private final Flag noThanksVe;
    private final Flag ctaVe;
    private final Flag pageVe;
    private final Flag backPressVe;

    /**
     * Checks and assigns one field at a time in parameter order, so the first null argument
     * decides which NullPointerException is thrown, and no instance is returned.
     */
    public NotificationOptOutUiVesImpl(Flag noThanksVe, Flag ctaVe, Flag pageVe, Flag backPressVe) {
        if (noThanksVe == null) {
            throw new NullPointerException("Null noThanksVe");
        }
        this.noThanksVe = noThanksVe;
        if (ctaVe == null) {
            throw new NullPointerException("");
        }
        this.ctaVe = ctaVe;
        if (pageVe == null) {
            throw new NullPointerException("Null pageVe");
        }
        this.pageVe = pageVe;
        if (backPressVe == null) {
            throw new NullPointerException("Null backPressVe");
        }
        this.backPressVe = backPressVe;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any NotificationOptOutUiVes and compares through its getters; all four values
        // must be equal.
        if (obj instanceof NotificationOptOutUiVes) {
            NotificationOptOutUiVes notificationOptOutUiVes = (NotificationOptOutUiVes) obj;
            if (this.noThanksVe.equals(notificationOptOutUiVes.getNoThanksVe()) && this.ctaVe.equals(notificationOptOutUiVes.getCtaVe()) && this.pageVe.equals(notificationOptOutUiVes.getPageVe()) && this.backPressVe.equals(notificationOptOutUiVes.getBackPressVe())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from noThanksVe, then for each following field multiplies by 1000003 and XORs in
        // its hash. The result therefore depends on which value sits in which field, not just on
        // the set of values.
        return ((((((this.noThanksVe.hashCode() ^ 1000003) * 1000003) ^ this.ctaVe.hashCode()) * 1000003) ^ this.pageVe.hashCode()) * 1000003) ^ this.backPressVe.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf never throws here; the constructor already made sure every value is
        // non-null.
        String noThanksText = String.valueOf(this.noThanksVe);
        String ctaText = String.valueOf(this.ctaVe);
        String pageText = String.valueOf(this.pageVe);
        String backPressText = String.valueOf(this.backPressVe);
        StringBuilder sb = new StringBuilder(noThanksText.length() + 94 + ctaText.length() + pageText.length() + backPressText.length());
        sb.append("NotificationOptOutUiVes{noThanksVe=");
        sb.append(noThanksText);
        sb.append("");
        sb.append(ctaText);
        sb.append(", pageVe=");
        sb.append(pageText);
        sb.append(", backPressVe=");
        sb.append(backPressText);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final Flag getBackPressVe() {
        return this.backPressVe;
    }

    @Override
    public final Flag getNoThanksVe() {
        return this.noThanksVe;
    }

    @Override
    public final Flag getCtaVe() {
        return this.ctaVe;
    }

    @Override
    public final Flag getPageVe() {
        return this.pageVe;
    }
}
