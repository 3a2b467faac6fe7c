package tiles;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.n_2;

import ipc.BinderInterfaceFactory;
import ipc.ServiceContext;
import ipc.ServiceContexts;

import providers.ServiceProvider;

import services.ServiceSupplier;
import services.SwipeActions;

/** Supplies a measurement value and converts binders to service interfaces. */
public final class ServiceFactory
        implements ServiceSupplier,
        BinderInterfaceFactory {

    /**
     * Three shared instances are kept; the two ServiceFactory instances have no fields, so they
     * behave the same.
     */
    public static final ServiceProvider factory = new ServiceProvider();

    public static final ServiceFactory primaryFactory = new ServiceFactory();

    public static final ServiceFactory secondaryFactory = new ServiceFactory();

    /**
     * Every call reads the shared context and returns a new value from the measurement builder; no
     * state is kept between calls.
     */
    @Override
    public Object createService() {
        // The shared context is read, but its value is not used.
        final ServiceContext gpmContext;
        gpmContext = ServiceContexts.current;
        return n_2.v0.r().f();
    }

    @Override
    public Object asInterface(IBinder service) {
        return SwipeActions.fromBinder(service);
    }
}
