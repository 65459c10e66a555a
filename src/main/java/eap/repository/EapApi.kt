package eap.repository

import features.eap.data.EapStructure
import na.f_2
import v8.h_2

internal interface EapApi {

    /**
     * Relative path "eap"; the base URL comes from the client that builds this interface.
     */
    @f_2("eap")
    fun fetchStructure(): h_2<EapStructure>
}
