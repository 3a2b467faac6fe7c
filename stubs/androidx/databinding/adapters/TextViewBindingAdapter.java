// Stand-in for androidx.databinding:databinding-adapters (not served): the TextView adapters that
// the generated bindings call.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

public class TextViewBindingAdapter {
  private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

  private TextViewBindingAdapter() {}

  /** Sets the text unless it is already shown, so the cursor of an edited field stays put. */
  public static void setText(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    if (text == old || (text == null && old.length() == 0)) return;
    // Compares only the characters, even for styled text, so new spans on the same characters are
    // never applied; the library sets a Spanned text unless it equals the old one.
    if (text != null && old != null && text.toString().equals(old.toString())) return;
    view.setText(text);
  }

  /** Replaces the watcher that an earlier call set on this view. */
  public static void setTextWatcher(TextView view, final BeforeTextChanged before,
      final OnTextChanged on, final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
    TextWatcher watcher = null;
    if (before != null || on != null || after != null || textAttrChanged != null) {
      watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
          if (before != null) before.beforeTextChanged(s, start, count, afterCount);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
          if (on != null) on.onTextChanged(s, start, beforeCount, count);
          if (textAttrChanged != null) textAttrChanged.onChange();
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (after != null) after.afterTextChanged(s);
        }
      };
    }
    TextWatcher old;
    synchronized (WATCHERS) {
      old = watcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, watcher);
    }
    if (old != null) view.removeTextChangedListener(old);
    if (watcher != null) view.addTextChangedListener(watcher);
  }

  public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence s, int start, int count, int after);
  }

  public interface OnTextChanged {
    void onTextChanged(CharSequence s, int start, int before, int count);
  }

  public interface AfterTextChanged {
    void afterTextChanged(Editable s);
  }
}
