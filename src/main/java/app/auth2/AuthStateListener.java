/*
 * Handles FirebaseAuth callbacks through method a. It logs whether the FirebaseAuth's f field
 * holds a FirebaseUser, maps that user with the manager's userMapper, and offers the result to
 * scope through offerCatching.
 */
package app.auth2;

import com.veltavik.auth.FireAuthManager;
import com.veltavik.kit.extensions.FlowExtensionsKt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import dn.k;

/**
 * 鉴权状态监听
 */
public final class AuthStateListener implements FirebaseAuth.a_2 {

    /**
     * 认证管理类
     */
    public final FireAuthManager authManager;

    /**
     * 用于发送当前用户
     */
    public final k scope;

    public AuthStateListener(final FireAuthManager authManager, final k scope) {
        this.authManager = authManager;
        this.scope = scope;
    }

    @Override
    public void a(FirebaseAuth firebaseAuth) {
        final FireAuthManager manager = this.authManager;
        final k scope = this.scope;
        manager.logger.logMessage("Auth state changed (Valid = " + (firebaseAuth.f != null) + ')');
        final FirebaseUser firebaseUser = firebaseAuth.f;
        // When f is null no mapping happens and null itself is offered, so the absent case is sent
        // too rather than skipped.
        final Object currentUser = firebaseUser != null ? manager.userMapper.map(firebaseUser) : null;
        FlowExtensionsKt.offerCatching(scope, currentUser);
    }
}
