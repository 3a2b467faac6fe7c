/*
 * Sets the drawable that StyleProvider reports as loaded as the icon of the BaseAnnouncement it
 * was created for.
 */
package com.google.android.libraries.navigation.internal.announcements;

import com.google.android.libraries.navigation.internal.styles2.StyleProvider;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;

final class PromptCallback implements StyleProvider.LoadCallback {
   private final BaseAnnouncement announcement;

   public PromptCallback(BaseAnnouncement announcement) {
      this.announcement = announcement;
   }

   @Override
   public final void onLoaded(DrawableProvider drawable) {
      this.announcement.setIcon(drawable);
   }
}
