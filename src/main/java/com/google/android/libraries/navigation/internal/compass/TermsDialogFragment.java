/*
 * Shows a terms-and-conditions dialog and reports the user's answer. With logger, callback and
 * check option all null it builds a standalone dialog whose only button ends the app; otherwise it
 * builds a layout with text views and, when the option is ENABLED, linked terms text plus accept
 * and decline buttons. Button listeners and onCancel funnel into recordChoice, which logs one
 * event through the logger and passes the decision to the callback. Styling from uiParams is
 * applied in onStart, once the dialog is showing.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.TermsAndConditionsUIParams;
import com.google.android.libraries.navigation.internal.dispatch.i_2;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.flags.t_2;
import com.google.android.libraries.navigation.internal.timeformat.j_2;
import com.google.android.libraries.navigation.internal.resources.a_2;
import com.google.android.libraries.navigation.internal.s.c_2;
import com.google.android.libraries.navigation.internal.s.h_2;
import com.google.android.libraries.navigation.internal.s.f_2;
import com.google.android.libraries.navigation.internal.ne.d;

import java.util.Locale;

public final class TermsDialogFragment extends DialogFragment {
  public static final TermsDialogFactory factory = new DialogFactoryImpl();
  /**
   * Used inside the terms text instead of the application label when non-null.
   */
  public String title;

  /**
   * Shown in view c_2.b instead of string a_2.m when non-null.
   */
  public String message;

  /**
   * Styling applied in onStart for non-standalone dialogs; null keeps the default look.
   */
  public TermsAndConditionsUIParams uiParams;

  /**
   * Kept so onStart can style the dialog and the layout inflated in onCreateDialog.
   */
  private AlertDialog dialog;

  private View contentView;

  private final i_2 logger;

  private final DecisionCallback callback;

  private final TermsAndConditionsCheckOption checkOption;

  /**
   * Leaves all three fields null, which selects standalone mode; Android also re-creates fragments
   * through this public no-argument constructor.
   */
  public TermsDialogFragment() {
    this(null, null, null);
  }

  private static ClickableSpan createLinkSpan(Activity activity, String url) {
    return new LinkSpan(activity, url);
  }

  /**
   * Exit-only dialog with message a_2.l and a single button that ends the app; touches outside it
   * do not cancel it.
   */
  private final AlertDialog buildSimpleDialog() {
    dialog = new AlertDialog.Builder(getActivity())
      .setMessage(a_2.l)
      .setPositiveButton(a_2.k, new ExitListener(this))
      .create();

    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  private final AlertDialog buildFullDialog() {
       contentView = getActivity().getLayoutInflater().inflate(
      f_2.a,
      null,
      false);


    TextView textView = (TextView) contentView.findViewById(c_2.b);

    String str = message == null ? getActivity()
      .getString(a_2.m) : message;

    textView.setText(str);

     textView = (TextView) contentView.findViewById(c_2.a);
    textView.setText(getActivity().getString(a_2.b));
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(contentView);

    if (checkOption == TermsAndConditionsCheckOption.ENABLED) {
      TextView termsTextView = (TextView) contentView.findViewById(c_2.h);
      termsTextView.setText(buildMessage(getActivity()));
      // LinkMovementMethod is needed for taps on the LinkSpans to reach their onClick.
      termsTextView.setMovementMethod(LinkMovementMethod.getInstance());

      builder.setPositiveButton(a_2.d, new CheckedAcceptListener(this));
      builder.setNegativeButton(h_2.g, new DeclineListener(this));
    } else {
      // Without ENABLED only an accept button is added, so cancelling is the only other way out.
      builder.setPositiveButton(a_2.c, new AcceptListener(this));
    }

    dialog = builder.create();
    // Outside touches cancel only for SKIPPED, where onCancel then records acceptance.
    dialog.setCanceledOnTouchOutside(checkOption == TermsAndConditionsCheckOption.SKIPPED);

    return dialog;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // Retained so the fragment survives configuration changes; onDestroyView works together with
    // this.
    setRetainInstance(true);
    if (isStandalone()) {
      dialog = buildSimpleDialog();
    } else {
      dialog = buildFullDialog();
    }

    return dialog;
  }

  @Override
  public final void onDestroyView() {
    if (getDialog() != null && getRetainInstance()) {
      // Clearing the dismiss message keeps the retained dialog from being dismissed when its view
      // is destroyed during a configuration change.
      getDialog().setDismissMessage(null);
    }

    super.onDestroyView();
  }

  @Override
  public final void onStart() {
    super.onStart();
    // super.onStart shows the dialog, so its buttons exist for getButton in applyStyle; standalone
    // dialogs have no inflated layout to style.
    if (uiParams != null && !isStandalone()) {
      applyStyle(dialog, contentView, uiParams);
    }
  }

  /**
   * Returns the application label, falling back to string a_2.a if the context, app info, package
   * manager or label is null.
   */
  private static CharSequence getAppName(Activity activity) {
    Context context = activity.getApplicationContext();
    if (context != null) {
      ApplicationInfo appInfo = context.getApplicationInfo();
      if (appInfo != null) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
          CharSequence label = packageManager.getApplicationLabel(appInfo);
          if (label != null) {
            return label;
          }
        }
      }
    }

    return activity.getString(a_2.a);
  }

  public TermsDialogFragment(i_2 logger, DecisionCallback callback, TermsAndConditionsCheckOption checkOption) {
    this.logger = logger;
    this.callback = callback;
    this.checkOption = checkOption;
  }

  public final void exitApp() {
    // finishAndRemoveTask closes the activity and drops its task; System.exit(0) then ends the
    // whole process.
    getActivity().finishAndRemoveTask();
    System.exit(0);
  }

  private final CharSequence buildMessage(Activity activity) {
    // One link URL comes from d.a with the default locale, the other from d.a without one.
    ClickableSpan localizedLinkSpan = createLinkSpan(activity, d.a(Locale.getDefault()));
    ClickableSpan linkSpan = createLinkSpan(activity, d.a());
    j_2 textJoiner = new j_2(activity.getResources());
    CharSequence title = this.title == null ? getAppName(activity) : this.title;
    // Resource a_2.e receives the title, a_2.j text carrying the localized link, a_2.h text
    // carrying the other link, then the title twice more.
    return textJoiner.a(a_2.e)
      .a(title, textJoiner.a(a_2.j).a(localizedLinkSpan),
        textJoiner.a(a_2.h).a(linkSpan), title, title).a("%s");
  }

  private static void applyStyle(AlertDialog dialog, View contentView, TermsAndConditionsUIParams uiParams) {
    // The background color goes on both the window and the content view.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(uiParams.backgroundColor));
    contentView.setBackgroundColor(uiParams.backgroundColor);

    TextView titleTextView = (TextView) contentView.findViewById(c_2.b);
    titleTextView.setTextColor(uiParams.titleColor);
    titleTextView.setTypeface(uiParams.titleTypeface);
    titleTextView.setTextSize(uiParams.titleTextSize);

    TextView messageTextView = (TextView) contentView.findViewById(c_2.a);
    messageTextView.setTextColor(uiParams.mainTextColor);
    messageTextView.setTypeface(uiParams.mainTextTypeface);
    messageTextView.setTextSize(uiParams.mainTextTextSize);

    TextView termsTextView = (TextView) contentView.findViewById(c_2.h);
    termsTextView.setTextColor(uiParams.mainTextColor);
    termsTextView.setTypeface(uiParams.mainTextTypeface);
    termsTextView.setTextSize(uiParams.mainTextTextSize);

    // Positive button uses acceptButtonTextColor and negative uses cancelButtonTextColor; both
    // share buttonsTypeface and buttonsTextSize.
    TextView positiveButton = (TextView) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    positiveButton.setTextColor(uiParams.acceptButtonTextColor);
    positiveButton.setTypeface(uiParams.buttonsTypeface);
    positiveButton.setTextSize(uiParams.buttonsTextSize);

    TextView negativeButton = (TextView) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    negativeButton.setTextColor(uiParams.cancelButtonTextColor);
    negativeButton.setTypeface(uiParams.buttonsTypeface);
    negativeButton.setTextSize(uiParams.buttonsTextSize);
  }

  private final void notifyCallback(boolean accepted) {
    // Standalone dialogs have no callback, so the decision is dropped.
    if (!isStandalone()) {
      callback.onDecision(accepted);
    }
  }

  public final void recordChoice(boolean accepted) {
    ai_2.a_2 recoupsType;
    // Accepting logs t_2.P under ENABLED and t_2.O under any other option; declining logs t_2.N
    // whatever the option. The event is logged before the callback runs.
    if (checkOption == TermsAndConditionsCheckOption.ENABLED) {
      recoupsType = t_2.P;
    } else {
      recoupsType = t_2.O;
    }

    logEvent(!accepted ? t_2.N : recoupsType);
    notifyCallback(accepted);
  }

  private final void logEvent(ai_2.a_2 recoupsType) {
    if (!isStandalone()) {
      logger.a(recoupsType);
    }
  }

  // Created without logger, callback and option: the dialog only offers to exit.
  private final boolean isStandalone() {
    return logger == null && callback == null && checkOption == null;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    // Back press or outside touch counts as acceptance only for SKIPPED; otherwise it is a
    // decline, which standalone mode neither logs nor reports.
    boolean accept = (checkOption == TermsAndConditionsCheckOption.SKIPPED);
    recordChoice(accept);
  }
}
