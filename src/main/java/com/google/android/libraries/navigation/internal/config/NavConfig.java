/*
 * Answers numbered requests through its single dispatch method, a, which subtracts one from the
 * code and switches on the result. The answer is the initialization byte, the shared default
 * instance, a new instance or Builder, a parser built on first use, or ap_2.a applied to the
 * default instance. The static block creates DEFAULT_INSTANCE before any Builder constructor can
 * read it.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class NavConfig extends ap_2<NavConfig, NavConfig.Builder>
    implements
    cf_2 {

    public static final class Builder extends ap_2.b_2<NavConfig, Builder> implements
    cf_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

  /**
   * Starts at 2. Only request code 2 changes it, to 0 when the argument is null and to 1
   * otherwise, and code 1 returns it.
   */
  private byte memoizedIsInitialized = 2;

  @Override
  public final Object a(int method, Object arg0) {
        // Codes are one-based: code 1 reaches case 0 and code 7 reaches case 6, and any code
        // outside 1 to 7 throws.
        switch (method - 1) {
          // memoized initialization state
          case 0:
            return memoizedIsInitialized;
          
          case 1:
            memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
            return null;
            
          // default instance
          case 5:
            return DEFAULT_INSTANCE;
    
          // message info
          case 2:
            return ap_2.a(DEFAULT_INSTANCE, "", new Object[] {});
    
          // new mutable instance
          case 3:
            return new NavConfig();
    
          // new builder
          case 4:
           return new Builder();
    
          // parser, created lazily
          case 6:
            {
              // Double-checked locking: the first read skips the lock once a parser exists, and
              // the recheck under the class lock keeps two threads from storing separate parsers.
              cn_2<NavConfig> tmpParser = parser;
              if (tmpParser == null) {
                synchronized (NavConfig.class) {
                  tmpParser = parser;
                  if (tmpParser == null) {
                    tmpParser = new ap_2.a_2<NavConfig>(DEFAULT_INSTANCE);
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
    
      public static final NavConfig DEFAULT_INSTANCE;

      static {
        NavConfig defaultInstance = new NavConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(NavConfig.class, defaultInstance);
      }
    
  private NavConfig() {}

  private static volatile cn_2<NavConfig> parser;

}
