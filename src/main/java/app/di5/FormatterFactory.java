/*
 * The id is checked only in get(): id 1 builds a new ApplicationUiFormatters from all five
 * providers on each call, while any other id passes the constructor and then throws AssertionError
 * with that id.
 */
package app.di5;

import app.ui.text.ApplicationUiFormatters;

import javax.inject.Provider;

/**
 * The application's UI formatters (times, dates, days, distances), built from the application, the
 * three date-time formatters and the settings; the id fixed at construction picks the binding.
 */
public final class FormatterFactory implements dagger.internal.Factory {
  public final Provider applicationProvider;
  public final Provider timeFormatterProvider;
  public final Provider dateFormatterProvider;
  public final Provider dayFormatterProvider;
  public final Provider settingsProvider;
  public final int id;

  /**
   * The five providers must come in the order ApplicationUiFormatters takes them, because they are
   * raw Providers and a swap still compiles.
   */
  public FormatterFactory(Provider applicationProvider, Provider timeFormatterProvider,
      Provider dateFormatterProvider, Provider dayFormatterProvider, Provider settingsProvider, int id) {
    this.applicationProvider = applicationProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.dayFormatterProvider = dayFormatterProvider;
    this.settingsProvider = settingsProvider;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 1:
        return new ApplicationUiFormatters(ProviderValues.get(applicationProvider),
            ProviderValues.get(timeFormatterProvider), ProviderValues.get(dateFormatterProvider),
            ProviderValues.get(dayFormatterProvider), ProviderValues.get(settingsProvider));
      default:
        throw new AssertionError(id);
    }
  }
}
