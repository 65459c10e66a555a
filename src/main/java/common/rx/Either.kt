/*
 * Holds one of two values, a left or a right, and lets callers branch on which one is set. The
 * factory methods fill one slot and leave the other null, and init rejects an instance with both
 * slots null. consume and fold run the function that matches the filled slot and wrap any
 * Exception it throws in a RuntimeException.
 */
package common.rx

import java.io.Serializable
import java.security.InvalidParameterException

/**
 * A simple implementation of a tuple of type Either
 */
open class Either<Left, Right> protected constructor(private val left: Left?, private val right: Right?) : Serializable {

    init {
        if (left == null && right == null) {
            throw InvalidParameterException("One property in an Either must not be null")
        }
    }

    fun consume(onLeft: (Left) -> Unit, onRight: (Right) -> Unit) {
        try {
            // A non-null left always wins. The right is cast only when left is null, and init then
            // guarantees right is set.
            if (left != null) {
                onLeft.invoke(left)
            } else {
                onRight.invoke(right as Right)
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun <T> fold(fnL: Function1<Left, T>, fnR: Function1<Right, T>): T {
        return try {
            if (left != null) {
                fnL.invoke(left)
            } else {
                fnR.invoke(right as Right)
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Either<*, *>) return false

        if (left != other.left) return false
        // A null right equals only another null right, so left and right Eithers never compare
        // equal.
        return right?.let { r ->
            r == other.right
        } ?: let { other.right == null }
    }

    override fun hashCode(): Int {
        // Example: a left with hash 2 and no right gives 2*31 = 62, and a right with hash 5 and no
        // left gives 5.
        var result = left?.hashCode()?.times(31) ?: 0
        result += right?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Either{left=$left, right=$right}"
    }

    companion object EitherFactory {
        fun <T, U> left(o: T): Either<T, U> {
            return Either(o, null)
        }

        fun <T, U> right(o: U): Either<T, U> {
            return Either(null, o)
        }
    }
}
