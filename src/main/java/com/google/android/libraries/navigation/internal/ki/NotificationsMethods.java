/*
 * Supplies one descriptor for each of the eleven operations of
 * google.internal.notifications.v1.NotificationsApiService. The static accessors a() to k() follow
 * the operation names in alphabetical order, from BatchUpdateThreadState to
 * UpdateThreadStateByToken. Each accessor owns one volatile static field and uses double-checked
 * locking. An unlocked read returns a stored value directly. Only while the field is null does the
 * accessor lock NotificationsMethods.class, read again, build, store and return. All builds set
 * the same call type and flag and differ only in the operation name and message types. Since all
 * accessors share one lock, a first build in one of them makes first calls to the others wait.
 */
package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.afj.BatchUpdateThreadStateRequest;
import com.google.android.libraries.navigation.internal.afj.BatchUpdateThreadStateResponse;
import com.google.android.libraries.navigation.internal.afj.CreateUserSubscriptionRequest;
import com.google.android.libraries.navigation.internal.afj.CreateUserSubscriptionResponse;
import com.google.android.libraries.navigation.internal.afj.DeleteUserSubscriptionRequest;
import com.google.android.libraries.navigation.internal.afj.DeleteUserSubscriptionResponse;
import com.google.android.libraries.navigation.internal.afj.FetchLatestThreadsRequest;
import com.google.android.libraries.navigation.internal.afj.FetchLatestThreadsResponse;
import com.google.android.libraries.navigation.internal.afj.FetchThreadsByIdRequest;
import com.google.android.libraries.navigation.internal.afj.FetchThreadsByIdResponse;
import com.google.android.libraries.navigation.internal.afj.FetchUpdatedThreadsRequest;
import com.google.android.libraries.navigation.internal.afj.FetchUpdatedThreadsResponse;
import com.google.android.libraries.navigation.internal.afj.FetchUserPreferencesRequest;
import com.google.android.libraries.navigation.internal.afj.FetchUserPreferencesResponse;
import com.google.android.libraries.navigation.internal.afj.RemoveTargetRequest;
import com.google.android.libraries.navigation.internal.afj.RemoveTargetResponse;
import com.google.android.libraries.navigation.internal.afj.SetUserPreferenceRequest;
import com.google.android.libraries.navigation.internal.afj.SetUserPreferenceResponse;
import com.google.android.libraries.navigation.internal.afj.StoreTargetRequest;
import com.google.android.libraries.navigation.internal.afj.StoreTargetResponse;
import com.google.android.libraries.navigation.internal.afj.UpdateThreadStateByTokenRequest;
import com.google.android.libraries.navigation.internal.afj.UpdateThreadStateByTokenResponse;
import com.google.android.libraries.navigation.internal.ahc.cd_2;
import com.google.android.libraries.navigation.internal.ahj.a_2;

/** Lazily built unary method descriptors of the notifications API service. */
public final class NotificationsMethods {
    /**
     * Null until a() stores its first build, and written nowhere else. It is volatile so that a
     * thread reading it outside the lock sees the fully built object that another thread stored.
     */
    private static volatile cd_2<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> batchUpdateThreadStateMethod = null;

