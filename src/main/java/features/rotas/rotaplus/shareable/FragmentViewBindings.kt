package features.rotas.rotaplus.shareable

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Creates a property delegate for accessing a ViewBinding instance in a Fragment.
 *
 * This delegate implements the following strategy for binding management:
 * 1. Lazily initializes the binding on first access
 * 2. Registers as a lifecycle observer to clear the reference on view destruction
 *
 * Usage:
 * ```
 * class MyFragment : Fragment() {
 *     private val binding by viewBindings { view ->
 *         FragmentMyBinding.bind(view)
 *     }
 * }
 * ```
 *
 * @param binder A function that takes a View and returns a ViewBinding instance
 * @return A ReadWriteProperty that provides the lifecycle-aware binding
 */
inline fun <T : Any> Fragment.viewBindings(crossinline binder: (View) -> T): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, LifecycleEventObserver {
        // Holds the binding for the current view only; onDestroy resets it to null so the next
        // access after a recreated view binds the new view.
        private var binding: T? = null
        
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // Fail if the view lifecycle is already destroyed
            check(viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                "Should not access view binding after fragment is in destroyed state"
            }
            
            // Create and cache the binding on first access
            val cached = binding ?: binder(requireView()).also { newBinding ->
                binding = newBinding
                // The observer is added only when a new binding is created, so each view lifecycle
                // gets one observer rather than one per access.
                viewLifecycleOwner.lifecycle.addObserver(this)
            }
            
            return cached
        }

        // An assigned binding replaces the cached one but registers no observer, so it is only
        // cleared if an earlier access registered one.
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            binding = value
        }
        
        // Runs when the view lifecycle reaches DESTROYED; dropping the reference here keeps the
        // destroyed view tree from being held by the fragment.
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        }
    }
