/*
 * Backs an incident card: it fills the card's text, links, location and content model from a
 * wb.c_2 source, and turns taps into actions and vote requests. If the source already returns
 * non-null t() and u(), the constructor binds it at once; otherwise it sends a gl_2 request
 * through the dispatcher factory, and the reply goes to responseCallback on the UI thread. The
 * vote methods j, k and l set a flag, call al_2.b(this), then submitReport builds a gm_2 message
 * and sends it with the inner listener e. That listener either marks the card dismissed or clears
 * the vote flags so the user can vote again. The static accessors let the inner class and other
 * callers read and write private state.
 */
package com.google.android.libraries.navigation.internal.mc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.clientinfo.j_2;
import com.google.android.libraries.navigation.internal.clientproto.gm_2;
import com.google.android.libraries.navigation.internal.clientproto.gn_2;
import com.google.android.libraries.navigation.internal.places.ac_2;
import com.google.android.libraries.navigation.internal.places.av;
import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.routing2.ar;
import com.google.android.libraries.navigation.internal.routing2.bb_2;
import com.google.android.libraries.navigation.internal.incident.n_2;
import com.google.android.libraries.navigation.internal.incident.s_2;
import com.google.android.libraries.navigation.internal.incident.u_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.flags.p_2;
import com.google.android.libraries.navigation.internal.navconfig2.gl_2;
import com.google.android.libraries.navigation.internal.jo.l_2;
import com.google.android.libraries.navigation.internal.rpc.o_2;
import com.google.android.libraries.navigation.internal.threading.be_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.impression.aq;
import com.google.android.libraries.navigation.internal.curvular.al_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.drawing.w_2;

import java.util.Objects;

public class a_2 implements com.google.android.libraries.navigation.internal.mb.a_2 {
    // Client properties attached to every vote request.
    private static final av defaultReport;

    /**
     * Optional report repository; every use first checks a().c() for presence before calling
     * a().a().
     */
    private final com.google.android.libraries.navigation.internal.agw.a_2<at<com.google.android.libraries.navigation.internal.ex.d>> reportsProvider;
    private final boolean phoneEnabled;
    private final boolean visible;
    private final Context context;
    private final com.google.android.libraries.navigation.internal.lq.b_2 formatter;
    private final com.google.android.libraries.navigation.internal.tm.e timeSource;
    private final com.google.android.libraries.navigation.internal.ks.g_2 dispatcher;
    private final com.google.android.libraries.navigation.internal.agw.a_2<at<com.google.android.libraries.navigation.internal.eg.a_2>> sessionProvider;
    private final PackageManager packageManager;
    /**
     * May be null; it is called only on the constructor's immediate-bind path.
     */
    public a_2.a_3 stateCallback;
    private final boolean offline;
    private final com.google.android.libraries.navigation.internal.js.h_2 settings;
    private final al_2 updateNotifier;
    private final a_2.b_2 clickCallback;
    private final com.google.android.libraries.navigation.internal.agw.a_2<at<com.google.android.libraries.navigation.internal.ea.a_2>> taskProvider;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ma.a_2> shareSource;
    private final com.google.android.libraries.navigation.internal.ms.h_2 eventLogger;
    private final a_2.c_2 gate;
    private final be_2 owner;
    private final e listener;
    /**
     * Receives the reply to the gl_2 request sent from the constructor when the source is not yet
     * complete.
     */
    private final com.google.android.libraries.navigation.internal.ke.e<gl_2.b_2, gl_2.c_2> responseCallback = new com.google.android.libraries.navigation.internal.mc.c_2(this);
    /**
     * Passed into the content model that bindIncident builds, so it must exist before the first
     * bind.
     */
    private final com.google.android.libraries.navigation.internal.tn.a_2.f_2 locationListener = new com.google.android.libraries.navigation.internal.mc.b_2(this);
    private CharSequence title;
    private CharSequence label;
    private CharSequence description;
    private CharSequence subheadline;
    private CharSequence headline;
    private CharSequence detail;
    private CharSequence secondaryText;
    private CharSequence street;
    private w_2 contentModel;
    private com.google.android.libraries.navigation.internal.abu.a_2 primaryLink;
    private com.google.android.libraries.navigation.internal.abu.a_2 secondaryLink;
    private com.google.android.libraries.navigation.internal.abu.a_2 tertiaryLink;
    private String url;
    /**
     * Starts as LOADING and becomes LOADED right after an immediate bind in the constructor.
     */
    private com.google.android.libraries.navigation.internal.mb.a_2.a_3 loadState;
    private aq location;
    /**
     * Set once a vote request has been dispatched and cleared again by the listener on error;
     * while set, E() is false and further votes are not sent.
     */
    private boolean submitted;
    /**
     * Chooses the second argument of the icon model returned by n(), and is reset on a failed
     * vote.
     */
    private boolean confirmed;
    private boolean takedown;
    private boolean unsure;
    /**
     * Set only through markDismissed after a successful vote reply and exposed by r().
     */
    private boolean dismissed;
    private bb_2 incidentInfo;
    private com.google.android.libraries.navigation.internal.aes.w_2 incidentType;
    /**
     * Copied from source.b() in bindIncident and sent as field g of each vote request; it stays 0
     * until a bind.
     */
    private long timestamp;

