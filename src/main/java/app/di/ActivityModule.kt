package app.di

/**
 * The bindings an activity's component adds to the app's (AppUtils.createActivityComponent makes a
 * new one for each activity); they are built from the activity itself in ActivityComponentImpl.
 */
class ActivityModule
