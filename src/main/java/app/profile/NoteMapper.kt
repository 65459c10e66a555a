/*
 * Serialises a note into a JSON object that carries only its content, ready for a note update
 * request.
 */
package app.profile

import features.profile.domain.models.Note
import org.json.JSONObject

object NoteMapper {
    fun toJson(note: Note): JSONObject {
        val json = JSONObject()
        json.put("content", note.content)
        return json
    }
}
