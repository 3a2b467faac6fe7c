/*
 * Writes a ReportSettings message into NavigationOptions, built from two ints and an ArConfig
 * fixed at construction. fillEvent runs the superclass fill first and then builds ReportSettings
 * from the default instance, so no field of an earlier reportSettings on builder is kept.
 */
package com.google.android.libraries.navigation.internal.navreport;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.route.ClientSession;
import com.google.android.libraries.navigation.internal.route.NavigationOptions;
import com.google.android.libraries.navigation.internal.route.ReportSettings;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.config.ArConfig;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;

public final class ModeStateReporter extends ClientEventBuilder {

    /**
     * Written as ReportSettings.maxCount on each fill.
     */
    private final int stateValue;

    /**
     * Written as ReportSettings.timeoutMs on each fill.
     */
    private final int detailValue;

    private final ArConfig typeValue;

    /**
     * i becomes maxCount and i2 becomes timeoutMs when filled. No range checks are applied, so
     * negative or zero values pass through unchanged.
     */
    public ModeStateReporter(Clock2 clock2, int i, int i2, ArConfig arConfig, at<ClientSession> optional) {
        super(clock2.getClientInfoSource(), optional);
        this.stateValue = i;
        this.detailValue = i2;
        this.typeValue = arConfig;
    }

    @Override // com.google.android.libraries.navigation.internal.navreport.ClientEventBuilder
    public final synchronized void fillEvent(NavigationOptions.Builder builder) {
        super.fillEvent(builder);
        ReportSettings.Builder builder2 = (ReportSettings.Builder) ReportSettings.DEFAULT_INSTANCE.q();
        int i = this.stateValue;
        if (!builder2.instance.isMutable()) {
            builder2.r();
        }
        ReportSettings reportSettings = (ReportSettings) builder2.instance;
        // Each field sets its own has-bit (2 for maxCount, 4 for timeoutMs, 8 for level), so zero
        // values still count as present.
        reportSettings.bitField |= 2;
        reportSettings.maxCount = i;
        int i2 = this.detailValue;
        if (!builder2.instance.isMutable()) {
            builder2.r();
        }
        ReportSettings reportSettings2 = (ReportSettings) builder2.instance;
        reportSettings2.bitField |= 4;
        reportSettings2.timeoutMs = i2;
        // typeValue must be non-null, since reading arConfig.value would otherwise throw
        // NullPointerException during the fill.
        ArConfig arConfig = this.typeValue;
        if (!builder2.instance.isMutable()) {
            builder2.r();
        }
        ReportSettings reportSettings3 = (ReportSettings) builder2.instance;
        reportSettings3.level = arConfig.value;
        reportSettings3.bitField |= 8;
        if (!builder.instance.isMutable()) {
            builder.r();
        }
        NavigationOptions navigationOptions = (NavigationOptions) builder.instance;
        ReportSettings reportSettings4 = (ReportSettings) ((GeneratedMessageLite) builder2.p());
        reportSettings4.getClass();
        navigationOptions.reportSettings = reportSettings4;
        // Bit 0x2000 marks reportSettings as present on NavigationOptions, replacing any earlier
        // value.
        navigationOptions.bitField |= 0x2000;
    }
}
