/*
 * Holds one k value, fixed at construction as whatever bn_2.a returns for the given argument.
 */
package app.map.parcel;

import com.google.android.libraries.navigation.internal.oo.bn_2;
import com.google.android.libraries.navigation.internal.ov.k;

public final class ObjectWrapperHolder {
    public final k wrapper;
    public ObjectWrapperHolder(k wrapper) {
        this.wrapper = bn_2.a(wrapper);
    }
}