    /**
     * Returns the BatchUpdateThreadState descriptor; after the first successful store, every call
     * returns that same instance.
     */
    public static cd_2<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> a() {
        // A single volatile read into a local, so the null test and the final return cannot see
        // two different values.
        cd_2<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> batchUpdateThreadStateMethod = NotificationsMethods.batchUpdateThreadStateMethod;
        if (batchUpdateThreadStateMethod == null) {
            synchronized (NotificationsMethods.class) {
                // Read again under the lock, because another thread may have built and stored the
                // descriptor between the unlocked read and this block. Without this check two
                // threads could each build one and return different objects.
                cd_2<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> batchUpdateThreadStateMethod2 = NotificationsMethods.batchUpdateThreadStateMethod;
                if (batchUpdateThreadStateMethod2 == null) {
                    // cd_2.a is given two nulls. The message values are set afterwards through
                    // fields a and b, and the builder's a() call below produces the object that is
                    // stored.
                    cd_2.a_2<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> methodDescriptor = cd_2.a((cd_2.c_2) null, (cd_2.c_2) null);
                    methodDescriptor.c = cd_2.b_2.UNARY;
                    methodDescriptor.d = cd_2.a("google.internal.notifications.v1.NotificationsApiService", "BatchUpdateThreadState");
                    methodDescriptor.f = true;

                    BatchUpdateThreadStateRequest batchReq = BatchUpdateThreadStateRequest.DEFAULT_INSTANCE;
                    methodDescriptor.a = a_2.b(batchReq);
                    BatchUpdateThreadStateResponse batchResp = BatchUpdateThreadStateResponse.DEFAULT_INSTANCE;
                    methodDescriptor.b = a_2.b(batchResp);

                    // Built completely before the volatile store, so the field never exposes an
                    // object whose settings are still being filled in.
                    batchUpdateThreadStateMethod2 = methodDescriptor.a();
                    NotificationsMethods.batchUpdateThreadStateMethod = batchUpdateThreadStateMethod2;
                }
                return batchUpdateThreadStateMethod2;
            }
        }

        // Fast path for every call after the first store: no lock is taken.
        return batchUpdateThreadStateMethod;
    }

    /**
     * Cache for b(); stays null until a b() call completes its build under the class lock.
     */
    private static volatile cd_2<CreateUserSubscriptionRequest, CreateUserSubscriptionResponse> createUserSubscriptionMethod = null;

    /**
     * Returns the CreateUserSubscription descriptor, built once and then shared by all callers.
     */
    public static cd_2<CreateUserSubscriptionRequest, CreateUserSubscriptionResponse> b() {
        cd_2<CreateUserSubscriptionRequest, CreateUserSubscriptionResponse> createUserSubscriptionMethod = NotificationsMethods.createUserSubscriptionMethod;

        if (createUserSubscriptionMethod == null) {
            synchronized (NotificationsMethods.class) {
                // Rechecked while holding the class lock, so a caller that waited behind a
                // concurrent first call returns that call's result instead of building a second
                // one.
                cd_2<CreateUserSubscriptionRequest, CreateUserSubscriptionResponse> createUserSubscriptionMethod2 = NotificationsMethods.createUserSubscriptionMethod;

                if (createUserSubscriptionMethod2 == null) {
                    cd_2.a_2<CreateUserSubscriptionRequest, CreateUserSubscriptionResponse> methodDescriptor = cd_2.a((cd_2.c_2) null, (cd_2.c_2) null);
                    methodDescriptor.c = cd_2.b_2.UNARY;
                    // This operation name is what sets b()'s build apart from the others; the
                    // service name string is identical in all eleven accessors.
                    methodDescriptor.d = cd_2.a("google.internal.notifications.v1.NotificationsApiService", "CreateUserSubscription");
                    methodDescriptor.f = true;

                    CreateUserSubscriptionRequest createUserReq = CreateUserSubscriptionRequest.DEFAULT_INSTANCE;
                    methodDescriptor.a = a_2.b(createUserReq);
                    CreateUserSubscriptionResponse createUserReq2 = CreateUserSubscriptionResponse.DEFAULT_INSTANCE;
                    methodDescriptor.b = a_2.b(createUserReq2);

                    createUserSubscriptionMethod2 = methodDescriptor.a();
                    NotificationsMethods.createUserSubscriptionMethod = createUserSubscriptionMethod2;
                }

                return createUserSubscriptionMethod2;
            }
        }

        // Already built, so it is returned without locking.
        return createUserSubscriptionMethod;
    }

    /**
     * Cache for c(); filled once by c() and read without a lock afterwards.
     */
    private static volatile cd_2<DeleteUserSubscriptionRequest, DeleteUserSubscriptionResponse> deleteUserSubscriptionMethod = null;

