/*
 * Vector addition and subtraction for PointF, each returning a new point.
 */
package app.util3

import android.graphics.PointF

internal operator fun PointF.plus(other: PointF) = PointF(x + other.x, y + other.y)

internal operator fun PointF.minus(other: PointF) = PointF(x - other.x, y - other.y)
