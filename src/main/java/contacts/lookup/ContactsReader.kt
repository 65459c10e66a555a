/*
 * Reads details of a picked contact from the Android contacts provider. The name and
 * postal-address readers take a cursor on a contact row, build that contact's lookup URI with its
 * data directory, and query the rows of one MIME type, returning the first value found. The phone
 * readers instead query the phone table by contact id and phone type. Each reader closes the
 * cursors it opens. The passed cursor is left open and moved to its first row, and null is
 * returned when there is no row to read.
 */
package contacts.lookup

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import features.profile.domain.models.ContactName

object ContactsReader {

    /**
     * Returns an open data cursor that the caller must close. It is null when the contact cursor
     * is null or empty, and the resolver's query may itself return null.
     */
    private fun queryDataByMimeType(
        resolver: ContentResolver,
        cursor: Cursor?,
        mimeType: String
    ): Cursor? {
        return if (cursor != null && cursor.moveToFirst()) {
            val contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            val columnIndex = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)
            val lookupKey = cursor.getString(columnIndex)
            // Appending CONTENT_DIRECTORY to the lookup URI addresses only this contact's data
            // rows, which the MIMETYPE selection then narrows to one kind.
            val uri = Uri.withAppendedPath(
                ContactsContract.Contacts.getLookupUri(contactId, lookupKey),
                ContactsContract.Contacts.Data.CONTENT_DIRECTORY
            )
            val addressCursor = resolver.query(
                uri,
                null,
                ContactsContract.Data.MIMETYPE + "=" + "'" + mimeType + "'",
                null,
                null
            )

            addressCursor
        } else {
            null
        }
    }

    /**
     * Returns FORMATTED_ADDRESS from the first structured-postal row. It returns null when the
     * contact cursor is null or empty, or when the contact has no postal row.
     */
    fun getPostalAddress(resolver: ContentResolver, cursor: Cursor?): String? {
        if (cursor != null && cursor.moveToFirst()) {
            val addressCursor = queryDataByMimeType(
                resolver,
                cursor,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
            )
            if (addressCursor != null && addressCursor.moveToFirst()) {
                val columnIndexData = addressCursor
                    .getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS)
                val address = addressCursor.getString(columnIndexData)
                addressCursor.close()
                return address
            }
            // Reached only when no address row exists; the cursor is closed here as well as on the
            // return path above.
            addressCursor?.close()
        }
        return null
    }

    fun getContactName(resolver: ContentResolver, cursor: Cursor?): ContactName? {
        if (cursor != null && cursor.moveToFirst()) {
            val nameCursor = queryDataByMimeType(
                resolver,
                cursor,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
            )
            if (nameCursor != null && nameCursor.moveToFirst()) {
                val firstName = nameCursor
                    .getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                val lastName = nameCursor
                    .getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
                val firstNameValue = nameCursor.getString(firstName)
                val lastNameValue = nameCursor.getString(lastName)
                nameCursor.close()
                // Missing given or family names become empty strings, so any name row yields a
                // ContactName.
                return ContactName(
                    "",
                    firstNameValue ?: "",
                    lastNameValue ?: ""
                )
            }
            nameCursor?.close()
        }
        return null
    }

    /**
     * The contact id is bound as a selection argument. The loop body runs at most once, because
     * phones is closed and set to null on the no-number path. Only the first home-type row is
     * inspected, and null comes back when no row exists or that row reports no phone number.
     */
    fun getHomePhone(resolver: ContentResolver, contactId: String): String? {
        var phones = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND (" +
                    ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                    ContactsContract.CommonDataKinds.Phone.TYPE_HOME + ")",
            arrayOf(contactId),
            null
        )

        while (phones != null && phones.moveToFirst()) {
            val phoneNumbers =
                phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                    .toInt()
            if (phoneNumbers > 0) {
                val number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                phones.close()
                return number
            }
            phones.close()
            phones = null
        }
        return null
    }

    /**
     * Same lookup and single-row loop as getHomePhone, with TYPE_MOBILE in the selection.
     */
    fun getMobilePhone(resolver: ContentResolver, contactId: String): String? {
        var phones = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND (" +
                    ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE + ")",
            arrayOf(contactId),
            null
        )

        while (phones != null && phones.moveToFirst()) {
            val phoneNumbers =
                phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                    .toInt()
            if (phoneNumbers > 0) {
                val number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                phones.close()
                return number
            }
            phones.close()
            phones = null
        }
        return null
    }

    /**
     * Same lookup and single-row loop as getHomePhone, with TYPE_WORK in the selection.
     */
    fun getWorkPhone(resolver: ContentResolver, contactId: String): String? {
        var phones = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND (" +
                    ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK + ")",
            arrayOf(contactId),
            null
        )

        while (phones != null && phones.moveToFirst()) {
            val phoneNumbers =
                phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                    .toInt()
            if (phoneNumbers > 0) {
                val number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                phones.close()
                return number
            }
            phones.close()
            phones = null
        }
        return null
    }

}
