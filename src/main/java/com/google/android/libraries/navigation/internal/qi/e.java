/*
 * Sets properties, listeners and adapters on Android views from bound values, picked by a marker
 * constant. The value-taking method reads the view from binding.c() and switches on the ordinal of
 * a b_2 marker. Each case tests the view's class and the value's runtime type branch by branch,
 * converting l_2, n_2, w_2, z_2 and similar values through the qj.b_2 helpers, either statically
 * or through field b. It then applies the result directly on the view or through d, either
 * statically or through field a. The value-less method reads the view from binding.a and covers
 * fifteen ordinals, mostly by handing a typed null or just the view to d. Both return true only
 * when some branch applied the change, and neither keeps any state beyond the two fields set at
 * construction.
 */
package com.google.android.libraries.navigation.internal.qi;

import android.animation.LayoutTransition;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.MovementMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;
import android.widget.VideoView;
import android.widget.ViewAnimator;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.drawing.ae_2;
import com.google.android.libraries.navigation.internal.drawing.aj_2;
import com.google.android.libraries.navigation.internal.drawing.ak_2;
import com.google.android.libraries.navigation.internal.drawing.l_2;
import com.google.android.libraries.navigation.internal.drawing.n_2;
import com.google.android.libraries.navigation.internal.drawing.w_2;
import com.google.android.libraries.navigation.internal.drawing.z_2;

import java.util.List;

/**
 * Applies the view properties of {@link b_2}, selected by their ordinal, to the view of a binding.
 */
public final class e implements cx {
  /**
   * Instance of d used for the a.x(...) calls, such as a.a(bx, view) or a.a(boolean, view,
   * binding), as distinct from the static d.x(...) calls made on the class itself. It is assigned
   * once by the constructor and never reassigned anywhere in this class.
   */
  private d a;
  /**
   * Instance of qj.b_2 used for b.a, b.b and b.d, whose results feed setters such as
   * setBackgroundDrawable. The static qj.b_2 helpers are always written with the full class name,
   * because inside this package the simple name b_2 means the marker type tested in both switch
   * methods.
   */
  private com.google.android.libraries.navigation.internal.qj.b_2 b;

  /**
   * Stores both collaborators as given, with no null check. Every case that calls through a or b
   * depends on these two references.
   */
  public e(d adapters, com.google.android.libraries.navigation.internal.qj.b_2 resolver) {
    this.a = adapters;
    this.b = resolver;
  }

  /**
   * Narrows an Object to whatever Adapter subtype the caller infers, so case 6 can pass it to
   * AdapterView.setAdapter. The cast is unchecked, so it holds only because case 6 tests value
   * instanceof Adapter (or null) before calling this.
   */
  @SuppressWarnings("unchecked") // We trust that the value has the correct type.
  private static <T extends Adapter> T a(Object value) {
    return (T) value;
  }

  /**
   * Works like the helper above, but the intersection bound ListAdapter & Filterable matches the
   * generic parameter of AutoCompleteTextView.setAdapter, which accepts only a type that is both.
   * Case 15 tests both interfaces, or null, before calling this.
   */
  @SuppressWarnings("unchecked") // We trust that the value has the correct type.
  private static <T extends ListAdapter & Filterable> T b(Object value) {
    return (T) value;
  }

