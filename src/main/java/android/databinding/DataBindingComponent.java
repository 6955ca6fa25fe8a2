package android.databinding;

/**
 * The component that the generated bindings are handed. Every binding adapter of this app is a
 * static method, so it declares no getters.
 */
public interface DataBindingComponent {
}
