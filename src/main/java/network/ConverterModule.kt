package network

/**
 * The module of the file converter's REST client; DaggerAppComponent.inject(ImportActivity) reads
 * it and builds that client itself, so it holds nothing.
 */
object ConverterModule
