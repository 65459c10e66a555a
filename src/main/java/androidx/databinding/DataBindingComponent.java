package androidx.databinding;

/**
 * The app's binding component. Every binding adapter of this app is a static method, so a
 * component carries no adapter instances.
 */
public interface DataBindingComponent {
}
