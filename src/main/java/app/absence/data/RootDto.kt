package app.absence.data

import f4.c_2

class RootDto {
    /**
     * lateinit, so a page without "_embedded" fails when mapped.
     */
    @c_2("_embedded")
    lateinit var embedded: CollectionDto
}
