/*
 * Builds one of two edit-route objects on demand: a new EditRouteFormatters or a new
 * StartStopNavigationJourney, from the same seven raw providers. caseIndex, fixed at construction,
 * picks the type. The meaning of each provider slot depends on that choice. Every get() call
 * creates a fresh object.
 */
package app.editroute;

import android.app.Application;

import javax.inject.Provider;

import analytics.EventDispatcher;
import app.settings.SettingsRepository;
import app.settings.SettingsSource;
import app.stop.detail.StopPropertiesFactory;
import app.ui.text.ApplicationUiFormatters;
import com.veltavik.components.AppPredicate;
import com.veltavik.components.stops.details.StopChipFormatter;
import com.veltavik.domain.interactors.UpdateSettings;
import com.veltavik.domain.privileges.UserPrivilegesManager;
import com.veltavik.ui.home.editroute.EditRouteFormatters;
import com.veltavik.ui.home.editroute.StartStopNavigationJourney;
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager;
import dagger.internal.Factory;
import overlay.OverlayPermissionChecker;
import routes.StopStore;

public final class EditRouteObjectFactory implements Factory {
    @Override
    public final Object get() {
        // caseIndex 0 builds the formatters, any other value the navigation journey
        switch (caseIndex) {
            case 0:
                // In this case slots one to seven must yield ApplicationUiFormatters,
                // StopPropertiesFactory, StopStore, StopChipFormatter, AppPredicate, Application
                // and UserPrivilegesManager. A mismatch shows up as a ClassCastException only when
                // get() runs.
                return new EditRouteFormatters((ApplicationUiFormatters) provider1.get(), (StopPropertiesFactory) provider2.get(), (StopStore) provider3.get(), (StopChipFormatter) provider4.get(), (AppPredicate) provider5.get(), (Application) provider6.get(), (UserPrivilegesManager) provider7.get());
            default:
                // Here slot 1 must be an EventDispatcher and slot 7 an InternalNavigationManager,
                // so one provider list cannot serve both cases.
                return new StartStopNavigationJourney((EventDispatcher) provider1.get(), (AppPredicate) provider2.get(), (UpdateSettings) provider3.get(), (SettingsRepository) provider4.get(), (OverlayPermissionChecker) provider5.get(), (SettingsSource) provider6.get(), (InternalNavigationManager) provider7.get());
        }
    }

    public EditRouteObjectFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, int caseIndex) {
        this.caseIndex = caseIndex;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
    }

    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    /**
     * Any value other than 0, negatives included, selects the navigation journey.
     */
    public final int caseIndex;
}
