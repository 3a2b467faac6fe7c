/*
 * Application component that hands out two executors, one from getSerialExecutor and one from
 * getBackgroundExecutor.
 */
package com.google.android.libraries.navigation.internal.executorapi;

import com.google.android.libraries.navigation.internal.components.ApplicationComponent;

import java.util.concurrent.Executor;

public interface ExecutorSupplier extends ApplicationComponent {

    Executor getSerialExecutor();

    Executor getBackgroundExecutor();

}
