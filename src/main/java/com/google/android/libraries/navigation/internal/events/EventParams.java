/*
 * Abstract description of a logged event, made up of account, code, name, label, index and
 * EventContext, each read through an abstract getter.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.accounts.GmmAccount;
import com.google.android.libraries.navigation.internal.logging.EventContext;

abstract class EventParams {
  public EventParams() {}
  
  public static EventParams create(
      GmmAccount account,
      int code,
      String name,
      String label,
      Integer index,
      EventContext context) 
  {
    // Always returns an EventBaseParams, passing the six arguments in the order received.
    return new EventBaseParams(account, code, name, label, index, context);
  }
  
  public abstract int getCode();
  
  public abstract GmmAccount getAccount();
  
  public abstract EventContext getContext();
  
  public abstract Integer getIndex();
  
  public abstract String getName();
  
  public abstract String getLabel();
}
