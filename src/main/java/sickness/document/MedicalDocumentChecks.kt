/*
 * A medical document counts as having links only when its delete link is present.
 */
package sickness.document

import features.absence.sickness.document.data.MedicalDocument

val MedicalDocument.hasLinks
    get() = links.delete != null
