/*
 * Fills cache files with audio bytes fetched through RequestFactory instead of synthesizing them
 * locally. write builds a request from the key's extras, the default locale and an optional
 * language, sends it and waits up to two seconds for the reply, then writes the reply's data to
 * the destination path. Failures along the way, from missing extras to a timeout, an absent
 * payload or an I/O error, return false rather than throwing, though a null locale or language
 * does throw.
 */
package com.google.android.libraries.navigation.internal.ny;

import com.google.android.libraries.navigation.internal.clientproto.DataMessage;
import com.google.android.libraries.navigation.internal.clientproto.StringPairMessage;
import com.google.android.libraries.navigation.internal.common.PairValue;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.ResultFuture;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.message.EncodedTrip;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.requests.RequestFactory;
import com.google.android.libraries.navigation.internal.rpc.StatusCheck;
import com.google.android.libraries.navigation.internal.ur.PreferenceStore;
import com.google.android.libraries.navigation.internal.util.LocaleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TtsAudioFetcher implements CacheWriter {
    private final RequestFactory requestFactory;
    private final Executor executor;
    private final NavigationContext config;
    private final PreferenceStore settings;

    private static final Logger2 logger =
            Logger2.create("com/google/android/libraries/navigation/internal/ny/h");

    private TtsAudioFetcher(
            RequestFactory requestFactory,
            Executor executor,
            NavigationContext config,
            PreferenceStore settings) {
        this.requestFactory = requestFactory;
        this.executor = executor;
        this.config = config;
        this.settings = settings;
    }

    public static CacheWriter create(
            RequestFactory requestFactory,
            Executor executor,
            NavigationContext config,
            PreferenceStore settings) {
        return new TtsAudioFetcher(requestFactory, executor, config, settings);
    }

    private final PairValue<ListenableFuture<DataMessage>, StatusCheck> startFetch(
            StringPairMessage request) {
        // The ForwardingListener completes this future, and the request handle is returned
        // alongside it.
        ResultFuture<DataMessage> future = new ResultFuture<>();
        StatusCheck requestHandle =
                requestFactory.send(request, new ForwardingListener(future), executor);
        return PairValue.of(future, requestHandle);
    }

    private static StringPairMessage buildRequest(
            CacheKey request, NavigationContext config, PreferenceStore settings) {
        EncodedTrip extras = request.getOwner();
        // Without extras no request is built, and write returns false.
        if (extras == null) {
            request.getName();
            return null;
        }

        // The locale comes from the device default at call time, not from the key.
        String locale = LocaleUtils.toBcp47Tag(Locale.getDefault());
        ProtoMessage.MessageBuilder builder = StringPairMessage.DEFAULT_INSTANCE.createBuilder();
        // The builder copies its instance before a change whenever the instance is immutable, so
        // each field is set on a mutable copy.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        StringPairMessage message = (StringPairMessage) builder.instance;
        // Presence bits: 0x1 marks the data, 0x2 the locale name and 0x4 the language value.
        message.bitField0 |= 0x1;
        message.data = extras;

        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        message = (StringPairMessage) builder.instance;
        Objects.requireNonNull(locale);
        message.bitField0 |= 0x2;
        message.name = locale;

        // Language choice: the stored language when settings.isMuted() is true, otherwise the
        // configured default language if voice parameter bit 0x200 is set, otherwise none.
        if (settings.isMuted()) {
            String lang = settings.getLanguage();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            message = (StringPairMessage) builder.instance;
            // A null language throws a NullPointerException, which nothing here catches.
            Objects.requireNonNull(lang);
            message.bitField0 |= 0x4;
            message.value = lang;
        } else if ((config.getVoiceParameters().bitField0 & 0x200) != 0) {
            String fallback = config.getVoiceParameters().defaultLanguage;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            message = (StringPairMessage) builder.instance;
            Objects.requireNonNull(fallback);
            message.bitField0 |= 0x4;
            message.value = fallback;
        }

        return (StringPairMessage) builder.build();
    }

    public DataMessage fetchSync(StringPairMessage input, String name) {
        PairValue<ListenableFuture<DataMessage>, StatusCheck> pair = startFetch(input);
        ListenableFuture<DataMessage> future = pair.first;
        StatusCheck caller = pair.second;
        DataMessage result = null;
        try {
            // Waits at most 2 seconds for the response.
            return future.get(2L, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            // On timeout the handle is checked and null is returned.
            caller.isReady();
            return result;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can see it, then falls through to return
            // null.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            return result;
        }
        return result;
    }

    @Override
    public boolean write(CacheKey request, String destPath) {
        String name = request.getName();
        StringPairMessage payload = buildRequest(request, config, settings);
        if (payload == null) {
            return false;
        }

        DataMessage response = fetchSync(payload, name);
        if (response == null) {
            return false;
        }

        // Bit 0x1 must be set for the response to carry data.
        if ((response.bitField0 & 0x1) == 0) {
            return false;
        }

        EncodedTrip data = response.data;
        File outFile = new File(destPath);

        try {
            // Opening the stream truncates any existing file at destPath; a failure to open or
            // close is caught below and yields false.
            FileOutputStream stream = new FileOutputStream(outFile);
            try {
                // A write failure returns false after the finally block closes the stream.
                data.writeTo(stream);
            } catch (IOException e) {
                return false;
            } finally {
                stream.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
