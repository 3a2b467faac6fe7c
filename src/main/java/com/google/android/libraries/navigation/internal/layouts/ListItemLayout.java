/*
 * Builds a full-width, wrap-height list screen for a guidance model and fills it with entries.
 * populateEntries walks the provider's route sections in order, and each collector.add call pairs
 * a layout with the object it binds to. The first section gives a maneuver card for the current
 * navigation state, then a step row and a decoration for each step after its first. Each later
 * section gives either one header when collapsed or a row-plus-decoration pair per step when
 * expanded.
 */
package com.google.android.libraries.navigation.internal.layouts;

import android.content.Context;

import com.google.android.libraries.navigation.internal.colors.ColorUtils2;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.PropertyKey;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.directions.RouteSection;
import com.google.android.libraries.navigation.internal.directions.RouteStep;
import com.google.android.libraries.navigation.internal.gt.GuidanceProvider;
import com.google.android.libraries.navigation.internal.gt.NavigationState;
import com.google.android.libraries.navigation.internal.guidednav.ManeuverCardLayout;
import com.google.android.libraries.navigation.internal.guidednav.SectionHeaderLayout;
import com.google.android.libraries.navigation.internal.guidednav.StepRowLayout;
import com.google.android.libraries.navigation.internal.layoutkit.Layouts;
import com.google.android.libraries.navigation.internal.listmodels.ItemModel;
import com.google.android.libraries.navigation.internal.viewspec.ViewProperty;
import com.google.android.libraries.navigation.internal.viewspec.ViewSpec;

import java.util.List;

public class ListItemLayout extends LayoutTemplate {
   // Layout sizes: -2 is WRAP_CONTENT, -1 is MATCH_PARENT; orientation 1 is vertical.
   @Override
   public final ViewSpec<ItemModel> createLayout() {
      // The root sets the background, hides scrollbars and clears the divider. Its single child is
      // the vertical container that carries the item adapter.
      return Layouts.of(
         new ViewProperty[]{
            PropertyBinder2.bind(LayoutProperty.BACKGROUND, ColorUtils2.defaultBackground()),
            PropertyBinder2.bind(LayoutProperty.SCROLLBARS, Boolean.FALSE),
            PropertyBinder2.bind((PropertyKey)LayoutProperty.DIVIDER, (Object)null),
            PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, Integer.valueOf(-2)),
            PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, Integer.valueOf(-1)),
            ViewBindings.childView(
               new ViewProperty[]{
                  PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                  PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, Integer.valueOf(-1)),
                  PropertyBinder2.bind(LayoutProperty.ORIENTATION, Integer.valueOf(1)),
                  PropertyBinder2.bind(LayoutProperty.CLIP_TO_PADDING, Boolean.FALSE),
                  PropertyBinder2.bind(LayoutProperty.LIST_ADAPTER, this.itemAdapter(0))
               }
            )
         }
      );
   }

   @Override
   public final void addItems(int index, ViewModel2 model, Context context, LayoutTemplate.ItemCollector collector) {
      // The model must be a listmodels ItemModel, or the cast throws ClassCastException.
      populateEntries((ItemModel)model, collector);
   }

   /**
    * Example: sections [A: a0,a1,a2], [B collapsed: b0,b1], [C expanded: c0] yield card(state),
    * row a1, decoration a1, row a2, decoration a2, header B, row c0, decoration c0. Step a0 never
    * gets a row of its own, and no section but the first produces a maneuver card.
    */
   private static void populateEntries(ItemModel model, LayoutTemplate.ItemCollector collector) {
      GuidanceProvider guidance = model.guidance();
      List sections = guidance.sections();
      // With no sections nothing is added, not even the maneuver card. An empty first section also
      // suppresses the card, because the loop body never runs.
      if (!sections.isEmpty()) {
         List firstSteps = ((RouteSection)sections.get(0)).steps();

         // The first step of the first section is shown as the current maneuver card.
         int index;
         for (index = 0; index < firstSteps.size(); index++) {
            if (index == 0) {
               NavigationState state = guidance.currentState();
               // A null state drops only the card; the remaining steps of the first section are
               // still added.
               if (state != null) {
                  collector.add(new ManeuverCardLayout(), state);
               }
            } else {
               RouteStep step = (RouteStep)firstSteps.get(index);
               collector.add(new StepRowLayout(), step);
               collector.add(new ItemDecorationSpec(), step);
            }
         }

         // Starting at 1 skips the first section, which was handled above; that section's expanded
         // flag is never read.
         for (index = 1; index < sections.size(); index++) {
            RouteSection section = (RouteSection)sections.get(index);
            List steps = section.steps();

            for (int stepIndex = 0; stepIndex < steps.size(); stepIndex++) {
               RouteStep step = (RouteStep)steps.get(stepIndex);
               // The header is added while handling step 0. So a collapsed section with no steps
               // gets no header, and an expanded section never gets one.
               if (stepIndex == 0 && !section.isExpanded()) {
                  collector.add(new SectionHeaderLayout(), section);
               }

               // A collapsed section still loops over every step, but adds nothing after its
               // header.
               if (section.isExpanded()) {
                  collector.add(new StepRowLayout(), step);
                  collector.add(new ItemDecorationSpec(), step);
               }
            }
         }
      }
   }
}
