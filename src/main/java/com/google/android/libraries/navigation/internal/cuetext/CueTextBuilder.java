/*
 * Collects the parts of a navigation cue, as pushed through the CueSink methods, into the styled
 * lines held in lines. Every append method builds a styled span and funnels it through
 * appendToLines. That method first flushes any text buffered by appendLine ahead of the part. It
 * then gives the part its own line in multi-page mode, keeps it on the current line, moves it to a
 * new line when the measured width exceeds maxWidth, or marks the builder truncated once lineLimit
 * lines are full. The static helpers build throwaway instances to turn a RouteLeg2 cue into one
 * Spannable or String, replacing icon spans with images or bold text.
 */
package com.google.android.libraries.navigation.internal.cuetext;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.google.android.libraries.navigation.internal.stringutil.StringUtils;
import com.google.android.libraries.navigation.internal.collectutil.IterableHelpers;
import com.google.android.libraries.navigation.internal.collectutil.ListSnapshots;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.routing2.Guidance;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.components.ComponentRegistry;
import com.google.android.libraries.navigation.internal.icon.RenderCache;
import com.google.android.libraries.navigation.internal.icon.RenderCacheHolder;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverIcons;
import com.google.android.libraries.navigation.internal.routing3.IconSpan;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.timeformat.TextJoiner;
import com.google.android.libraries.navigation.internal.icondata.ListenerHost;
import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;

import java.util.ArrayList;
import java.util.List;

/** Layout algorithm for navigation cue text */
public final class CueTextBuilder implements CueRenderer.CueSink {

  private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/gp/a");
  private static final TextJoiner.Options defaultOptions = new TextJoiner.Options().bold();

  /** The list of text lines. */
  public final List<SpannableStringBuilder> lines;
  /**
   * Size and color passed to the duration formatter in appendCue, built from sizeScale and
   * foregroundColor.
   */
  private final TextJoiner.Options options;

  private final TextPaint textPaint;
  private final TextJoiner resourceFormatter;
  /**
   * Text from appendLine waiting to be written; appendToLines puts it in front of the next part it
   * appends.
   */
  private final SpannableStringBuilder pendingText;
  private final AddressInfo.RegionType formatOptions;
  private final Provider<DurationFormatter> formatterSupplier;
  private final float sizeScale;
  private final float secondarySizeScale;
  private final float iconTextSize;
  private final int maxLines;
  private final int maxWidth;
  private final int lineLimit;
  private final int foregroundColor;
  private final int iconSize;
  private final boolean multiPage;
  private final boolean bold;
  /**
   * True once the last line holds a part appended with keepMatches. Only then is a new part
   * measured, so the first such part on a line is never moved or truncated.
   */
  private boolean lineOpen;
  private final boolean keepOverflowText;
  /**
   * Set when a measured part overflows the last allowed line; afterwards appendToLines drops every
   * part passed with sz true.
   */
  private boolean truncated;

  public CueTextBuilder(
      Context context,
      int maxLines,
      int lineLimit,
      int maxWidth,
      boolean keepOverflowText,
      TextPaint textPaint,
      boolean bold,
      int foregroundColor,
      float secondarySizeScale,
      float sizeScale,
      float iconTextSize,
      int iconSize,
      Provider<DurationFormatter> formatterSupplier,
      AddressInfo.RegionType formatOptions) {
    this.maxLines = maxLines;
    this.lineLimit = lineLimit;
    this.maxWidth = maxWidth;
    this.keepOverflowText = keepOverflowText;
    this.textPaint = textPaint;
    this.bold = bold;
    this.foregroundColor = foregroundColor;
    this.secondarySizeScale = secondarySizeScale;
    this.sizeScale = sizeScale;
    this.iconTextSize = iconTextSize;
    this.iconSize = iconSize;
    this.formatterSupplier = formatterSupplier;
    this.formatOptions = formatOptions;
    // Multi-page mode needs at least two lines and no more than lineLimit. For example, maxLines 3
    // with lineLimit 3 puts each keepMatches part on its own line until three lines exist.
    multiPage = maxLines <= lineLimit && maxLines > 1;
    options = new TextJoiner.Options().relativeSize(sizeScale).color(foregroundColor);
    lineOpen = false;
    truncated = false;
    pendingText = new SpannableStringBuilder();
    // Without a context no TextJoiner exists, and the icon append methods then add nothing.
    resourceFormatter = (context != null) ? new TextJoiner(context.getResources()) : null;
    lines = new ArrayList<>();
    // lines always starts with one empty line, which appendToLines treats as the current line.
    lines.add(new SpannableStringBuilder());
  }

