/*
 * Draws traffic-jam incident content for a deduplicated list of RestrictionSchedule steps: styled
 * polylines held in a RenderCache, and placed labels passed to a LabelPlacer and MapController2.
 * The label controller drives the label side. onAttach builds a map from each renderable step to
 * its anchor (up to maxSteps entries), registers an incident-id filter, then builds and places the
 * labels. onDetach undoes this. Polylines are built separately by refreshPolylines and released by
 * reset. Every label and polyline gets a load callback that reports its step to the LoadListener
 * on callbackExecutor.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.ay;
import com.google.android.libraries.navigation.internal.aag.ImmutableList;
import com.google.android.libraries.navigation.internal.aag.ImmutableMap;
import com.google.android.libraries.navigation.internal.aag.ImmutableSet;
import com.google.android.libraries.navigation.internal.aag.dv;
import com.google.android.libraries.navigation.internal.aag.eo_2;
import com.google.android.libraries.navigation.internal.aag.gc_2;
import com.google.android.libraries.navigation.internal.aag.ka_2;
import com.google.android.libraries.navigation.internal.abu.Link;
import com.google.android.libraries.navigation.internal.ac.Polyline;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.StrokeAttributes;
import com.google.android.libraries.navigation.internal.polyline.StrokeStyle2;
import com.google.android.libraries.navigation.internal.polyline.VertexEncoding;
import com.google.android.libraries.navigation.internal.styling.Snapshot;
import com.google.android.libraries.navigation.internal.routing2.PolylineProto;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.de.JamStyle;
import com.google.android.libraries.navigation.internal.incidents.IncidentStyles;
import com.google.android.libraries.navigation.internal.callout.MessageStyler;
import com.google.android.libraries.navigation.internal.callout.PolylineAnchor;
import com.google.android.libraries.navigation.internal.callout.TimedMessageBuilder;
import com.google.android.libraries.navigation.internal.callout.TimedMessageFilter;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.qy.MapServices;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;
import com.google.android.libraries.navigation.internal.styledline.Label;
import com.google.android.libraries.navigation.internal.styledline.LayerSet;
import com.google.android.libraries.navigation.internal.styledline.MapController2;
import com.google.android.libraries.navigation.internal.styledline.RenderCache;
import com.google.android.libraries.navigation.internal.labels.PolylineBuilder;
import com.google.android.libraries.navigation.internal.labels2.LabelBatch;
import com.google.android.libraries.navigation.internal.labels2.LabelController;
import com.google.android.libraries.navigation.internal.labels2.LabelListener;
import com.google.android.libraries.navigation.internal.sz.LabelCategory;
import com.google.android.libraries.navigation.internal.sz.LabelPlacer;
import com.google.android.libraries.navigation.internal.sz.PlacedLabel;

import java.util.List;
import java.util.concurrent.Executor;

public final class JamIncidentsOverlay implements LabelListener {
   private final RenderCache renderCache;
   private final BitmapFactory2 bitmapFactory;
   private final MapController2 controller;
   public final Executor callbackExecutor;
   /**
    * Label placer: releaseMarkers adds placed labels to it, and clearMarkers removes them again.
    */
   private final LabelPlacer tileSink;
   private final PolylineBuilder polylineFactory;
   private final TimedMessageBuilder markerFactory;
   private final List<RestrictionSchedule> steps;
   /**
    * Limit passed to buildVertexMap. It counts only renderable steps, so it caps how many steps
    * can get a marker.
    */
   private final int maxSteps;
   private final boolean labelsEnabled;
   /**
    * Passed to markerFactory for every label it builds. setActive rebuilds all markers when this
    * changes.
    */
   private boolean active;
   public final LoadListener listener;
   /**
    * Labels currently handed to the placer. It is replaced wholesale and never mutated, so
    * clearMarkers and releaseMarkers each walk one consistent list.
    */
   private volatile ImmutableList<PlacedLabel> pendingResults = ImmutableList.of();
   /**
    * Layer sets from the latest refreshPolylines call. reset detaches and releases each one before
    * emptying the list.
    */
   private ImmutableList<LayerSet> polylines;
   /**
    * Anchor filter per renderable step, filled in onAttach. Its keys decide which steps get a
    * marker and which incident ids the controller filter matches.
    */
   private ImmutableMap<RestrictionSchedule, TimedMessageFilter> stepVertices;
   /**
    * Filter registered with the controller in onAttach and removed in onDetach. It is null
    * whenever the overlay is not attached.
    */
   private ay<Feature2> markerBatch;

   private JamIncidentsOverlay(List<RestrictionSchedule> steps, RenderCache renderCache, BitmapFactory2 bitmapFactory, MapController2 controller, LabelPlacer tileSink, PolylineBuilder polylineFactory, Context context, Executor callbackExecutor, boolean active, boolean labelsEnabled, int maxSteps, LoadListener listener) {
      super();
      // Duplicate steps are collapsed here, so each step yields at most one marker and one
      // polyline.
      this.steps = copyOf(steps);
      this.renderCache = renderCache;
      this.bitmapFactory = bitmapFactory;
      this.controller = controller;
      this.tileSink = tileSink;
      this.polylineFactory = polylineFactory;
      this.callbackExecutor = callbackExecutor;
      this.active = active;
      this.markerBatch = null;
      this.labelsEnabled = labelsEnabled;
      this.maxSteps = maxSteps;
      this.listener = listener;
      TimedMessageBuilder markerFactory = new TimedMessageBuilder(context, bitmapFactory, labelsEnabled, null, null, null);
      this.markerFactory = markerFactory;
      this.polylines = ImmutableList.of();
      // The vertex map starts as ka_2.b and stays that way until onAttach builds the real one.
      this.stepVertices = (ImmutableMap<RestrictionSchedule, TimedMessageFilter>) (ImmutableMap) ka_2.b;
   }

   /**
    * Reads activeSetting only once here. Later changes must arrive through setActive.
    */
   public static JamIncidentsOverlay create(List<RestrictionSchedule> steps, MapServices services, Context context, Executor executor, int stepLimit, LoadListener listener) {
      // The stepLimit argument is passed on as the limit. With -1, every renderable step gets a
      // vertex map entry.
      JamIncidentsOverlay overlay = new JamIncidentsOverlay(steps, services.renderer().renderCache(), services.renderer().bitmapFactory(), services.renderer().mapController(), services.renderer().labelPlacer(), new PolylineBuilder(services.renderer().polylineResources()), context, executor, services.activeSetting.get(), services.labelsEnabled(), stepLimit, listener);
      return overlay;
   }

   /**
    * Copying through an ImmutableSet drops steps that are equal to an earlier one before the list
    * is built.
    */
   private static ImmutableList<RestrictionSchedule> copyOf(List<RestrictionSchedule> steps) {
      return ImmutableList.copyOf(ImmutableSet.copyOf(steps));
   }

   /**
    * Clears the previous labels first, so a rebuild (for example from setActive) never leaves
    * stale labels in the placer or controller. A step produces a label only if it is renderable
    * and has an entry in stepVertices.
    */
   private final ImmutableList<PlacedLabel> buildMarkers() {
      this.clearMarkers();
      ImmutableList.Builder<PlacedLabel> builder = ImmutableList.builder();

      for (RestrictionSchedule step : this.steps) {
         if (this.isRenderable(step)) {
            TimedMessageFilter vertices = this.stepVertices.get(step);
            if (vertices != null) {
               Label label = this.createMarker(step);
               PolylineAnchor anchor = PolylineAnchor.of(vertices);
               // Reads the incident when detailsCase_ is 22 and falls back to default instances,
               // the same way createMarker and isRenderable do.
               RestrictionSchedule.Incident.Segment segment = (step.detailsCase_ == 22 ? (RestrictionSchedule.Incident) step.details_ : RestrictionSchedule.Incident.DEFAULT_INSTANCE).segment_;
               if (segment == null) {
                  segment = RestrictionSchedule.Incident.Segment.DEFAULT_INSTANCE;
               }

               // Priority depends on the step and on whether its jam style shows a count.
               int priority = TimedMessageBuilder.computeScore(step, JamStyle.resolve(segment, this.bitmapFactory).showCount, false);
               // createMarker returns null for an invisible style; such steps are skipped.
               if (label != null) {
                  PlacedLabel placedLabel = PlacedLabel.builder().setLabel(label).setAnchor(anchor).setCategory(LabelCategory.JAMCIDENTS).setPriority(priority).setStyle(MessageStyler.DEFAULT).build();
                  builder.add(placedLabel);
               }
            }
         }
      }

      return builder.build();
   }

   /**
    * Each label must leave both the placer and the controller. Only then is the list reset, so a
    * later releaseMarkers cannot re-add removed labels.
    */
   private final void clearMarkers() {
      for (PlacedLabel placedLabel : this.pendingResults) {
         this.tileSink.remove(placedLabel.getLabel());
         this.controller.removeLabel(placedLabel.getLabel());
      }

      this.pendingResults = ImmutableList.of();
   }

   /**
    * Placement only. Call it right after pendingResults has been rebuilt.
    */
   private final void releaseMarkers() {
      for (PlacedLabel placedLabel : this.pendingResults) {
         this.tileSink.add(placedLabel);
      }

   }

   /**
    * Drops the vertex map, current markers and marker factory state, then detaches and releases
    * every polyline. The controller filter in markerBatch is left registered.
    */
   public final void reset() {
      this.stepVertices = (ImmutableMap<RestrictionSchedule, TimedMessageFilter>) (ImmutableMap) ka_2.b;
      this.clearMarkers();
      this.markerFactory.clear();

      for (LayerSet polyline : this.polylines) {
         this.renderCache.detach(polyline);
         this.renderCache.release(polyline);
      }

      this.polylines = ImmutableList.of();
   }

   /**
    * Removes the layer sets from the render cache but keeps the polylines list, so a later reset
    * still walks them.
    */
   public final void removePolylines() {
      for (LayerSet polyline : gc_2.a(this.polylines)) {
         this.renderCache.remove(polyline);
      }

   }

   /**
    * Builds a fresh polyline for each qualifying step and replaces the list. The earlier list is
    * not released here.
    */
   public final void refreshPolylines() {
      this.polylines = this.createPolylines(this.steps);
   }

   @Override
   public final void onDetach(LabelController labelController) {
      this.stepVertices = (ImmutableMap<RestrictionSchedule, TimedMessageFilter>) (ImmutableMap) ka_2.b;
      this.clearMarkers();
      if (this.markerBatch != null) {
         this.controller.removeFilter(this.markerBatch);
      }

      this.markerBatch = null;
   }

   /**
    * Returns null when the resolved jam style is invisible. The count shown comes from the
    * incident link's value_ and is forced to 0 when the style hides counts. For example, a link
    * value of 5 with showCount false builds the message for count 0.
    */
   private final Label createMarker(RestrictionSchedule step) {
      RestrictionSchedule.Incident details = step.detailsCase_ == 22 ? (RestrictionSchedule.Incident) step.details_ : RestrictionSchedule.Incident.DEFAULT_INSTANCE;
      JamStyle style;
      if (details.segment_ == null) {
         style = JamStyle.resolve(RestrictionSchedule.Incident.Segment.DEFAULT_INSTANCE, this.bitmapFactory);
      } else {
         style = JamStyle.resolve(details.segment_, this.bitmapFactory);
      }

      if (!style.visible) {
         return null;
      } else {
         String text = IncidentStyles.getLabel(step, this.labelsEnabled);
         details = step.detailsCase_ == 22 ? (RestrictionSchedule.Incident) step.details_ : RestrictionSchedule.Incident.DEFAULT_INSTANCE;
         int count;
         if (details.link_ == null) {
            count = Link.DEFAULT_INSTANCE.value_;
         } else {
            count = details.link_.value_;
         }

         if (!style.showCount) {
            count = 0;
         }

         Feature2 feature = this.markerFactory.messageForCount(count, this.active, text);
         Label label = this.controller.createLabel(feature, VertexEncoding.WORLD_ENCODING_LAT_LNG_E7);
         // The callback reports this step and the label's position once the label finishes
         // loading.
         label.addLoadListener(new MarkerLoadCallback(this, step, label));
         return label;
      }
   }

   /**
    * A step is renderable exactly when the jam style resolved from its segment is visible. A
    * missing segment uses the default instance.
    */
   private final boolean isRenderable(RestrictionSchedule step) {
      RestrictionSchedule.Incident details = step.detailsCase_ == 22 ? (RestrictionSchedule.Incident) step.details_ : RestrictionSchedule.Incident.DEFAULT_INSTANCE;
      RestrictionSchedule.Incident.Segment segment = details.segment_;
      if (segment == null) {
         segment = RestrictionSchedule.Incident.Segment.DEFAULT_INSTANCE;
      }

      return JamStyle.resolve(segment, this.bitmapFactory).visible;
   }

   /**
    * Bitmap and cap both come from the segment's jam style. The same cap is used at both ends,
    * with a bevel stroke attribute.
    */
   private static LayerSet createPolyline(Polyline polyline, RestrictionSchedule.Incident.Segment segment, PolylineBuilder polylineFactory, BitmapFactory2 bitmapFactory) {
      BitmapHandle bitmap = JamStyle.resolve(segment, bitmapFactory).bitmap;
      StrokeStyle2.Cap cap = JamStyle.resolve(segment, bitmapFactory).cap;
      return polylineFactory.create(polyline.vertices(), bitmap, 0, 0, cap, cap, StrokeAttributes.BEVEL);
   }

   /**
    * Visibility is not checked here, so a hidden-style step can still get a polyline if its
    * presence bit is set.
    */
   private final ImmutableList<LayerSet> createPolylines(List<RestrictionSchedule> steps) {
      ImmutableList.Builder<LayerSet> builder = ImmutableList.builder();

      for (RestrictionSchedule step : steps) {
         // Only steps whose incident details have presence bit 0x200 set get a polyline.
         boolean hasBit;
         if (((step.detailsCase_ == 22 ? (RestrictionSchedule.Incident) step.details_ : RestrictionSchedule.Incident.DEFAULT_INSTANCE).bitField0_ & 0x200) != 0) {
            hasBit = true;
         } else {
            hasBit = false;
         }

         if (hasBit) {
            RestrictionSchedule.Incident details = step.detailsCase_ == 22 ? (RestrictionSchedule.Incident) step.details_ : RestrictionSchedule.Incident.DEFAULT_INSTANCE;
            RestrictionSchedule.Incident.Segment segment = details.segment_;
            if (segment == null) {
               segment = RestrictionSchedule.Incident.Segment.DEFAULT_INSTANCE;
            }

            PolylineProto proto;
            // Geometry is used only when geometryCase_ is 1. Otherwise an empty default proto is
            // converted.
            if (segment.geometryCase_ == 1) {
               proto = (PolylineProto) segment.geometry_;
            } else {
               proto = PolylineProto.DEFAULT_INSTANCE;
            }

            Polyline polyline = Polyline.fromProto(proto);

            try {
               LayerSet layerSet = createPolyline(polyline, segment, this.polylineFactory, this.bitmapFactory);
               layerSet.addLoadListener(new VertexLoadCallback(this, step));
               builder.add(layerSet);
            } catch (IllegalArgumentException e) {
               Diagnostics.logError("Invalid vertex encoding. Should not happen considering we hardcode a lat/lng e7 encoding.");
            }
         }
      }

      return builder.build();
   }

   /**
    * Walks steps in order and stops once maxCount renderable steps have been added. For example,
    * with limit 2 and steps [visible, hidden, visible, visible], the first and third are mapped
    * and the loop breaks before the fourth. With limit 0 the map is empty. Any negative limit
    * other than -1 is never reached by count, so every renderable step is mapped.
    */
   private final ImmutableMap<RestrictionSchedule, TimedMessageFilter> buildVertexMap(List<RestrictionSchedule> steps, int limit) {
      dv<RestrictionSchedule, TimedMessageFilter> builder = new dv<>();
      // -1 means every step
      int maxCount = limit;
      if (limit == -1) {
         maxCount = steps.size();
      }

      int count = 0;

      for (RestrictionSchedule step : steps) {
         if (count == maxCount) {
            break;
         }

         RestrictionSchedule.Incident details = step.detailsCase_ == 22 ? (RestrictionSchedule.Incident) step.details_ : RestrictionSchedule.Incident.DEFAULT_INSTANCE;
         RestrictionSchedule.Incident.Segment segment = details.segment_;
         if (segment == null) {
            segment = RestrictionSchedule.Incident.Segment.DEFAULT_INSTANCE;
         }

         PolylineProto proto;
         if (segment.geometryCase_ == 1) {
            proto = (PolylineProto) segment.geometry_;
         } else {
            proto = PolylineProto.DEFAULT_INSTANCE;
         }

         Polyline polyline = Polyline.fromProto(proto);
         if (this.isRenderable(step)) {
            builder.a(step, new TimedMessageFilter(polyline));
            ++count;
         }
      }

      return builder.c();
   }

   @Override
   public final void onAttach(LabelController labelController) {
      // The vertex map must exist first, because both the incident-id filter and buildMarkers read
      // its keys.
      this.stepVertices = this.buildVertexMap(this.steps, this.maxSteps);
      eo_2 ids = new eo_2<>();

      for (RestrictionSchedule step : this.stepVertices.keySet()) {
         ids.a(IncidentStyles.getIncidentIds(step));
      }

      // The filter matches the incident ids of every mapped step, and it is registered before the
      // labels are placed.
      this.markerBatch = TimedMessageFilter.matchingIds((ImmutableSet) ids.a());
      this.controller.addFilter(this.markerBatch);
      this.pendingResults = this.buildMarkers();
      this.releaseMarkers();
   }

   /**
    * Does nothing when the value is unchanged. Otherwise markers are rebuilt against the current
    * stepVertices and placed again.
    */
   public final void setActive(boolean active) {
      if (active != this.active) {
         this.active = active;
         this.pendingResults = this.buildMarkers();
         this.releaseMarkers();
      }

   }

   @Override
   public final Snapshot getSnapshot() {
      return null;
   }

   @Override
   public final void onBatchReady(LabelBatch batch) {
   }

   @Override
   public final boolean isReady() {
      return true;
   }
}
