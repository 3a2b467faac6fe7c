/*
 * Holds the context, the AssetPackExtractionService and a c_2 instance on top of ServiceBase, plus
 * a logger tagged AssetPackExtractionService.
 */
package app.assetpack;

import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import internal.Logger;
import internal.ServiceBase;

public final class ExtractionServiceHelper extends ServiceBase {
    public final Context context;
    public final AssetPackExtractionService service;
    public final com.google.android.play.core.assetpacks.c_2 extractionManager;

    /**
     * The logger is an instance field, so each helper gets its own.
     */
    public final Logger logger = new Logger("AssetPackExtractionService", 0);

    public ExtractionServiceHelper(Context context, AssetPackExtractionService service, com.google.android.play.core.assetpacks.c_2 extractionManager) {
        this.context = context;
        this.service = service;
        this.extractionManager = extractionManager;
    }
}
