/*
 * Each read of gsonProvider calls create, so every access returns a new Gson.
 */
package app.gson

import com.google.gson.Gson

val gsonProvider: Gson
    get() = create()
