/*
 * Builds LocationDotController instances by passing thirteen dependencies straight through to its
 * constructor, in the same order. The static create method is the way to obtain a controller,
 * since the Factory get method throws.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.labels.LabelProvider;
import com.google.android.libraries.navigation.internal.dotstyle.DotSession;
import com.google.android.libraries.navigation.internal.radio.RadioStatusSource;
import com.google.android.libraries.navigation.internal.incognito.IncognitoState;
import com.google.android.libraries.navigation.internal.connectivity.DeviceMonitor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.flags.ClientFactory;
import com.google.android.libraries.navigation.internal.navconfig2.DisplaySettings;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;
import com.google.android.libraries.navigation.internal.placeevents.EmptyStatusMessage;
import com.google.android.libraries.navigation.internal.placeevents.LimitView;
import com.google.android.libraries.navigation.internal.clock.Clock2;

import java.util.concurrent.Executor;

/**
 * Holds no state; every controller comes from the static create method.
 */
public final class LocationDotControllerFactory implements Factory {

  /**
   * The executor becomes the controller's uiExecutor, on which style-load callbacks and the
   * refreshes they trigger run.
   */
  public static LocationDotController create(
      EmptyStatusMessage sensorManager,
      DisplaySettings settings,
      BooleanOptionsMessage camera,
      LimitView projection,
      ConfigProvider eventBus,
      DeviceMonitor layerProvider,
      ClientFactory configFlags,
      Optional<DotSession> dotStyleStore,
      LabelProvider labelProvider,
      Executor executor,
      Clock2 styleRegistry,
      Provider<IncognitoState> incognitoChecker,
      RadioStatusSource experiments) {
    return new LocationDotController(
        sensorManager,
        settings,
        camera,
        projection,
        eventBus,
        layerProvider,
        configFlags,
        dotStyleStore,
        labelProvider,
        executor,
        styleRegistry,
        incognitoChecker,
        experiments);
  }

  /**
   * This always throws NoSuchMethodError, so code that holds this only as a Factory cannot get a
   * controller through it.
   */
  @Override
  public final Object get() {
    throw new NoSuchMethodError();
  }
}
