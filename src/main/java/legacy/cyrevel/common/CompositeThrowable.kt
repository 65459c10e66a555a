package legacy.cyrevel.common

/** An error that holds a list of errors. */
class CompositeThrowable(private val throwables: List<Throwable>) : Throwable() {

}
