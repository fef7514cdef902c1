// Stand-in for the interface that the data binding compiler generates for the app; the app binds
// no adapters through it, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
