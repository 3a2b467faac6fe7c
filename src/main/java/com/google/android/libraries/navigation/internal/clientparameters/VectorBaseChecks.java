/*
 * Decides whether an export request holds any job for the vector base layer with at least one id.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.styling.ExportBatch;
import com.google.android.libraries.navigation.internal.styling.ExportJob;
import com.google.android.libraries.navigation.internal.protos.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;

import java.util.Iterator;

final class VectorBaseChecks {

    public static boolean hasVectorBaseLayer(ExportRequest request) {

        // A null request counts as having no vector base layer.
        if (request == null) {
            return false;
        }

        // A missing batch falls back to the default instance, so the loop still runs over that
        // instance's jobs instead of throwing.
        ExportBatch batch = request.batch == null ? ExportBatch.DEFAULT_INSTANCE : request.batch;
        Iterator<ExportJob> iterator = batch.jobs.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                return false;
            }
            ExportJob exportJob = iterator.next();
            // A page index with no matching FieldSpec becomes UNKNOWN, which never passes the test
            // below.
            FieldSpec fieldSpec = FieldSpec.forNumber(exportJob.pageIndex);

            if (fieldSpec == null) {
                fieldSpec = FieldSpec.UNKNOWN;
            }

            // A vector base job with no ids is skipped; for jobs [UNKNOWN with 3 ids,
            // GMM_VECTOR_BASE with 0 ids] the loop runs out and returns false.
            if (fieldSpec == FieldSpec.GMM_VECTOR_BASE && exportJob.ids.size() != 0) {
                break;
            }
        }

        return true;
    }
}