  /** Formats cue text with a delay string. */
  public static Spannable formatCueWithDelay(
          Context context,
          DurationFormatter formatter,
          int delayS,
          RouteLeg2 cue,
          AddressInfo.RegionType formatOptions,
          float width) {
    Spanned sourceText = cue.text;
    // A zero or negative delay skips the delay prefix and renders the cue with icon images at
    // density 1.0.
    if (delayS <= 0) {
      return formatCue(context, cue, 1.0f);
    }
    CharSequence delayString = formatCueText(formatter, delayS, formatOptions);
    SpannableStringBuilder spannable =
            new TextJoiner(context.getResources())
                    .format(NavStrings.daNotificationStepFormat)
                    .withArgs(delayString, sourceText)
                    .build("%s");
    // In the delayed form, icon spans become bold text rather than images.
    boldIconSpans(spannable);
    return spannable;
  }

  /** Appends icon glyph with optional text label */
  private final void appendIconWithLabel(String collectionId, String iconId, Drawable override) {
    if (resourceFormatter == null) {
      return;
    }
    Spannable glyph = resourceFormatter.imageSpan(override, 1.2f, collectionId);
    // With no iconId the glyph is appended alone. Otherwise iconId is used as a label after a
    // space, sized by iconTextSize and bold when bold is set.
    if (StringUtils.isNullOrEmpty(iconId)) {
      appendToLines(glyph, true, true);
      return;
    }
    TextJoiner.Part label = resourceFormatter.part((Object) iconId).relativeSize(iconTextSize);
    if (bold) {
      label.bold();
    }
    appendToLines(resourceFormatter.part((Object) glyph).append((CharSequence) " ").appendPart(label).build("%s"), true, true);
  }

  private final void appendPlainText(String automotiveHint) {
    SpannableStringBuilder spannable = new SpannableStringBuilder(automotiveHint);
    setSpanStyle(spannable, 0, spannable.length(), foregroundColor, sizeScale);
    // keepMatches and sz are both false, so this text is never measured, is still added after
    // truncation, and does not open the line for measuring.
    appendToLines(spannable, false, false);
  }

