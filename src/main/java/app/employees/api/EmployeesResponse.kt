package app.employees.api

import com.google.gson.annotations.SerializedName

/**
 * Root response holding the embedded employee collection.
 */
class EmployeesResponse {

    /**
     * This is null when the response has no "_embedded" object, so callers have to handle a
     * missing collection.
     */
    @SerializedName("_embedded")
    var embedded: EmployeesEmbedded? = null
        private set
}
