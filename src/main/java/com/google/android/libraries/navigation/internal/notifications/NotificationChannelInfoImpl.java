/*
 * Value class for one channel description: seven final fields set once in the constructor, equals
 * and hashCode over all seven, and a readable toString. The public constructor with a trailing
 * byte only forwards to the private one. equals accepts any NotificationChannelInfo and compares
 * through its getters, so it agrees with other implementations.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.aae.at;

final class NotificationChannelInfoImpl extends NotificationChannelInfo {
    private final String channelId;
    private final int importance;
    private final int nameResourceId;
    private final at<Integer> descriptionResourceId;
    private final boolean shouldVibrate;
    private final boolean shouldUseSound;
    private final at<ReplacedChannel> replacedChannel;

    /**
     * Performs no null checks, yet equals and hashCode call methods on channelId,
     * descriptionResourceId and replacedChannel, so callers must pass non-null values for these.
     */
    private NotificationChannelInfoImpl(String channelId, int importance, int nameResourceId, at<Integer> descriptionResourceId, boolean shouldVibrate, boolean shouldUseSound, at<ReplacedChannel> replacedChannel) {
        this.channelId = channelId;
        this.importance = importance;
        this.nameResourceId = nameResourceId;
        this.descriptionResourceId = descriptionResourceId;
        this.shouldVibrate = shouldVibrate;
        this.shouldUseSound = shouldUseSound;
        this.replacedChannel = replacedChannel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NotificationChannelInfo) {
            NotificationChannelInfo notificationChannelInfo = (NotificationChannelInfo) obj;
            // All seven values must match; object fields are compared with equals, primitives with
            // ==.
            if (this.channelId.equals(notificationChannelInfo.getChannelId()) && this.importance == notificationChannelInfo.getImportance() && this.nameResourceId == notificationChannelInfo.getNameResourceId() && this.descriptionResourceId.equals(notificationChannelInfo.getDescriptionResourceId()) && this.shouldVibrate == notificationChannelInfo.shouldVibrate() && this.shouldUseSound == notificationChannelInfo.shouldUseSound() && this.replacedChannel.equals(notificationChannelInfo.getReplacedChannel())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order: each step multiplies by 1000003 and XORs in the
        // next field. Booleans add 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses, so infos that are equal hash alike.
        return ((((((((((((this.channelId.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.nameResourceId) * 1000003) ^ this.descriptionResourceId.hashCode()) * 1000003) ^ (true != this.shouldVibrate ? 1237 : 1231)) * 1000003) ^ (true == this.shouldUseSound ? 1231 : 1237)) * 1000003) ^ this.replacedChannel.hashCode();
    }

    @Override
    public final String toString() {
        String id = this.channelId;
        int importanceValue = this.importance;
        int nameId = this.nameResourceId;
        String descriptionText = String.valueOf(this.descriptionResourceId);
        boolean vibrate = this.shouldVibrate;
        boolean useSound = this.shouldUseSound;
        String replacedText = String.valueOf(this.replacedChannel);
        // Only an initial capacity: the builder grows when the text is longer, for example with a
        // long channelId, so this value affects allocation, not the output.
        StringBuilder sb = new StringBuilder(180 + descriptionText.length() + replacedText.length());
        sb.append("NotificationChannelInfo{channelId=");
        sb.append(id);
        sb.append(", importance=");
        sb.append(importanceValue);
        sb.append(", nameResourceId=");
        sb.append(nameId);
        sb.append(", descriptionResourceId=");
        sb.append(descriptionText);
        sb.append(", shouldVibrate=");
        sb.append(vibrate);
        sb.append(", shouldUseSound=");
        sb.append(useSound);
        sb.append(", replacedChannel=");
        sb.append(replacedText);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Ignores the byte marker and passes the raw wrapper types unchecked to the private
     * constructor.
     */
    public NotificationChannelInfoImpl(String channelId, int importance, int nameResourceId, at descriptionResourceId, boolean shouldVibrate, boolean shouldUseSound, at replacedChannel, byte marker) {
        this(channelId, importance, nameResourceId, descriptionResourceId, shouldVibrate, shouldUseSound, replacedChannel);
    }

    @Override
    public final int getImportance() {
        return this.importance;
    }

    @Override
    public final int getNameResourceId() {
        return this.nameResourceId;
    }

    @Override
    public final at<Integer> getDescriptionResourceId() {
        return this.descriptionResourceId;
    }

    @Override
    public final at<ReplacedChannel> getReplacedChannel() {
        return this.replacedChannel;
    }

    @Override
    public final String getChannelId() {
        return this.channelId;
    }

    @Override
    public final boolean shouldUseSound() {
        return this.shouldUseSound;
    }

    @Override
    public final boolean shouldVibrate() {
        return this.shouldVibrate;
    }
}
