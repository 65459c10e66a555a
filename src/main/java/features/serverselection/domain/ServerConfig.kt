/*
 * Describes which servers the app talks to, as four endpoints that each have a scheme, host and
 * port. The choices are three fixed presets or a Custom config built from any endpoints. A config
 * goes to JSON through the instance that app.gson.create() returns, and the keys come from the
 * @SerializedName annotations. When JSON is read back, the result is a new Custom and never one of
 * the preset objects. So code that checks for Production by identity or type will not match a
 * config that was stored and then reloaded.
 */
package features.serverselection.domain

import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are main, frontdoor, v-services and motd, so vServices is written under the key
 * "v-services".
 */
sealed class ServerConfig(
    @SerializedName("main") val main: UrlParts,
    @SerializedName("frontdoor") val frontdoor: UrlParts,
    @SerializedName("v-services") val vServices: UrlParts,
    @SerializedName("motd") val motd: UrlParts,
) {

    /**
     * Every preset gives only a host, so each endpoint uses https on port 443 by default.
     */
    object Production : ServerConfig(
        main = UrlParts(host = "login.hrplatform.example"),
        frontdoor = UrlParts(host = "api.hrplatform.example"),
        vServices = UrlParts(host = "api.hrplatform.example"),
        motd = UrlParts(host = "motd.hrplatform.example")
    )

    object Staging : ServerConfig(
        main = UrlParts(host = "api-e2e.hrplatform.example"),
        frontdoor = UrlParts(host = "api-sandbox.hrplatform.example"),
        vServices = UrlParts(host = "api-sandbox.hrplatform.example"),
        motd = UrlParts(host = "motd-staging.hrplatform.example")
    )

    /**
     * This matches Production except for the main host, which points at the api host instead of
     * the login host.
     */
    object Default : ServerConfig(
        main = UrlParts(host = "api.hrplatform.example"),
        frontdoor = UrlParts(host = "api.hrplatform.example"),
        vServices = UrlParts(host = "api.hrplatform.example"),
        motd = UrlParts(host = "motd.hrplatform.example")
    )

    /**
     * Custom is a plain class and not a data class, so two Custom configs with the same endpoints
     * are not equal.
     */
    class Custom(
        main: UrlParts,
        frontdoor: UrlParts,
        vServices: UrlParts,
        motd: UrlParts,
    ) : ServerConfig(
        main = main,
        frontdoor = frontdoor,
        vServices = vServices,
        motd = motd
    )

    fun toJson(): String = app.gson.create().toJson(this)
    /**
     * A malformed string makes fromJson throw JsonParseException instead of returning a preset.
     */
    companion object {
        // Stored configurations are always read back as a custom one
        @Throws(JsonParseException::class)
        fun fromJson(json: String): ServerConfig =
            app.gson.create().fromJson(json, Custom::class.java)
    }
}
