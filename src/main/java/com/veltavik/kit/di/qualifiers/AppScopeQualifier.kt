package com.veltavik.kit.di.qualifiers

import javax.inject.Scope

/** One instance for the whole app. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScopeQualifier
