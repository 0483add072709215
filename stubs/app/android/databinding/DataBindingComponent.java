// Stand-in for the unserved old data binding runtime (android.databinding): the build generates this
// interface with a getter for each instance binding adapter; this app has none.
package android.databinding;

public interface DataBindingComponent {
}