  @Override
  public final void appendTitle(String title) {
    SpannableStringBuilder spannable = new SpannableStringBuilder(title);
    spannable.setSpan(
            new RelativeSizeSpan(sizeScale), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(
            new ForegroundColorSpan(foregroundColor),
            0,
            spannable.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // A title is measured like other parts when the line is open, but with keepMatches false it
    // does not itself open the line.
    appendToLines(spannable, false, true);
  }

  /** Formats a cue with {@link IconSpan}s replaced by images and/or bold formatting. */
  public static Spannable formatCue(Context context, RouteLeg2 cue, float density) {
    SpannableStringBuilder str = new SpannableStringBuilder(cue.text);
    replaceIconSpans(context, str, density);
    return str;
  }

  @Override
  public final void appendText(String formattedString) {
    appendToLines(formattedString, false, true);
  }

  /**
   * Appends three parts in one call; the middle part is bold when bold text is enabled. Empty
   * outer parts are skipped.
   */
  @Override
  public final void appendBoldParts(String ctx, String seg, String cue) {

    SpannableStringBuilder tail = new SpannableStringBuilder();
    if (!StringUtils.isNullOrEmpty(ctx)) {
      tail.append(ctx);
    }
    // start marks where the bold middle part begins, after ctx when ctx is present.
    int start = tail.length();
    tail.append(seg);
    if (bold) {
      tail.setSpan(
              new StyleSpan(Typeface.BOLD), start, tail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (!StringUtils.isNullOrEmpty(cue)) {
      tail.append(cue);
    }
    appendToLines(tail, true, true);
  }

  public static CueTextBuilder create(
          Context context, boolean bold, int foregroundColor, float secondarySizeScale,
          float sizeScale, float iconTextHeightPx) {
    // A null textPaint disables width checks, so everything lands on the single line. The size
    // scale is fixed at 1.0, and with no formatter supplier appendCue adds nothing.
    return new CueTextBuilder(context, 1, 1, -1, true, null, bold, foregroundColor,
            secondarySizeScale, 1.0f, iconTextHeightPx, 0, null, null);
  }

  private static CharSequence formatIconCue(Context context, IconSpan cue, float bottomLineHeight,
                                            Drawable drawable, String formatString) {
    CueTextBuilder formatter = create(context, true, 0, 1.0f, 1.0f, bottomLineHeight);
    CueRenderer.renderIconCue(cue, formatter, drawable, formatString);
    // The one-line builder yields the whole rendered icon cue as its first line.
    return ListSnapshots.copyOf(formatter.lines).get(0);
  }

  public static CharSequence formatCueText(DurationFormatter formatter, int length, AddressInfo.RegionType regionType) {
    // The duration is made bold through defaultOptions, with no fallback options.
    return formatter.format(
            length,
            regionType, true, true, defaultOptions, null);
  }

  public static String formatCueToString(CueRenderer renderer, RouteLeg2 nextCue) {
    CueRenderer.CueRenderResult formattedCues = renderer.renderCues(nextCue, CueRenderer.CueMode.SINGLE_CUE);
    int numLines = formattedCues.cues.size();
    // With a null context icon parts are skipped. lineLimit 1 rules out multi-page mode for any
    // cue count, and a null textPaint means no wrapping, so all text ends up in the first line.
    CueTextBuilder cueTextBuilder = new CueTextBuilder(null, numLines, 1, 0, true, null, true, 0, 1.0f, 1.0f,
                    1.0f, 0, null, null);
    renderer.render(formattedCues.cues, formattedCues.details, false, null, cueTextBuilder);
    List<SpannableStringBuilder> lines = ListSnapshots.copyOf(cueTextBuilder.lines);
    return lines.isEmpty() ? "" : lines.get(0).toString();
  }

  @Override
  public final void appendLine(String line) {
    // In multi-page mode free lines are dropped. Otherwise they are buffered, colored only when
    // not blank, and emitted ahead of the next appended part.
    if (multiPage) {
      return;
    }
    final SpannableStringBuilder spannable = new SpannableStringBuilder(line);
    if (!line.trim().isEmpty()) {
      spannable.setSpan(new ForegroundColorSpan(foregroundColor), 0, spannable.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    pendingText.append(spannable);
  }

  /** Appends a formatted duration, if a formatter and format options are available. */
  @Override
  public final void appendCue(int length) {
    // Nothing is appended when either the supplier or the region type is missing, as for builders
    // made by create.
    if (formatterSupplier != null && formatOptions != null) {
      appendToLines(
              formatterSupplier.get()
                      .format(
                              length,
                              formatOptions, true, true, bold ? defaultOptions : null, options),
              true,
              true);
    }
  }

  /** Appends a string preceded by a maneuver icon. */
  @Override
  public final void appendIconCue(String namespace, String name, Guidance.Side orientation, Drawable override) {
    appendIconWithLabel(namespace, name, override);
  }

  /** Appends an icon with no accompanying text. */
  @Override
  public final void appendCueIcon(ManeuverIcons.IconSpec spec) {
    if (resourceFormatter == null) {
      return;
    }
    // The maneuver icon is sized by iconSize and appended as a keepMatches part subject to width
    // measurement.
    Drawable drawable = ManeuverIcons.getSizedIcon(spec, iconSize);
    appendToLines(resourceFormatter.iconSpan(drawable, 1.0f), true, true);
  }

  /** Appends an icon with a label - shortcut for {@link #appendIconWithLabel}. */
  @Override
  public final void appendIconText(
          String namespace, String name, Drawable overrideResId) {
    appendIconWithLabel(namespace, name, overrideResId);
  }

  /** Appends three parts in one call; the outer parts use the secondary size. */
  @Override
  public final void appendSizedParts(String ctx, String seg, String cue) {

    SpannableStringBuilder tail = new SpannableStringBuilder();
    if (!StringUtils.isNullOrEmpty(ctx)) {
      tail.append(ctx);
      // ctx and cue get the secondary size and the color, while seg gets no size or color span,
      // only bold when enabled.
      setSpanStyle(tail, 0, tail.length(), foregroundColor, secondarySizeScale);
    }
    int start = tail.length();
    tail.append(seg);
    if (bold) {
      tail.setSpan(
              new StyleSpan(Typeface.BOLD), start, tail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    start = tail.length();
    if (!StringUtils.isNullOrEmpty(cue)) {
      tail.append(cue);
      setSpanStyle(tail, start, tail.length(), foregroundColor, secondarySizeScale);
    }
    appendToLines(tail, true, true);
  }

  /**
   * length is an end offset, not a count: both spans cover the range from sx up to length.
   */
  static private void setSpanStyle(Spannable spannable, int sx, int length, int fg, float relSize) {
    spannable.setSpan(
            new RelativeSizeSpan(relSize), sx, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(
            new ForegroundColorSpan(fg), sx, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /** Replaces {@link IconSpan}s in a Spannable with bold styles */
  private static void boldIconSpans(Spannable spannable) {
    // Each IconSpan's range keeps its text but becomes bold, and the IconSpan itself is removed.
    for (IconSpan span : spannable.getSpans(0, spannable.length(), IconSpan.class)) {
      spannable.setSpan(
              new StyleSpan(Typeface.BOLD),
              spannable.getSpanStart(span),
              spannable.getSpanEnd(span),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannable.removeSpan(span);
    }
  }

  /** Replaces {@link IconSpan}s in a Spannable with images and/or bold formatting. */
  private static void replaceIconSpans(Context context, SpannableStringBuilder str, float density) {
    // An icon is drawn only when the shared render cache holds a ready entry of one of two
    // accepted kinds for the span's key. Any other case falls back to bold text.
    RenderCache pendingContent = ComponentRegistry.get(RenderCacheHolder.class).renderCache();
    int len = str.length();
    for (IconSpan span : str.getSpans(0, len, IconSpan.class)) {
      String key = span.getIconKey();
      Drawable override = null;
      if (key != null
          && pendingContent != null) {
        ListenerHost memo =
            pendingContent.lookup(key, CueRenderer.class.getName() + "#formatCuesWithIcons()", null);
        if (memo != null && memo.isReady()
            && (memo.getKind() == 3 || memo.getKind() == 6)) {
          override = memo.getDrawable(context);
        }
      }
      if (override != null) {
        // The span's text is replaced by a one-line rendering of the icon cue, with density passed
        // on as that rendering's icon text size.
        str.replace(
                str.getSpanStart(span), str.getSpanEnd(span), formatIconCue(context, span, density, override, key));
      } else {
        // Just make the text bold.
        str.setSpan(
            new StyleSpan(Typeface.BOLD),
            str.getSpanStart(span),
            str.getSpanEnd(span),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      str.removeSpan(span);
    }
  }

  /**
   * Appends text to the last line, starting a new line or truncating when the measured width
   * exceeds the maximum.
   */
  private final void appendToLines(CharSequence sequence, boolean keepMatches, boolean sz) {
    // Parts passed with sz false are appended even after truncation; parts with sz true are
    // dropped once truncated is set.
    while (!truncated || !sz) {
      SpannableStringBuilder line = IterableHelpers.getLast(lines);
      // lineStart marks where this attempt begins, so an overflow can undo both the flushed
      // pending text and the part.
      int lineStart = line.length();
      if (pendingText.length() > 0) {
        line.append(pendingText);
        pendingText.clear();
      }
      line.append(sequence);
      // In multi-page mode each keepMatches part closes its line while fewer than maxLines lines
      // exist. From the last line on, parts go through the measuring below.
      if (multiPage && keepMatches && lines.size() < maxLines) {
        lines.add(new SpannableStringBuilder());
        lineOpen = false;
        return;
      }
      // Only an open line is measured. For example, with maxWidth 100, a part that brings an open
      // line to width 150 moves to a new line if fewer than lineLimit lines exist, and otherwise
      // sets truncated.
      if (sz && lineOpen) {
        // A null textPaint skips measuring, so the part always stays on the current line.
        if (textPaint == null || Layout.getDesiredWidth(line, textPaint) <= maxWidth) {
          lineOpen |= keepMatches;
          return;
        }
        if (lines.size() >= lineLimit) {
          // Unless overflow text is kept, the flushed pending text returns to the buffer and the
          // part is discarded. With keepOverflowText the overflowing line stays as it is.
          if (!keepOverflowText) {
            pendingText.append(line, lineStart, line.length() - sequence.length());
            line.delete(lineStart, line.length());
          }
          truncated = true;
          return;
        }
        lines.add(new SpannableStringBuilder());
        lineOpen = false;
        // The part is removed from the full line and retried on the fresh line by the next loop
        // pass, with the pending text buffered again ahead of it.
        pendingText.append(line, lineStart, line.length() - sequence.length());
        line.delete(lineStart, line.length());
        continue;
      }
      lineOpen |= keepMatches;
      return;
    }
  }

  @Override
  public final void appendHint(String automotiveHint) {
    // Hints and details are plain text in the main size and color, appended without measurement.
    appendPlainText(automotiveHint);
  }

  @Override
  public final void appendDetail(String automotiveHint) {
    appendPlainText(automotiveHint);
  }
}
