/*
 * Builds a MetricProto.MetricExtension on each a() call. A MetricDetails builder is obtained from
 * the default instance and filled by the MetricDetailsWriter. The resulting details message is
 * then given to a new MetricExtension builder's b together with MetricDetails.metricExtension, and
 * that extension is returned. The session and logging options are stored alongside the writer.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.clearcut.LoggingOptions;
import com.google.android.libraries.navigation.internal.diagnostics.MetricDetailsProto;
import com.google.android.libraries.navigation.internal.diagnostics.MetricProto;
import com.google.android.libraries.navigation.internal.metricdetails.MetricDetailsWriter;
import com.google.android.libraries.navigation.internal.ni.MetricSink;

final class MetricExtensionProvider implements Provider {
    private final MetricDetailsWriter clock;
    private final LoggingOptions options;
    private final MetricSink session;

    public MetricExtensionProvider(MetricSink session, LoggingOptions options, MetricDetailsWriter clock) {
        this.session = session;
        this.options = options;
        this.clock = clock;
    }

    @Override
    public final Object a() {
        return buildRequest();
    }

    // Fills the details message and attaches it to a new metric extension.
    private MetricProto.MetricExtension buildRequest() {
        MetricDetailsProto.MetricDetails.Builder details = (MetricDetailsProto.MetricDetails.Builder) MetricDetailsProto.MetricDetails.DEFAULT_INSTANCE.q();
        // The writer has to fill the builder before the next statement turns it into the details
        // message, because that message is what gets attached to the extension.
        this.clock.writeTo(details, true);
        return (MetricProto.MetricExtension) ((MetricProto.MetricExtension.Builder) ((MetricProto.MetricExtension.Builder) MetricProto.MetricExtension.DEFAULT_INSTANCE.q())
                .b(MetricDetailsProto.MetricDetails.metricExtension, (MetricDetailsProto.MetricDetails) details.p())).p();
    }
}
