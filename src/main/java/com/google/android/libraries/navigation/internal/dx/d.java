/*
 * Represents one notice card built from a `ck.g_2` item that wraps an `aw` message. The
 * constructor resolves kind and category codes with fallbacks, picks a title, joins the remaining
 * text into a body, and reads optional extras: case-25 details, a two-string pair from `k_2`, and
 * the item's `e()` value. `equals` and `hashCode` cover the same nine fields. The static `a`
 * relies on them to drop duplicate cards while keeping the first-seen order.
 */
package com.google.android.libraries.navigation.internal.dx;

import android.app.Application;
import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.PluralsRes;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.au;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.routing2.aw;
import com.google.android.libraries.navigation.internal.navconfig2.ff_2;
import com.google.android.libraries.navigation.internal.incidents.i_2;
import com.google.android.libraries.navigation.internal.impression.aq;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.drawing.w_2;

import java.util.Arrays;
import java.util.Formatter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class d implements com.google.android.libraries.navigation.internal.dw.e {
    private final boolean g;
    private final aw.d a;
    private final w_2 b;
    private final aw.k c;
    private final String d_3;
    private final String e_3;
    private final String f;
    private com.google.android.libraries.navigation.internal.dy.a_2 i;
    private final String j;
    private final String k_2;
    private final String l;
    private final cq.c_2<com.google.android.libraries.navigation.internal.dw.e> h;
    private final ff_2.f_2 m;

    public d(Application application, com.google.android.libraries.navigation.internal.db.a_2 styleProvider,
            at<Object> visualElements,
            com.google.android.libraries.navigation.internal.js.h_2 configProvider,
            com.google.android.libraries.navigation.internal.ck.g_2 item, boolean canDismiss, int trigger,
            aq iconBuilder, cq.c_2<com.google.android.libraries.navigation.internal.dw.e> onClick) {
        aw schedule = item.d();
        if (iconBuilder != null && (schedule.b & 2) != 0) {
            aq.a(iconBuilder).a(schedule.e_3).a();
        }
        this.g = canDismiss;
        // An unrecognized kind code falls back to `INFORMATION`. The category below likewise falls
        // back to `UNKNOWN`.
        aw.d kind = aw.d.a(schedule.f);
        this.a = kind == null ? aw.d.INFORMATION : kind;
        this.b = com.google.android.libraries.navigation.internal.dv.f_2.a(schedule, styleProvider,
                i_2.a(item));
        com.google.android.libraries.navigation.internal.dv.f_2.a(schedule, styleProvider, i_2.b(item));
        i_2.a(application, this.a);
        aw.k categoryEnum = aw.k.a(schedule.g);
        this.c = categoryEnum == null ? aw.k.UNKNOWN : categoryEnum;
        String reportedTitle = schedule.i;
        String resolvedTitle = i_2.b(schedule);
        // Title precedence is a non-empty `h`, then a non-empty `i_2.b(schedule)`, then `i`, which
        // may itself be empty.
        if (!schedule.h.isEmpty()) {
            this.d_3 = schedule.h;
        } else if (!resolvedTitle.isEmpty()) {
            this.d_3 = resolvedTitle;
        } else {
            this.d_3 = schedule.i;
        }
        // `i` becomes an empty string when `aae.e.a(i, d_3)` holds. For example, when `h` and the
        // resolved title are both empty, `d_3` is `i` itself.
        String resolvedTextBase = com.google.android.libraries.navigation.internal.aae.e.a(reportedTitle, this.d_3)
                ? "" : reportedTitle;
        // Empty unless the card is dismissible and `trigger` is nonzero. The `INFORMATION` kind
        // picks plural `c_2.e`; any other kind picks `c_2.c`.
        this.e_3 = a(application, canDismiss, this.a,
                trigger, com.google.android.libraries.navigation.internal.dp.c_2.e,
                com.google.android.libraries.navigation.internal.dp.c_2.c);
        a(application, canDismiss, this.a,
                trigger, com.google.android.libraries.navigation.internal.dp.c_2.f,
                com.google.android.libraries.navigation.internal.dp.c_2.d);
        // Joining "A" and "B" gives "A · B". An empty side returns the other side unchanged.
        this.f = a(resolvedTextBase, schedule.j);
        // Case 25 carries an aw.j_2 payload in d_3.
        if (schedule.c == 25) {
            aw.j_2 details = schedule.c == 25
                    ? (aw.j_2) schedule.d_3
                    : aw.j_2.a;
            List list = details.c;
            this.i = list.isEmpty() ? null
                    : new com.google.android.libraries.navigation.internal.dy.a_2(dq.a(list),
                            com.google.android.libraries.navigation.internal.db.a_2.c_2.TRANSIT_AUTO);
            this.j = details.d;
        } else {
            this.j = null;
        }
        a(application, schedule);
        com.google.android.libraries.navigation.internal.aeo.at spot = schedule.k_2;
        // A null `k_2` falls back to the default `aeo.at.a` instance. `k_2` and `l` are set only
        // when both strings are non-empty; otherwise both are null.
        String parkingTitle = (spot == null ? com.google.android.libraries.navigation.internal.aeo.at.a : spot).e;
        String parkingBody = (spot == null ? com.google.android.libraries.navigation.internal.aeo.at.a : spot).d;
        if (!parkingTitle.isEmpty() && !parkingBody.isEmpty()) {
            this.k_2 = parkingTitle;
            this.l = parkingBody;
            com.google.android.libraries.navigation.internal.aeo.at hint = schedule.k_2;
            String closingNote = (hint == null ? com.google.android.libraries.navigation.internal.aeo.at.a : hint).c;
        } else {
            this.k_2 = null;
            this.l = null;
        }
        this.h = onClick;
        this.m = item.e();
        if (item.c() == aw.k.CRISIS && onClick != null
                && this.k_2 == null) {
            application.getString(com.google.android.libraries.navigation.internal.dp.e.f);
        }
    }

    @Override
    public w_2 a() { return b; }

    @Override
    public String b() { return f; }

    @Override
    public String c() { return d_3; }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof d)) return false;
        d o = (d) other;
        // `b`, `i` and `h` are left out, so cards that differ only in image, detail model or click
        // handler compare equal. `hashCode` uses the same nine fields.
        return au.a(this.a, o.a)
                && au.a(this.c, o.c)
                && au.a(this.d_3, o.d_3)
                && this.g == o.g
                && au.a(this.e_3, o.e_3)
                && au.a(this.f, o.f)
                && au.a(this.j, o.j)
                && au.a(this.l, o.l)
                && au.a(this.m, o.m);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{a, c, d_3, Boolean.valueOf(g), e_3,
                f, j, l, m});
    }

    public static dq<com.google.android.libraries.navigation.internal.dw.e> a(g_2 builder,
                                                           List<com.google.android.libraries.navigation.internal.ck.g_2> items,
                                                           cq.c_2<com.google.android.libraries.navigation.internal.dw.e> cardClick) {
        return a(builder, items, cardClick, null);
    }

    public static dq<com.google.android.libraries.navigation.internal.dw.e> a(g_2 builder,
                                                           List<com.google.android.libraries.navigation.internal.ck.g_2> items,
                                                           cq.c_2<com.google.android.libraries.navigation.internal.dw.e> cardClick,
                                                           aq iconBuilderAnchor) {
        // Null or empty input returns an empty list without calling the builder.
        if (items == null || items.isEmpty()) return dq.h();
        // The insertion-ordered set drops later cards equal to an earlier one. For example, three
        // items whose first and third cards match give a list of two cards.
        Set<com.google.android.libraries.navigation.internal.dw.e> cards = new LinkedHashSet<>();
        for (com.google.android.libraries.navigation.internal.ck.g_2 item : items) {
            cards.add(builder.a(item, false, 0, iconBuilderAnchor, cardClick));
        }
        return dq.a(cards);
    }

    private static String a(String primary, String secondary) {
        if (primary.isEmpty()) return secondary;
        if (secondary.isEmpty()) return primary;
        return androidx.browser.browseractions.a_2.b(primary, " \u00B7 ", secondary);
    }

    private static String a(Context context, boolean dismissible, aw.d category,
                                      int count, @PluralsRes int singleId, @PluralsRes int multiId) {
        if (!dismissible || count == 0) return "";
        int plural = aw.d.INFORMATION.equals(category) ? singleId : multiId;
        // `count` serves both as the plural quantity and as the format argument. For example, 2
        // selects the plural form and prints 2.
        return context.getResources().getQuantityString(plural, count, count);
    }

    private static String a(Context context, aw schedule) {
        // Bits 512 and 1024 gate `l` and `m`, and with neither set the result is empty. Start
        // prefers `l` and end prefers `m`, so if only one bit is set, both ends come from the same
        // message. Unset messages fall back to `c_2.a`.
        if ((schedule.b & 1024) == 0 && (schedule.b & 512) == 0) return "";
        com.google.android.libraries.navigation.internal.abu.c_2 beginDate = (schedule.b & 512) != 0
                ? (schedule.l != null ? schedule.l : com.google.android.libraries.navigation.internal.abu.c_2.a)
                : (schedule.m != null ? schedule.m : com.google.android.libraries.navigation.internal.abu.c_2.a);
        com.google.android.libraries.navigation.internal.abu.c_2 endDate = (schedule.b & 1024) != 0
                ? (schedule.m != null ? schedule.m : com.google.android.libraries.navigation.internal.abu.c_2.a)
                : (schedule.l != null ? schedule.l : com.google.android.libraries.navigation.internal.abu.c_2.a);
        // The seconds values are converted to milliseconds for `DateUtils`, and `beginDate.d`
        // supplies the time-zone argument.
        return context.getString(com.google.android.libraries.navigation.internal.dp.e.I,
                DateUtils.formatDateRange(context, new Formatter(new StringBuilder(50)),
                        TimeUnit.SECONDS.toMillis(beginDate.c),
                        TimeUnit.SECONDS.toMillis(endDate.c),
                        524288,
                        beginDate.d));
    }
}
