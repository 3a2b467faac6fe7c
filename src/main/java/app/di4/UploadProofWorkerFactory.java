package app.di4;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.error.logging.LogBroadcaster;

import com.veltavik.android.work.UploadProofWorker;
import com.veltavik.domain.interactors.UploadProof;

import javax.inject.Provider;

/**
 * Builds an UploadProofWorker from a module whose delegate and extra are providers.
 */
public final class UploadProofWorkerFactory implements WorkerCreator {
    public final AppModule module;

    public UploadProofWorkerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters parameters) {
        AppModule module = this.module;
        // Both providers are queried on every create call, so each worker gets whatever the
        // providers return at that moment.
        UploadProof proof = (UploadProof) ((Provider) module.delegate).get();
        LogBroadcaster broadcaster = (LogBroadcaster) ((Provider) module.extra).get();
        return new UploadProofWorker(context, parameters, proof, broadcaster);
    }
}