    /**
     * Returns the DeleteUserSubscription descriptor. Concurrent first calls queue on
     * NotificationsMethods.class, and only the first one to find the field null builds it.
     */
    public static cd_2<DeleteUserSubscriptionRequest, DeleteUserSubscriptionResponse> c() {
        cd_2<DeleteUserSubscriptionRequest, DeleteUserSubscriptionResponse> deleteUserSubscriptionMethod = NotificationsMethods.deleteUserSubscriptionMethod;

        if (deleteUserSubscriptionMethod == null) {
            synchronized (NotificationsMethods.class) {
                cd_2<DeleteUserSubscriptionRequest, DeleteUserSubscriptionResponse> deleteUserSubscriptionMethod2 = NotificationsMethods.deleteUserSubscriptionMethod;

                if (deleteUserSubscriptionMethod2 == null) {
                    cd_2.a_2<DeleteUserSubscriptionRequest, DeleteUserSubscriptionResponse> methodDescriptor = cd_2.a((cd_2.c_2) null, (cd_2.c_2) null);
                    methodDescriptor.c = cd_2.b_2.UNARY;
                    methodDescriptor.d = cd_2.a("google.internal.notifications.v1.NotificationsApiService", "DeleteUserSubscription");
                    methodDescriptor.f = true;

                    // Only the shared default instances of the two message types go to a_2.b; the
                    // accessor takes no arguments, so no caller data enters the descriptor.
                    DeleteUserSubscriptionRequest deleteUserReq = DeleteUserSubscriptionRequest.DEFAULT_INSTANCE;
                    methodDescriptor.a = a_2.b(deleteUserReq);
                    DeleteUserSubscriptionResponse deleteUserReq2 = DeleteUserSubscriptionResponse.DEFAULT_INSTANCE;
                    methodDescriptor.b = a_2.b(deleteUserReq2);

                    // Stored only after the build returns. If the build throws, the field stays
                    // null and the next c() call tries again.
                    deleteUserSubscriptionMethod2 = methodDescriptor.a();
                    NotificationsMethods.deleteUserSubscriptionMethod = deleteUserSubscriptionMethod2;
                }

                return deleteUserSubscriptionMethod2;
            }
        }

        // The value read before locking; reached only when that read was non-null.
        return deleteUserSubscriptionMethod;
    }

    /**
     * Cache for d(). In d(), methodDescriptor names the cached value and builder the object being
     * filled in.
     */
    private static volatile cd_2<FetchLatestThreadsRequest, FetchLatestThreadsResponse> fetchLatestThreadsMethod = null;

    /**
     * Returns the FetchLatestThreads descriptor, building it under the class lock the first time.
     */
    public static cd_2<FetchLatestThreadsRequest, FetchLatestThreadsResponse> d() {
        cd_2<FetchLatestThreadsRequest, FetchLatestThreadsResponse> methodDescriptor = NotificationsMethods.fetchLatestThreadsMethod;

        if (methodDescriptor == null) {
            synchronized (NotificationsMethods.class) {
                // Second look at the field after taking the lock; a non-null value means a
                // competing first call has already finished.
                cd_2<FetchLatestThreadsRequest, FetchLatestThreadsResponse> methodDescriptor2 = NotificationsMethods.fetchLatestThreadsMethod;
                
                if (methodDescriptor2 == null) {
                    cd_2.a_2<FetchLatestThreadsRequest, FetchLatestThreadsResponse> builder = cd_2.a((cd_2.c_2) null, (cd_2.c_2) null);
                    builder.c = cd_2.b_2.UNARY;
                    // Operation name FetchLatestThreads, combined with the common service name by
                    // cd_2.a.
                    builder.d = cd_2.a("google.internal.notifications.v1.NotificationsApiService", "FetchLatestThreads");
                    builder.f = true;

                    FetchLatestThreadsRequest fetchReq = FetchLatestThreadsRequest.DEFAULT_INSTANCE;
                    builder.a = a_2.b(fetchReq);
                    FetchLatestThreadsResponse fetchResp = FetchLatestThreadsResponse.DEFAULT_INSTANCE;
                    builder.b = a_2.b(fetchResp);

                    methodDescriptor2 = builder.a();
                    NotificationsMethods.fetchLatestThreadsMethod = methodDescriptor2;
                }

                // Returned while still holding the lock, whichever thread built it.
                return methodDescriptor2;
            }
        }

        return methodDescriptor;
    }

