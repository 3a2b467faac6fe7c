// Stand-in for com.philliphsu:bottomsheetpickers (not served): a bottom sheet with a number pad
// for typing a 24-hour time. Digits fill "H", "HH", "H:MM" or "HH:MM"; the two side keys add
// ":00" or ":30"; tapping the time deletes the last digit; OK calls onTimeSet. Its fields keep the
// names its subclass in the app sets.
package com.philliphsu.bottomsheetpickers.time.numberpad;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltavo.route_optimiser.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class NumberPadTimePickerDialog extends BottomSheetDialogFragment implements TimePickerDialog.OnTimeSetListener {
  private static final int[] KEY_IDS = {
      R.id.bsp_text0, R.id.bsp_text1, R.id.bsp_text2, R.id.bsp_text3, R.id.bsp_text4, R.id.bsp_text5,
      R.id.bsp_text6, R.id.bsp_text7, R.id.bsp_text8, R.id.bsp_text9, R.id.bsp_text10, R.id.bsp_text11};
  /**
   * Only the 24-hour keys are built; in 12-hour mode the library's picker puts AM and PM on the
   * two side keys instead.
   */
  private static final String[] KEY_LABELS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ":00", "0", ":30"};

  /** The field that shows the typed time. */
  @Nullable protected TextView H0;
  /** Hint shown while nothing is typed; M0 is a hint string resource used when it is null. */
  @Nullable protected CharSequence K0;
  protected int M0;
  /** Colours used when v0 is set: D0 the sheet's background, E0 the typed time, C0 the keys. */
  protected int D0;
  protected int E0;
  protected int C0;
  /** Dark theme: light text on the default colours. */
  protected boolean u0;
  protected boolean v0;

  private final StringBuilder digits = new StringBuilder();
  @Nullable private Button okButton;

  public NumberPadTimePickerDialog() {}

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setContentView(createPad(requireContext()));
    return dialog;
  }

  /** Called with the chosen time when OK is pressed. */
  @Override
  public void onTimeSet(@Nullable TimePicker view, int hourOfDay, int minute) {}

  private View createPad(Context context) {
    int textColor = v0 ? C0 : (u0 ? Color.WHITE : Color.BLACK);
    int pad = dp(context, 16);
    LinearLayout root = new LinearLayout(context);
    root.setId(R.id.bsp_time_picker);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setPadding(pad, pad, pad, pad);
    if (v0) root.setBackgroundColor(D0);

    TextView input = new TextView(context);
    input.setId(R.id.bsp_input_time);
    input.setGravity(Gravity.CENTER);
    input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
    input.setTextColor(v0 ? E0 : textColor);
    if (K0 != null) input.setHint(K0);
    else if (M0 != 0) input.setHint(M0);
    // Tapping the typed time stands in for the library's backspace button, which this pad lacks.
    input.setOnClickListener(v -> {
      if (digits.length() > 0) digits.deleteCharAt(digits.length() - 1);
      refresh();
    });
    H0 = input;
    root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 64)));

    GridLayout grid = new GridLayout(context);
    grid.setColumnCount(3);
    for (int i = 0; i < KEY_IDS.length; i++) {
      final String label = KEY_LABELS[i];
      TextView key = new TextView(context);
      key.setId(KEY_IDS[i]);
      key.setText(label);
      key.setGravity(Gravity.CENTER);
      key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
      key.setTextColor(textColor);
      key.setOnClickListener(v -> type(label.startsWith(":") ? label.substring(1) : label));
      GridLayout.LayoutParams params = new GridLayout.LayoutParams(
          GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
      params.width = 0;
      params.height = dp(context, 56);
      grid.addView(key, params);
    }
    root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    okButton = new Button(context);
    okButton.setText(android.R.string.ok);
    okButton.setOnClickListener(v -> {
      int[] time = time(digits.toString());
      if (time == null) return;
      onTimeSet(null, time[0], time[1]);
      dismiss();
    });
    root.addView(okButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    refresh();
    return root;
  }

  /** Adds the digits if the time they make can still be completed. */
  private void type(String keys) {
    String next = digits + keys;
    if (!canComplete(next)) return;
    digits.setLength(0);
    digits.append(next);
    refresh();
  }

  private void refresh() {
    String text = digits.toString();
    if (H0 != null) H0.setText(text.length() >= 3 ? text.substring(0, text.length() - 2) + ":" + text.substring(text.length() - 2) : text);
    if (okButton != null) okButton.setEnabled(time(text) != null);
  }

  /** Whether the digits are a time, or the start of one as HH:MM or H:MM. */
  static boolean canComplete(String text) {
    switch (text.length()) {
      case 1:
        return true;
      case 2:
        return Integer.parseInt(text) < 24 || text.charAt(1) <= '5';
      case 3:
        return time(text) != null || (Integer.parseInt(text.substring(0, 2)) < 24 && text.charAt(2) <= '5');
      case 4:
        return time(text) != null;
      default:
        return false;
    }
  }

  /** Hour and minute of "H", "HH", "HMM" or "HHMM"; null when none or out of range. */
  @Nullable
  static int[] time(String text) {
    if (text.isEmpty() || text.length() > 4) return null;
    int value = Integer.parseInt(text);
    int hour = text.length() <= 2 ? value : value / 100;
    int minute = text.length() <= 2 ? 0 : value % 100;
    return hour < 24 && minute < 60 ? new int[] {hour, minute} : null;
  }

  private static int dp(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
