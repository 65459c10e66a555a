package app.auth

import f4.c_2

/**
 * Local OAuth2 settings; each field is mapped by the annotation to its snake_case key.
 */
data class OAuth2LocalConfig(
    @field:c_2("client_id")
    val clientId: String,

    @field:c_2("authorization_scope")
    val scope: String,

    @field:c_2("redirect_uri")
    val redirectUri: String,

    @field:c_2("discovery_uri")
    val discoveryUri: String
)
