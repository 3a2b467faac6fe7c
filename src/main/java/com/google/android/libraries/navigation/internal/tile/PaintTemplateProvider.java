/*
 * Looks up the export request template configured for a tile type, reading the current config
 * snapshot on each call. findTileConfig takes the first job in the configured batch whose page
 * index matches the type. When the session has a key and the job index holds a job for it with the
 * same type and bit 2 set, that session job is used instead. getTileForType returns the chosen
 * job's request, or null when no job matches.
 */
package com.google.android.libraries.navigation.internal.tile;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.styling.ExportBatch;
import com.google.android.libraries.navigation.internal.styling.ExportJob;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.config.ConfigSnapshot;
import com.google.android.libraries.navigation.internal.style2.TileSession;

import java.util.Iterator;
import java.util.List;

public final class PaintTemplateProvider {
   private final Provider<ConfigSnapshot> configProvider;
   /**
    * Supplies an optional session key; the one-argument constructor uses TileSession.DEFAULT.
    */
   private final TileSession session;

   public PaintTemplateProvider(Provider<ConfigSnapshot> configProvider) {
      this(configProvider, TileSession.DEFAULT);
   }

   public PaintTemplateProvider(Provider<ConfigSnapshot> configProvider, TileSession session) {
      this.configProvider = configProvider;
      this.session = session;
   }

   // A job for the session key overrides the configured one when it matches the type and has a request.
   @Nullable
   private final ExportJob findTileConfig(@Nullable FieldSpec pageIndex) {
      ExportBatch batch = this.configProvider.get().getTileConfig().batch;
      // A config without a batch is treated as the default batch instance rather than failing.
      List<ExportJob> exportJobs = (batch == null ? ExportBatch.DEFAULT_INSTANCE : batch).jobs;
      ExportJob fallbackJob = null;
      Iterator<ExportJob> jobIterator = exportJobs.iterator();

      while(jobIterator.hasNext()) {
         ExportJob exportJob = jobIterator.next();
         FieldSpec jobPageIndex = FieldSpec.forNumber(exportJob.pageIndex);
         // Unrecognised page numbers map to UNKNOWN, so every job compares against a non-null type
         // and a null argument never matches one.
         if (jobPageIndex == null) {
            jobPageIndex = FieldSpec.UNKNOWN;
         }

         // The first matching job wins; later jobs of the same type are ignored.
         if (jobPageIndex == pageIndex) {
            fallbackJob = exportJob;
            break;
         }
      }

      String sessionKey = this.session.getSessionKey();
      if (sessionKey == null) {
         return fallbackJob;
      } else {
         ExportJob sessionJob = this.configProvider.get().getJobIndex().findJob(sessionKey);
         if (sessionJob != null) {
            FieldSpec sessionPageIndex = FieldSpec.forNumber(sessionJob.pageIndex);
            if (sessionPageIndex == null) {
               sessionPageIndex = FieldSpec.UNKNOWN;
            }

            // sessionPageIndex is never null here, so equals is safe even when pageIndex is null,
            // which simply yields no match.
            if (sessionPageIndex.equals(pageIndex) && (sessionJob.bitField0 & 2) != 0) {
               return sessionJob;
            }
         }

         return fallbackJob;
      }
   }

   @Nullable
   public final ExportRequest getTileForType(@Nullable FieldSpec pageIndex) {
      ExportJob exportJob = this.findTileConfig(pageIndex);
      if (exportJob == null) {
         return null;
      } else {
         ExportRequest jobTile = exportJob.request;
         // A matched job without a request yields the default instance, so null from this method
         // means only that no job matched.
         if (jobTile == null) {
            jobTile = ExportRequest.DEFAULT_INSTANCE;
         }

         return jobTile;
      }
   }
}
