// Stand-in for the androidx data-binding runtime (not served on Maven Central): the component handed to bindings; the app's layouts use no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
