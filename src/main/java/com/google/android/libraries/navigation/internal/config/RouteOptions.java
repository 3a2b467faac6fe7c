/*
 * Declares a class with public color and priority fields and a numbered dispatch method, a, which
 * subtracts one from the code and switches on the result. The answer is the initialization byte,
 * the shared default instance, a new instance or Builder, a parser created on first use, or ap_2.a
 * applied to the default instance with an info string and object array. The static block sets
 * DEFAULT_INSTANCE, which the Builder constructor hands to its superclass.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.messages.TextValue;

public final class RouteOptions extends
        ap_2< RouteOptions, RouteOptions.Builder> implements
        cf_2 {
  
    public TextValue color;

    public int priority;

    public static final class Builder extends
        ap_2.b_2<RouteOptions, Builder> implements
        cf_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

  @Override
  public final Object a(int method, Object arg0) {
        // Code 1 always answers 1 and code 2 discards its argument, so no initialization state is
        // kept.
        switch (method - 1) {
          // memoized initialization state
          case 0:
            return (byte) 1;
          
          case 1:
            return null;
            
          // default instance
          case 5:
            return DEFAULT_INSTANCE;
    
          // message info
          case 2:
            Object[] objects = new Object[] {
                "",
                ""
            };
            String info =
                "";
            return ap_2.a(DEFAULT_INSTANCE, info, objects);
    
          // new mutable instance
          case 3:
            return new RouteOptions();
    
          // new builder
          case 4:
           return new Builder();
    
          // parser, created lazily
          case 6:
            {
              // The volatile read avoids locking after the first creation, and the recheck inside
              // the lock ensures a single parser is stored and published.
              cn_2<RouteOptions> tmpParser = parser;
              if (tmpParser == null) {
                synchronized (RouteOptions.class) {
                  tmpParser = parser;
                  if (tmpParser == null) {
                    tmpParser = new ap_2.a_2<RouteOptions>(DEFAULT_INSTANCE);
                    parser = tmpParser;
                  }
                }
              }
              return tmpParser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }
    
      public static final RouteOptions DEFAULT_INSTANCE;

      static {
        RouteOptions defaultInstance = new RouteOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(RouteOptions.class, defaultInstance);
      }
    
  

  private RouteOptions() {
      super();
    
  }

  private static volatile cn_2<RouteOptions> parser;

}
