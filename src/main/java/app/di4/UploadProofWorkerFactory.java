/*
 * Creates UploadProofWorker instances for WorkManager, supplying each one with an UploadProof
 * interactor and a LogBroadcaster.
 */
package app.di4;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.error.logging.LogBroadcaster;

import com.veltavik.android.work.UploadProofWorker;
import com.veltavik.domain.interactors.UploadProof;

import javax.inject.Provider;

/**
 * Builds an UploadProofWorker from the upload-proof and log providers.
 */
public final class UploadProofWorkerFactory implements WorkerCreator {
    public final Provider<UploadProof> uploadProofProvider;
    public final Provider<LogBroadcaster> logBroadcasterProvider;

    public UploadProofWorkerFactory(Provider<UploadProof> uploadProofProvider, Provider<LogBroadcaster> logBroadcasterProvider) {
        this.uploadProofProvider = uploadProofProvider;
        this.logBroadcasterProvider = logBroadcasterProvider;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters parameters) {
        // Both providers are read on every create call, so each worker gets whatever instances
        // they return at that moment, not values fixed when the factory was built.
        UploadProof proof = uploadProofProvider.get();
        LogBroadcaster broadcaster = logBroadcasterProvider.get();
        return new UploadProofWorker(context, parameters, proof, broadcaster);
    }
}
