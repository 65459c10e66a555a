package app.util3

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.RawRes
import com.google.gson.reflect.TypeToken
import app.gson.create
import java.io.InputStreamReader
import java.text.DecimalFormat

/**
 * Get a quantity string from plurals as a float with a decimal point e.g. 2.5
 */
fun Resources.getQuantityStringWithDecimal(
    @PluralsRes id: Int,
    quantity: Float
): String = getQuantityString(
    id,
    if (quantity == 1f) 1 else 2,
    DecimalFormat("#.#").format(quantity)
)

fun <T> Resources.loadRawResource(@RawRes id: Int, type: TypeToken<T>): T =
    create().fromJson(InputStreamReader(openRawResource(id)), type.type)
