package util.io

/**
 * Base of the file helpers in this package; FileExtension builds on it.
 */
open class FileBase
