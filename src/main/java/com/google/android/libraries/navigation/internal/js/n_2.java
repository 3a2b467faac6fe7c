/*
 * Compiles each string in the config's c list into a Pattern and keeps those that compile in a dq
 * list, which is shown only through toString.
 */
package com.google.android.libraries.navigation.internal.js;

import com.google.android.libraries.navigation.internal.aae.aq;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.navconfig2.at;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/** Holds the compiled denylist patterns; invalid patterns are logged and skipped. */
public final class n_2 {

  private final List<Pattern> a;

  public n_2(at layerConfig) {
    dq.b_2 patterns = dq.g();
    for (String configPattern : layerConfig.c) {
      try {
        // For example, if c holds "a.*" and "(", the second throws PatternSyntaxException, is
        // logged and dropped, and the list ends with one Pattern.
        patterns.a(Pattern.compile(configPattern));
      } catch (PatternSyntaxException e) {
        com.google.android.libraries.navigation.internal.lg.o_2.b(
            "Invalid denylist regex %s", new Object[] {e});
      }
    }
    // An empty c gives an empty list.
    this.a = (dq) patterns.a();
  }

  @Override
  public final String toString() {
    return aq.a(this).a("denylistedPatterns", a).toString();
  }
}
