/*
 * Names an absence type by its local name, falling back to its description resource when that name
 * is empty.
 */
package common.formatExtensions

import android.content.Context
import features.absence.common.domain.models.AbsenceType

fun displayName(type: AbsenceType, context: Context): String {
    return type.localName.ifEmpty { context.getString(type.descriptionId) }
}

fun AbsenceType.getDisplayName(context: Context): String = displayName(this, context)
