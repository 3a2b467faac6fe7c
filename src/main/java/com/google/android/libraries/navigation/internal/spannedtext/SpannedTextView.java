package com.google.android.libraries.navigation.internal.spannedtext;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

/** A TextView that redraws spanned text when its drawable state changes. */
public class SpannedTextView extends AppCompatTextView {

  public SpannedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    final CharSequence text = getText();
    // Only spanned text with at least one span is checked. It is invalidated only when the paint's
    // drawable state differs from the view's.
    if (text instanceof Spanned) {
      Object[] spans = ((Spanned) text).getSpans(0, text.length(), Object.class);
      if (spans.length > 0
          && !Arrays.equals(getPaint().drawableState, getDrawableState())) {
        // Spans may depend on the paint's drawable state, which is stale here.
        invalidate();
      }
    }
  }
}
