// Stand-in for androidx.databinding:databinding-runtime (not served): the component interface that
// the data-binding compiler fills with the getters of instance binding adapters. The app's layouts
// use static adapters only, so it declares no members.
package androidx.databinding;

public interface DataBindingComponent {
}