    /**
     * Cache for e(), the FetchThreadsById descriptor.
     */
    private static volatile cd_2<FetchThreadsByIdRequest, FetchThreadsByIdResponse> fetchThreadsByIdMethod = null;

    /**
     * A call that finds the field set never locks, so after the first store each call costs one
     * volatile read.
     */
    public static cd_2<FetchThreadsByIdRequest, FetchThreadsByIdResponse> e() {
        cd_2<FetchThreadsByIdRequest, FetchThreadsByIdResponse> fetchThreadsByIdMethod = NotificationsMethods.fetchThreadsByIdMethod;

        if (fetchThreadsByIdMethod == null) {
            synchronized (NotificationsMethods.class) {
                // Read again under the lock, so only one thread builds, even when several reach
                // this block at once.
                cd_2<FetchThreadsByIdRequest, FetchThreadsByIdResponse> fetchThreadsByIdMethod2 = NotificationsMethods.fetchThreadsByIdMethod;

                if (fetchThreadsByIdMethod2 == null) {
                    cd_2.a_2<FetchThreadsByIdRequest, FetchThreadsByIdResponse> methodDescriptor = cd_2.a((cd_2.c_2) null, (cd_2.c_2) null);
                    methodDescriptor.c = cd_2.b_2.UNARY;
                    // Operation name FetchThreadsById. The latest-threads and updated-threads
                    // fetches have their own accessors, d() and f(), with separate cached
                    // descriptors.
                    methodDescriptor.d = cd_2.a("google.internal.notifications.v1.NotificationsApiService", "FetchThreadsById");
                    methodDescriptor.f = true;

                    FetchThreadsByIdRequest reqById = FetchThreadsByIdRequest.DEFAULT_INSTANCE;
                    methodDescriptor.a = a_2.b(reqById);
                    FetchThreadsByIdResponse respById = FetchThreadsByIdResponse.DEFAULT_INSTANCE;
                    methodDescriptor.b = a_2.b(respById);

                    // If this build throws, nothing is stored, and a later e() call builds again.
                    fetchThreadsByIdMethod2 = methodDescriptor.a();
                    NotificationsMethods.fetchThreadsByIdMethod = fetchThreadsByIdMethod2;
                }

                return fetchThreadsByIdMethod2;
            }
        }

        return fetchThreadsByIdMethod;
    }

    /**
     * Cache for f(), holding the FetchUpdatedThreads descriptor once it is built.
     */
    private static volatile cd_2<FetchUpdatedThreadsRequest, FetchUpdatedThreadsResponse> fetchUpdatedThreadsMethod = null;

    /**
     * Returns the FetchUpdatedThreads descriptor. The first caller pays for the build while
     * holding the lock that all accessors share.
     */
    public static cd_2<FetchUpdatedThreadsRequest, FetchUpdatedThreadsResponse> f() {
        cd_2<FetchUpdatedThreadsRequest, FetchUpdatedThreadsResponse> fetchUpdatedThreadsMethod = NotificationsMethods.fetchUpdatedThreadsMethod;

        if (fetchUpdatedThreadsMethod == null) {
            synchronized (NotificationsMethods.class) {
                // The recheck under the lock keeps a late thread from replacing a descriptor that
                // other callers may already hold.
                cd_2<FetchUpdatedThreadsRequest, FetchUpdatedThreadsResponse> fetchUpdatedThreadsMethod2 = NotificationsMethods.fetchUpdatedThreadsMethod;

                if (fetchUpdatedThreadsMethod2 == null) {
                    cd_2.a_2<FetchUpdatedThreadsRequest, FetchUpdatedThreadsResponse> methodDescriptor = cd_2.a((cd_2.c_2) null, (cd_2.c_2) null);
                    methodDescriptor.c = cd_2.b_2.UNARY;
                    methodDescriptor.d = cd_2.a("google.internal.notifications.v1.NotificationsApiService", "FetchUpdatedThreads");
                    // f set to true matches every other accessor; changing it here alone would
                    // make this descriptor differ from the rest.
                    methodDescriptor.f = true;

                    FetchUpdatedThreadsRequest fetchUpdatedReq = FetchUpdatedThreadsRequest.DEFAULT_INSTANCE;
                    methodDescriptor.a = a_2.b(fetchUpdatedReq);
                    FetchUpdatedThreadsResponse fetchUpdatedResp = FetchUpdatedThreadsResponse.DEFAULT_INSTANCE;
                    methodDescriptor.b = a_2.b(fetchUpdatedResp);

                    fetchUpdatedThreadsMethod2 = methodDescriptor.a();
                    NotificationsMethods.fetchUpdatedThreadsMethod = fetchUpdatedThreadsMethod2;
                }

                return fetchUpdatedThreadsMethod2;
            }
        }

        // Unlocked return of the value already stored.
        return fetchUpdatedThreadsMethod;
    }

