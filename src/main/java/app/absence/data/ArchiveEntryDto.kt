package app.absence.data

import f4.c_2
import java.time.OffsetDateTime
import sickness.document.MedicalDocumentDto

class ArchiveEntryDto {
    
    /**
     * lateinit fields throw on first read if the payload omitted them.
     */
    @c_2("modifications")
    lateinit var modifications: List<MedicalDocumentDto>

    @c_2("modifiedBy")
    lateinit var modifiedBy: EmployeeDto

    @c_2("timestamp")
    lateinit var timestamp: OffsetDateTime
}
