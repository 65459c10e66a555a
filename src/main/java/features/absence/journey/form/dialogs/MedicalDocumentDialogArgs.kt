/*
 * Holds the optional Uri, medical document and allowed date range that a dialog receives as
 * navigation arguments, and rebuilds them from a Bundle. fromBundle reads the three keys
 * independently, so any subset may be present. Each missing key becomes null, matching the
 * constructor defaults.
 */
package features.absence.journey.form.dialogs

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import features.absence.common.domain.models.LocalDateRange
import features.absence.sickness.document.data.MedicalDocument
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class MedicalDocumentDialogArgs(
    val uri: Uri? = null,
    val document: MedicalDocument? = null,
    val minMaxCalendar: LocalDateRange? = null
) : NavArgs {

    /**
     * Prints all three fields by hand, since this override replaces the data class's generated
     * text, so a new property has to be added here too.
     */
    override fun toString(): String {
        return "MedicalDocumentDialogFragmentArgs(uri=$uri, document=$document, minMaxCalendar=$minMaxCalendar)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MedicalDocumentDialogArgs {
            // Set before any read so the Bundle unparcels app-defined types such as
            // MedicalDocument with this app's class loader.
            bundle.classLoader = MedicalDocumentDialogArgs::class.java.classLoader
            val uri: Uri? = if (bundle.containsKey("uri")) {
                // The check runs on the declared class, not on the stored value, so a type
                // implementing neither interface throws even when the key maps to null.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) || Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    // A key present with a null value gives null; a value of another type fails
                    // the cast with ClassCastException.
                    bundle.get("uri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val document: MedicalDocument? = if (bundle.containsKey("document")) {
                if (Parcelable::class.java.isAssignableFrom(MedicalDocument::class.java) || Serializable::class.java.isAssignableFrom(MedicalDocument::class.java)) {
                    bundle.get("document") as MedicalDocument?
                } else {
                    throw UnsupportedOperationException(MedicalDocument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val minMaxCalendar: LocalDateRange? = if (bundle.containsKey("minMaxCalendar")) {
                if (Parcelable::class.java.isAssignableFrom(LocalDateRange::class.java) || Serializable::class.java.isAssignableFrom(LocalDateRange::class.java)) {
                    bundle.get("minMaxCalendar") as LocalDateRange?
                } else {
                    throw UnsupportedOperationException(LocalDateRange::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return MedicalDocumentDialogArgs(uri, document, minMaxCalendar)
        }
    }
}
