package com.veltavik.domain.interactors

/** The signed-in user's interactor, under the name the screens inject it by. */
typealias GetUser = app.di2.UserInteractor
