package com.google.android.libraries.navigation.internal.viewbinding;

import android.os.Message;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Click listener that drops pending delayed clicks, then posts the clicked view to the binder's
 * handler after the pressed state duration has passed.
 */
final class DelayedClickListener implements View.OnClickListener
{
  private final ViewPropertyBinder owner;

  public DelayedClickListener(ViewPropertyBinder binder)
  {
    this.owner = binder;
  }

  @Override
  public void onClick(View view)
  {
    // All pending messages are dropped first, so repeated quick clicks dispatch only the last one.
    ViewPropertyBinder.getHandler(owner).removeCallbacksAndMessages(null);

    Message msg = Message.obtain();
    msg.obj = view;
    // The delay lets the pressed state show before the click is handled.
    ViewPropertyBinder.getHandler(owner).sendMessageDelayed(msg, ViewConfiguration.getPressedStateDuration());
  }
}
