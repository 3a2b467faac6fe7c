/*
 * Serves a package and account's flags from a locally cached snapshot and keeps them current
 * through a FlagFetcher and the config client. The base class's ValueCache calls fetchAll, which
 * reads the cached snapshot, stores its token and queues loadAsync, a sync callback and account
 * registration on the config executor. loadAsync commits the stored token. refresh fetches and
 * persists a new snapshot, feeds its map to the value cache and reports the outcome through the
 * status result or the refresh listener.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.os.StrictMode;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.ka_2;
import com.google.android.libraries.navigation.internal.abh.a_2;
import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.aw;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.g_2;
import com.google.android.libraries.navigation.internal.abh.r_2;
import com.google.android.libraries.navigation.internal.flags.ConfigContext;
import com.google.android.libraries.navigation.internal.flagsapi.ServiceException;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * How to fetch, cache, and provide a specific set of configuration flags.
 */
final class ConfigurationFlagHolder extends BaseFlagHolder<Object>
{
    /**
     * Token of the last cached snapshot that was read; written by readSnapshot and read by
     * loadAsync on executor threads. While it is empty, loadAsync commits nothing.
     */
    private volatile String snapshot = "";
    private final FlagFetcher fetcher;

    public ConfigurationFlagHolder(
            ConfigContext config,
            String packageName,
            String accountName,
            boolean stickyAccountSupport,
            boolean directBootSupport,
            boolean fallbackToDefault,
            boolean syncOnSuccess,
            Set<String> allowedFlags)
    {
        super(config, packageName, accountName, stickyAccountSupport, fallbackToDefault, syncOnSuccess, allowedFlags);
        // directBootSupport reaches only the fetcher; the base class keeps the other options.
        this.fetcher = new FlagFetcher(config, packageName, accountName, directBootSupport);
    }

    private final dt<String, Object> readSnapshot()
    {
        // Reading the cached snapshot touches the disk.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FetchResponse.Snapshot response = fetcher.readCached();
        // The previous thread policy is restored right after the read, so the relaxed policy
        // covers only the cached read.
        StrictMode.setThreadPolicy(oldPolicy);
        // With fallbackToDefault set, an empty token skips this branch: it is stored, and the
        // queued loadAsync then returns early without a commit.
        if (!fallbackToDefault)
        {
            if (response.snapshotToken.isEmpty())
            {
                // Nothing cached yet: refresh in the background and serve an empty map.
                config.getExecutor().execute(this::refresh);
                return (dt<String, Object>) (dt) ka_2.b;
            }
        }

        // Stored before loadAsync is queued, so that task sees this token.
        snapshot = response.snapshotToken;
        config.getExecutor().execute(this::loadAsync);
        // syncOnSuccess decides which of the two sync callbacks this read sends.
        if (syncOnSuccess)
        {
            FlagUpdateListener.getInstance().onSyncStarted();
        }
        else
        {
            FlagUpdateListener.getInstance().onSyncFinished();
        }

        config.getExecutor().execute(this::awaitRegistration);
        return FlagFetcher.toFlagMap(response);
    }
    
    /** Registers the account's flags and waits for the registration, ignoring failures. */
    private final void awaitRegistration()
    {
        // Nothing to register for the default account.
        if (accountName.equals(""))
            return;

        ba_2 registration = RefreshRegistry.registerAccount(config, packageName, accountName);
        registration.a(() -> 
            {
                try
                {
                    // Any exception from reading the registration result through ao_2.a is
                    // swallowed, so a failed registration leaves the flags untouched.
                    ao_2.a((Future) registration);
                }
                catch (Exception e)
                {
                }
            },
            config.getExecutor());
    }

    @Override
    public final ba_2<Void> loadAsync()
    {
        // Read once, so the emptiness check and the commit use the same token even if readSnapshot
        // runs at the same time.
        String current = snapshot;
        if (current.isEmpty())
            return (ba_2<Void>) aw.a;

        return a_2.a(
            config.getClient().commitSnapshot(current), 
            ServiceException.class, 
            (r_2<ServiceException, Object>) exception -> 
            {
                // Status code 29501 also starts a full refresh before the failure is passed on
                // through ao_2.a; other ServiceExceptions are only passed on.
                if (exception.statusCode == 29501)
                    refresh();
                
                return ao_2.a(exception);
            }, 
            config.getExecutor());
    }

    @Override
    public final void refresh()
    {
        // Sticky holders fetch under the name ScopedNames resolves for the package; other holders
        // fetch under their account name.
        ba_2 fetch = fetcher.fetch(getScopedName());
        g_2.a(fetch, (r_2<FetchResponse.Snapshot, ?>) fetcher::persist, config.getExecutor())
            .a(
                () -> 
                {
                    // A failed or cancelled fetch is dropped: it brings no status update and no
                    // refresh-listener call.
                    try
                    {
                        FetchResponse.Snapshot response = (FetchResponse.Snapshot) ao_2.a((Future) fetch);
                        dt<String, Object> newFlags = FlagFetcher.toFlagMap(response);
                        // update reports whether the cached values changed; only a change marks
                        // the status result as updated and, with fallbackToDefault, commits the
                        // new token.
                        if (valueCache.update(newFlags, fallbackToDefault))
                        {
                            this.statusResult.notifyUpdated();
                            if (this.fallbackToDefault)
                            {
                                // It's best effort, no need to care if it fails.
                                a_2.a(config.getClient().commitSnapshot(response.snapshotToken), Throwable.class,
                                        (ai_2<Throwable, Void>) ignore -> null, config.getExecutor());
                            }
                        }
                        else if (config.getRefreshListener() != null)
                        {
                            config.getRefreshListener().onRefreshUnchanged();
                        }
                    }
                    catch (ExecutionException | CancellationException e)
                    {
                    }
                }, config.getExecutor());
    }

    @Override
    public final Map fetchAll()
    {
        return readSnapshot();
    }
}
