/*
 * Assembles entry and request messages from an aq value, a timestamp and an integer id.
 * buildRequest builds the entry through buildCardProto and buildEntryBuilder, wraps it in an hq
 * message, and adds a second message only when geoPoint.l is non-null. buildEntryBuilder copies
 * each optional part of the aq value only when it is present, using buildIdentifier for the
 * category and id strings. Every write follows the same order: check B(), call r() if it is false,
 * set the field, then OR in its presence bit.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.clientinfo.ad_2;
import com.google.android.libraries.navigation.internal.clientinfo.ae_2;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.clientinfo.f_2;
import com.google.android.libraries.navigation.internal.clientinfo.k;
import com.google.android.libraries.navigation.internal.clientinfo.m_2;
import com.google.android.libraries.navigation.internal.clientinfo.n_2;
import com.google.android.libraries.navigation.internal.clientinfo.w_2;
import com.google.android.libraries.navigation.internal.routing.p_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.navconfig2.ho_2;
import com.google.android.libraries.navigation.internal.navconfig2.hq;

import java.util.Objects;

/** Class to build one or more instances of {@link ae_2.c_2}. */
public final class ResultProtoBuilder {

  /**
   * Returns null when ax.d holds for both strings, letting callers skip the wrapper message;
   * otherwise it sets whichever strings pass, pairing the category with marker c = 4 and the id
   * with marker e = 5.
   */
  private static n_2.b_2 buildIdentifier(String categ, String id) {
    n_2.b_2.a_2 builder = (n_2.b_2.a_2) n_2.b_2.a.q();
    boolean hasAny = false;
    if (!ax.d(categ)) {
      if (!builder.b.B()) {
        builder.r();
      }
      n_2.b_2 dd = (n_2.b_2) builder.b;
      Objects.requireNonNull(categ);
      dd.c = 4;
      dd.d = categ;
      hasAny = true;
    }
    if (!ax.d(id)) {
      if (!builder.b.B()) {
        builder.r();
      }
      n_2.b_2 dd = (n_2.b_2) builder.b;
      Objects.requireNonNull(id);
      dd.e = 5;
      dd.f = id;
      hasAny = true;
    }
    return hasAny ? (n_2.b_2) (ap_2) builder.p() : null;
  }

  /**
   * Returns the builder rather than a built message; the entry is always stored under bit 1, while
   * bit 2 is set only when geoPoint.l is non-null.
   */
  public static hq.a_2 buildRequest(aq geoPoint, long timestamp, int id) {
    ae_2.c_2 stepIndices = buildCardProto(geoPoint, timestamp, id);
    hq.a_2 result = (hq.a_2) hq.a.q();
    if (!result.b.B()) {
      result.r();
    }
    hq stepListResult = (hq) result.b;
    Objects.requireNonNull(stepIndices);
    stepListResult.c = stepIndices;
    stepListResult.b |= 1;
    String stringURL = geoPoint.l;
    if (stringURL != null) {
      ho_2.a_2 builder = (ho_2.a_2) ho_2.a.q();
      if (!builder.b.B()) {
        builder.r();
      }
      ho_2 tileUrlMessage = (ho_2) builder.b;
      tileUrlMessage.b |= 1;
      tileUrlMessage.c = stringURL;
      ho_2 tileUrl = (ho_2) (ap_2) builder.p();
      if (!result.b.B()) {
        result.r();
      }
      hq stepListResult1 = (hq) result.b;
      Objects.requireNonNull(tileUrl);
      stepListResult1.d = tileUrl;
      stepListResult1.b |= 2;
    }
    return result;
  }

