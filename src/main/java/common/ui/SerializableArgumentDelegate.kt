package common.ui

/**
 * Reads a required serializable fragment argument under the given key.
 */
typealias SerializableArgumentDelegate<T> = FragmentSerializableDelegate<T>