    static {
        // Runs once per class load and builds the shared client-properties message: field j takes
        // PROPERTY_GMM's b with presence bit 0x10000, and field f takes j_2.u.a with bit 0x40.
        ap_2.b_2 builder = (av.a_2) av.a.q();
        ac_2 property = ac_2.PROPERTY_GMM;
        // The builder's message is made writable before each field write; the same two-line check
        // comes before every write in this file.
        if (!builder.b.B()) {
            builder.r();
        }
        av properties = (av) builder.b;
        properties.j = property.b;
        properties.b |= 0x10000;
        int clientValue = j_2.u.a;
        if (!builder.b.B()) {
            builder.r();
        }
        properties = (av) builder.b;
        properties.b |= 0x40;
        properties.f = clientValue;
        defaultReport = (av) builder.p();
    }

    public a_2(com.google.android.libraries.navigation.internal.lq.b_2 formatter,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ma.a_2> shareSource,
            com.google.android.libraries.navigation.internal.agw.a_2<at<com.google.android.libraries.navigation.internal.eg.a_2>> sessionProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<at<com.google.android.libraries.navigation.internal.ea.a_2>> taskProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<at<com.google.android.libraries.navigation.internal.ex.d>> reportRepositoryOptional,
            com.google.android.libraries.navigation.internal.ms.h_2 eventLogger,
            com.google.android.libraries.navigation.internal.tm.e timeSource,
            com.google.android.libraries.navigation.internal.ks.a_2 dispatcherFactory,
            com.google.android.libraries.navigation.internal.ks.g_2 dispatcher, al_2 updateNotifier, be_2 owner,
            com.google.android.libraries.navigation.internal.js.h_2 settings, a_2.c_2 gate, Context context,
            com.google.android.libraries.navigation.internal.wb.c_2 changeSource, boolean offline, boolean visible,
            a_2.b_2 clickCallback, a_2.a_3 stateCallback) {
        this.listener = new e();
        this.owner = owner;
        this.gate = gate;
        this.context = context;
        this.formatter = formatter;
        this.shareSource = shareSource;
        this.sessionProvider = sessionProvider;
        this.taskProvider = taskProvider;
        this.reportsProvider = reportRepositoryOptional;
        this.settings = settings;
        this.eventLogger = eventLogger;
        this.packageManager = context.getPackageManager();
        this.timeSource = timeSource;
        this.offline = offline;
        this.updateNotifier = updateNotifier;
        this.visible = visible;
        this.clickCallback = clickCallback;
        this.stateCallback = stateCallback;
        this.dispatcher = dispatcher;
        // Default title and empty links are in place so that the getters return usable values
        // while loadState is still LOADING.
        this.title = context.getString(com.google.android.libraries.navigation.internal.s.h_2.I);
        this.primaryLink = this.secondaryLink = this.tertiaryLink = com.google.android.libraries.navigation.internal.abu.a_2.a;
        this.loadState = com.google.android.libraries.navigation.internal.mb.a_2.a_3.LOADING;
        this.incidentType = com.google.android.libraries.navigation.internal.aes.w_2.UNKNOWN_INCIDENT_TYPE;
        // Read once here, so a later settings change does not affect x().
        this.phoneEnabled = settings.B().h;

        // Both t() and u() must be non-null for an immediate bind. The state callback then runs
        // before loadState becomes LOADED, so anything it reads from b() still sees LOADING.
        if (changeSource.t() != null && changeSource.u() != null) {
            bindIncident(changeSource);
            if (stateCallback != null) {
                stateCallback.onStateChanged();
            }
            this.loadState = com.google.android.libraries.navigation.internal.mb.a_2.a_3.LOADED;
            return;
        }

        // Otherwise a request is built from changeSource.b() with field d set to true (presence
        // bit 1) and sent. The card stays LOADING until the callback responds.
        ap_2.b_2 builder = ((gl_2.b_2.a_2) gl_2.b_2.a.q()).a(changeSource.b());

        if (!builder.b.B()) {
            builder.r();
        }
        gl_2.b_2 message = (gl_2.b_2) builder.b;
        message.b |= 1;
        message.d = true;

        // This request goes through dispatcherFactory, while the vote requests go through the
        // separate dispatcher field.
        dispatcherFactory.a((gl_2.b_2) builder.p(), responseCallback, bk_2.UI_THREAD);
    }

