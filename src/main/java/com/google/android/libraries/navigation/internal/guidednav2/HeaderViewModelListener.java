/*
 * Observer that, on every change notification, formats the header's current route id through its
 * duration formatter and passes the result to the header's progress listener. It reads these
 * through HeaderViewModel's static accessors, does nothing while any of them is null, and never
 * reads the observed value itself.
 */
package com.google.android.libraries.navigation.internal.guidednav2;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.Observer;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;

/**
 * Passes the current route id to the header's progress listener when the observed value changes.
 */
final class HeaderViewModelListener implements Observer<Optional<AddressInfo.RegionType>> {
  private final HeaderViewModel header;

  @Override
  public final void onChanged(Observable<Optional<AddressInfo.RegionType>> observable) {
    if (HeaderViewModel.getProgressListener(header) != null && HeaderViewModel.getAnalytics(header) != null
        && HeaderViewModel.getNavState(header) != null) {
      String str =
          HeaderViewModel.getAnalytics(header).format(HeaderViewModel.getNavState(header).route.routeId);
      HeaderViewModel.getProgressListener(header).setRouteId(str);
    }
  }

  public HeaderViewModelListener(HeaderViewModel header) {
    this.header = header;
  }
}
