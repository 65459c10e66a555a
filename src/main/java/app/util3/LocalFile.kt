/*
 * Wraps a local File. Only file is kept as a property; the other arguments are constructor-only.
 */
package app.util3

import java.io.File

class LocalFile(val file: File, extension: String, mimeType: String, marker: StabilityMarker?)
