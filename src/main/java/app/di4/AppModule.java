/*
 * Puts several unrelated roles into one class. The two untyped fields, delegate and extra, mean
 * different things depending on which constructor or factory built the instance. createLock pairs
 * a file channel with its lock so that unlock can free both. bind pairs a parent builder with a
 * key, and the no-argument constructor fills a name-to-converter map plus a fallback for resolve.
 * getGsfId pairs a context holder with a query key and shares static caches in GsfIdProvider,
 * while provide pairs two component providers. Calling a method on an instance built for a
 * different role fails with a ClassCastException.
 */
package app.di4;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import app.assetpack.AppVersionCache;
import app.assetpack.ContextProvider;

import com.google.android.gms.internal.measurement.zzbl;

import measurement.Checks;
import measurement.ContextHolder;
import measurement.ConverterResult;
import measurement.DataHandlerF;
import measurement.FallbackResolver;
import measurement.GsfContentObserver;
import measurement.GsfIdProvider;
import measurement.HandlerH;
import measurement.MapperW;
import measurement.MapperY;
import measurement.MapperZ;
import measurement.Request;
import measurement.RequestBuilder;
import measurement.RequestProcessor;
import measurement.ResolveRequest;
import measurement.ResponseHandlerC;
import measurement.ResultHandler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import playcore.ComponentProvider;

public final class AppModule implements RequestProcessor, ResultHandler, ComponentProvider {
    /**
     * First collaborator, cast by each method to the type it expects: a FileChannel, a parent
     * RequestBuilder, the converter map, a ContextHolder or a ContextProvider.
     */
    public final Object delegate;
    /**
     * Second collaborator, paired with delegate: a FileLock, a String key, a FallbackResolver or a
     * ComponentProvider.
     */
    public final Object extra;

    public AppModule(Object delegate, Object extra) {
        this.delegate = delegate;
        this.extra = extra;
    }

    // Acquires an exclusive lock on a file shared across processes; returns null if that fails.
    public static AppModule createLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // Processes that share this app's files directory all contend on this one file name.
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // lock() blocks until no other process holds the file. It throws
            // OverlappingFileLockException if this JVM already holds an overlapping lock on it.
            lock = channel.lock();
            return new AppModule(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Frees whatever was acquired before the failure so the handle is not leaked; callers
            // get null and must carry on without the lock.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    @Override
    public final RequestBuilder bind(Request request) {
        // Stores the request under the key held in extra inside a child of the parent builder, and
        // returns that child.
        RequestBuilder builder = ((RequestBuilder) this.delegate).createChild();
        builder.put((String) this.extra, request);
        return builder;
    }

    public final void unlock() {
        // Release and close share one try, so if release throws, the channel is left open.
        try {
            ((FileLock) this.extra).release();
            ((FileChannel) this.delegate).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public final Request resolve(RequestBuilder builder, Request request) {
        Checks.checkNotNull(builder);
        // Requests other than ResolveRequest pass through unchanged; a ResolveRequest is
        // dispatched by its name.
        if (request instanceof ResolveRequest) {
            ResolveRequest resolveRequest = (ResolveRequest) request;
            ArrayList arguments = resolveRequest.arguments;
            String name = resolveRequest.name;
            // A name with no registered converter goes to the FallbackResolver. Either way the
            // callee receives the name, the builder and the argument list.
            return (((Map) this.delegate).containsKey(name) ? (ConverterResult) ((Map) this.delegate).get(name) : (FallbackResolver) this.extra).apply(name, builder, arguments);
        }
        return request;
    }

    public final void register(ConverterResult converter) {
        for (zzbl entry : (ArrayList<zzbl>) converter.entries) {
            // Keys are the decimal text of each entry's u0 value, so 42 becomes "42". put replaces
            // any earlier converter under the same key.
            String key = Integer.valueOf(entry.u0).toString();
            ((Map) this.delegate).put(key, converter);
        }
    }

    // Looks the key up through the content provider, caching results; a new cacheVersion
    // discards results of queries started before the cache was invalidated.
    @Override
    public final Object getGsfId() {
        ContextHolder holder = (ContextHolder) this.delegate;
        String key = (String) this.extra;
        ContentResolver contentResolver = holder.context.getContentResolver();
        String value;
        Object version;
        // All cache state is static and guarded by the GsfIdProvider class monitor. The provider
        // query below runs after the lock is released, so other threads are not held during that
        // I/O.
        synchronized (GsfIdProvider.class) {
            HashMap stringCache = GsfIdProvider.stringCache;
            value = null;
            // Only the first call creates the caches and registers the content observer on the
            // URI, including its descendant URIs.
            if (stringCache == null) {
                GsfIdProvider.invalidated.set(false);
                GsfIdProvider.stringCache = new HashMap<>();
                GsfIdProvider.cacheVersion = new Object();
                contentResolver.registerContentObserver(GsfIdProvider.CONTENT_URI, true, new GsfContentObserver());
            } else if (GsfIdProvider.invalidated.getAndSet(false)) {
                GsfIdProvider.stringCache.clear();
                GsfIdProvider.booleanCache.clear();
                GsfIdProvider.intCache.clear();
                GsfIdProvider.longCache.clear();
                GsfIdProvider.floatCache.clear();
                GsfIdProvider.cacheVersion = new Object();
            }
            // Snapshot of the cache identity. Results of the query below are stored only if this
            // same object is still current, so a concurrent invalidation drops them.
            version = GsfIdProvider.cacheVersion;
            // A key cached as null still counts as a hit and returns null without querying, so
            // misses are cached too.
            if (GsfIdProvider.stringCache.containsKey(key)) {
                String cached = (String) GsfIdProvider.stringCache.get(key);
                if (cached != null) {
                    value = cached;
                }
                return value;
            }
        }
        // The key is passed as the only selection argument, with no projection, selection or sort
        // order.
        Cursor cursor = contentResolver.query(GsfIdProvider.CONTENT_URI, null, null, new String[]{key}, null);
        if (cursor != null) {
            try {
                // An empty result caches null for the key.
                if (!cursor.moveToFirst()) {
                    synchronized (GsfIdProvider.class) {
                        if (version == GsfIdProvider.cacheVersion) {
                            GsfIdProvider.stringCache.put(key, null);
                        }
                    }
                } else {
                    // The value is read from column index 1 of the first row.
                    String string = cursor.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    synchronized (GsfIdProvider.class) {
                        if (version == GsfIdProvider.cacheVersion) {
                            GsfIdProvider.stringCache.put(key, string);
                        }
                    }
                    if (string != null) {
                        value = string;
                    }
                }
            } finally {
                // Runs on every path, including exceptions. A null cursor skips this block,
                // caching nothing and returning null.
                cursor.close();
            }
        }
        return value;
    }

    public AppModule() {
        this.delegate = new HashMap<>();
        this.extra = new FallbackResolver();
        // When several converters claim the same key, the one registered last wins, so this order
        // decides the dispatch.
        register(new MapperW());
        register(new MapperY());
        register(new MapperZ(0));
        register(new ResponseHandlerC());
        register(new MapperZ(1));
        register(new DataHandlerF());
        register(new HandlerH());
    }

    @Override
    public final Object provide() {
        // Both providers are asked again on each call, and a new object is built from their
        // results every time.
        Context context = ((ContextProvider) this.delegate).provide();
        Object cache = ((ComponentProvider) this.extra).provide();
        return new com.google.android.play.core.assetpacks.c_2(context, (AppVersionCache) cache);
    }
}
