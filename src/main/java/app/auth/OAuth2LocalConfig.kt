/*
 * Holds the OAuth2 client settings, which Gson reads from JSON whose snake_case keys map onto
 * these fields.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class OAuth2LocalConfig(
    @field:SerializedName("client_id")
    val clientId: String,

    @field:SerializedName("authorization_scope")
    val scope: String,

    @field:SerializedName("redirect_uri")
    val redirectUri: String,

    @field:SerializedName("discovery_uri")
    val discoveryUri: String
)