    /**
     * Cache for g(), the FetchUserPreferences descriptor.
     */
    private static volatile cd_2<FetchUserPreferencesRequest, FetchUserPreferencesResponse> fetchUserPreferencesMethod = null;

    /**
     * Returns the FetchUserPreferences descriptor; SetUserPreference is built and cached
     * separately by i().
     */
    public static cd_2<FetchUserPreferencesRequest, FetchUserPreferencesResponse> g() {
        cd_2<FetchUserPreferencesRequest, FetchUserPreferencesResponse> fetchUserPreferencesMethod = NotificationsMethods.fetchUserPreferencesMethod;

        if (fetchUserPreferencesMethod == null) {
            synchronized (NotificationsMethods.class) {
                // Checked again now that the lock is held, because the unlocked read may be out of
                // date.
                cd_2<FetchUserPreferencesRequest, FetchUserPreferencesResponse> fetchUserPreferencesMethod2 = NotificationsMethods.fetchUserPreferencesMethod;

                if (fetchUserPreferencesMethod2 == null) {
                    cd_2.a_2<FetchUserPreferencesRequest, FetchUserPreferencesResponse> methodDescriptor = cd_2.a((cd_2.c_2) null, (cd_2.c_2) null);
                    methodDescriptor.c = cd_2.b_2.UNARY;
                    methodDescriptor.d = cd_2.a("google.internal.notifications.v1.NotificationsApiService", "FetchUserPreferences");
                    methodDescriptor.f = true;

                    // The message types passed to a_2.b are FetchUserPreferencesRequest and
                    // FetchUserPreferencesResponse, the same as the generic types of this
                    // accessor's field.
                    FetchUserPreferencesRequest fetchUserPrefsReq = FetchUserPreferencesRequest.DEFAULT_INSTANCE;
                    methodDescriptor.a = a_2.b(fetchUserPrefsReq);
                    FetchUserPreferencesResponse fetchUserPrefsResp = FetchUserPreferencesResponse.DEFAULT_INSTANCE;
                    methodDescriptor.b = a_2.b(fetchUserPrefsResp);

                    fetchUserPreferencesMethod2 = methodDescriptor.a();
                    // The volatile write publishes the built object to later unlocked reads in
                    // other threads.
                    NotificationsMethods.fetchUserPreferencesMethod = fetchUserPreferencesMethod2;
                }

                return fetchUserPreferencesMethod2;
            }
        }

        return fetchUserPreferencesMethod;
    }

    /**
     * Cache for h(), the RemoveTarget descriptor.
     */
    private static volatile cd_2<RemoveTargetRequest, RemoveTargetResponse> removeTargetMethod = null;

