/*
 * Builds AppInstalled events from an install source, adding the app's version code and version
 * name.
 */
package com.veltavik.analytics.tracking;

public final class SessionEventFactory implements DriverEvents.AppInstalled.AppInstalledFactory {

    public final SessionInfoProvider sessionInfoProvider;

    public SessionEventFactory(SessionInfoProvider sessionInfoProvider) {
        this.sessionInfoProvider = sessionInfoProvider;
    }

    @Override
    public final DriverEvents.AppInstalled create(String source) {
        // Both values are read from SessionInfoProvider's providers at call time, version code
        // before version name.
        return new DriverEvents.AppInstalled(
                source,
                sessionInfoProvider.versionCodeProvider.get(),
                sessionInfoProvider.versionNameProvider.get()
        );
    }

}