    /**
     * Returns a VIEW intent limited to one fixed package id and with no data URI, so only that app
     * can receive it.
     */
    public static Intent createWazeIntent() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.waze");
        return intent;
    }

    /**
     * Returns null if the repository is absent or the street from the last bind is empty. For
     * example, a present repository with a street "Main St" returns the repository's a(), and with
     * a street "" it returns null.
     */
    private final com.google.android.libraries.navigation.internal.ex.a_2 getReportDetails() {
        if (!this.reportsProvider.a().c()) {
            return null;
        }

        if (!TextUtils.isEmpty(this.street)) {
            return this.reportsProvider.a().a().a();
        }

        return null;
    }

    /**
     * Checks presence bit 2 for field d and then bit 1 inside it for field c. If either is missing
     * it returns null rather than an intent.
     */
    private static Intent buildIntent(bb_2 incidentInfo) {
        boolean hasDetails = (incidentInfo.b & 2) != 0;

        if (!hasDetails) {
            return null;
        }

        n_2 details = incidentInfo.d;
        // A null submessage is replaced by the n_2 default instance, so the bit test below reads 0
        // instead of failing.
        if (details == null) {
            details = n_2.a;
        }

        boolean hasLocation = (details.b & 1) != 0;

        if (hasLocation) {
            com.google.android.libraries.navigation.internal.aes.d target = details.c;
            return com.google.android.libraries.navigation.internal.lm.b_2.a(target != null
                    ? target : com.google.android.libraries.navigation.internal.aes.d.a);
        }

        return null;
    }

    @Override
    public CharSequence G() {
        // Null details, when the repository is absent or the street is empty, make the whole text
        // null, so callers must handle null.
        com.google.android.libraries.navigation.internal.ex.a_2 details = getReportDetails();
        if (details == null) {
            return null;
        }
        return androidx.browser.browseractions.a_2.b(
                this.context.getString(com.google.android.libraries.navigation.internal.md.c_2.e), " ", details.a());
    }

    @Override
    public String O() {
        bb_2 info = this.incidentInfo;
        // Prefers the non-empty text e from the bound incident info, and falls back to a string
        // resource before any bind or when e is empty.
        if (info != null && !info.e.isEmpty()) {
            return info.e;
        }
        return this.context.getString(com.google.android.libraries.navigation.internal.md.c_2.b);
    }

    @Override
    public String P() {
        // P, Q and R read the d text of the tertiary, secondary and primary links. Before a bind
        // they read the default link instance set in the constructor.
        return this.tertiaryLink.d;
    }

    @Override
    public String Q() {
        return this.secondaryLink.d;
    }

    @Override
    public String R() {
        return this.primaryLink.d;
    }

    /**
     * The dialog's text depends on whether the fixed package is installed. That flag chooses the
     * message and the positive label, and it is passed to the positive-button handler g_2.
     */
    public void showConfirmationDialog() {
        az.b(this.s().booleanValue());
        boolean installed = isWazeInstalled();

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context)
            .setTitle(com.google.android.libraries.navigation.internal.md.c_2.n)
            .setMessage(installed ? com.google.android.libraries.navigation.internal.md.c_2.i
                : com.google.android.libraries.navigation.internal.md.c_2.j)
            .setNegativeButton(com.google.android.libraries.navigation.internal.md.c_2.k, new f_2())
            .setPositiveButton(installed ? com.google.android.libraries.navigation.internal.md.c_2.m
                : com.google.android.libraries.navigation.internal.md.c_2.l,
                new g_2(this, installed));
        builder.show();
    }

    @Override
    public View.AccessibilityDelegate a() {
        // A new delegate object is created on each call.
        return new com.google.android.libraries.navigation.internal.mc.d();
    }

    @Override
    public aq c() {
        return aq.a(p_2.x);
    }

    @Override
    public cq.b_2 e() {
        // Runs the optional click callback; C() reports whether one is set.
        a_2.b_2 callback = this.clickCallback;
        if (callback != null) {
            callback.run();
        }
        return cq.b_2.a;
    }

    @Override
    public cq.b_2 f() {
        // Does nothing when the gate is disabled, so the dialog only opens while the gate allows
        // it.
        boolean enabled = this.gate.isEnabled();
        if (enabled) {
            showConfirmationDialog();
        }
        return cq.b_2.a;
    }

    @Override
    public cq.b_2 g() {
        boolean enabled = this.gate.isEnabled();
        if (enabled) {
            this.shareSource.a().a();
        }
        return cq.b_2.a;
    }

    @Override
    public cq.b_2 h() {
        com.google.android.libraries.navigation.internal.ex.a_2 details = getReportDetails();
        // All three conditions must hold: an enabled gate, details present (repository present and
        // street non-empty), and a present task provider. details.b() is called before
        // taskSource.a().
        if (this.gate.isEnabled() && details != null && this.taskProvider.a().c()) {
            com.google.android.libraries.navigation.internal.ea.a_2 taskSource = this.taskProvider.a().a();
            details.b();
            taskSource.a();
        }
        return cq.b_2.a;
    }

    @Override
    public cq.b_2 i() {
        // The local holds the url set by bindIncident; the session action runs only when that url
        // is non-empty and the session provider is present.
        String token = this.url;
        if (this.sessionProvider.a().c() && !TextUtils.isEmpty(token)) {
            this.sessionProvider.a().a().a();
        }
        return cq.b_2.a;
    }

    @Override
    public cq.b_2 j() {
        // The flag is set and al_2.b(this) is called before submitReport, so the flag stays set
        // even when submitReport returns without sending.
        this.takedown = true;
        al_2.b(this);
        return submitReport(s_2.REPORT_INCIDENT_CARD, u_2.INCIDENT_TAKEDOWN);
    }

    @Override
    public cq.b_2 k() {
        // Same order as j(): set the flag, call al_2.b(this), then submit with the INCIDENT_UNSURE
        // vote.
        this.unsure = true;
        al_2.b(this);
        return submitReport(s_2.REPORT_INCIDENT_CARD, u_2.INCIDENT_UNSURE);
    }

    @Override
    public cq.b_2 l() {
        // Same order as j(), using the INCIDENT_CONFIRM vote.
        this.confirmed = true;
        al_2.b(this);
        return submitReport(s_2.REPORT_INCIDENT_CARD, u_2.INCIDENT_CONFIRM);
    }

    @Override
    public w_2 n() {
        // The second argument switches on confirmed; o() and q() follow the same pattern with
        // takedown and unsure.
        return com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.md.a_2.b,
                this.confirmed
                ? com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.i)
                : com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.s.b_2.v));
    }

    @Override
    public w_2 o() {
        return com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.md.a_2.a,
                this.takedown
                ? com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.i)
                : com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.s.b_2.v));
    }

    @Override
    public w_2 q() {
        return com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.md.a_2.c,
                this.unsure
                ? com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.i)
                : com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.s.b_2.v));
    }

    private final cq.b_2 submitReport(s_2 flow, u_2 vote) {
        // E() already includes y() and adds !submitted, so a request is sent only when headline
        // and subheadline are non-empty and no vote is pending. For example, after one successful
        // dispatch submitted is true, and a second vote returns here without sending.
        boolean expandable = y();
        boolean selected = E();

        if (!expandable || !selected) {
            return cq.b_2.a;
        }

        ap_2.b_2 builder = (gm_2.a_2) gm_2.a.q();

        // Client properties
        av properties = defaultReport;
        if (!builder.b.B()) {
            builder.r();
        }
        gm_2 request = (gm_2) builder.b;
        Objects.requireNonNull(properties);
        // Every request shares the single static properties message built in the static block,
        // with presence bit 1.
        request.c = properties;
        request.b |= 1;

        // Vote
        if (!builder.b.B()) {
            builder.r();
        }
        request = (gm_2) builder.b;
        // The vote's e value goes to field d with bit 2, and the flow's c value goes to field e
        // with bit 4.
        request.d = vote.e;
        request.b |= 2;

        // Flow
        if (!builder.b.B()) {
            builder.r();
        }
        request = (gm_2) builder.b;
        request.e = flow.c;
        request.b |= 4;

        // Incident type
        com.google.android.libraries.navigation.internal.aes.w_2 kind = this.incidentType;
        if (!builder.b.B()) {
            builder.r();
        }
        request = (gm_2) builder.b;
        // Sends the type mapped in bindIncident with bit 8; it is UNKNOWN_INCIDENT_TYPE if the
        // bound source had no type.
        request.f = kind.q;
        request.b |= 8;

        // Timestamp
        long ts = this.timestamp;
        if (!builder.b.B()) {
            builder.r();
        }
        request = (gm_2) builder.b;
        request.b |= 0x10;
        request.g = ts;

        gm_2 message = (gm_2) builder.p();
        // The reply reaches listener e on the UI thread, where it either dismisses the card or
        // rolls back the flags.
        this.dispatcher.a(message, this.listener, bk_2.UI_THREAD);

        // submitted is set only after the dispatch call, and al_2.b(this) then runs a second time
        // for this vote.
        this.submitted = true;
        al_2.b(this);
        return cq.b_2.a;
    }

    private static CharSequence getSummaryText(com.google.android.libraries.navigation.internal.wb.c_2 source) {
        ar type = source.m();
        String checkpointName = source.x();

        // A checkpoint-type source with a non-null name uses that name; every other case falls
        // back to source.q().
        if (type == ar.INCIDENT_CHECKPOINT && checkpointName != null) {
            return checkpointName;
        }

        return source.q();
    }

    @Override
    public com.google.android.libraries.navigation.internal.mb.a_2.a_3 b() {
        return this.loadState;
    }

    private static CharSequence getTitleFor(com.google.android.libraries.navigation.internal.wb.c_2 source) {
        ar type = source.m();

        // A null type gives q(). The switch below works on ordinal(), so reordering the ar
        // constants changes which branch each type takes.
        if (type == null) {
            return source.q();
        }

        switch (type.ordinal()) {
            // Ordinals 0, 8 and 16 use t(). The listed ordinals give no label, and the others (2,
            // 3, 7 and any above 19) fall to q().
            case 0:
            case 8:
            case 16:
                return source.t();

            case 1:
            case 4:
            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
            case 19:
                return null;

            default:
                return source.q();
        }
    }

    public final void bindIncident(com.google.android.libraries.navigation.internal.wb.c_2 source) {
        // Types that isSpecialType rejects take their title straight from getSummaryText. The
        // others get a title made of a display name plus an optional formatted weight.
        if (!isSpecialType(source.m())) {
            this.title = getSummaryText(source);
        } else {
            dq.b_2 builder = dq.g();

            String displayName = source.t();

            // An empty display name is replaced by a fallback string, but only when a context
            // exists. With no context the list may stay empty.
            if (TextUtils.isEmpty(displayName)) {
                if (this.context != null) {
                    builder.a(this.context.getString(com.google.android.libraries.navigation.internal.md.c_2.a));
                }
            } else {
                builder.a(displayName);
            }

            float weight = source.a();
            // Only a positive weight adds a second part and logs an event. With weight 0 the title
            // is just the name.
            if (weight > 0.0f) {
                com.google.android.libraries.navigation.internal.ms.h_2 logger = this.eventLogger;
                if (logger != null) {
                    com.google.android.libraries.navigation.internal.ms.f_2 event = logger.d();
                    aq.a_2 pointBuilder = aq.a();
                    pointBuilder.b = source.r();
                    event.a(com.google.android.libraries.navigation.internal.mr.d.a(pointBuilder.a(source.z()).b(), p_2.v));
                }

                ab_2 addressInfo = source.I();
                ab_2.a_2 regionType = null;
                // A region type is computed only when presence bit 4 is set. An unrecognized code
                // maps to REGIONAL; otherwise null is passed to the formatter.
                if (addressInfo != null && (addressInfo.b & 4) != 0) {
                    regionType = ab_2.a_2.a(addressInfo.d);
                    if (regionType == null) {
                        regionType = ab_2.a_2.REGIONAL;
                    }
                }
                builder.a(az.a(this.formatter).a(weight, regionType, true));
            }

            // The parts are joined with " · ". For example, name N and formatted weight F give "N
            // · F", and with weight 0 the result is just "N".
            String summary = TextUtils.join(" · ", (dq) builder.a());
            this.title = summary;
        }

        this.label = getTitleFor(source);
        this.description = source.w();

        com.google.android.libraries.navigation.internal.aeo.at parkingInfo = source.G();
        // The url comes from d. The secondary text is e, or the url when e is empty, so a non-null
        // info always gives non-null text. Without info both are cleared.
        if (parkingInfo != null) {
            this.url = parkingInfo.d;
            CharSequence key = parkingInfo.e;
            if (key.toString().isEmpty()) {
                key = this.url;
            }
            this.secondaryText = key;
        } else {
            this.url = null;
            this.secondaryText = null;
        }

        this.detail = source.y();
        this.street = source.s();
        this.incidentInfo = source.J();

        this.contentModel = com.google.android.libraries.navigation.internal.me.a_2.a(
                com.google.android.libraries.navigation.internal.me.a_2.a(source.u()),
                az.a(this.timeSource),
                this.locationListener);

        this.primaryLink = source.F();
        this.secondaryLink = source.E();
        this.tertiaryLink = source.D();
        this.timestamp = source.b();

        ar sourceType = source.m();
        // A null type keeps the previous incidentType, which is UNKNOWN_INCIDENT_TYPE on the first
        // bind.
        if (sourceType != null) {
            this.incidentType = com.google.android.libraries.navigation.internal.wb.d.a(sourceType);
        }

        // Built the same way as the logged event point in the title branch, from source.r() and
        // source.z().
        aq.a_2 pointBuilder = aq.a();
        pointBuilder.b = source.r();
        this.location = pointBuilder.a(source.z()).b();
    }

    // Whether the subtitle is built from the display name and the delay.
    private static boolean isSpecialType(ar type) {
        // Null counts as special. Ordinals 0, 4–6 and 8–19 return false, while 7 and any other
        // ordinal (1–3 and above 19) return true; reordering ar changes the result.
        if (type == null) return true;

        switch (type.ordinal()) {
            case 0:
            case 4:
            case 5:
            case 6:
                return false;
            case 7:
            default:
                return true;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                return false;
        }
    }

    public static Intent createWazeMarketIntent() {
        // VIEW intent for a fixed app-store details URI; it carries no package restriction.
        return new Intent("android.intent.action.VIEW",
                Uri.parse("market://details?id=com.waze&referrer=utm_source%3Dgmm%26utm_campaign%3Dgmm_android"));
    }

    private final boolean isWazeInstalled() {
        try {
            // A lookup that throws NameNotFoundException means the package is absent. Any
            // successful lookup counts as installed.
            this.packageManager.getPackageInfo("com.waze", 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The static accessors below give the inner listener and other callers access to private
     * fields.
     */
    public static Context getContext(a_2 card) {
        return card.context;
    }

    public static Intent createIntent(bb_2 incidentInfo) {
        return buildIntent(incidentInfo);
    }

    public static void setLoadState(a_2 card, com.google.android.libraries.navigation.internal.mb.a_2.a_3 loadState) {
        card.loadState = loadState;
    }

    public static void setContentModel(a_2 card, w_2 contentModel) {
        card.contentModel = contentModel;
    }

    public static void setTitle(a_2 card, CharSequence title) {
        card.title = title;
    }

    /**
     * The argument is not used, and the flag is always cleared; the other reset methods behave the
     * same way.
     */
    public static void resetSubmitted(a_2 card, boolean value) {
        card.submitted = false;
    }

    public static be_2 getOwner(a_2 card) {
        return card.owner;
    }

    public static void setSubheadline(a_2 card, CharSequence subheadline) {
        card.subheadline = subheadline;
    }

    public static void resetConfirmed(a_2 card, boolean value) {
        card.confirmed = false;
    }

    public static d getDismissListener(a_2 card) {
        return null;
    }

    public static void setHeadline(a_2 card, CharSequence headline) {
        card.headline = headline;
    }

    public static void resetTakedown(a_2 card, boolean value) {
        card.takedown = false;
    }

    public static a_2.c_2 getGate(a_2 card) {
        return card.gate;
    }

    public static void resetUnsure(a_2 card, boolean value) {
        card.unsure = false;
    }

    public static al_2 getRefresher(a_2 card) {
        return card.updateNotifier;
    }

    /**
     * Sets dismissed to true whatever the argument.
     */
    public static void markDismissed(a_2 card, boolean value) {
        card.dismissed = true;
    }

    public static bb_2 getIncidentInfo(a_2 card) {
        return card.incidentInfo;
    }

    public static com.google.android.libraries.navigation.internal.agw.a_2 getSessionProvider(a_2 card) {
        return card.sessionProvider;
    }

    @Override
    public Boolean A() {
        // A–z are state getters the card's layout binds to. Each one is recomputed from the fields
        // on every call.
        return !TextUtils.isEmpty(this.detail);
    }

    @Override
    public Boolean B() {
        return !this.offline;
    }

    @Override
    public Boolean C() {
        return this.clickCallback != null;
    }

    @Override
    public Boolean D() {
        return Boolean.FALSE;
    }

    @Override
    public Boolean E() {
        // Becomes false after submitReport dispatches and true again once the listener clears
        // submitted after an error.
        return this.y() && !this.submitted;
    }

    @Override
    public CharSequence F() {
        return this.label;
    }

    @Override
    public CharSequence H() {
        return this.title;
    }

    @Override
    public CharSequence I() {
        return this.secondaryText;
    }

    @Override
    public CharSequence J() {
        return this.context.getString(com.google.android.libraries.navigation.internal.md.c_2.g);
    }

    @Override
    public CharSequence K() {
        return this.headline;
    }

    @Override
    public CharSequence L() {
        return this.subheadline;
    }

    @Override
    public CharSequence M() {
        return this.description;
    }

    @Override
    public CharSequence N() {
        return this.detail;
    }

    @Override
    public aq d() {
        return this.location;
    }

    @Override
    public w_2 m() {
        return com.google.android.libraries.navigation.internal.qr.a_2.c(com.google.android.libraries.navigation.internal.md.a_2.d);
    }

    @Override
    public w_2 p() {
        return this.contentModel;
    }

    @Override
    public Boolean r() {
        return this.dismissed;
    }

    @Override
    public Boolean s() {
        return com.google.android.libraries.navigation.internal.me.a_2.a(this.incidentInfo);
    }

    @Override
    public Boolean t() {
        return this.visible;
    }

    @Override
    public Boolean u() {
        return !TextUtils.isEmpty(this.P());
    }

    @Override
    public Boolean v() {
        return !TextUtils.isEmpty(this.Q());
    }

    @Override
    public Boolean w() {
        return !TextUtils.isEmpty(this.R());
    }

    @Override
    public Boolean x() {
        // Needs both the setting read at construction and a non-empty url from the last bind.
        return this.phoneEnabled && !TextUtils.isEmpty(this.url);
    }

    @Override
    public Boolean y() {
        // headline and subheadline are set only through setHeadline and setSubheadline, never by
        // bindIncident. Until both are non-empty, votes are not sent and the listener ignores
        // replies.
        return !TextUtils.isEmpty(this.headline) && !TextUtils.isEmpty(this.subheadline);
    }

    @Override
    public Boolean z() {
        return !TextUtils.isEmpty(this.description);
    }

    /**
     * Listener for vote requests; both the error and success callbacks go through handleResult.
     */
    public final class e implements com.google.android.libraries.navigation.internal.ke.e {
        @Override
        public final void a(com.google.android.libraries.navigation.internal.ke.j_2 request, o_2 status) {
            // The status field o is handed on as the error value; the success callback passes null
            // instead.
            handleResult(status.o);
        }

        private final void handleResult(l_2.b_2 error) {
            boolean isEnabled = getGate(a_2.this).isEnabled();

            // Replies are dropped while the gate is disabled or headline and subheadline are
            // missing, so no flag changes happen then.
            if (!isEnabled || !a_2.this.y()) {
                return;
            }

            // Success dismisses the card and calls al_2.b so the layout picks up the change.
            if (error == null) {
                markDismissed(a_2.this, true);
                getRefresher(a_2.this);
                al_2.b(a_2.this);
                return;
            }

            // On error all four vote flags are cleared, so E() is true again and every vote icon
            // returns to its unselected state.
            resetSubmitted(a_2.this, false);
            resetConfirmed(a_2.this, false);
            resetTakedown(a_2.this, false);
            resetUnsure(a_2.this, false);
            getRefresher(a_2.this);
            al_2.b(a_2.this);

            Context context = getContext(a_2.this);
            String errorMessage = context.getString(com.google.android.libraries.navigation.internal.s.h_2.K);
            if (errorMessage != null && !TextUtils.isEmpty(errorMessage) && getDismissListener(a_2.this) != null) {
                getDismissListener(a_2.this).onDismissed();
            }
        }

        @Override
        public final void a(com.google.android.libraries.navigation.internal.ke.j_2 request, Object response) {
            // Any response is handled as a success, whatever its content.
            gn_2 result = (gn_2) response;
            handleResult(null);
        }
    }

    /**
     * Checked by f, g, h and the listener before they act.
     */
    public interface c_2 {
        boolean isEnabled();
    }

    public interface b_2 {
        void run();
    }

    /**
     * Called on the constructor's immediate-bind path, before loadState becomes LOADED.
     */
    public interface a_3 {
        void onStateChanged();
    }

    public interface d {
        void onDismissed();
    }
}