    /**
     * Returns the RemoveTarget descriptor. It is cached independently of StoreTarget in j();
     * building one does not build the other.
     */
    public static cd_2<RemoveTargetRequest, RemoveTargetResponse> h() {
        cd_2<RemoveTargetRequest, RemoveTargetResponse> removeTargetMethod = NotificationsMethods.removeTargetMethod;

        if (removeTargetMethod == null) {
            synchronized (NotificationsMethods.class) {
                // Second read inside the lock; only a thread that still sees null goes on to
                // build.
                cd_2<RemoveTargetRequest, RemoveTargetResponse> removeTargetMethod2 = NotificationsMethods.removeTargetMethod;

                if (removeTargetMethod2 == null) {
                    cd_2.a_2<RemoveTargetRequest, RemoveTargetResponse> builder = cd_2.a((cd_2.c_2) null, (cd_2.c_2) null);
                    builder.c = cd_2.b_2.UNARY;
                    // Operation name RemoveTarget, with the same service name as every other
                    // accessor.
                    builder.d = cd_2.a("google.internal.notifications.v1.NotificationsApiService", "RemoveTarget");
                    builder.f = true;

                    RemoveTargetRequest removeTargetReq = RemoveTargetRequest.DEFAULT_INSTANCE;
                    builder.a = a_2.b(removeTargetReq);
                    RemoveTargetResponse removeTargetResp = RemoveTargetResponse.DEFAULT_INSTANCE;
                    builder.b = a_2.b(removeTargetResp);

                    // The builder's a() produces the finished object before anything is stored.
                    removeTargetMethod2 = builder.a();
                    NotificationsMethods.removeTargetMethod = removeTargetMethod2;
                }

                return removeTargetMethod2;
            }
        }

        return removeTargetMethod;
    }

    /**
     * Cache for i(), the SetUserPreference descriptor.
     */
    private static volatile cd_2<SetUserPreferenceRequest, SetUserPreferenceResponse> setUserPreferenceMethod = null;

    /**
     * Returns the SetUserPreference descriptor; after the first store it is the same instance on
     * every call.
     */
    public static cd_2<SetUserPreferenceRequest, SetUserPreferenceResponse> i() {
        cd_2<SetUserPreferenceRequest, SetUserPreferenceResponse> setUserPreferenceMethod = NotificationsMethods.setUserPreferenceMethod;

        if (setUserPreferenceMethod == null) {
            synchronized (NotificationsMethods.class) {
                // Rechecked under NotificationsMethods.class, so two first calls still produce a
                // single descriptor.
                cd_2<SetUserPreferenceRequest, SetUserPreferenceResponse> setUserPreferenceMethod2 = NotificationsMethods.setUserPreferenceMethod;

                if (setUserPreferenceMethod2 == null) {
                    cd_2.a_2<SetUserPreferenceRequest, SetUserPreferenceResponse> builder = cd_2.a((cd_2.c_2) null, (cd_2.c_2) null);
                    builder.c = cd_2.b_2.UNARY;
                    // Operation name SetUserPreference; the call type above is UNARY, as in every
                    // accessor.
                    builder.d = cd_2.a("google.internal.notifications.v1.NotificationsApiService", "SetUserPreference");
                    builder.f = true;

                    SetUserPreferenceRequest setUserPrefReq = SetUserPreferenceRequest.DEFAULT_INSTANCE;
                    builder.a = a_2.b(setUserPrefReq);
                    SetUserPreferenceResponse setUserPrefResp = SetUserPreferenceResponse.DEFAULT_INSTANCE;
                    builder.b = a_2.b(setUserPrefResp);

                    // Stored only once the build succeeds; a thrown exception leaves the field
                    // null for a retry.
                    setUserPreferenceMethod2 = builder.a();
                    NotificationsMethods.setUserPreferenceMethod = setUserPreferenceMethod2;
                }

                return setUserPreferenceMethod2;
            }
        }

        return setUserPreferenceMethod;
    }

    /**
     * Cache for j(), the StoreTarget descriptor.
     */
    private static volatile cd_2<StoreTargetRequest, StoreTargetResponse> storeTargetMethod = null;

