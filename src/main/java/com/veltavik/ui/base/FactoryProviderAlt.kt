package com.veltavik.ui.base

import viewmodel.ViewModelFactory

/**
 * Hands back the same factory on each call; nothing is created lazily.
 */
private class FactoryProviderAlt(val factory: ViewModelFactory) : () -> ViewModelFactory {
    override fun invoke() = factory
}
