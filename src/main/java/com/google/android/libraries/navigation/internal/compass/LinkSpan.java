/*
 * Clickable span for the links in the terms text: a tap starts an ACTION_VIEW intent for its URL
 * from the activity, and the text is drawn without underline in the color resource s.b_2.h.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class LinkSpan extends ClickableSpan {
  private final Activity activity;

  private final String url;

  public LinkSpan(Activity activity, String url) {
    super();
    this.activity = activity;
    this.url = url;
  }

  @Override
  public final void updateDrawState(TextPaint textPaint) {
    super.updateDrawState(textPaint);
    textPaint.setUnderlineText(false);
    textPaint.setColor(activity.getResources().getColor(com.google.android.libraries.navigation.internal.s.b_2.h));
  }

  @Override
  public final void onClick(View textView) {
    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
  }
}
