package app.page

import model.Page
import na.f_2
import v8.p_2

/**
 * Loads a Page; DataCache calls it only while nothing is cached.
 */
interface ShiftApiService {
    @f_2(" ")
    fun provide(): p_2<Page>
}
