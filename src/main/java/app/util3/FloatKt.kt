package app.util3

/**
 * Rounds the float to the nearest 0.5, halfway values go to the even multiple of 0.5.
 */
fun Float.roundToHalf(): Float {
    // kotlin.math.round rounds halves to even, e.g. 1.25 gives 2.5 and 1.0 gives 1.0, while 0.25
    // gives 0.0.
    return kotlin.math.round(this * 2f) / 2f
}