  public static ae_2.c_2.b_2 buildEntryBuilder(
      aq geoPoint, long timestamp, int id) {
    ae_2.c_2.b_2 builder =
        (ae_2.c_2.b_2) ae_2.c_2.a.q();
    builder = (ae_2.c_2.b_2) builder.a(ae_2.b_2.b, Integer.valueOf(id));
    ai_2 flag = geoPoint.f;
    if (flag != null) {
      int flagCode = flag.a();
      if (!builder.b.B()) {
        builder.r();
      }
      ae_2.c_2 stepIndices = (ae_2.c_2) builder.b;
      stepIndices.b |= 1;
      stepIndices.c = flagCode;
    }
    n_2.b_2 identifier = buildIdentifier(geoPoint.d, geoPoint.c);
    if (identifier != null) {
      f_2.a_2.a_3 builder3 = (f_2.a_2.a_3) f_2.a_2.a.q();
      if (!builder3.b.B()) {
        builder3.r();
      }
      f_2.a_2 detourDetails = (f_2.a_2) builder3.b;
      detourDetails.c = identifier;
      int i = detourDetails.b;
      detourDetails.b = i | 1;
      if (!builder.b.B()) {
        builder.r();
      }
      ae_2.c_2 stepIndices = (ae_2.c_2) builder.b;
      f_2.a_2 details = (f_2.a_2) (ap_2) builder3.p();
      Objects.requireNonNull(details);
      stepIndices.h = details;
      stepIndices.b |= 256;
    }
    // Visibility is written with bit 32 only when it differs from VISIBILITY_VISIBLE, so that
    // value leaves the field unset.
    if (geoPoint.k_2.f() != ae_2.c_2.a_2.VISIBILITY_VISIBLE) {
      ae_2.c_2.a_2 visibility = geoPoint.k_2.f();
      if (!builder.b.B()) {
        builder.r();
      }
      ae_2.c_2 stepIndices = (ae_2.c_2) builder.b;
      stepIndices.g = visibility.d;
      stepIndices.b |= 32;
    }
    // A k_2.a() result of -1 leaves field d and bit 2 unset.
    if (geoPoint.k_2.a() != -1) {
      int version = geoPoint.k_2.a();
      if (!builder.b.B()) {
        builder.r();
      }
      ae_2.c_2 stepIndices = (ae_2.c_2) builder.b;
      stepIndices.b |= 2;
      stepIndices.d = version;
    }
    // Each getter is called twice, once for the null check and once for the stored value.
    if (geoPoint.b() != null) {
      builder.b(k.a_2.b, geoPoint.b());
    }
    if (geoPoint.f() != null) {
      builder.b(p_2.b, geoPoint.f());
    }
    if (geoPoint.e() != null) {
      builder.b(ad_2.b, geoPoint.e());
    }
    // A w_2 message is added when geoPoint.c() is non-null or the timestamp is non-zero; it starts
    // from geoPoint.c() when there is one, otherwise from an empty builder.
    if (geoPoint.c() != null || timestamp != 0) {
      w_2.a_2 msgBuilder;
      if (geoPoint.c() != null) {
        w_2 src = geoPoint.c();
        msgBuilder = (w_2.a_2) ((ap_2.b_2) src.a(ap_2.g_2.e, null)).a(src);
      } else {
        msgBuilder = (w_2.a_2) w_2.a.q();
      }
      if (timestamp != 0) {
        // Scales the timestamp by 1000 before storing it with bit 8192, so 1700 becomes 1700000; a
        // zero timestamp never overwrites field i in a message taken from geoPoint.c().
        timestamp *= 1000;
        if (!msgBuilder.b.B()) {
          msgBuilder.r();
        }
        w_2 clientRequest = (w_2) msgBuilder.b;
        clientRequest.c |= 8192;
        clientRequest.i = timestamp;
      }
      builder.b(w_2.b, (w_2) (ap_2) msgBuilder.p());
    }
    return builder;
  }

  /**
   * Produces the finished form of buildEntryBuilder's result for buildRequest.
   */
  private static ae_2.c_2 buildCardProto(
      aq geoPoint, long timestamp, int id) {
    ae_2.c_2.b_2 builder1 =
        buildEntryBuilder(geoPoint, timestamp, id);
    return (ae_2.c_2) (ap_2) builder1.p();
  }

  /** Builds a message whose first field holds the code of the given value. */
  public static ae_2.c_2 toProto(ai_2 flagCode) {
    ae_2.c_2.b_2 builder =
        (ae_2.c_2.b_2) ae_2.c_2.a.q();
    // Sets only field c and bit 1, the same pair buildEntryBuilder writes for a non-null
    // geoPoint.f.
    int i = flagCode.a();
    if (!builder.b.B()) {
      builder.r();
    }
    ae_2.c_2 stepIndices = (ae_2.c_2) builder.b;
    stepIndices.b |= 1;
    stepIndices.c = i;
    return (ae_2.c_2) (ap_2) builder.p();
  }

  /**
   * Returns the known value for the given code, or else a new one named "Ve" followed by the code.
   */
  @Deprecated
  public static ai_2.a_2 fromCode(int value) {
    // m_2.a returns null for codes it doesn't recognise, which sends them to the fallback; for
    // example, an unrecognised 7 yields a value named Ve7.
    m_2 protoExperiment = m_2.a(value);
    return protoExperiment != null
        ? protoExperiment
        : new com.google.android.libraries.navigation.internal.agk.a_2(
            value, androidx.compose.foundation.a_2.b("Ve", value));
  }
}
