/*
 * Maps generated R string IDs to short names for the incident card and its attribution dialog. In
 * the code shown, incidentClearedUp becomes the card title when a response holds no incidents,
 * unableToLoadData is used when loading fails, and the last entry supplies the toast text when no
 * activity can handle the launch intent.
 */
package com.google.android.libraries.navigation.internal.incidentresources;

import com.google.android.libraries.navigation.R;

public final class StringIds {
    public static final int attributionAlreadyInstalled = R.string.WAZE_ATTRIBUTION_DIALOG_CONTENT_ALREADY_INSTALLED;

    public static final int attributionDialogTitle = R.string.WAZE_ATTRIBUTION_DIALOG_TITLE;

    public static final int attributionDismiss = R.string.WAZE_ATTRIBUTION_DIALOG_DISMISS;

    public static final int attributionGetWaze = R.string.WAZE_ATTRIBUTION_DIALOG_GET_WAZE;

    public static final int attributionNotInstalled = R.string.WAZE_ATTRIBUTION_DIALOG_CONTENT_NOT_INSTALLED;

    public static final int attributionOpenWaze = R.string.WAZE_ATTRIBUTION_DIALOG_OPEN_WAZE;

    public static final int genericDelaySubtitle = R.string.GENERIC_DELAY_SUBTITLE;

    public static final int incidentCancelButton = R.string.TRAFFIC_INCIDENT_CANCEL_BUTTON;

    public static final int incidentCardActionDescription = R.string.TRAFFIC_INCIDENT_CARD_ACTION_DESCRIPTION;

    public static final int incidentCauseLabel = R.string.TRAFFIC_INCIDENT_CAUSE_LABEL;

    public static final int incidentClearedUp = R.string.TRAFFIC_INCIDENT_CLEARED_UP;

    public static final int incidentMoreInfoLabel = R.string.TRAFFIC_INCIDENT_GET_MORE_INFO_LINK_LABEL;

    public static final int reportedViaWaze = R.string.REPORTED_VIA_WAZE_APP;

    /**
     * The load callback shows this as the title, together with the error icon, when a request
     * fails.
     */
    public static final int unableToLoadData = R.string.UNABLE_TO_LOAD_DATA;

    public static final int wazeNotAvailable = R.string.WAZE_NOT_AVAILABLE;
}
