package com.veltavik.kit.di.qualifiers

import javax.inject.Scope

/** One instance for each component that depends on it. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DependencyQualifier
