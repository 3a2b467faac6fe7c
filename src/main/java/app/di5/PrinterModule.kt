package app.di5

/**
 * The module of the route printer's binding (app.di2.MiscProvider's printer kind): the printer is
 * the HTML printer service itself, so the module holds nothing.
 */
class PrinterModule
