/*
 * Copies a map into a Bundle, choosing the put method from each value's runtime type; the given
 * bundle is filled in place and returned, a fresh one by default.
 */
package app.util3

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import java.io.Serializable

fun <V> Map<String, V>.putAllInto(bundle: Bundle = Bundle()): Bundle =
    bundle.also {
        // Order matters because the first matching branch wins: a Bundle is also Parcelable and a
        // String is also Serializable, so they go to putBundle and putCharSequence. A null value
        // matches no branch and throws.
        forEach { (key, value) ->
            when (value) {
                is IBinder -> it.putBinder(key, value)
                is Bundle -> it.putBundle(key, value)
                is Byte -> it.putByte(key, value)
                is ByteArray -> it.putByteArray(key, value)
                is Char -> it.putChar(key, value)
                is CharArray -> it.putCharArray(key, value)
                is CharSequence -> it.putCharSequence(key, value)
                is Float -> it.putFloat(key, value)
                is FloatArray -> it.putFloatArray(key, value)
                is Parcelable -> it.putParcelable(key, value)
                is Serializable -> it.putSerializable(key, value)
                is Short -> it.putShort(key, value)
                is ShortArray -> it.putShortArray(key, value)
                else -> throw IllegalArgumentException(
                    "$value is of a type that is not currently supported"
                )
            }
        }
    }
