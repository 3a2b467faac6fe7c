package app.di2;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Parcelable;

import com.veltavik.android.printing.AndroidHtmlPrinterService;
import com.veltavik.domain.interactors.SubmitFeedback;
// import com.veltavik.ui.feedback.FeedbackFragment;
import com.veltavik.ui.home.editroute.internalnavigation.SimulatableLocationProvider;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.eltavo.route_optimiser.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import analytics.EventDispatcher;

import app.di5.MapViewModelFactory;

import app.di5.PrinterModule;

import app.location.LocationSource;

import app.repository.TokenRepository;

import devsettings.DevSettings;

// import feedback.FeedbackHost;

import javax.inject.Provider;

import navigation.terms.TermsRepository;

import org.threeten.bp.Clock;

import kotlin.jvm.internal.Intrinsics;

// import validation.TimedStopValidator;
// import validation.ValidationRules;

import dagger.internal.Factory;

/**
 * Factory keyed by kind: kinds 0–4 read two providers, kind 5 comes only from the PrinterModule
 * constructor.
 */
public final class MiscProvider implements Factory {
        // A provider, or the printer module when kind is 5.
        public final Object innerProvider;

      @Override
      public Object get() {
    switch (this.kind) {
      // In kinds 0–3, contextProvider supplies the first argument and innerProvider the second.
      case 0:    return new SubmitFeedback((TokenRepository) this.contextProvider.get(), (EventDispatcher) ((Provider) this.innerProvider).get());
      // Kinds 1 and 2 build a stop validator and a feedback screen this tree lacks; they come back with those classes:
      // case 1:    return new TimedStopValidator((Clock) this.contextProvider.get(), (ValidationRules) ((Provider) this.innerProvider).get());
      // case 2:    return new FeedbackFragment((MapViewModelFactory) this.contextProvider.get(), (FeedbackHost) ((Provider) this.innerProvider).get());
      case 3:    return new SimulatableLocationProvider((LocationSource) this.contextProvider.get(), (TermsRepository) ((Provider) this.innerProvider).get());
      // Kind 4 reads the developer map style through members DevSettings lacks, a map_style resource and the Navigation SDK's stream reader; it comes back with them:
      // case 4:    Activity activity = (Activity) this.contextProvider.get();
      // DevSettings developerTools = (DevSettings) ((Provider) this.innerProvider).get();
      // Intrinsics.checkNotNullParameter(activity, "activity");
      // Intrinsics.checkNotNullParameter(developerTools, "developerTools");
      // // Reads the developer-set map style, which may be null or empty.
      // String customStyleJson = (String) developerTools.mapStyleJson.getValue(developerTools, DevSettings.delegatedProperties[0]);
      // MapStyleOptions options;
      // // Without a custom style the bundled raw resource is used.
      // if((customStyleJson == null || customStyleJson.length() == 0) == true) {
      //   Parcelable.Creator<MapStyleOptions> creator = MapStyleOptions.CREATOR;
      //   InputStream stream = activity.getResources().openRawResource(R.raw.map_style);
      //   try {
      //     // Reads the whole stream; the true flag is passed through as given.
      //     byte[] bytes = com.google.android.libraries.navigation.internal.or.k.a(stream, true);
      //     // The raw resource is decoded as UTF-8 before parsing as a style.
      //     String styleJson = new String(bytes, "UTF-8");
      //     options = new MapStyleOptions(styleJson);
      //   } catch (IOException e) {
      //     // An IOException is rethrown as an unchecked NotFoundException, so callers see no
      //     // checked exception.
      //     throw new Resources.NotFoundException("Failed to read resource 2131886186: " + e);
      //   }
      // } else {
      //   options = new MapStyleOptions(customStyleJson);
      // }
      // return options;
      // Only kind 5 stores the PrinterModule in innerProvider; any other unknown kind also reaches
      // here and fails the cast.
      default:   PrinterModule module = (PrinterModule) this.innerProvider;
      AndroidHtmlPrinterService service = (AndroidHtmlPrinterService) this.contextProvider.get();
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(service, "printer");
      // Returns the printer service itself; the module is only null-checked.
      return service;
    }
  }
    
            public final int kind;
          public final Provider contextProvider;
                  public MiscProvider(Provider A1, Provider A2, int k) {
      kind = k;
      this.contextProvider = A1;
    this.innerProvider = A2;
    }
    
              /**
               * Argument roles are swapped relative to the other constructor: the module goes to
               * innerProvider, the provider to contextProvider.
               */
              public MiscProvider(PrinterModule A1, Provider A2) {
      kind = 5;
      this.innerProvider = A1;
      this.contextProvider = A2;
    }
    

}
