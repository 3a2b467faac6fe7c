package com.google.android.libraries.navigation.internal.viewbinding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.ViewClickDispatcher;

/**
 * Dispatches delayed clicks to the click listener of the clicked view.
 */
final class ClickHandler extends Handler
{
  public ClickHandler(Looper looper)
  {
    super(looper);
  }

  @Override
  public void handleMessage(Message msg)
  {
    Object obj = msg.obj;
    // Messages whose obj is not a View are ignored.
    if (obj instanceof View) {
      View view = (View)obj;
      // Disable all pending events.
      view.cancelPendingInputEvents();
      // Pending input events are cancelled first so that queued taps on the view do not fire again
      // alongside this dispatch.
      ViewClickDispatcher dispatcher = ViewClickDispatcher.attachTo(view);
      dispatcher.onClick(view);
    }
  }
}
