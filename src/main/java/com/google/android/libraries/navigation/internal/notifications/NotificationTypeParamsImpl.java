/*
 * Value object for a notification ID, an opt-out UI state and a flag for whether the user
 * preference has been synced to the server, with value equality, hashing and text output.
 */
package com.google.android.libraries.navigation.internal.notifications;

final class NotificationTypeParamsImpl extends NotificationTypeParams {
    private final int notificationId;
    private final NotificationOptOutUiState optOutUiState;
    private final boolean isUserPreferenceSyncedToServer;

    /**
     * Has no null check, but equals and hashCode call methods on optOutUiState, so it must be
     * non-null.
     */
    public NotificationTypeParamsImpl(int notificationId, NotificationOptOutUiState optOutUiState, boolean isUserPreferenceSyncedToServer) {
        this.notificationId = notificationId;
        this.optOutUiState = optOutUiState;
        this.isUserPreferenceSyncedToServer = isUserPreferenceSyncedToServer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NotificationTypeParams) {
            NotificationTypeParams notificationTypeParams = (NotificationTypeParams) obj;
            // All three values must match: the ID and the flag by ==, the state by equals.
            if (this.notificationId == notificationTypeParams.getNotificationId() && this.optOutUiState.equals(notificationTypeParams.getOptOutUiState()) && this.isUserPreferenceSyncedToServer == notificationTypeParams.isUserPreferenceSyncedToServer()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The ID seeds the hash; the flag adds 1231 when true and 1237 when false, as
        // Boolean.hashCode does.
        return ((((this.notificationId ^ 1000003) * 1000003) ^ this.optOutUiState.hashCode()) * 1000003) ^ (true != this.isUserPreferenceSyncedToServer ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        int id = this.notificationId;
        String stateText = String.valueOf(this.optOutUiState);
        boolean synced = this.isUserPreferenceSyncedToServer;
        // 99 is only an initial capacity for the labels and values; the builder grows if the text
        // is longer.
        StringBuilder sb = new StringBuilder(stateText.length() + 99);
        sb.append("NotificationTypeParams{notificationId=");
        sb.append(id);
        sb.append(", notificationOptOutUiState=");
        sb.append(stateText);
        sb.append(", isUserPreferenceSyncedToServer=");
        sb.append(synced);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public final NotificationOptOutUiState getOptOutUiState() {
        return this.optOutUiState;
    }

    @Override
    public final boolean isUserPreferenceSyncedToServer() {
        return this.isUserPreferenceSyncedToServer;
    }
}
