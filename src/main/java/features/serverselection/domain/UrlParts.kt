/*
 * Holds one endpoint's scheme, host and port; only the host is required.
 */
package features.serverselection.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UrlParts(
    @SerializedName("scheme") val scheme: String = "https",
    @SerializedName("host") val host: String,
    @SerializedName("port") val port: Int = 443,
) : Serializable
