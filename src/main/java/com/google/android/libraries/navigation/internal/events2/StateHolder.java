/*
 * Subclassable base holding one Label through a final public reference. The Label object itself
 * can still change if its own type allows it.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.styledline.Label;

public class StateHolder implements SubclassMarker {
	public final Label state;

	public StateHolder(Label state) {
		this.state = state;
	}

}
