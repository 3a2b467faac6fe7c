/*
 * Contract shared by TripProgressListener, which writes progress, route and arrival, and by the
 * trip progress bar bindings, which read state and progress. bind connects the model to a card
 * updater and a state callback.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

public interface TripProgressViewModel extends ViewModel2 {
    Defaults getState();

    void setProgress(int value);

    void restoreState(Bundle savedInstanceState);

    void setRoute(RouteLeg route);

    void bind(CardUpdater editor, ViewModelCallback stateCallback);

    void setArrived(Boolean value);

    TripProgressState getProgress();

    void saveState(Bundle state);

    Boolean hasArrived();
}
