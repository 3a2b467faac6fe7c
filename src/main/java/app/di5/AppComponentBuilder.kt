package app.di5

/** What CircuitApp hands out as its component builder: the app's built component. */
class AppComponentBuilder(@JvmField val appComponent: DaggerAppComponent) : AppComponentEntryPoints.ComponentBuilder
