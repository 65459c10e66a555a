/*
 * Author of an archive entry; the mappers copy the id and both names into ModifiedBy, and id stays
 * 0 when absent.
 */
package app.absence.data

import com.google.gson.annotations.SerializedName

class EmployeeDto {
    @SerializedName("firstName")
    lateinit var firstName: String
    
    @SerializedName("lastName")
    lateinit var lastName: String
    
    @SerializedName("id")
    var id: Int = 0
}
