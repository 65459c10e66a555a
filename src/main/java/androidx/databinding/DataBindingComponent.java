package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates in an Android build. This
 * app's bindings use no binding adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
