// Stand-in for the Navigation SDK's NavigationApi (the SDK is not served): the terms dialog, whose
// acceptance by the user's tap is kept in the app's preferences, and the navigator, handed back
// through the listener on the main thread once the app holds the location permission.
package com.google.android.libraries.navigation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

public final class NavigationApi {
  private static final String PREFS = "navsdk_terms";
  private static final String KEY_ACCEPTED = "accepted";
  private static Navigator navigator;
  // The application the navigator was made for: a process has one, but a test host makes a new one
  // per test, and a navigator kept from an earlier one reads that one's location and network.
  private static Application navigatorApplication;

  private NavigationApi() {}

  /** Codes passed to NavigatorListener.onError. */
  public static final class ErrorCode {
    public static final int LOCATION_PERMISSION_MISSING = 1;

    private ErrorCode() {}
  }

  public interface NavigatorListener {
    void onNavigatorReady(Navigator navigator);

    void onError(int errorCode);
  }

  public interface OnTermsResponseListener {
    void onTermsResponse(boolean accepted);
  }

  public static boolean areTermsAccepted(Application application) {
    return prefs(application).getBoolean(KEY_ACCEPTED, false);
  }

  /**
   * Hands back the navigator without asking for the terms; fails with LOCATION_PERMISSION_MISSING
   * while the app lacks the fine location permission.
   */
  public static void getNavigatorNoToS(Application application, NavigatorListener listener) {
    // Only the location permission is checked here; the SDK also checks the app's API key and
    // reports NOT_AUTHORIZED when it is refused.
    Handler main = new Handler(Looper.getMainLooper());
    if (application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      main.post(() -> listener.onError(ErrorCode.LOCATION_PERMISSION_MISSING));
      return;
    }
    synchronized (NavigationApi.class) {
      if (navigator == null || navigatorApplication != application) {
        navigator = new Navigator(application);
        navigatorApplication = application;
      }
    }
    Navigator ready = navigator;
    main.post(() -> listener.onNavigatorReady(ready));
  }

  /**
   * Shows the terms dialog unless they were accepted already; the listener gets true when the user
   * taps accept, false when they decline or dismiss the dialog.
   */
  public static void showTermsAndConditionsDialog(
      Activity activity,
      String companyName,
      String title,
      TermsAndConditionsUIParams params,
      OnTermsResponseListener listener,
      TermsAndConditionsCheckOption checkOption) {
    if (prefs(activity).getBoolean(KEY_ACCEPTED, false)) {
      listener.onTermsResponse(true);
      return;
    }
    TextView titleView = new TextView(activity);
    TextView mainText = new TextView(activity);
    int padding = Math.round(24 * activity.getResources().getDisplayMetrics().density);
    titleView.setPadding(padding, padding, padding, 0);
    mainText.setPadding(padding, padding / 2, padding, 0);
    titleView.setText(title);
    mainText.setText(activity.getString(R.string.navsdk_terms_text, companyName));
    style(titleView, params.titleTextSize, params.titleTypeface, params.titleColor);
    style(mainText, params.mainTextTextSize, params.mainTextTypeface, params.mainTextColor);

    boolean[] answered = new boolean[1];
    DialogInterface.OnClickListener accept =
        (dialog, which) -> {
          answered[0] = true;
          prefs(activity).edit().putBoolean(KEY_ACCEPTED, true).apply();
          listener.onTermsResponse(true);
        };
    AlertDialog dialog =
        new AlertDialog.Builder(activity)
            .setCustomTitle(titleView)
            .setView(mainText)
            .setPositiveButton(R.string.navsdk_terms_accept, accept)
            .setNegativeButton(R.string.navsdk_terms_decline, null)
            .setOnDismissListener(
                d -> {
                  if (!answered[0]) {
                    answered[0] = true;
                    listener.onTermsResponse(false);
                  }
                })
            .create();
    dialog.show();
    if (params.backgroundColor != null && dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(params.backgroundColor));
    }
    Button acceptButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    style(acceptButton, params.buttonsTextSize, params.buttonsTypeface, params.acceptButtonTextColor);
    style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), params.buttonsTextSize, params.buttonsTypeface, null);
  }

  private static void style(TextView view, Integer sizeSp, Typeface typeface, Integer color) {
    if (view == null) {
      return;
    }
    if (sizeSp != null) {
      view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }
    if (typeface != null) {
      view.setTypeface(typeface);
    }
    if (color != null) {
      view.setTextColor(color);
    }
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }
}
