package geometry

import android.graphics.PointF

/**
 * Component-wise difference, this minus other.
 */
fun PointF.subtractPoints(other: PointF): PointF = PointF(x - other.x, y - other.y)

/**
 * Component-wise sum.
 */
fun PointF.addPoints(other: PointF): PointF = PointF(x + other.x, y + other.y)
