package sickness.document

import java.time.LocalDate
import na.b
import na.l_2
import na.o_2
import na.q_2
import na.r_2
import na.y_2
import okhttp3.RequestBody
import v8.a_2

interface MedicalDocumentService {
    @o_2
    fun fetchDocument(@y_2 url: String): a_2

    /**
     * The file name is sent both in the part header and as its own value.
     */
    @l_2
    @o_2
    fun uploadFile(
        @r_2 parts: Map<String, RequestBody>,
        @q_2("filename") fileName: String,
        @q_2("isFitNote") isFitNote: Boolean,
        @q_2("startLocalDate") startDate: LocalDate? = null,
        @q_2("endLocalDate") endDate: LocalDate? = null,
        @y_2 url: String,
    ): a_2

    @b
    fun delete(@y_2 url: String): a_2
}
