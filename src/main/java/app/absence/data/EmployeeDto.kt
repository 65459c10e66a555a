package app.absence.data

import f4.c_2

class EmployeeDto {
    @c_2("firstName")
    lateinit var firstName: String
    
    @c_2("lastName")
    lateinit var lastName: String
    
    /**
     * Defaults to 0 when the id is absent.
     */
    @c_2("id")
    var id: Int = 0
}
