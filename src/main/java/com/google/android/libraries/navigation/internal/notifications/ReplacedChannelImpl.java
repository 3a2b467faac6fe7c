/*
 * Records an old channel ID, which must be non-null, and its old importance, with value equality
 * and hashing over both.
 */
package com.google.android.libraries.navigation.internal.notifications;

final class ReplacedChannelImpl extends ReplacedChannel {
    private final String oldChannelId;
    private final int oldImportance;

    public ReplacedChannelImpl(String oldChannelId, int oldImportance) {
        if (oldChannelId == null) {
            throw new NullPointerException("Null oldChannelId");
        }
        this.oldChannelId = oldChannelId;
        this.oldImportance = oldImportance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReplacedChannel) {
            ReplacedChannel replacedChannel = (ReplacedChannel) obj;
            if (this.oldChannelId.equals(replacedChannel.getOldChannelId()) && this.oldImportance == replacedChannel.getOldImportance()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: for an ID hash h and importance 3, the result is ((h ^ 1000003) * 1000003) ^ 3,
        // with int overflow wrapping silently.
        return ((this.oldChannelId.hashCode() ^ 1000003) * 1000003) ^ this.oldImportance;
    }

    @Override
    public final int getOldImportance() {
        return this.oldImportance;
    }

    @Override
    public final String getOldChannelId() {
        return this.oldChannelId;
    }

    @Override
    public final String toString() {
        String channelId = this.oldChannelId;
        int importance = this.oldImportance;
        // 60 covers the 46 fixed characters plus up to 11 for the importance, as in -2147483648,
        // so only the ID length varies.
        StringBuilder sb = new StringBuilder(channelId.length() + 60);
        sb.append("ReplacedChannel{oldChannelId=");
        sb.append(channelId);
        sb.append(", oldImportance=");
        sb.append(importance);
        sb.append("}");
        return sb.toString();
    }
}