    /**
     * Returns the StoreTarget descriptor, building it on the first call under the class lock.
     */
    public static cd_2<StoreTargetRequest, StoreTargetResponse> j() {
        cd_2<StoreTargetRequest, StoreTargetResponse> storeTargetMethod = NotificationsMethods.storeTargetMethod;

        if (storeTargetMethod == null) {
            synchronized (NotificationsMethods.class) {
                // The re-read under the lock covers a store made by another thread after the
                // unlocked read found null.
                cd_2<StoreTargetRequest, StoreTargetResponse> storeTargetMethod2 = NotificationsMethods.storeTargetMethod;

                if (storeTargetMethod2 == null) {
                    cd_2.a_2<StoreTargetRequest, StoreTargetResponse> builder = cd_2.a((cd_2.c_2) null, (cd_2.c_2) null);
                    builder.c = cd_2.b_2.UNARY;
                    // Operation name StoreTarget, combined with the common service name.
                    builder.d = cd_2.a("google.internal.notifications.v1.NotificationsApiService", "StoreTarget");
                    builder.f = true;

                    StoreTargetRequest storeTargetReq = StoreTargetRequest.DEFAULT_INSTANCE;
                    builder.a = a_2.b(storeTargetReq);
                    StoreTargetResponse storeTargetResp = StoreTargetResponse.DEFAULT_INSTANCE;
                    builder.b = a_2.b(storeTargetResp);

                    // Build first, then the volatile store, so readers never see a partly
                    // configured object.
                    storeTargetMethod2 = builder.a();
                    NotificationsMethods.storeTargetMethod = storeTargetMethod2;
                }

                return storeTargetMethod2;
            }
        }

        return storeTargetMethod;
    }

    /**
     * Cache for k(), the UpdateThreadStateByToken descriptor; like the other cache fields, it is
     * only ever set once.
     */
    private static volatile cd_2<UpdateThreadStateByTokenRequest, UpdateThreadStateByTokenResponse> updateThreadStateByTokenMethod = null;

    /**
     * Returns the UpdateThreadStateByToken descriptor. Its first build, like any other, waits if
     * another accessor is building under the shared lock.
     */
    public static cd_2<UpdateThreadStateByTokenRequest, UpdateThreadStateByTokenResponse> k() {
        cd_2<UpdateThreadStateByTokenRequest, UpdateThreadStateByTokenResponse> updateThreadStateByTokenMethod = NotificationsMethods.updateThreadStateByTokenMethod;

        if (updateThreadStateByTokenMethod == null) {
            synchronized (NotificationsMethods.class) {
                // Read again while locked, so k() builds at most one stored descriptor.
                cd_2<UpdateThreadStateByTokenRequest, UpdateThreadStateByTokenResponse> updateThreadStateByTokenMethod2 = NotificationsMethods.updateThreadStateByTokenMethod;

                if (updateThreadStateByTokenMethod2 == null) {
                    cd_2.a_2<UpdateThreadStateByTokenRequest, UpdateThreadStateByTokenResponse> builder = cd_2.a((cd_2.c_2) null, (cd_2.c_2) null);
                    builder.c = cd_2.b_2.UNARY;
                    // Operation name UpdateThreadStateByToken; BatchUpdateThreadState in a() is a
                    // separate operation with its own descriptor.
                    builder.d = cd_2.a("google.internal.notifications.v1.NotificationsApiService", "UpdateThreadStateByToken");
                    builder.f = true;

                    UpdateThreadStateByTokenRequest updateThreadReq = UpdateThreadStateByTokenRequest.DEFAULT_INSTANCE;
                    builder.a = a_2.b(updateThreadReq);
                    UpdateThreadStateByTokenResponse updateThreadResp = UpdateThreadStateByTokenResponse.DEFAULT_INSTANCE;
                    builder.b = a_2.b(updateThreadResp);

                    // If the build throws, the field stays null, and the exception propagates out
                    // of the synchronized block, which releases the lock.
                    updateThreadStateByTokenMethod2 = builder.a();
                    NotificationsMethods.updateThreadStateByTokenMethod = updateThreadStateByTokenMethod2;
                }

                return updateThreadStateByTokenMethod2;
            }
        }

        // Fast path: the stored descriptor is returned without locking.
        return updateThreadStateByTokenMethod;
    }

    /**
     * Private and empty, so the class cannot be instantiated from other classes and is used only
     * through its static accessors.
     */
    private NotificationsMethods() {
    }
}
