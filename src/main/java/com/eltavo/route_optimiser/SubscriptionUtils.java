/*
 * Works out the user's subscription level by merging three sources: owned Google Play
 * subscriptions from the BillingProcessor, team documents under users/{uid}/teams in Firestore,
 * and the subscription fields on the users/{uid} document. Every string these sources emit goes
 * through subscriptionInfoFromSku, which raises two shared static caches (level and stop limit)
 * with Math.max, where -1 means not yet known. hasSubscription fills the caches and then calls
 * itself to answer from them. getSubscription and getStopLimit only read the caches, and
 * clearCache resets them so that the next check queries the sources again.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.tspoon.benchit.Benchit;
import com.eltavo.route_optimiser.rx.RetryWithDelay;

import durdinapps.rxfirebase2.RxFirestore;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.joda.time.DateTime;

public class SubscriptionUtils {

    public static final int SUBSCRIPTION_LEVEL_NONE = 0;
    public static final int SUBSCRIPTION_LEVEL_PLUS = 1;
    public static final int SUBSCRIPTION_LEVEL_PRO = 2;

    /**
     * -1 until a check has run, then one of the SUBSCRIPTION_LEVEL_ values.
     */
    private static int subscriptionSkuCache = -1;
    /**
     * -1 until a check has run, then 0, 200 or 99999999, depending on the highest level seen.
     */
    private static int stopLimitCache = -1;

    /**
     * Resetting to -1 is the only way the caches go down, because subscriptionInfoFromSku only
     * raises them with Math.max, so a lower level is never recorded until this runs.
     */
    public static void clearCache() {
        subscriptionSkuCache = -1;
        stopLimitCache = -1;
    }

    /**
     * Before any check has filled the cache, returns a fallback limit of 100000 and reports the
     * missing cache to Crashlytics.
     */
    public static int getStopLimit() {
        if (stopLimitCache != -1) {
            Log.e("SubscriptionUtils", "StopLimit: " + stopLimitCache);
            return stopLimitCache;
        }

        Log.e("SubscriptionUtils", "StopLimit:" + 100000);
        Crashlytics.logException(new IllegalStateException("subscriptionSkuCache is null"));
        return 100000;
    }

    /**
     * Answers from the cache when it is known; otherwise runs hasSubscription only to fill the
     * cache, ignores its boolean, and reports NONE if the cache is still -1 afterwards.
     */
    public static Single<Integer> getSubscription(Context context, BillingProcessor bp) {
        if (bp == null) {
            Crashlytics.logException(new IllegalStateException("BP is null"));
        }
        if (subscriptionSkuCache != -1) {
            return Single.just(subscriptionSkuCache);
        }

        return hasSubscription(context, bp).flatMap(t -> {
            if (subscriptionSkuCache != -1) {
                return Single.just(subscriptionSkuCache);
            }

            return Single.just(SUBSCRIPTION_LEVEL_NONE);
        });
    }

    /**
     * Emits "pro" for the first team document whose enabled flag is true and whose enabled_until,
     * in epoch milliseconds, is either absent or later than now; for example, a team enabled until
     * one hour ago is skipped. Otherwise it emits "none from firebase".
     */
    private static Observable<String> getSubscriptionFromFirebase(Context context) {

        return RouteProvider.getUser(context).flatMap(user -> {


            CollectionReference firestore = FirebaseFirestore.getInstance().collection("users").document(user.getUid()).collection("teams");


            return RxFirestore.getCollection(firestore).toObservable().flatMap(docs -> {
                for (DocumentSnapshot doc: docs.getDocuments()) {

                    if (doc.exists()) {
                        if (doc.contains("enabled") && doc.getBoolean("enabled")) {
                            if (doc.contains("enabled_until")) {
                                if (doc.getLong("enabled_until") > DateTime.now().getMillis()) {
                                    return Observable.just("pro");
                                }
                            } else {
                                return Observable.just("pro");
                            }
                        }
                    }

                }
                //no pro subscription
                return Observable.just("none from firebase");
            });
        }).takeUntil((String sub) -> sub.toLowerCase().contains("pro"));
    }

    /**
     * Reads the nested subscription.subscriptionState and subscription.subscriptionSku fields,
     * treating Paid, OnHold and GracePeriod as active.
     */
    private static Observable<String> getSubscriptionFromFirebase2(Context context) {

        return RouteProvider.getUser(context).flatMap(user -> {


            DocumentReference firestore = FirebaseFirestore.getInstance().collection("users").document(user.getUid());

            return RxFirestore.getDocument(firestore).toObservable().flatMap(doc -> {
                if (doc.exists()) {
                    String subState = (String) doc.get("subscription.subscriptionState");
                    String subSku = (String) doc.get("subscription.subscriptionSku");
                    if (subState != null && (subState.equals("Paid") || subState.equals("OnHold") || subState.equals("GracePeriod"))) {
                        if (subSku != null) {
                            Log.e("SubscriptionUtils", "Has subscription from Firebase2");
                            // Lowercased so that the "pro" and "plus" checks in
                            // subscriptionInfoFromSku match whatever the stored case is.
                            return Observable.just(subSku.toLowerCase());
                        }
                    }
                }
                return Observable.just("none from firebase 2");
            }).takeUntil((String sub) -> sub.toLowerCase().contains("pro"));
        });
    }

    /**
     * Emits the owned subscription SKUs from Google Play, or "none from google play".
     * Retries while the billing processor has not loaded its data yet.
     */
    private static Observable<String> getSubscriptionFromGooglePlay(BillingProcessor bp) {
        // Errors are passed through retryWhen to RetryWithDelay, which decides whether the
        // readiness checks below run again.
        return Observable.just("").flatMap(loadOwnedLayout -> {
            return Observable.just(loadOwnedLayout).flatMap(str -> {

                if (!bp.isInitialized()) {
                    //start initialising and retry later
                    bp.initialize();
                    return Observable.error(new IllegalStateException("Not yet ready"));
                }

                // A failed load with an empty local list means the data is not ready yet, which is
                // different from having no subscription.
                if (!bp.loadOwnedPurchasesFromGoogle() && bp.listOwnedSubscriptions().isEmpty()) {
                    return Observable.error(new IllegalStateException("none ready yet"));
                }

                //found our subs
                if (!bp.listOwnedSubscriptions().isEmpty()) {
                    // Each owned SKU is emitted separately, so each is classified on its own.
                    return Observable.fromIterable(bp.listOwnedSubscriptions());
                } else {
                    return Observable.just("none from google play");
                }
            }).retryWhen(new RetryWithDelay(30, 1000));
        });
    }

    /**
     * Benchit timing starts on the first call and ends only in the cached branch, which the
     * recursive call reaches, so the logged time covers the whole fetch.
     */
    public static Single<Boolean> hasSubscription(Context context, BillingProcessor bp) {
        Benchit.begin("Subscription Check");

        if (bp == null) {
            Crashlytics.logException(new IllegalStateException("BP is null"));
        }
        if (subscriptionSkuCache == -1) {

            // mergeDelayError lets the other sources finish when one fails. takeUntil stops after
            // the first string containing "pro", because no higher level exists.
            return Observable.mergeDelayError(getSubscriptionFromGooglePlay(bp),
                    getSubscriptionFromFirebase(context),
                    getSubscriptionFromFirebase2(context))
                    .takeUntil((String sub) -> sub.contains("pro")).toList().flatMap(subList -> {


                for (String sub : subList) {
                    Log.e("LOG", "SkuList: " + sub);
                    subscriptionInfoFromSku(sub);
                }

                // Any classified string leaves the level at 0 or higher, so once the list has at
                // least one entry, this call takes the cached branch.
                return hasSubscription(context, bp);

            });

        } else {
            Benchit.end("Subscription Check").log();
            // Plus and pro both count as subscribed.
            if (subscriptionSkuCache != SUBSCRIPTION_LEVEL_NONE) {
                return Single.just(true);
            } else {
                return Single.just(false);
            }
        }
    }

    /**
     * Checks "pro" before "plus" and raises the caches only upward. For example, the list
     * "plus_monthly", "pro" moves the level 1 then 2 and the limit 200 then 99999999, and "none
     * from google play" gives level 0 and limit 0.
     */
    private static Observable<Boolean> subscriptionInfoFromSku(String sub) {
        if (sub.contains("pro")) {
            subscriptionSkuCache = Math.max(subscriptionSkuCache, SUBSCRIPTION_LEVEL_PRO);
            stopLimitCache = Math.max(stopLimitCache, 99999999);
            return Observable.just(true);
        } else if (sub.contains("plus")) {
            subscriptionSkuCache = Math.max(subscriptionSkuCache, SUBSCRIPTION_LEVEL_PLUS);
            stopLimitCache = Math.max(stopLimitCache, 200);
            return Observable.just(true);
        } else {
            subscriptionSkuCache = Math.max(subscriptionSkuCache, SUBSCRIPTION_LEVEL_NONE);
            stopLimitCache = Math.max(stopLimitCache, 0);
            return Observable.just(false);
        }
    }
}
