/*
 * Stores two view handles for a subclass to fill. The constructor's button and volumeView
 * parameters become the language and volume fields, and zero observed fields are passed to the
 * framework.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.inputs.ListeningVolumeView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the speech dialog's language button and its volume view, with no bound variables.
 */
public abstract class VolumeButtonBinding extends ViewDataBinding {

  public static final int NO_ID= 0;

  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton language;

  @NonNull
  public final com.veltavik.components.inputs.ListeningVolumeView volume;

  /**
   * The parameter names differ from the fields: button is stored as language and volumeView as
   * volume.
   */
  public VolumeButtonBinding(Object _bindingComponent, View _root, MaterialButton button, ListeningVolumeView volumeView) {
    super(_bindingComponent, _root, 0);

    this.language = button;
    this.volume = volumeView;
  }
}
