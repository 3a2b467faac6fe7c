/*
 * Fluent setters for a header row; each setter's return type is the builder, so calls can be
 * chained.
 */
package app.welnozo;

import androidx.annotation.Nullable;

public interface MelmeVanHeaderBuilder {

	MelmeVanHeaderBuilder setId(@Nullable CharSequence id);

	MelmeVanHeaderBuilder setTitle(String title);

	MelmeVanHeaderBuilder setSubtitle(String subtitle);

}
