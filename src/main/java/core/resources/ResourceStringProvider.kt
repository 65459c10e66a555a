/*
 * Resolves string resource ids through Android Resources, forwarding any format arguments.
 */
package core.resources

import android.content.res.Resources
import androidx.annotation.StringRes
import javax.inject.Inject

class ResourceStringProvider @Inject constructor(
    private val resources: Resources
) : StringProvider {

    override fun getString(@StringRes id: Int, vararg args: Any): String = resources.getString(id, *args)
}
