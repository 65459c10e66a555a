/*
 * Holds one clashing absence: its start and end points, whether it is pending, and the employee's
 * name, photo and ids. It can be passed between Android components either as a Serializable or as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order, so the two must
 * change together.
 */
package features.absence.common.domain.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Conflict(
    val start: AbsencePoint,
    val end: AbsencePoint,
    val isPending: Boolean,
    val profileImageURL: String?,
    val firstName: String,
    val lastName: String,
    val employeeId: Int,
    val absenceId: String
) : Serializable, Parcelable {
    /**
     * Joined with a single space, even when either part is empty.
     */
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * A null read for any required field throws here instead of building a Conflict.
     */
    constructor(parcel: Parcel) : this(
        (parcel.readSerializable() as AbsencePoint)!!,
        (parcel.readSerializable() as AbsencePoint)!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        // The Boolean travels as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isPending) 1 else 0)
        parcel.writeString(profileImageURL)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeInt(employeeId)
        parcel.writeString(absenceId)
    }

    companion object CREATOR : Parcelable.Creator<Conflict> {
        override fun createFromParcel(parcel: Parcel): Conflict {
            return Conflict(parcel)
        }

        override fun newArray(size: Int): Array<Conflict?> {
            return arrayOfNulls(size)
        }
    }
}