  /**
   * Applies one value for one marker and reports whether it did. Each case holds ordered branches
   * of the form: view class test, value type test, optional conversion, setter, return true. The
   * first branch that matches wins. When none matches, control breaks out of the switch and the
   * method returns false, as it also does for markers that are not b_2 and for ordinals with no
   * case, such as 130 and 210.
   */
  @Override
  public final boolean a(cs marker, Object value, cf_2<?> binding) {
    // Read once and narrowed by instanceof in every branch. Because the local is declared View, a
    // test such as view instanceof View only checks for non-null, so a null view fails every
    // branch and the method returns false.
    View view = binding.c();
    // Markers of any other cs type skip the switch entirely and fall to the final return false.
    if (marker instanceof b_2) {
      // Cases are keyed by the enum ordinal, not by name. Inserting, removing or reordering
      // constants in b_2 therefore shifts every mapping below unless the case labels are
      // renumbered to match.
      switch (((b_2) marker).ordinal()) {
        case 0:
          // A null value matches this first branch, so d.a receives a null
          // View.AccessibilityDelegate. The AccessibilityDelegateCompat branch below is reached
          // only by a non-null compat instance.
          if (view instanceof View
              && (value == null || value instanceof View.AccessibilityDelegate)) {
            d.a((View.AccessibilityDelegate) value, view);
            return true;
          }
          // The cast to AccessibilityDelegateCompat selects a different d.a overload at compile
          // time than the one above, even though both pass the same view.
          if (view instanceof View
              && (value == null || value instanceof AccessibilityDelegateCompat)) {
            d.a((AccessibilityDelegateCompat) value, view);
            return true;
          }
          break;
        case 1:
          // The instanceof Boolean test guards the unboxing cast (boolean) (Boolean). A null value
          // therefore never reaches d.a; the case breaks and returns false instead of throwing.
          // The same guard pattern is used by every Boolean, Integer, Float and Long case in this
          // switch.
          if (view instanceof View && value instanceof Boolean) {
            d.a((boolean) (Boolean) value, view);
            return true;
          }
          break;
        case 2:
          if (view instanceof View && value instanceof Integer) {
            d.a((int) (Integer) value, view);
            return true;
          }
          break;
        case 3:
          // Three value forms are accepted in order: l_2 and Integer are first turned into text by
          // the static qj.b_2 lookups, and a CharSequence is passed as is. A null value matches
          // none of them, so the case returns false.
          if (view instanceof View) {
            if (value instanceof l_2) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value);
              // The branch returns only when the lookup yields text. If it yields null, none of
              // the later tests accept an l_2, so the case ends in break and the method returns
              // false.
              if (text != null) {
                d.a(text, view);
                return true;
              }
            }
            // An Integer is looked up with qj.b_2.b(view, int). A null result falls through, and
            // because an Integer is never a CharSequence, the case returns false.
            if (value instanceof Integer) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value);
              if (text != null) {
                d.a(text, view);
                return true;
              }
            }
            // A CharSequence value is passed through unchanged. This branch comes last, so an l_2
            // that also implemented CharSequence would take the lookup path first.
            if (value instanceof CharSequence) {
              d.a((CharSequence) value, view);
              return true;
            }
          }
          break;
        // An Integer goes to the static d.a(Integer, View). A bx value goes to the instance
        // a.a(bx, View). The two types are tested separately, so a value of any other type, or
        // null, returns false.
        case 4:
          if (view instanceof View && value instanceof Integer) {
            d.a((Integer) value, view);
            return true;
          }
          // The bx form goes through field a rather than the static d methods. Case 5 uses the
          // same split with d.b and a.b.
          if (view instanceof View && value instanceof bx) {
            a.a((bx) value, view);
            return true;
          }
          break;
        case 5:
          if (view instanceof View && value instanceof Integer) {
            d.b((Integer) value, view);
            return true;
          }
          if (view instanceof View && value instanceof bx) {
            a.b((bx) value, view);
            return true;
          }
          break;
        case 6:
          // Null is accepted and cast to the inferred Adapter type through the helper a(Object),
          // so setAdapter receives null.
          if (view instanceof AdapterView
              && (value == null || value instanceof Adapter)) {
            ((AdapterView) view).setAdapter(a(value));
            return true;
          }
          break;
        case 7:
          if (view instanceof ViewGroup && value instanceof Boolean) {
            ((ViewGroup) view).setAddStatesFromChildren((boolean) (Boolean) value);
            return true;
          }
          break;
        case 8:
          if (view instanceof ImageView && value instanceof Boolean) {
            ((ImageView) view).setAdjustViewBounds((boolean) (Boolean) value);
            return true;
          }
          break;
        case 9:
          // Unlike most cases, success depends on the boolean returned by d.b. If it returns
          // false, the case breaks and the method returns false, even though the view and value
          // types matched.
          if (view instanceof View && value instanceof Boolean
              && d.b((boolean) (Boolean) value, view)) {
            return true;
          }
          break;
        case 10:
          if (view instanceof TextView && value instanceof Boolean) {
            ((TextView) view).setAllCaps((boolean) (Boolean) value);
            return true;
          }
          break;
        case 11:
          // Null is allowed here and is passed to d.a as a null Number. Any Number subtype, such
          // as a Float or a Long, is accepted.
          if (view instanceof View
              && (value == null || value instanceof Number)) {
            d.a((Number) value, view);
            return true;
          }
          break;
        case 12:
          // An aa_2 or a null is applied through the instance a.a(aa_2, View).
          if (view instanceof View
              && (value == null || value instanceof aa_2)) {
            a.a((aa_2) value, view);
            return true;
          }
          break;
        case 13:
          if (view instanceof ViewAnimator && value instanceof Boolean) {
            ((ViewAnimator) view).setAnimateFirstView((boolean) (Boolean) value);
            return true;
          }
          break;
        case 14:
          if (view instanceof ViewGroup && value instanceof Boolean) {
            d.a((boolean) (Boolean) value, (ViewGroup) view);
            return true;
          }
          break;
        case 15:
          // The && binds tighter than ||, so the test reads: value is null, or value is both a
          // ListAdapter and a Filterable. An adapter that implements only one of the two returns
          // false.
          if (view instanceof AutoCompleteTextView
              && (value == null || value instanceof ListAdapter
                  && value instanceof Filterable)) {
            ((AutoCompleteTextView) view).setAdapter(b(value));
            return true;
          }
          break;
        case 16:
          if (view instanceof View && value instanceof Boolean) {
            // The binding itself is passed along with the flag, which the instance a.a needs in
            // addition to the view.
            a.a((boolean) (Boolean) value, view, binding);
            return true;
          }
          break;
        case 17:
          if (view instanceof TextView && value instanceof Integer) {
            ((TextView) view).setAutoLinkMask((int) (Integer) value);
            return true;
          }
          break;
        case 18:
          // Drawable sources are tried in order: null or Drawable through b.b(view, Drawable),
          // then w_2, Picture and Integer through the b.a overloads. Whatever drawable comes back
          // is passed to setBackgroundDrawable, even if it is null.
          if (view instanceof View) {
            if (value == null || value instanceof Drawable) {
              view.setBackgroundDrawable(b.b(view, (Drawable) value));
              return true;
            }
            if (value instanceof w_2) {
              view.setBackgroundDrawable(b.a(view, (w_2) value));
              return true;
            }
            if (value instanceof Picture) {
              view.setBackgroundDrawable(b.a(view, (Picture) value));
              return true;
            }
            if (value instanceof Integer) {
              view.setBackgroundDrawable(b.a(view, (int) (Integer) value));
              return true;
            }
            if (value instanceof Drawable) {
              view.setBackgroundDrawable((Drawable) value);
              return true;
            }
          }
          break;
        case 19:
          // An n_2 is turned into an int by qj.b_2.a(view, n_2) and a Number by qj.b_2.b(Number).
          // Each result is boxed with Integer.valueOf before d.c(Integer, View) is called.
          if (view instanceof View) {
            if (value instanceof n_2) {
              d.c(Integer.valueOf(
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value)), view);
              return true;
            }
            if (value instanceof Number) {
              d.c(Integer.valueOf(
                  com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value)), view);
              return true;
            }
            // Only a null value arrives here, because every Number already returned above.
            // qj.b_2.d is called with that null, then d.c receives a null Integer, and the case
            // still returns true.
            if (value == null || value instanceof Number) {
              com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
              d.c((Integer) null, view);
              return true;
            }
          }
          break;
        case 20:
          // Uses the same drawable source order as case 18, but hands the resulting Drawable to
          // the static d.a(Drawable, View) instead of a platform setter.
          if (view instanceof View) {
            if (value == null || value instanceof Drawable) {
              d.a(b.b(view, (Drawable) value), view);
              return true;
            }
            if (value instanceof w_2) {
              d.a(b.a(view, (w_2) value), view);
              return true;
            }
            if (value instanceof Picture) {
              d.a(b.a(view, (Picture) value), view);
              return true;
            }
            if (value instanceof Integer) {
              d.a(b.a(view, (int) (Integer) value), view);
              return true;
            }
            if (value instanceof Drawable) {
              d.a((Drawable) value, view);
              return true;
            }
          }
          break;
        case 21:
          // A z_2 is converted with qj.b_2.c(view, z_2) and an Integer with qj.b_2.b(Integer), and
          // the int result goes to setBaseline. Cases 45, 118, 122, 127 and 129 use this same pair
          // of helpers.
          if (view instanceof ImageView) {
            if (value instanceof z_2) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.c(view, (z_2) value);
              ((ImageView) view).setBaseline(dimension);
              return true;
            }
            if (value instanceof Integer) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.b((Integer) value);
              ((ImageView) view).setBaseline(dimension);
              return true;
            }
            if (value == null || value instanceof Integer) {
              com.google.android.libraries.navigation.internal.qj.b_2.c((Integer) value);
            }
          }
          break;
        case 22:
          if (view instanceof LinearLayout && value instanceof Boolean) {
            ((LinearLayout) view).setBaselineAligned((boolean) (Boolean) value);
            return true;
          }
          break;
        case 23:
          if (view instanceof LinearLayout && value instanceof Integer) {
            ((LinearLayout) view).setBaselineAlignedChildIndex((int) (Integer) value);
            return true;
          }
          break;
        case 24:
          if (view instanceof ImageView && value instanceof Boolean) {
            ((ImageView) view).setBaselineAlignBottom((boolean) (Boolean) value);
            return true;
          }
          break;
        case 25:
          if (view instanceof TextView && value instanceof Integer) {
            ((TextView) view).setBreakStrategy((int) (Integer) value);
            return true;
          }
          break;
        case 26:
          // Uses the case 18 drawable source order, applied to CompoundButton.setButtonDrawable. A
          // view that is not a CompoundButton returns false for every value.
          if (view instanceof CompoundButton) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              ((CompoundButton) view).setButtonDrawable(drawable);
              return true;
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              ((CompoundButton) view).setButtonDrawable(drawable);
              return true;
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              ((CompoundButton) view).setButtonDrawable(drawable);
              return true;
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              ((CompoundButton) view).setButtonDrawable(drawable);
              return true;
            }
            if (value instanceof Drawable) {
              ((CompoundButton) view).setButtonDrawable((Drawable) value);
              return true;
            }
          }
          break;
        case 27:
          // Tests the Checkable interface rather than a class, so any view implementing it can be
          // checked, whatever widget it extends.
          if (view instanceof Checkable && value instanceof Boolean) {
            ((Checkable) view).setChecked((boolean) (Boolean) value);
            return true;
          }
          break;
        case 28:
          if (view instanceof View && value instanceof Boolean) {
            view.setClickable((boolean) (Boolean) value);
            return true;
          }
          break;
        case 29:
          if (view instanceof ViewGroup && value instanceof Boolean) {
            ((ViewGroup) view).setClipChildren((boolean) (Boolean) value);
            return true;
          }
          break;
        case 30:
          if (view instanceof View && value instanceof Boolean) {
            view.setClipToOutline((boolean) (Boolean) value);
            return true;
          }
          break;
        case 31:
          if (view instanceof ViewGroup && value instanceof Boolean) {
            ((ViewGroup) view).setClipToPadding((boolean) (Boolean) value);
            return true;
          }
          break;
        case 32:
          // Passes the ColorFilter, which may be null, to d.a together with the ImageView, rather
          // than calling the platform setter directly.
          if (view instanceof ImageView
              && (value == null || value instanceof ColorFilter)) {
            d.a((ColorFilter) value, (ImageView) view);
            return true;
          }
          break;
        case 33:
          if (view instanceof GridLayout && value instanceof Integer) {
            ((GridLayout) view).setColumnCount((int) (Integer) value);
            return true;
          }
          break;
        case 34:
          if (view instanceof GridView && value instanceof Integer) {
            ((GridView) view).setColumnWidth((int) (Integer) value);
            return true;
          }
          break;
        case 35:
          // Takes the same three text forms as case 3. However, the looked-up text is passed to
          // setContentDescription even when it is null, and a null value is also accepted and
          // applied.
          if (view instanceof View) {
            if (value instanceof l_2) {
              view.setContentDescription(
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value));
              return true;
            }
            if (value instanceof Integer) {
              view.setContentDescription(
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value));
              return true;
            }
            // A null value lands here and is passed to setContentDescription as a null
            // CharSequence.
            if (value == null || value instanceof CharSequence) {
              view.setContentDescription((CharSequence) value);
              return true;
            }
          }
          break;
        case 36:
          // setCurrentHour takes an Integer object, so the value is passed boxed without an
          // unboxing cast. Case 37 does the same with setCurrentMinute.
          if (view instanceof TimePicker && value instanceof Integer) {
            ((TimePicker) view).setCurrentHour((Integer) value);
            return true;
          }
          break;
        case 37:
          if (view instanceof TimePicker && value instanceof Integer) {
            ((TimePicker) view).setCurrentMinute((Integer) value);
            return true;
          }
          break;
        case 38:
          if (view instanceof TextView && value instanceof Boolean) {
            ((TextView) view).setCursorVisible((boolean) (Boolean) value);
            return true;
          }
          break;
        case 39:
          // The value must be exactly a Long. A boxed Integer such as 5 fails instanceof Long, so
          // the case returns false rather than widening the number.
          if (view instanceof CalendarView && value instanceof Long) {
            ((CalendarView) view).setDate((long) (Long) value);
            return true;
          }
          break;
        case 40:
          // setDefaultFocusHighlightEnabled exists only from API level 26 (Build.VERSION_CODES.O).
          // On older devices the SDK test fails first, the setter is never touched, and the case
          // returns false. Cases 64 and 91 use the same guard.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
              && view instanceof View
              && value instanceof Boolean) {
            view.setDefaultFocusHighlightEnabled((boolean) (Boolean) value);
            return true;
          }
          break;
        case 41:
          if (view instanceof ViewGroup && value instanceof Integer) {
            ((ViewGroup) view).setDescendantFocusability((int) (Integer) value);
            return true;
          }
          break;
        case 42:
          // Passes the binding to d.a along with the bx value and the ViewAnimator. Only a
          // ViewAnimator view qualifies, and null is rejected.
          if (view instanceof ViewAnimator && value instanceof bx) {
            d.a((bx) value, (ViewAnimator) view, binding);
            return true;
          }
          break;
        case 43:
          // The raw List type is accepted with any element type. Only a NumberPicker view
          // qualifies, and null is rejected.
          if (view instanceof NumberPicker && value instanceof List) {
            d.a((List) value, (NumberPicker) view);
            return true;
          }
          break;
        case 44:
          // A LinearLayout and a ListView take separate paths. The LinearLayout block comes first,
          // and a ListView is not a LinearLayout, so for example an Integer on a ListView skips
          // the first block and resolves through setDivider below.
          if (view instanceof LinearLayout) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              ((LinearLayout) view).setDividerDrawable(drawable);
              return true;
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              ((LinearLayout) view).setDividerDrawable(drawable);
              return true;
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              ((LinearLayout) view).setDividerDrawable(drawable);
              return true;
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              ((LinearLayout) view).setDividerDrawable(drawable);
              return true;
            }
            if (value instanceof Drawable) {
              ((LinearLayout) view).setDividerDrawable((Drawable) value);
              return true;
            }
          }
          // Uses the same drawable source order as above, applied to ListView.setDivider.
          if (view instanceof ListView) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              ((ListView) view).setDivider(drawable);
              return true;
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              ((ListView) view).setDivider(drawable);
              return true;
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              ((ListView) view).setDivider(drawable);
              return true;
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              ((ListView) view).setDivider(drawable);
              return true;
            }
            if (value instanceof Drawable) {
              ((ListView) view).setDivider((Drawable) value);
              return true;
            }
          }
          break;
        case 45:
          // A z_2 or an Integer is converted with the same helpers as case 21 and passed to
          // setDividerHeight. Any other view type returns false.
          if (view instanceof ListView) {
            if (value instanceof z_2) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.c(view, (z_2) value);
              ((ListView) view).setDividerHeight(dimension);
              return true;
            }
            if (value instanceof Integer) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.b((Integer) value);
              ((ListView) view).setDividerHeight(dimension);
              return true;
            }
            if (value == null || value instanceof Integer) {
              com.google.android.libraries.navigation.internal.qj.b_2.c((Integer) value);
            }
          }
          break;
        case 46:
          // This case uses the other helper pair, qj.b_2.b(view, z_2) and qj.b_2.a(Integer), which
          // cases 50 and 245 share. There is no null branch, so a null value returns false.
          if (view instanceof LinearLayout) {
            if (value instanceof z_2) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (z_2) value);
              ((LinearLayout) view).setDividerPadding(dimension);
              return true;
            }
            if (value instanceof Integer) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.a((Integer) value);
              ((LinearLayout) view).setDividerPadding(dimension);
              return true;
            }
          }
          break;
        case 47:
          // Each converted drawable is offered to the instance a.a, and the case returns only if
          // that call returns true. If it returns false, the remaining type tests run. Most value
          // types then match nothing and the case returns false.
          if (view instanceof TextView) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              if (a.a(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              if (a.a(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              if (a.a(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              if (a.a(drawable, (TextView) view)) {
                return true;
              }
            }
            // Retry with the unconverted value. For example, a Drawable whose converted form a.a
            // refused is offered once more as is. A w_2, Picture or Integer fails this test, so
            // their refusal is final.
            if ((value == null || value instanceof Drawable)
                && a.a((Drawable) value, (TextView) view)) {
              return true;
            }
          }
          break;
        case 48:
          // Same pattern as case 47, with every attempt, including the final raw retry, going
          // through a.b instead of a.a.
          if (view instanceof TextView) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              if (a.b(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              if (a.b(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              if (a.b(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              if (a.b(drawable, (TextView) view)) {
                return true;
              }
            }
            // Retry for a Drawable or null value whose converted form a.b refused. The result of
            // this retry decides the case.
            if ((value == null || value instanceof Drawable)
                && a.b((Drawable) value, (TextView) view)) {
              return true;
            }
          }
          break;
        case 49:
          // Same pattern as case 47, using a.c for both the converted attempts and the raw retry.
          if (view instanceof TextView) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              if (a.c(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              if (a.c(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              if (a.c(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              if (a.c(drawable, (TextView) view)) {
                return true;
              }
            }
            // Raw retry through a.c, reached only for a Drawable or null value after its converted
            // form was refused.
            if ((value == null || value instanceof Drawable)
                && a.c((Drawable) value, (TextView) view)) {
              return true;
            }
          }
          break;
        case 50:
          // Converts a z_2 or an Integer with the case 46 helper pair and passes the int to
          // setCompoundDrawablePadding. A null value returns false.
          if (view instanceof TextView) {
            if (value instanceof z_2) {
              int padding =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (z_2) value);
              ((TextView) view).setCompoundDrawablePadding(padding);
              return true;
            }
            if (value instanceof Integer) {
              int padding =
                  com.google.android.libraries.navigation.internal.qj.b_2.a((Integer) value);
              ((TextView) view).setCompoundDrawablePadding(padding);
              return true;
            }
          }
          break;
        case 51:
          // Same pattern as case 47, routed through a.d.
          if (view instanceof TextView) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              if (a.d(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              if (a.d(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              if (a.d(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              if (a.d(drawable, (TextView) view)) {
                return true;
              }
            }
            if ((value == null || value instanceof Drawable)
                && a.d((Drawable) value, (TextView) view)) {
              return true;
            }
          }
          break;
        case 52:
          // Same pattern as case 47, routed through a.e.
          if (view instanceof TextView) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              if (a.e(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              if (a.e(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              if (a.e(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              if (a.e(drawable, (TextView) view)) {
                return true;
              }
            }
            if ((value == null || value instanceof Drawable)
                && a.e((Drawable) value, (TextView) view)) {
              return true;
            }
          }
          break;
        case 53:
          // Same pattern as case 47, routed through a.f.
          if (view instanceof TextView) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              if (a.f(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              if (a.f(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              if (a.f(drawable, (TextView) view)) {
                return true;
              }
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              if (a.f(drawable, (TextView) view)) {
                return true;
              }
            }
            if ((value == null || value instanceof Drawable)
                && a.f((Drawable) value, (TextView) view)) {
              return true;
            }
          }
          break;
        case 54:
          // Passes the unboxed flag to the static d.c(boolean, View). Case 191 (d.d) and case 193
          // (d.e) follow the same shape.
          if (view instanceof View && value instanceof Boolean) {
            d.c((boolean) (Boolean) value, view);
            return true;
          }
          break;
        case 55:
          // A z_2 is handled by d.a(z_2, View) and any other Number by d.b(Number, View). The z_2
          // test comes first, so a z_2 that were also a Number would take the first branch.
          if (view instanceof View && value instanceof z_2) {
            d.a((z_2) value, view);
            return true;
          }
          if (view instanceof View && value instanceof Number) {
            d.b((Number) value, view);
            return true;
          }
          break;
        case 56:
          // A null TruncateAt is accepted and passed through to setEllipsize unchanged.
          if (view instanceof TextView
              && (value == null || value instanceof TextUtils.TruncateAt)) {
            ((TextView) view).setEllipsize((TextUtils.TruncateAt) value);
            return true;
          }
          break;
        case 57:
          if (view instanceof View && value instanceof Boolean) {
            view.setEnabled((boolean) (Boolean) value);
            return true;
          }
          break;
        case 58:
          // Takes the case 3 text forms, but always sets the result on setError, even when a
          // lookup returns null.
          if (view instanceof TextView) {
            if (value instanceof l_2) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value);
              ((TextView) view).setError(text);
              return true;
            }
            if (value instanceof Integer) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value);
              ((TextView) view).setError(text);
              return true;
            }
            if (value == null || value instanceof CharSequence) {
              ((TextView) view).setError((CharSequence) value);
              return true;
            }
          }
          break;
        case 59:
          if (view instanceof AbsListView && value instanceof Boolean) {
            ((AbsListView) view).setFastScrollEnabled((boolean) (Boolean) value);
            return true;
          }
          break;
        case 60:
          // HorizontalScrollView and ScrollView both have setFillViewport but share no common type
          // that declares it, so each gets its own cast.
          if (view instanceof HorizontalScrollView && value instanceof Boolean) {
            ((HorizontalScrollView) view).setFillViewport((boolean) (Boolean) value);
            return true;
          }
          if (view instanceof ScrollView && value instanceof Boolean) {
            ((ScrollView) view).setFillViewport((boolean) (Boolean) value);
            return true;
          }
          break;
        case 61:
          // The value stays boxed. A null Boolean is passed to d.a(Boolean, View) as null rather
          // than being unboxed.
          if (view instanceof View
              && (value == null || value instanceof Boolean)) {
            d.a((Boolean) value, view);
            return true;
          }
          break;
        case 62:
          // A Boolean selects setFocusable(boolean) and an Integer selects setFocusable(int). Any
          // other value, or null, returns false.
          if (view instanceof View && value instanceof Boolean) {
            view.setFocusable((boolean) (Boolean) value);
            return true;
          }
          if (view instanceof View && value instanceof Integer) {
            view.setFocusable((int) (Integer) value);
            return true;
          }
          break;
        case 63:
          if (view instanceof View && value instanceof Boolean) {
            view.setFocusableInTouchMode((boolean) (Boolean) value);
            return true;
          }
          break;
        case 64:
          // Guarded by the same API level 26 test as case 40, because setFocusedByDefault does not
          // exist before Build.VERSION_CODES.O.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
              && view instanceof View
              && value instanceof Boolean) {
            view.setFocusedByDefault((boolean) (Boolean) value);
            return true;
          }
          break;
        case 65:
          if (view instanceof TextView
              && (value == null || value instanceof Typeface)) {
            ((TextView) view).setTypeface((Typeface) value);
            return true;
          }
          break;
        case 66:
          // Only a String qualifies. Other CharSequence types, and null, return false.
          if (view instanceof TextView && value instanceof String) {
            d.a((String) value, (TextView) view);
            return true;
          }
          break;
        case 67:
          // Uses the case 18 drawable source order, passing the result to d.a(Drawable,
          // FrameLayout).
          if (view instanceof FrameLayout) {
            if (value == null || value instanceof Drawable) {
              d.a(b.b(view, (Drawable) value), (FrameLayout) view);
              return true;
            }
            if (value instanceof w_2) {
              d.a(b.a(view, (w_2) value), (FrameLayout) view);
              return true;
            }
            if (value instanceof Picture) {
              d.a(b.a(view, (Picture) value), (FrameLayout) view);
              return true;
            }
            if (value instanceof Integer) {
              d.a(b.a(view, (int) (Integer) value), (FrameLayout) view);
              return true;
            }
            if (value instanceof Drawable) {
              d.a((Drawable) value, (FrameLayout) view);
              return true;
            }
          }
          break;
        case 68:
          if (view instanceof NumberPicker
              && (value == null || value instanceof NumberPicker.Formatter)) {
            ((NumberPicker) view).setFormatter((NumberPicker.Formatter) value);
            return true;
          }
          break;
        case 69:
          // Requires a FragmentPagerAdapter specifically. A general PagerAdapter is handled
          // instead by case 241.
          if (view instanceof ViewPager && value instanceof FragmentPagerAdapter) {
            d.a((FragmentPagerAdapter) value, (ViewPager) view);
            return true;
          }
          break;
        case 70:
          // LinearLayout, RelativeLayout and TextView each declare their own setGravity, so each
          // is cast separately. They are tested in this order and the first match wins.
          if (view instanceof LinearLayout && value instanceof Integer) {
            ((LinearLayout) view).setGravity((int) (Integer) value);
            return true;
          }
          if (view instanceof RelativeLayout && value instanceof Integer) {
            ((RelativeLayout) view).setGravity((int) (Integer) value);
            return true;
          }
          if (view instanceof TextView && value instanceof Integer) {
            ((TextView) view).setGravity((int) (Integer) value);
            return true;
          }
          break;
        case 71:
          if (view instanceof View && value instanceof Boolean) {
            view.setHapticFeedbackEnabled((boolean) (Boolean) value);
            return true;
          }
          break;
        case 72:
          if (view instanceof TextView) {
            // Takes the case 3 text forms, always applied to setHint, including null lookup
            // results and a null value.
            if (value instanceof l_2) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value);
              ((TextView) view).setHint(text);
              return true;
            }
            if (value instanceof Integer) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value);
              ((TextView) view).setHint(text);
              return true;
            }
            if (value == null || value instanceof CharSequence) {
              ((TextView) view).setHint((CharSequence) value);
              return true;
            }
          }
          break;
        case 73:
          if (view instanceof TextView && value instanceof Boolean) {
            ((TextView) view).setHorizontallyScrolling((boolean) (Boolean) value);
            return true;
          }
          break;
        case 74:
          if (view instanceof View && value instanceof Boolean) {
            view.setHorizontalFadingEdgeEnabled((boolean) (Boolean) value);
            return true;
          }
          break;
        case 75:
          if (view instanceof GridView && value instanceof Integer) {
            ((GridView) view).setHorizontalSpacing((int) (Integer) value);
            return true;
          }
          break;
        case 76:
          if (view instanceof TextView && value instanceof Integer) {
            ((TextView) view).setHyphenationFrequency((int) (Integer) value);
            return true;
          }
          break;
        case 77:
          // Accepts a null Integer and passes it boxed to d.d(Integer, View).
          if (view instanceof View
              && (value == null || value instanceof Integer)) {
            d.d((Integer) value, view);
            return true;
          }
          break;
        case 78:
          // Uses the case 18 drawable source order, applied to ImageView.setImageDrawable. Case
          // 206 applies its value the same way.
          if (view instanceof ImageView) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              ((ImageView) view).setImageDrawable(drawable);
              return true;
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              ((ImageView) view).setImageDrawable(drawable);
              return true;
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              ((ImageView) view).setImageDrawable(drawable);
              return true;
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              ((ImageView) view).setImageDrawable(drawable);
              return true;
            }
            if (value instanceof Drawable) {
              ((ImageView) view).setImageDrawable((Drawable) value);
              return true;
            }
          }
          break;
        case 79:
          // A Matrix or null goes to d.a together with the ImageView.
          if (view instanceof ImageView
              && (value == null || value instanceof Matrix)) {
            d.a((Matrix) value, (ImageView) view);
            return true;
          }
          if (view instanceof ImageView
              && (value == null || value instanceof Matrix)) {
            ((ImageView) view).setImageMatrix((Matrix) value);
            return true;
          }
          break;
        case 80:
          // Color forms: an n_2 or null is converted by qj.b_2.b(view, n_2), a Number by
          // qj.b_2.c(Number), and a ColorStateList is passed as is, each to d.a(ColorStateList,
          // ImageView). A null value therefore goes through the n_2 converter first.
          if (view instanceof ImageView) {
            if (value == null || value instanceof n_2) {
              d.a(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value),
                  (ImageView) view);
              return true;
            }
            if (value instanceof Number) {
              d.a(com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value),
                  (ImageView) view);
              return true;
            }
            if (value instanceof ColorStateList) {
              d.a((ColorStateList) value, (ImageView) view);
              return true;
            }
          }
          if (view instanceof ImageView) {
            if (value == null || value instanceof n_2) {
              ColorStateList colorStateList =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value);
              ((ImageView) view).setImageTintList(colorStateList);
              return true;
            }
            if (value instanceof Number) {
              ColorStateList colorStateList =
                  com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value);
              ((ImageView) view).setImageTintList(colorStateList);
              return true;
            }
            if (value instanceof ColorStateList) {
              ((ImageView) view).setImageTintList((ColorStateList) value);
              return true;
            }
          }
          break;
        case 81:
          if (view instanceof TextView && value instanceof Integer) {
            ((TextView) view).setImeOptions((int) (Integer) value);
            return true;
          }
          break;
        case 82:
          if (view instanceof View && value instanceof Integer) {
            view.setImportantForAccessibility((int) (Integer) value);
            return true;
          }
          break;
        case 83:
          // A qr.d value is resolved by qj.b_2.a(view, qr.d) into an Animation. If that yields
          // null, the value is still tested below as an Animation, and otherwise the case returns
          // false.
          if (view instanceof ViewAnimator) {
            if (value instanceof com.google.android.libraries.navigation.internal.qr.d) {
              Animation animation = com.google.android.libraries.navigation.internal.qj.b_2.a(view,
                  (com.google.android.libraries.navigation.internal.qr.d) value);
              // The null check keeps setInAnimation from receiving null through this path. A null
              // result goes on to the next branch instead.
              if (animation != null) {
                ((ViewAnimator) view).setInAnimation(animation);
                return true;
              }
            }
            // A ready Animation object is applied directly. Null does not qualify here.
            if (value instanceof Animation) {
              ((ViewAnimator) view).setInAnimation((Animation) value);
              return true;
            }
          }
          break;
        case 84:
          if (view instanceof TextView && value instanceof Boolean) {
            ((TextView) view).setIncludeFontPadding((boolean) (Boolean) value);
            return true;
          }
          break;
        case 85:
          // Like case 32, but the ColorFilter, which may be null, goes to the d.a overload for
          // ProgressBar.
          if (view instanceof ProgressBar
              && (value == null || value instanceof ColorFilter)) {
            d.a((ColorFilter) value, (ProgressBar) view);
            return true;
          }
          break;
        case 86:
          // Uses the case 18 drawable source order, applied to setIndeterminateDrawable.
          if (view instanceof ProgressBar) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              ((ProgressBar) view).setIndeterminateDrawable(drawable);
              return true;
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              ((ProgressBar) view).setIndeterminateDrawable(drawable);
              return true;
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              ((ProgressBar) view).setIndeterminateDrawable(drawable);
              return true;
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              ((ProgressBar) view).setIndeterminateDrawable(drawable);
              return true;
            }
            if (value instanceof Drawable) {
              ((ProgressBar) view).setIndeterminateDrawable((Drawable) value);
              return true;
            }
          }
          break;
        case 87:
          // Uses the case 80 color forms, applied directly to setIndeterminateTintList. A null
          // value is converted by qj.b_2.b before being set.
          if (view instanceof ProgressBar) {
            if (value == null || value instanceof n_2) {
              ColorStateList colorStateList =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value);
              ((ProgressBar) view).setIndeterminateTintList(colorStateList);
              return true;
            }
            if (value instanceof Number) {
              ColorStateList colorStateList =
                  com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value);
              ((ProgressBar) view).setIndeterminateTintList(colorStateList);
              return true;
            }
            if (value instanceof ColorStateList) {
              ((ProgressBar) view).setIndeterminateTintList((ColorStateList) value);
              return true;
            }
          }
          break;
        case 88:
          // Only a v_2 value with a DatePicker view qualifies, and it is handed to d.a.
          if (view instanceof DatePicker && value instanceof v_2) {
            d.a((v_2) value, (DatePicker) view);
            return true;
          }
          break;
        case 89:
          if (view instanceof TextView && value instanceof Integer) {
            ((TextView) view).setRawInputType((int) (Integer) value);
            return true;
          }
          break;
        case 90:
          // setIs24HourView takes a Boolean object, so the value is passed boxed without an
          // unboxing cast.
          if (view instanceof TimePicker && value instanceof Boolean) {
            ((TimePicker) view).setIs24HourView((Boolean) value);
            return true;
          }
          break;
        case 91:
          // Third API level 26 guard, for setKeyboardNavigationCluster.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
              && view instanceof View
              && value instanceof Boolean) {
            view.setKeyboardNavigationCluster((boolean) (Boolean) value);
            return true;
          }
          break;
        case 92:
          if (view instanceof View && value instanceof Integer) {
            view.setLabelFor((int) (Integer) value);
            return true;
          }
          break;
        case 93:
          if (view instanceof View && value instanceof Integer) {
            d.b((int) (Integer) value, view);
            return true;
          }
          break;
        case 94:
          if (view instanceof View && value instanceof Float) {
            d.a((float) (Float) value, view);
            return true;
          }
          break;
        case 95:
          if (view instanceof View && value instanceof Integer) {
            d.c((int) (Integer) value, view);
            return true;
          }
          break;
        case 96:
          // As in case 9, success depends on d.d returning true. Otherwise the method returns
          // false even though the types matched.
          if (view instanceof View && value instanceof Integer
              && d.d((int) (Integer) value, view)) {
            return true;
          }
          break;
        case 97:
          // Three forms are accepted: an aj_2 through the static qj.b_2.a(aj_2), a z_2 through the
          // instance b.d(view, z_2), and an Integer through b.a(view, Integer). Each result goes
          // to d.e. Case 108 has the same shape with d.m.
          if (view instanceof View) {
            if (value instanceof aj_2) {
              d.e(com.google.android.libraries.navigation.internal.qj.b_2.a((aj_2) value), view);
              return true;
            }
            if (value instanceof z_2) {
              d.e(b.d(view, (z_2) value), view);
              return true;
            }
            if (value instanceof Integer) {
              d.e(b.a(view, (Integer) value), view);
              return true;
            }
          }
          break;
        case 98:
          // A z_2 is converted by qj.b_2.b(view, z_2) and an Integer by qj.b_2.a(Integer), then
          // passed to d.f. Success depends on d.f returning true. Cases 99 to 104 repeat this with
          // d.g through d.l.
          if (view instanceof View) {
            if (value instanceof z_2
                && d.f(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (z_2) value), view)) {
              return true;
            }
            if (value instanceof Integer
                && d.f(com.google.android.libraries.navigation.internal.qj.b_2.a((Integer) value), view)) {
              return true;
            }
          }
          break;
        case 99:
          if (view instanceof View) {
            if (value instanceof z_2
                && d.g(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (z_2) value), view)) {
              return true;
            }
            if (value instanceof Integer
                && d.g(com.google.android.libraries.navigation.internal.qj.b_2.a((Integer) value), view)) {
              return true;
            }
          }
          break;
        case 100:
          if (view instanceof View) {
            if (value instanceof z_2
                && d.h(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (z_2) value), view)) {
              return true;
            }
            if (value instanceof Integer
                && d.h(com.google.android.libraries.navigation.internal.qj.b_2.a((Integer) value), view)) {
              return true;
            }
          }
          break;
        case 101:
          if (view instanceof View) {
            if (value instanceof z_2
                && d.i(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (z_2) value), view)) {
              return true;
            }
            if (value instanceof Integer
                && d.i(com.google.android.libraries.navigation.internal.qj.b_2.a((Integer) value), view)) {
              return true;
            }
          }
          break;
        case 102:
          if (view instanceof View) {
            if (value instanceof z_2
                && d.j(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (z_2) value), view)) {
              return true;
            }
            if (value instanceof Integer
                && d.j(com.google.android.libraries.navigation.internal.qj.b_2.a((Integer) value), view)) {
              return true;
            }
          }
          break;
        case 103:
          if (view instanceof View) {
            if (value instanceof z_2
                && d.k(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (z_2) value), view)) {
              return true;
            }
            if (value instanceof Integer
                && d.k(com.google.android.libraries.navigation.internal.qj.b_2.a((Integer) value), view)) {
              return true;
            }
          }
          break;
        case 104:
          if (view instanceof View) {
            if (value instanceof z_2
                && d.l(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (z_2) value), view)) {
              return true;
            }
            if (value instanceof Integer
                && d.l(com.google.android.libraries.navigation.internal.qj.b_2.a((Integer) value), view)) {
              return true;
            }
          }
          break;
        case 105:
          if (view instanceof View && value instanceof Float) {
            d.b((float) (Float) value, view);
            return true;
          }
          break;
        case 106:
          // An ae_2 is turned into a LayoutTransition by qj.b_2.a(view, ae_2). A LayoutTransition,
          // or null, is set directly.
          if (view instanceof ViewGroup) {
            if (value instanceof ae_2) {
              LayoutTransition transition =
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (ae_2) value);
              ((ViewGroup) view).setLayoutTransition(transition);
              return true;
            }
            // Null is accepted, so setLayoutTransition can receive null through this branch.
            if (value == null || value instanceof LayoutTransition) {
              ((ViewGroup) view).setLayoutTransition((LayoutTransition) value);
              return true;
            }
          }
          break;
        case 107:
          if (view instanceof View && value instanceof Float) {
            d.c((float) (Float) value, view);
            return true;
          }
          break;
        case 108:
          // Same three forms as case 97, with each result passed to d.m.
          if (view instanceof View) {
            if (value instanceof aj_2) {
              d.m(com.google.android.libraries.navigation.internal.qj.b_2.a((aj_2) value), view);
              return true;
            }
            if (value instanceof z_2) {
              d.m(b.d(view, (z_2) value), view);
              return true;
            }
            if (value instanceof Integer) {
              d.m(b.a(view, (Integer) value), view);
              return true;
            }
          }
          break;
        case 109:
          // Requires a Float. A Double such as 1.5d fails instanceof Float and returns false.
          // Compare case 110, which accepts any Number.
          if (view instanceof TextView && value instanceof Float) {
            a.a((float) (Float) value, (TextView) view);
            return true;
          }
          break;
        case 110:
          // A z_2 goes through qj.b_2.a(view, z_2) and any Number through qj.b_2.a(Number). Both
          // yield a float that is handed to the instance a.b(float, TextView).
          if (view instanceof TextView) {
            if (value instanceof z_2) {
              float floatValue =
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (z_2) value);
              a.b(floatValue, (TextView) view);
              return true;
            }
            if (value instanceof Number) {
              float floatValue =
                  com.google.android.libraries.navigation.internal.qj.b_2.a((Number) value);
              a.b(floatValue, (TextView) view);
              return true;
            }
          }
          break;
        case 111:
          // Any Number is passed unconverted to the instance a.a(Number, TextView).
          if (view instanceof TextView && value instanceof Number) {
            a.a((Number) value, (TextView) view);
            return true;
          }
          break;
        case 112:
          if (view instanceof TextView && value instanceof Integer) {
            ((TextView) view).setLines((int) (Integer) value);
            return true;
          }
          break;
        case 113:
          // value instanceof Object rejects only null. The outcome then depends on a.e returning
          // true. A null value for this ordinal is not handled here; the value-less method below
          // has its own case 113.
          if (view instanceof View
              && value instanceof Object
              && a.e(value, view)) {
            return true;
          }
          break;
        case 114:
          // Every converted selector is checked for null before setSelector is called. A null
          // value becomes b.b(view, null), and if that yields null, the remaining tests fail and
          // the case returns false.
          if (view instanceof AbsListView) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              // When b.b returns null, the next branches are tried. None accept a null or Drawable
              // value again except the final raw Drawable test.
              if (drawable != null) {
                ((AbsListView) view).setSelector(drawable);
                return true;
              }
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              if (drawable != null) {
                ((AbsListView) view).setSelector(drawable);
                return true;
              }
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              if (drawable != null) {
                ((AbsListView) view).setSelector(drawable);
                return true;
              }
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              if (drawable != null) {
                ((AbsListView) view).setSelector(drawable);
                return true;
              }
            }
            if (value instanceof Drawable) {
              ((AbsListView) view).setSelector((Drawable) value);
              return true;
            }
          }
          break;
        case 115:
          if (view instanceof View && value instanceof Boolean) {
            view.setLongClickable((boolean) (Boolean) value);
            return true;
          }
          break;
        case 116:
          if (view instanceof ProgressBar && value instanceof Integer) {
            ((ProgressBar) view).setMax((int) (Integer) value);
            return true;
          }
          break;
        case 117:
          // CalendarView and DatePicker each take a long epoch value via setMaxDate. Case 126
          // mirrors this for setMinDate.
          if (view instanceof CalendarView && value instanceof Long) {
            ((CalendarView) view).setMaxDate((long) (Long) value);
            return true;
          }
          if (view instanceof DatePicker && value instanceof Long) {
            ((DatePicker) view).setMaxDate((long) (Long) value);
            return true;
          }
          break;
        case 118:
          // The ImageView block comes first, then the TextView block. The two classes are
          // unrelated, so a given view can match only one of them. Values are converted with the
          // case 21 helpers before setMaxHeight.
          if (view instanceof ImageView) {
            if (value instanceof z_2) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.c(view, (z_2) value);
              ((ImageView) view).setMaxHeight(dimension);
              return true;
            }
            if (value instanceof Integer) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.b((Integer) value);
              ((ImageView) view).setMaxHeight(dimension);
              return true;
            }
            if (value == null || value instanceof Integer) {
              com.google.android.libraries.navigation.internal.qj.b_2.c((Integer) value);
            }
          }
          // Same conversions as the ImageView block, applied to TextView.setMaxHeight.
          if (view instanceof TextView) {
            if (value instanceof z_2) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.c(view, (z_2) value);
              ((TextView) view).setMaxHeight(dimension);
              return true;
            }
            if (value instanceof Integer) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.b((Integer) value);
              ((TextView) view).setMaxHeight(dimension);
              return true;
            }
            if (value == null || value instanceof Integer) {
              com.google.android.libraries.navigation.internal.qj.b_2.c((Integer) value);
            }
          }
          break;
        case 119:
          if (view instanceof TextView && value instanceof Integer) {
            d.a((int) (Integer) value, (TextView) view);
            return true;
          }
          break;
        case 120:
          if (view instanceof TextView && value instanceof Integer) {
            ((TextView) view).setMaxLines((int) (Integer) value);
            return true;
          }
          break;
        case 121:
          if (view instanceof NumberPicker && value instanceof Integer) {
            ((NumberPicker) view).setMaxValue((int) (Integer) value);
            return true;
          }
          break;
        case 122:
          if (view instanceof ImageView) {
            if (value instanceof z_2) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.c(view, (z_2) value);
              ((ImageView) view).setMaxWidth(dimension);
              return true;
            }
            if (value instanceof Integer) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.b((Integer) value);
              ((ImageView) view).setMaxWidth(dimension);
              return true;
            }
            if (value == null || value instanceof Integer) {
              com.google.android.libraries.navigation.internal.qj.b_2.c((Integer) value);
            }
          }
          if (view instanceof TextView) {
            if (value instanceof z_2) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.c(view, (z_2) value);
              ((TextView) view).setMaxWidth(dimension);
              return true;
            }
            if (value instanceof Integer) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.b((Integer) value);
              ((TextView) view).setMaxWidth(dimension);
              return true;
            }
            if (value == null || value instanceof Integer) {
              com.google.android.libraries.navigation.internal.qj.b_2.c((Integer) value);
            }
          }
          break;
        case 123:
          if (view instanceof FrameLayout && value instanceof Boolean) {
            ((FrameLayout) view).setMeasureAllChildren((boolean) (Boolean) value);
            return true;
          }
          break;
        case 124:
          if (view instanceof LinearLayout && value instanceof Boolean) {
            ((LinearLayout) view).setMeasureWithLargestChildEnabled((boolean) (Boolean) value);
            return true;
          }
          break;
        case 125:
          // Requires a MediaController instance, so null returns false.
          if (view instanceof VideoView && value instanceof MediaController) {
            ((VideoView) view).setMediaController((MediaController) value);
            return true;
          }
          break;
        case 126:
          if (view instanceof CalendarView && value instanceof Long) {
            ((CalendarView) view).setMinDate((long) (Long) value);
            return true;
          }
          if (view instanceof DatePicker && value instanceof Long) {
            ((DatePicker) view).setMinDate((long) (Long) value);
            return true;
          }
          break;
        case 127:
          // Converts with the case 21 helper pair and passes the int to d.n. Case 129 does the
          // same with d.o.
          if (view instanceof View) {
            if (value instanceof z_2) {
              d.n(com.google.android.libraries.navigation.internal.qj.b_2.c(view, (z_2) value), view);
              return true;
            }
            if (value instanceof Integer) {
              d.n(com.google.android.libraries.navigation.internal.qj.b_2.b((Integer) value), view);
              return true;
            }
            if (value == null || value instanceof Integer) {
              com.google.android.libraries.navigation.internal.qj.b_2.c((Integer) value);
            }
          }
          break;
        case 128:
          if (view instanceof NumberPicker && value instanceof Integer) {
            ((NumberPicker) view).setMinValue((int) (Integer) value);
            return true;
          }
          break;
        case 129:
          if (view instanceof View) {
            if (value instanceof z_2) {
              d.o(com.google.android.libraries.navigation.internal.qj.b_2.c(view, (z_2) value), view);
              return true;
            }
            if (value instanceof Integer) {
              d.o(com.google.android.libraries.navigation.internal.qj.b_2.b((Integer) value), view);
              return true;
            }
            if (value == null || value instanceof Integer) {
              com.google.android.libraries.navigation.internal.qj.b_2.c((Integer) value);
            }
          }
          break;
        // Null is accepted and passed to setMovementMethod.
        case 131:
          if (view instanceof TextView
              && (value == null || value instanceof MovementMethod)) {
            ((TextView) view).setMovementMethod((MovementMethod) value);
            return true;
          }
          break;
        case 132:
          // Any non-null value is handed to the instance a.f and the case always returns true.
          // Cases 133 to 136 repeat this with a.g through a.j.
          if (view instanceof View && value instanceof Object) {
            a.f(value, view);
            return true;
          }
          break;
        case 133:
          if (view instanceof View && value instanceof Object) {
            a.g(value, view);
            return true;
          }
          break;
        case 134:
          if (view instanceof View && value instanceof Object) {
            a.h(value, view);
            return true;
          }
          break;
        case 135:
          if (view instanceof View && value instanceof Object) {
            a.i(value, view);
            return true;
          }
          break;
        case 136:
          if (view instanceof View && value instanceof Object) {
            a.j(value, view);
            return true;
          }
          break;
        case 137:
          if (view instanceof GridView && value instanceof Integer) {
            ((GridView) view).setNumColumns((int) (Integer) value);
            return true;
          }
          break;
        case 138:
          // A listener or null goes to d.a, and the case succeeds only if that call returns true.
          if (view instanceof View
              && (value == null || value instanceof View.OnAttachStateChangeListener)
              && d.a((View.OnAttachStateChangeListener) value, view)) {
            return true;
          }
          break;
        case 139:
          // No value type test is made, so a null or any object reaches d.k. The result of d.k
          // decides the case. The value-less method calls d.k(null, view) for the same ordinal.
          if (view instanceof View && d.k(value, view)) {
            return true;
          }
          break;
        case 140:
          // Requires a non-null MediaPlayer.OnCompletionListener. Cases 144 and 153 follow the
          // same rule for the error and prepared listeners.
          if (view instanceof VideoView && value instanceof MediaPlayer.OnCompletionListener) {
            ((VideoView) view).setOnCompletionListener((MediaPlayer.OnCompletionListener) value);
            return true;
          }
          break;
        case 141:
          // A null listener is accepted and passed through to setOnCheckedChangeListener.
          if (view instanceof CompoundButton
              && (value == null
                  || value instanceof CompoundButton.OnCheckedChangeListener)) {
            ((CompoundButton) view)
                .setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) value);
            return true;
          }
          break;
        case 142:
          if (view instanceof CalendarView
              && value instanceof CalendarView.OnDateChangeListener) {
            d.a((CalendarView.OnDateChangeListener) value, (CalendarView) view);
            return true;
          }
          break;
        case 143:
          if (view instanceof TextView
              && (value == null || value instanceof TextView.OnEditorActionListener)) {
            d.a((TextView.OnEditorActionListener) value, (TextView) view);
            return true;
          }
          break;
        case 144:
          if (view instanceof VideoView && value instanceof MediaPlayer.OnErrorListener) {
            ((VideoView) view).setOnErrorListener((MediaPlayer.OnErrorListener) value);
            return true;
          }
          break;
        case 145:
          if (view instanceof View
              && (value == null || value instanceof View.OnFocusChangeListener)) {
            d.a((View.OnFocusChangeListener) value, view);
            return true;
          }
          break;
        case 146:
          if (view instanceof AdapterView
              && (value == null || value instanceof AdapterView.OnItemClickListener)) {
            ((AdapterView<?>) view)
                .setOnItemClickListener((AdapterView.OnItemClickListener) value);
            return true;
          }
          if (view instanceof AutoCompleteTextView
              && (value == null || value instanceof AdapterView.OnItemClickListener)) {
            ((AutoCompleteTextView) view)
                .setOnItemClickListener((AdapterView.OnItemClickListener) value);
            return true;
          }
          break;
        case 147:
          if (view instanceof AdapterView
              && (value == null || value instanceof AdapterView.OnItemSelectedListener)) {
            ((AdapterView<?>) view)
                .setOnItemSelectedListener((AdapterView.OnItemSelectedListener) value);
            return true;
          }
          break;
        case 148:
          if (view instanceof View
              && (value == null || value instanceof View.OnLayoutChangeListener)) {
            d.a((View.OnLayoutChangeListener) value, view);
            return true;
          }
          break;
        case 149:
          if (view instanceof View
              && (value == null || value instanceof View.OnLongClickListener)) {
            // A null value is cleared through d.b, which receives just the view. Any other value
            // is installed as the long-click listener.
            if (value == null) {
              d.b(view);
            } else {
              view.setOnLongClickListener((View.OnLongClickListener) value);
            }
            return true;
          }
          break;
        case 150:
          if (view instanceof ViewPager
              && (value == null || value instanceof ViewPager.OnPageChangeListener)) {
            ((ViewPager) view).setOnPageChangeListener((ViewPager.OnPageChangeListener) value);
            return true;
          }
          break;
        case 151:
          // A b_2.b_3 listener, or null, goes to d.a with the view and the binding. The value-less
          // method calls the same overload with null.
          if (view instanceof View
              && (value == null || value instanceof b_2.b_3)) {
            d.a((b_2.b_3) value, view, binding);
            return true;
          }
          break;
        case 152:
          if (view instanceof View
              && (value == null || value instanceof b_2.a_2)) {
            d.a((b_2.a_2) value, view, binding);
            return true;
          }
          break;
        case 153:
          if (view instanceof VideoView && value instanceof MediaPlayer.OnPreparedListener) {
            ((VideoView) view).setOnPreparedListener((MediaPlayer.OnPreparedListener) value);
            return true;
          }
          break;
        case 154:
          if (view instanceof RadioGroup
              && (value == null
                  || value instanceof RadioGroup.OnCheckedChangeListener)) {
            ((RadioGroup) view)
                .setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) value);
            return true;
          }
          break;
        case 155:
          // A SwipeRefreshLayout.OnRefreshListener, or null, is routed through d.a instead of
          // calling setOnRefreshListener directly.
          if (view instanceof SwipeRefreshLayout
              && (value == null || value instanceof SwipeRefreshLayout.OnRefreshListener)) {
            d.a((SwipeRefreshLayout.OnRefreshListener) value, (SwipeRefreshLayout) view);
            return true;
          }
          break;
        case 156:
          if (view instanceof SeekBar
              && (value == null || value instanceof SeekBar.OnSeekBarChangeListener)) {
            ((SeekBar) view).setOnSeekBarChangeListener(
                (SeekBar.OnSeekBarChangeListener) value);
            return true;
          }
          break;
        case 157:
          // A null listener is accepted and passed to setOnScrollChangeListener.
          if (view instanceof View
              && (value == null
                  || value instanceof View.OnScrollChangeListener)) {
            view.setOnScrollChangeListener((View.OnScrollChangeListener) value);
            return true;
          }
          break;
        case 158:
          // Only a non-null TextWatcher qualifies here. The value-less method instead calls d.a
          // with a null TextWatcher and the binding.
          if (view instanceof TextView && value instanceof TextWatcher) {
            d.a((TextWatcher) value, (TextView) view, binding);
            return true;
          }
          break;
        case 159:
          // A non-null TimePicker.OnTimeChangedListener is handed to d.a, and the case returns
          // true.
          if (view instanceof TimePicker && value instanceof TimePicker.OnTimeChangedListener) {
            d.a((TimePicker.OnTimeChangedListener) value, (TimePicker) view);
            return true;
          }
          if (view instanceof TimePicker && value instanceof TimePicker.OnTimeChangedListener) {
            ((TimePicker) view).setOnTimeChangedListener((TimePicker.OnTimeChangedListener) value);
            return true;
          }
          break;
        case 160:
          if (view instanceof View
              && (value == null || value instanceof View.OnTouchListener)) {
            d.a((View.OnTouchListener) value, view);
            return true;
          }
          break;
        case 161:
          if (view instanceof NumberPicker
              && (value == null || value instanceof NumberPicker.OnValueChangeListener)) {
            ((NumberPicker) view)
                .setOnValueChangedListener((NumberPicker.OnValueChangeListener) value);
            return true;
          }
          break;
        case 162:
          if (view instanceof LinearLayout && value instanceof Integer) {
            ((LinearLayout) view).setOrientation((int) (Integer) value);
            return true;
          }
          break;
        case 163:
          // Uses the same n_2, Number and null handling as case 19, with d.e as the target. Case
          // 165 repeats it with d.f.
          if (view instanceof View) {
            if (value instanceof n_2) {
              d.e(Integer.valueOf(
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value)), view);
              return true;
            }
            if (value instanceof Number) {
              d.e(Integer.valueOf(
                  com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value)), view);
              return true;
            }
            // Reached only by null, since every Number returned above. d.e then receives a null
            // Integer.
            if (value == null || value instanceof Number) {
              com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
              d.e((Integer) null, view);
              return true;
            }
          }
          break;
        case 164:
          if (view instanceof View
              && value instanceof ViewOutlineProvider) {
            view.setOutlineProvider((ViewOutlineProvider) value);
            return true;
          }
          break;
        case 165:
          if (view instanceof View) {
            if (value instanceof n_2) {
              d.f(Integer.valueOf(
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value)), view);
              return true;
            }
            if (value instanceof Number) {
              d.f(Integer.valueOf(
                  com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value)), view);
              return true;
            }
            if (value == null || value instanceof Number) {
              com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
              d.f((Integer) null, view);
              return true;
            }
          }
          break;
        case 166:
          // Mirrors case 83, applying the resolved or given Animation through setOutAnimation.
          if (view instanceof ViewAnimator) {
            if (value instanceof com.google.android.libraries.navigation.internal.qr.d) {
              Animation animation = com.google.android.libraries.navigation.internal.qj.b_2.a(view,
                  (com.google.android.libraries.navigation.internal.qr.d) value);
              if (animation != null) {
                ((ViewAnimator) view).setOutAnimation(animation);
                return true;
              }
            }
            if (value instanceof Animation) {
              ((ViewAnimator) view).setOutAnimation((Animation) value);
              return true;
            }
          }
          break;
        case 167:
          if (view instanceof View && value instanceof Integer) {
            view.setOverScrollMode((int) (Integer) value);
            return true;
          }
          break;
        case 168:
          // Any Object[] is accepted, with any element type. A List or a primitive array fails the
          // test.
          if (view instanceof View && value instanceof Object[]) {
            d.a((Object[]) value, view);
            return true;
          }
          break;
        case 169:
          // Any non-null value goes to the static d.l and the case always returns true. Cases 170
          // to 174 do the same with d.m through d.q.
          if (view instanceof View && value instanceof Object) {
            d.l(value, view);
            return true;
          }
          break;
        case 170:
          if (view instanceof View && value instanceof Object) {
            d.m(value, view);
            return true;
          }
          break;
        case 171:
          if (view instanceof View && value instanceof Object) {
            d.n(value, view);
            return true;
          }
          break;
        case 172:
          if (view instanceof View && value instanceof Object) {
            d.o(value, view);
            return true;
          }
          break;
        case 173:
          if (view instanceof View && value instanceof Object) {
            d.p(value, view);
            return true;
          }
          break;
        case 174:
          if (view instanceof View && value instanceof Object) {
            d.q(value, view);
            return true;
          }
          break;
        case 175:
          if (view instanceof TextView && value instanceof Integer) {
            ((TextView) view).setPaintFlags((int) (Integer) value);
            return true;
          }
          break;
        case 176:
          // Converts a z_2 with qj.b_2.a(view, z_2) or a Number with qj.b_2.a(Number) into the
          // float that setPivotX takes. Case 177 does the same for setPivotY.
          if (view instanceof View) {
            if (value instanceof z_2) {
              view.setPivotX(com.google.android.libraries.navigation.internal.qj.b_2.a(view, (z_2) value));
              return true;
            }
            if (value instanceof Number) {
              view.setPivotX(com.google.android.libraries.navigation.internal.qj.b_2.a((Number) value));
              return true;
            }
          }
          break;
        case 177:
          if (view instanceof View) {
            if (value instanceof z_2) {
              view.setPivotY(com.google.android.libraries.navigation.internal.qj.b_2.a(view, (z_2) value));
              return true;
            }
            if (value instanceof Number) {
              view.setPivotY(com.google.android.libraries.navigation.internal.qj.b_2.a((Number) value));
              return true;
            }
          }
          break;
        case 178:
          // The Boolean stays boxed and goes to d.a together with the VideoView.
          if (view instanceof VideoView && value instanceof Boolean) {
            d.a((Boolean) value, (VideoView) view);
            return true;
          }
          break;
        case 179:
          if (view instanceof ProgressBar && value instanceof Integer) {
            ((ProgressBar) view).setProgress((int) (Integer) value);
            return true;
          }
          break;
        case 180:
          if (view instanceof ProgressBar) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              ((ProgressBar) view).setProgressDrawable(drawable);
              return true;
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              ((ProgressBar) view).setProgressDrawable(drawable);
              return true;
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              ((ProgressBar) view).setProgressDrawable(drawable);
              return true;
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              ((ProgressBar) view).setProgressDrawable(drawable);
              return true;
            }
            if (value instanceof Drawable) {
              ((ProgressBar) view).setProgressDrawable((Drawable) value);
              return true;
            }
          }
          break;
        case 181:
          // A z_2 or null is passed to d.a with the SwipeRefreshLayout.
          if (view instanceof SwipeRefreshLayout
              && (value == null || value instanceof z_2)) {
            d.a((z_2) value, (SwipeRefreshLayout) view);
            return true;
          }
          break;
        case 182:
          if (view instanceof SwipeRefreshLayout && value instanceof Boolean) {
            ((SwipeRefreshLayout) view).setRefreshing((boolean) (Boolean) value);
            return true;
          }
          break;
        case 183:
          // A bs value goes to the instance a.a(bs, View).
          if (view instanceof View && value instanceof bs) {
            a.a((bs) value, view);
            return true;
          }
          break;
        case 184:
          // Like case 61, a boxed Boolean or null goes to d.b(Boolean, View) without unboxing.
          if (view instanceof View
              && (value == null || value instanceof Boolean)) {
            d.b((Boolean) value, view);
            return true;
          }
          break;
        case 185:
          if (view instanceof View && value instanceof Float) {
            view.setRotation((float) (Float) value);
            return true;
          }
          break;
        case 186:
          if (view instanceof GridLayout && value instanceof Integer) {
            ((GridLayout) view).setRowCount((int) (Integer) value);
            return true;
          }
          break;
        case 187:
          if (view instanceof View && value instanceof Boolean) {
            view.setSaveEnabled((boolean) (Boolean) value);
            return true;
          }
          break;
        case 188:
          if (view instanceof ImageView
              && value instanceof ImageView.ScaleType) {
            ((ImageView) view).setScaleType((ImageView.ScaleType) value);
            return true;
          }
          break;
        case 189:
          if (view instanceof View && value instanceof Float) {
            view.setScaleX((float) (Float) value);
            return true;
          }
          break;
        case 190:
          if (view instanceof View && value instanceof Float) {
            view.setScaleY((float) (Float) value);
            return true;
          }
          break;
        case 191:
          if (view instanceof View && value instanceof Boolean) {
            d.d((boolean) (Boolean) value, view);
            return true;
          }
          break;
        case 192:
          if (view instanceof View && value instanceof Integer) {
            view.setScrollBarStyle((int) (Integer) value);
            return true;
          }
          break;
        case 193:
          if (view instanceof View && value instanceof Boolean) {
            d.e((boolean) (Boolean) value, view);
            return true;
          }
          break;
        case 194:
          if (view instanceof ProgressBar && value instanceof Integer) {
            ((ProgressBar) view).setSecondaryProgress((int) (Integer) value);
            return true;
          }
          break;
        case 195:
          // A boxed Integer, or null, goes to d.a(Integer, VideoView).
          if (view instanceof VideoView && (value == null || value instanceof Integer)) {
            d.a((Integer) value, (VideoView) view);
            return true;
          }
          break;
        case 196:
          if (view instanceof TextView && value instanceof Boolean) {
            ((TextView) view).setSelectAllOnFocus((boolean) (Boolean) value);
            return true;
          }
          break;
        case 197:
          if (view instanceof View && value instanceof Boolean) {
            view.setSelected((boolean) (Boolean) value);
            return true;
          }
          break;
        case 198:
          // AdapterView.setSelection and EditText.setSelection are unrelated methods, so each is
          // tested separately. An AdapterView is checked first.
          if (view instanceof AdapterView && value instanceof Integer) {
            ((AdapterView<?>) view).setSelection((int) (Integer) value);
            return true;
          }
          if (view instanceof EditText && value instanceof Integer) {
            ((EditText) view).setSelection((int) (Integer) value);
            return true;
          }
          break;
        case 199:
          // An n_2 is converted with qj.b_2.a(view, n_2) and a Number with qj.b_2.b(Number), then
          // each is handed to d.b with the TextView.
          if (view instanceof TextView) {
            if (value instanceof n_2) {
              d.b(com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value),
                  (TextView) view);
              return true;
            }
            if (value instanceof Number) {
              d.b(com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value),
                  (TextView) view);
              return true;
            }
            if (value == null || value instanceof Number) {
              com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
            }
          }
          break;
        case 200:
          // A z_2 is converted with qj.b_2.a(view, z_2) and a Number with qj.b_2.a(Number), then
          // passed to d.c. Cases 201, 202 and 224 use the same conversion with d.d, d.e and d.f.
          if (view instanceof TextView) {
            if (value instanceof z_2) {
              d.c(com.google.android.libraries.navigation.internal.qj.b_2.a(view, (z_2) value),
                  (TextView) view);
              return true;
            }
            if (value instanceof Number) {
              d.c(com.google.android.libraries.navigation.internal.qj.b_2.a((Number) value),
                  (TextView) view);
              return true;
            }
          }
          break;
        case 201:
          if (view instanceof TextView) {
            if (value instanceof z_2) {
              d.d(com.google.android.libraries.navigation.internal.qj.b_2.a(view, (z_2) value),
                  (TextView) view);
              return true;
            }
            if (value instanceof Number) {
              d.d(com.google.android.libraries.navigation.internal.qj.b_2.a((Number) value),
                  (TextView) view);
              return true;
            }
          }
          break;
        case 202:
          if (view instanceof TextView) {
            if (value instanceof z_2) {
              d.e(com.google.android.libraries.navigation.internal.qj.b_2.a(view, (z_2) value),
                  (TextView) view);
              return true;
            }
            if (value instanceof Number) {
              d.e(com.google.android.libraries.navigation.internal.qj.b_2.a((Number) value),
                  (TextView) view);
              return true;
            }
          }
          break;
        case 203:
          if (view instanceof LinearLayout && value instanceof Integer) {
            ((LinearLayout) view).setShowDividers((int) (Integer) value);
            return true;
          }
          break;
        case 204:
          // The value must be an Integer[], not an int[]. Case 208 has the same rule and uses d.b
          // instead of d.a.
          if (view instanceof TableLayout && value instanceof Integer[]) {
            d.a((Integer[]) value, (TableLayout) view);
            return true;
          }
          break;
        case 205:
          if (view instanceof TextView && value instanceof Boolean) {
            ((TextView) view).setSingleLine((boolean) (Boolean) value);
            return true;
          }
          break;
        case 206:
          // Handled exactly like case 78: every drawable form ends in ImageView.setImageDrawable.
          if (view instanceof ImageView) {
            if (value == null || value instanceof Drawable) {
              Drawable drawable = b.b(view, (Drawable) value);
              ((ImageView) view).setImageDrawable(drawable);
              return true;
            }
            if (value instanceof w_2) {
              Drawable drawable = b.a(view, (w_2) value);
              ((ImageView) view).setImageDrawable(drawable);
              return true;
            }
            if (value instanceof Picture) {
              Drawable drawable = b.a(view, (Picture) value);
              ((ImageView) view).setImageDrawable(drawable);
              return true;
            }
            if (value instanceof Integer) {
              Drawable drawable = b.a(view, (int) (Integer) value);
              ((ImageView) view).setImageDrawable(drawable);
              return true;
            }
            if (value instanceof Drawable) {
              ((ImageView) view).setImageDrawable((Drawable) value);
              return true;
            }
          }
          break;
        case 207:
          // Like case 139, there is no value test, and d.r decides the outcome.
          if (view instanceof View && d.r(value, view)) {
            return true;
          }
          break;
        case 208:
          if (view instanceof TableLayout && value instanceof Integer[]) {
            d.b((Integer[]) value, (TableLayout) view);
            return true;
          }
          break;
        case 209:
          if (view instanceof GridView && value instanceof Integer) {
            ((GridView) view).setStretchMode((int) (Integer) value);
            return true;
          }
          break;
        case 211:
          // A TextView takes the case 35 text forms and routes them through the d.a(CharSequence,
          // TextView) overload. A TextSwitcher, which is not a TextView, is handled in the next
          // block.
          if (view instanceof TextView) {
            if (value instanceof l_2) {
              d.a(com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value),
                  (TextView) view);
              return true;
            }
            if (value instanceof Integer) {
              d.a(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value),
                  (TextView) view);
              return true;
            }
            if (value == null || value instanceof CharSequence) {
              d.a((CharSequence) value, (TextView) view);
              return true;
            }
          }
          // TextSwitcher.setText receives the looked-up text, the CharSequence or null.
          if (view instanceof TextSwitcher) {
            if (value instanceof l_2) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value);
              ((TextSwitcher) view).setText(text);
              return true;
            }
            if (value instanceof Integer) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value);
              ((TextSwitcher) view).setText(text);
              return true;
            }
            if (value == null || value instanceof CharSequence) {
              ((TextSwitcher) view).setText((CharSequence) value);
              return true;
            }
          }
          break;
        case 212:
          // A y_2 or null goes to d.a with the TextView.
          if (view instanceof TextView
              && (value == null || value instanceof y_2)) {
            d.a((y_2) value, (TextView) view);
            return true;
          }
          break;
        case 213:
          // The outcome depends on the instance a.p returning true for the unboxed int.
          if (view instanceof View && value instanceof Integer
              && a.p((int) (Integer) value, view)) {
            return true;
          }
          break;
        case 214:
          // Takes the case 3 text forms, including null, and passes them to the instance
          // a.b(CharSequence, TextView).
          if (view instanceof TextView) {
            if (value instanceof l_2) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value);
              a.b(text, (TextView) view);
              return true;
            }
            if (value instanceof Integer) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value);
              a.b(text, (TextView) view);
              return true;
            }
            if (value == null || value instanceof CharSequence) {
              a.b((CharSequence) value, (TextView) view);
              return true;
            }
          }
          break;
        case 215:
          // An Integer goes to d.c(int, TextView) and a c_2 to d.a(c_2, TextView). Null matches
          // neither and returns false.
          if (view instanceof TextView && value instanceof Integer) {
            d.c((int) (Integer) value, (TextView) view);
            return true;
          }
          if (view instanceof TextView && value instanceof c_2) {
            d.a((c_2) value, (TextView) view);
            return true;
          }
          break;
        case 216:
          // A null value or an n_2 is converted by qj.b_2.b. A null result falls through to the
          // Number and ColorStateList tests, where a null value fails both and the case returns
          // false. Cases 217 and 218 repeat this for hint and link colors.
          if (view instanceof TextView) {
            if (value == null || value instanceof n_2) {
              ColorStateList colorStateList =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value);
              // The null check keeps setTextColor from receiving null through this path.
              if (colorStateList != null) {
                ((TextView) view).setTextColor(colorStateList);
                return true;
              }
            }
            if (value instanceof Number) {
              ColorStateList colorStateList =
                  com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value);
              if (colorStateList != null) {
                ((TextView) view).setTextColor(colorStateList);
                return true;
              }
            }
            if (value instanceof ColorStateList) {
              ((TextView) view).setTextColor((ColorStateList) value);
              return true;
            }
          }
          break;
        case 217:
          if (view instanceof TextView) {
            if (value == null || value instanceof n_2) {
              ColorStateList colorStateList =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value);
              if (colorStateList != null) {
                ((TextView) view).setHintTextColor(colorStateList);
                return true;
              }
            }
            if (value instanceof Number) {
              ColorStateList colorStateList =
                  com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value);
              if (colorStateList != null) {
                ((TextView) view).setHintTextColor(colorStateList);
                return true;
              }
            }
            if (value instanceof ColorStateList) {
              ((TextView) view).setHintTextColor((ColorStateList) value);
              return true;
            }
          }
          break;
        case 218:
          if (view instanceof TextView) {
            if (value == null || value instanceof n_2) {
              ColorStateList colorStateList =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value);
              if (colorStateList != null) {
                ((TextView) view).setLinkTextColor(colorStateList);
                return true;
              }
            }
            if (value instanceof Number) {
              ColorStateList colorStateList =
                  com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value);
              if (colorStateList != null) {
                ((TextView) view).setLinkTextColor(colorStateList);
                return true;
              }
            }
            if (value instanceof ColorStateList) {
              ((TextView) view).setLinkTextColor((ColorStateList) value);
              return true;
            }
          }
          break;
        case 219:
          if (view instanceof View && value instanceof Integer) {
            d.q((int) (Integer) value, view);
            return true;
          }
          break;
        case 220:
          if (view instanceof TextView && value instanceof Boolean) {
            ((TextView) view).setTextIsSelectable((boolean) (Boolean) value);
            return true;
          }
          break;
        case 221:
          // Takes the case 3 text forms, including null, and passes them to d.c(CharSequence,
          // TextView).
          if (view instanceof TextView) {
            if (value instanceof l_2) {
              d.c(com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value),
                  (TextView) view);
              return true;
            }
            if (value instanceof Integer) {
              d.c(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value),
                  (TextView) view);
              return true;
            }
            if (value == null || value instanceof CharSequence) {
              d.c((CharSequence) value, (TextView) view);
              return true;
            }
          }
          break;
        case 222:
          // ToggleButton and Switch are separate CompoundButton subclasses. A ToggleButton routes
          // the text through d.a, while a Switch calls setTextOff directly below.
          if (view instanceof ToggleButton) {
            if (value instanceof l_2) {
              d.a(com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value),
                  (ToggleButton) view);
              return true;
            }
            if (value instanceof Integer) {
              d.a(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value),
                  (ToggleButton) view);
              return true;
            }
            if (value == null || value instanceof CharSequence) {
              d.a((CharSequence) value, (ToggleButton) view);
              return true;
            }
          }
          // A Switch receives looked-up, given or null text through setTextOff.
          if (view instanceof Switch) {
            if (value instanceof l_2) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value);
              ((Switch) view).setTextOff(text);
              return true;
            }
            if (value instanceof Integer) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value);
              ((Switch) view).setTextOff(text);
              return true;
            }
            if (value == null || value instanceof CharSequence) {
              ((Switch) view).setTextOff((CharSequence) value);
              return true;
            }
          }
          break;
        case 223:
          // Mirrors case 222 for the on-state text: d.b for a ToggleButton, and setTextOn for a
          // Switch below.
          if (view instanceof ToggleButton) {
            if (value instanceof l_2) {
              d.b(com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value),
                  (ToggleButton) view);
              return true;
            }
            if (value instanceof Integer) {
              d.b(com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value),
                  (ToggleButton) view);
              return true;
            }
            if (value == null || value instanceof CharSequence) {
              d.b((CharSequence) value, (ToggleButton) view);
              return true;
            }
          }
          if (view instanceof Switch) {
            if (value instanceof l_2) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (l_2) value);
              ((Switch) view).setTextOn(text);
              return true;
            }
            if (value instanceof Integer) {
              CharSequence text =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (int) (Integer) value);
              ((Switch) view).setTextOn(text);
              return true;
            }
            if (value == null || value instanceof CharSequence) {
              ((Switch) view).setTextOn((CharSequence) value);
              return true;
            }
          }
          break;
        case 224:
          // Same z_2 and Number conversion as case 200, passed to d.f(..., TextView).
          if (view instanceof TextView) {
            if (value instanceof z_2) {
              d.f(com.google.android.libraries.navigation.internal.qj.b_2.a(view, (z_2) value),
                  (TextView) view);
              return true;
            }
            if (value instanceof Number) {
              d.f(com.google.android.libraries.navigation.internal.qj.b_2.a((Number) value),
                  (TextView) view);
              return true;
            }
          }
          break;
        case 225:
          if (view instanceof TextView && value instanceof Integer) {
            d.d((int) (Integer) value, (TextView) view);
            return true;
          }
          break;
        case 226:
          if (view instanceof TextView
              && value instanceof ak_2) {
            d.a((ak_2) value, (TextView) view);
            return true;
          }
          break;
        case 227:
          // An AbsSeekBar takes drawable forms converted by b.b or b.a, and the result is passed
          // to d.a(Drawable, AbsSeekBar). A Switch is not an AbsSeekBar, so it skips this block.
          if (view instanceof AbsSeekBar) {
            if (value == null) {
              d.a(b.b(view, (Drawable) value), (AbsSeekBar) view);
              return true;
            }
            if (value instanceof Drawable) {
              d.a(b.b(view, (Drawable) value), (AbsSeekBar) view);
              return true;
            }
            if (value instanceof w_2) {
              d.a(b.a(view, (w_2) value), (AbsSeekBar) view);
              return true;
            }
            if (value instanceof Picture) {
              d.a(b.a(view, (Picture) value), (AbsSeekBar) view);
              return true;
            }
            if (value instanceof Integer) {
              d.a(b.a(view, (int) (Integer) value), (AbsSeekBar) view);
              return true;
            }
            if (value instanceof Drawable) {
              d.a((Drawable) value, (AbsSeekBar) view);
              return true;
            }
          }
          // A Switch passes the raw value to d.a(Object, Switch), and that call's boolean decides
          // the case.
          if (view instanceof Switch
              && d.a(value, (Switch) view)) {
            return true;
          }
          break;
        case 228:
          // An n_2 or a Number becomes a boxed Integer for d.a(Integer, ImageView). Null runs
          // qj.b_2.d and then sends a null Integer. Case 229 repeats this with d.b.
          if (view instanceof ImageView) {
            if (value instanceof n_2) {
              d.a(Integer.valueOf(
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value)),
                  (ImageView) view);
              return true;
            }
            if (value instanceof Number) {
              d.a(Integer.valueOf(
                  com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value)),
                  (ImageView) view);
              return true;
            }
            if (value == null || value instanceof Number) {
              com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
              d.a((Integer) null, (ImageView) view);
              return true;
            }
          }
          break;
        case 229:
          if (view instanceof ImageView) {
            if (value instanceof n_2) {
              d.b(Integer.valueOf(
                  com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value)),
                  (ImageView) view);
              return true;
            }
            if (value instanceof Number) {
              d.b(Integer.valueOf(
                  com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value)),
                  (ImageView) view);
              return true;
            }
            if (value == null || value instanceof Number) {
              com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
              d.b((Integer) null, (ImageView) view);
              return true;
            }
          }
          break;
        case 230:
          if (view instanceof TextView
              && (value == null || value instanceof TransformationMethod)) {
            ((TextView) view).setTransformationMethod((TransformationMethod) value);
            return true;
          }
          break;
        case 231:
          // Only a String qualifies, handed to d.a(String, View).
          if (view instanceof View && value instanceof String) {
            d.a((String) value, view);
            return true;
          }
          break;
        case 232:
          // A z_2 goes to d.b(z_2, View) and other Numbers to d.c(Number, View), mirroring case 55
          // with different targets.
          if (view instanceof View && value instanceof z_2) {
            d.b((z_2) value, view);
            return true;
          }
          if (view instanceof View && value instanceof Number) {
            d.c((Number) value, view);
            return true;
          }
          break;
        case 233:
          // A non-null value is offered to d.s, and its boolean decides the case. Case 234 does
          // the same with d.t.
          if (view instanceof View && value instanceof Object && d.s(value, view)) {
            return true;
          }
          break;
        case 234:
          if (view instanceof View && value instanceof Object && d.t(value, view)) {
            return true;
          }
          break;
        case 235:
          if (view instanceof NumberPicker && value instanceof Integer) {
            ((NumberPicker) view).setValue((int) (Integer) value);
            return true;
          }
          break;
        case 236:
          if (view instanceof View && value instanceof Boolean) {
            view.setVerticalFadingEdgeEnabled((boolean) (Boolean) value);
            return true;
          }
          break;
        case 237:
          if (view instanceof View && value instanceof Boolean) {
            view.setVerticalScrollBarEnabled((boolean) (Boolean) value);
            return true;
          }
          break;
        case 238:
          if (view instanceof GridView && value instanceof Integer) {
            ((GridView) view).setVerticalSpacing((int) (Integer) value);
            return true;
          }
          break;
        case 239:
          if (view instanceof VideoView && value instanceof String) {
            ((VideoView) view).setVideoPath((String) value);
            return true;
          }
          break;
        case 240:
          if (view instanceof VideoView && value instanceof Uri) {
            ((VideoView) view).setVideoURI((Uri) value);
            return true;
          }
          break;
        case 241:
          // A bk_2 goes through the instance a.a. Any other PagerAdapter goes to the static d.a.
          // The bk_2 test comes first, so a bk_2 that is also a PagerAdapter takes the instance
          // path.
          if (view instanceof ViewPager && value instanceof bk_2) {
            a.a((bk_2) value, (ViewPager) view);
            return true;
          }
          // Any PagerAdapter, including a FragmentPagerAdapter, is accepted here. Case 69 handles
          // FragmentPagerAdapter under its own ordinal.
          if (view instanceof ViewPager && value instanceof PagerAdapter) {
            d.a((PagerAdapter) value, (ViewPager) view);
            return true;
          }
          break;
        case 242:
          if (view instanceof ViewPager && value instanceof Integer) {
            ((ViewPager) view).setCurrentItem((int) (Integer) value);
            return true;
          }
          break;
        case 243:
          // A List or null goes to d.a(List, ViewPager). The value-less method calls
          // d.b(ViewPager) for the same ordinal.
          if (view instanceof ViewPager
              && (value == null || value instanceof List)) {
            d.a((List) value, (ViewPager) view);
            return true;
          }
          break;
        case 244:
          if (view instanceof ViewPager && value instanceof Integer) {
            ((ViewPager) view).setOffscreenPageLimit((int) (Integer) value);
            return true;
          }
          break;
        case 245:
          // Converts with the case 46 helper pair and passes the int to setPageMargin. A null
          // value returns false.
          if (view instanceof ViewPager) {
            if (value instanceof z_2) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.b(view, (z_2) value);
              ((ViewPager) view).setPageMargin(dimension);
              return true;
            }
            if (value instanceof Integer) {
              int dimension =
                  com.google.android.libraries.navigation.internal.qj.b_2.a((Integer) value);
              ((ViewPager) view).setPageMargin(dimension);
              return true;
            }
          }
          break;
        case 246:
          // A PageTransformer or null goes to d.a. The value-less method calls the same overload
          // with a typed null.
          if (view instanceof ViewPager
              && (value == null || value instanceof ViewPager.PageTransformer)) {
            d.a((ViewPager.PageTransformer) value, (ViewPager) view);
            return true;
          }
          break;
        case 247:
          if (view instanceof View && value instanceof Integer) {
            view.setVisibility((int) (Integer) value);
            return true;
          }
          break;
        case 248:
          // Requires a non-null WebViewClient.
          if (view instanceof WebView && value instanceof WebViewClient) {
            ((WebView) view).setWebViewClient((WebViewClient) value);
            return true;
          }
          break;
        case 249:
          // A String here is handed to d.a with the WebView, whereas case 250 passes its String
          // straight to loadUrl.
          if (view instanceof WebView
              && value instanceof String) {
            d.a((String) value, (WebView) view);
            return true;
          }
          break;
        case 250:
          if (view instanceof WebView
              && value instanceof String) {
            ((WebView) view).loadUrl((String) value);
            return true;
          }
          break;
        case 251:
          if (view instanceof LinearLayout && value instanceof Float) {
            ((LinearLayout) view).setWeightSum((float) (Float) value);
            return true;
          }
          break;
        case 252:
          if (view instanceof NumberPicker && value instanceof Boolean) {
            ((NumberPicker) view).setWrapSelectorWheel((boolean) (Boolean) value);
            return true;
          }
          break;
        // Ordinals not listed above fall here and leave the switch, so the method returns false.
        default:
          break;
      }
    }
    // Reached whenever no branch applied the value: a foreign marker, an unlisted ordinal, a wrong
    // view class, a wrong value type, or a delegate call that returned false.
    return false;
  }

  /**
   * Value-less counterpart for fifteen ordinals, all of which also appear in the method above.
   * Each case either passes only the view to a d method, or calls the same d overload as the value
   * path with a null cast to the matching listener type. It returns true only where that step ran,
   * or returned true where a boolean is returned.
   */
  @Override
  public final boolean a(cs marker, cf_2<?> binding) {
    // The view is read from the field binding.a here, whereas the value method calls binding.c().
    View view = binding.a;
    if (marker instanceof b_2) {
      switch (((b_2) marker).ordinal()) {
        // The order matters: ListView, GridView and ViewPager are all ViewGroups. If the generic
        // ViewGroup branch came first, they would take d.a(ViewGroup) instead of their own
        // overloads. AutoCompleteTextView is not a ViewGroup and gets its own branch.
        case 113:
          if (view instanceof ListView) {
            d.a((ListView) view);
            return true;
          }
          if (view instanceof GridView) {
            d.a((GridView) view);
            return true;
          }
          if (view instanceof AutoCompleteTextView) {
            d.a((AutoCompleteTextView) view);
            return true;
          }
          if (view instanceof ViewPager) {
            d.a((ViewPager) view);
            return true;
          }
          // Any other ViewGroup ends here. A plain View that is not a ViewGroup returns false.
          if (view instanceof ViewGroup) {
            d.a((ViewGroup) view);
            return true;
          }
          break;
        case 138:
          // Only the view is passed to d.a. There is no listener argument, unlike the value path
          // for 138.
          if (view instanceof View) {
            d.a(view);
            return true;
          }
          break;
        case 139:
          // Calls d.k with null, the same call the value path makes when value is null. Its
          // boolean decides the case.
          if (view instanceof View && d.k(null, view)) {
            return true;
          }
          break;
        case 143:
          // The cast on null selects the d.a(TextView.OnEditorActionListener, TextView) overload
          // at compile time. Cases 148, 158, 160 and 246 use typed nulls in the same way.
          if (view instanceof TextView
              && d.a((TextView.OnEditorActionListener) null, (TextView) view)) {
            return true;
          }
          break;
        case 148:
          if (view instanceof View && d.a((View.OnLayoutChangeListener) null, view)) {
            return true;
          }
          break;
        case 149:
          // Calls the same d.b(view) as the value path's null branch for 149, but here its boolean
          // is what decides the result.
          if (view instanceof View && d.b(view)) {
            return true;
          }
          break;
        case 151:
          // Passes a null b_2.b_3 together with the binding, matching the value path's overload
          // for ordinal 151. Case 152 does the same with b_2.a_2.
          if (view instanceof View && d.a((b_2.b_3) null, view, binding)) {
            return true;
          }
          break;
        case 152:
          if (view instanceof View && d.a((b_2.a_2) null, view, binding)) {
            return true;
          }
          break;
        case 154:
          // Only the RadioGroup is passed. Cases 155 and 159 likewise pass just the
          // SwipeRefreshLayout or TimePicker to their d.a overloads.
          if (view instanceof RadioGroup) {
            d.a((RadioGroup) view);
            return true;
          }
          break;
        case 155:
          if (view instanceof SwipeRefreshLayout) {
            d.a((SwipeRefreshLayout) view);
            return true;
          }
          break;
        case 158:
          if (view instanceof TextView
              && d.a((TextWatcher) null, (TextView) view, binding)) {
            return true;
          }
          break;
        case 159:
          if (view instanceof TimePicker) {
            d.a((TimePicker) view);
            return true;
          }
          break;
        case 160:
          if (view instanceof View && d.a((View.OnTouchListener) null, view)) {
            return true;
          }
          break;
        case 243:
          // Uses d.b(ViewPager), a different method from the d.a(List, ViewPager) that the value
          // path calls for the same ordinal.
          if (view instanceof ViewPager) {
            d.b((ViewPager) view);
            return true;
          }
          break;
        case 246:
          if (view instanceof ViewPager
              && d.a((ViewPager.PageTransformer) null, (ViewPager) view)) {
            return true;
          }
          break;
        default:
          break;
      }
    }
    // Returned for markers that are not b_2, for ordinals outside the fifteen listed cases, for
    // views of the wrong class, and when a delegate returns false.
    return false;
  }
}
