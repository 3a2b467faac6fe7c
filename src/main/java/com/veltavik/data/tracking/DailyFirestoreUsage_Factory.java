/*
 * Wraps one stored object and exposes it through three callback interfaces, each of which casts it
 * to a different type: b_2 for event dispatch, h for event logging and Matrix for building text
 * elements. An instance only works for the callback whose cast fits its constructor argument; the
 * other callbacks throw ClassCastException.
 */
package com.veltavik.data.tracking;

import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.measurement.internal.h;
import com.google.android.libraries.navigation.internal.re.b_2;
import com.google.android.libraries.navigation.internal.re.d;
import com.google.android.libraries.navigation.internal.re.e;
import com.google.android.libraries.navigation.internal.xl.ay;

import lk.RecognizedText;

import zd.LogEventRunnable;
import zd.EventLogListener;
import zd.LogReporter;
import zd.MeasurementService;

public final class DailyFirestoreUsage_Factory implements zzu, EventLogListener, ay {
    public final Object preferencesDataSourceProvider;

    @Override // com.google.android.libraries.navigation.internal.xl.ay
    public void a(Object value) {
        Object target = this.preferencesDataSourceProvider;
        e event = (e) value;
        // Events that are not of type d are dropped without any effect.
        if (event instanceof d) {
            ((d) event).a((b_2) target);
        }
    }

    @Override // zd.EventLogListener
    public void logEvent(String appId, String name, Bundle params) {
        // A non-empty appId skips the error branch: the event is wrapped in a LogEventRunnable
        // with this listener and is posted through zzl() rather than logged inline.
        boolean isEmpty = TextUtils.isEmpty(appId);
        Object source = this.preferencesDataSourceProvider;
        // With no appId nothing is posted: a message naming the event goes to the error log when
        // field l is set, and otherwise the call just returns.
        if (isEmpty) {
            MeasurementService service = ((h) source).l;
            if (service != null) {
                LogReporter reporter = service.logReporter;
                MeasurementService.ensureInitialized(reporter);
                reporter.errorLog.log("AppId not known when logging event", name);
                return;
            }
            return;
        }
        ((h) source).zzl().post(new LogEventRunnable(this, appId, name, params));
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_common.zzu
    public final Object zza(Object value) {
        Matrix matrix = (Matrix) this.preferencesDataSourceProvider;
        zzsk parsed = (zzsk) value;
        // The element gets three values from the parsed input, an empty string and the stored
        // Matrix.
        RecognizedText.TextElement element = new RecognizedText.TextElement(parsed.zzd(), parsed.zzc(), parsed.zze(), "", matrix);
        parsed.zzb();
        parsed.zza();
        return element;
    }

    /**
     * The argument must match the cast used by whichever callback this instance serves.
     */
    public DailyFirestoreUsage_Factory(Object preferencesDataSourceProvider) {
        this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    }
}
