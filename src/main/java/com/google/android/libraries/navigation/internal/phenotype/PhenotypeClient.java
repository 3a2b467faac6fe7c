/*
 * Exposes four asynchronous flag-override operations, each returning a Task. Each public method
 * fills an ApiCallBuilder with a lambda that receives a PhenotypeGmsClient and a TaskSource, wraps
 * the TaskSource in a PhenotypeRequest, and calls one service method with that request as its
 * first argument. Only setOverride checks availability beforehand, and it returns an already
 * failed task when the check fails. The other three always build and execute their call.
 */
package com.google.android.libraries.navigation.internal.phenotype;

import android.content.Context;
import android.util.Pair;

import com.google.android.libraries.navigation.internal.api.ClientFactory;
import com.google.android.libraries.navigation.internal.api.ClientOptions;
import com.google.android.libraries.navigation.internal.api.GoogleApi;
import com.google.android.libraries.navigation.internal.api.LogResponse;
import com.google.android.libraries.navigation.internal.api.NoOptions;
import com.google.android.libraries.navigation.internal.api.TaskWrapper;
import com.google.android.libraries.navigation.internal.apicall.ApiCall;
import com.google.android.libraries.navigation.internal.apicall.ApiCallBuilder;
import com.google.android.libraries.navigation.internal.apicall.RemoteCall;
import com.google.android.libraries.navigation.internal.common.Availability;
import com.google.android.libraries.navigation.internal.phenotypeservice.PhenotypeGmsClient;
import com.google.android.libraries.navigation.internal.tasks.Task;
import com.google.android.libraries.navigation.internal.tasks.TaskSource;
import com.google.android.libraries.navigation.internal.tasks.TaskUtil;

public final class PhenotypeClient
        extends GoogleApi<NoOptions> {

    // Task failed with status code 16.
    private static <T> Task<T> unavailableTask() {
        // The failure is carried inside the returned task, so callers see it through the task
        // rather than as a thrown exception.
        return TaskUtil.forException(new TaskWrapper(new LogResponse(16)));
    }

    public final Task<Void> clearOverrides(final String packageName) {
        final ApiCallBuilder remoteCallBuilder = ApiCall.builder();
        remoteCallBuilder.remoteCall = (RemoteCall<PhenotypeGmsClient, TaskSource>)
                (final PhenotypeGmsClient phenotypeGmsClient, final TaskSource taskSource) -> {
                    // The request is built inside the lambda, so each run of the call gets a
                    // request tied to that run's TaskSource.
                    final PhenotypeRequest phenotypeRequest = new PhenotypeRequest(taskSource);
                    // packageName is sent as the single string argument of the same service method
                    // that setOverride uses with a formatted string.
                    phenotypeGmsClient.getService().updateOverrides(phenotypeRequest, packageName);
                };
        return super.execute(0, remoteCallBuilder.build());
    }

    public final Task<Void> setOverride(final String packageName, final String value) {
        // This check runs before any call is built, so an unavailable service produces the
        // status-16 failure and nothing is sent.
        if (!isGmsAvailable(12451000)) {
            return unavailableTask();
        }
        final ApiCallBuilder remoteCallBuilder = ApiCall.builder();
        remoteCallBuilder.remoteCall = (RemoteCall<PhenotypeGmsClient, TaskSource>) (phenotypeGmsClient, taskSource) -> {
             final PhenotypeRequest phenotypeRequest = new PhenotypeRequest(taskSource);
            // updateOverrides takes one string, so packageName and value are passed through
            // FlagOverrides.format first.
            phenotypeGmsClient.getService().updateOverrides(phenotypeRequest , FlagOverrides.format(packageName, value));
        };

        return super.execute(0, remoteCallBuilder.build());
    }

    public final Task<Content> fetchOverrides(final String packageName, final String key, final String value) {
        final ApiCallBuilder remoteCallBuilder = ApiCall.builder();
        remoteCallBuilder.remoteCall = (RemoteCall<PhenotypeGmsClient, TaskSource>) (phenotypeGmsClient, taskSource) -> {
            final PhenotypeRequest phenotypeRequest = new PhenotypeRequest(taskSource);
            // The three strings reach the proxy in this order, and the proxy writes them to the
            // parcel in the same order.
            phenotypeGmsClient.getService().fetchOverrides(phenotypeRequest, packageName, key, value);
        };

        return super.execute(0, remoteCallBuilder.build());
    }

    public final Task<Void> commitOverrides(final String packageName, final int key, final String[] values, final byte[] value2) {
        final ApiCallBuilder remoteCallBuilder = ApiCall.builder();
        remoteCallBuilder.remoteCall = (RemoteCall<PhenotypeGmsClient, TaskSource>) (phenotypeGmsClient1, taskSource) -> {
              final PhenotypeRequest phenotypeRequest = new PhenotypeRequest(taskSource);
            // The byte array argument is not forwarded.
            phenotypeGmsClient1.getService().commitOverrides(phenotypeRequest, packageName, key, values, null);
        };

        return super.execute(0, remoteCallBuilder.build());
    }

    // The argument is ignored; version 12451000 is always checked.
    private final boolean isGmsAvailable(final int n) {
        // Only a result of exactly 0 counts as available.
        return Availability.INSTANCE.checkAvailability(this.context, 12451000) == 0;
    }

    static {
        Pair.create(PhenotypeValue.of(0L), TaskUtil.forResult(null));
    }

    public PhenotypeClient(final Context context) {
        // Binds the client to PhenotypeApi.API with the default factory and default client
        // options.
        super(context, PhenotypeApi.API, ClientFactory.DEFAULT, ClientOptions.DEFAULT);
    }
}
