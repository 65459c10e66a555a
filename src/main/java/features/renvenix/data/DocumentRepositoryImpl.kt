/*
 * Implements DocumentRepository on top of DocumentApi. Single documents go through DocumentMapper.
 * Folder responses are parsed by hand into a recursive Folder tree. Downloads are streamed into
 * the app cache directory, and the emitted value is the saved file's absolute path.
 */
package features.renvenix.data

import android.content.Context
import app.util3.JsonHelpers
import app.util3.doesNotContain
import app.util3.parseDate
import app.util3.startsWith
import renvenix.Folder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import org.json.JSONObject
import io.reactivex.rxjava3.core.Completable

/**
 * Uses the injected Context only to reach cacheDir for downloads.
 */
@Singleton
class DocumentRepositoryImpl @Inject constructor(
    private val api: DocumentApi,
    private val context: Context
) : DocumentRepository {

    override fun getDocument(uuid: String) =
        api.fetchDocument(uuid).map(::mapDocument)

    override fun getDocumentFromUrl(documentUrl: String) =
        api.fetchDocumentByUrl(documentUrl).map(::mapDocument)

    override fun deleteFile(fileUrl: String): Completable =
        api.deleteFileByUrl(fileUrl)

    override fun getFolder(folderUrl: String) =
        api.fetchFolderJson(folderUrl).map(::parseFolderResponse)

    /**
     * The date is sent under the key "Date", and a null value is passed through as null.
     */
    override fun setFollowupDate(fileUrl: String, dueDate: LocalDate?) =
        api.postFollowup(fileUrl, mapOf("Date" to dueDate))

    override fun deleteFolder(folderUrl: String): Completable =
        api.deleteFolderByUrl(folderUrl)

    /**
     * Fetches the streamed body, hands it to FileSaver to write, maps the saved file to its
     * absolute path, and delivers the result on the Android main thread.
     */
    override fun downloadDocumentPath(fileName: String, documentUrl: String) =
        api.fetchFileBody(documentUrl).flatMap { body ->
            openCacheFile(fileName, body)
        }.map(::getAbsolutePathString)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Saves the file under cacheDir with the given name.
     */
    private fun openCacheFile(fileName: String, body: ResponseBody) =
        FileSaver.saveToDirectory(body.byteStream(), fileName, context.cacheDir)

    private companion object {
        fun getAbsolutePathString(file: File): String = file.absolutePath

        fun mapDocument(document: DocumentDto): features.renvenix.domain.File =
            DocumentMapper.map(document)
    }

    /**
     * Throws JSONException if the string is not a JSON object.
     */
    private fun parseFolderResponse(response: String): Folder = parseFolder(JSONObject(response))

    /**
     * Requires "_links" and "name", which makes getJSONObject and getString throw when they are
     * absent. The self href is preferred, and item.href is used when there is no self link. A
     * missing href gives an empty link.
     */
    private fun parseFolder(folderObj: JSONObject): Folder {
        val links = folderObj.getJSONObject("_links")
        val selfLink = if (links.has("self")) JsonHelpers.getStringByPath(links, "self.href")
        else JsonHelpers.getStringByPath(links, "item.href")

        return Folder(
            name = folderObj.getString("name"),
            link = selfLink.orEmpty(),
            files = parseFileList(folderObj),
            folders = parseSubfolders(folderObj)
        )
    }

    /**
     * Recurses through parseFolder for every entry that is not a file, so nested folders become a
     * tree. The result is null, not an empty list, when there is no "items" key.
     */
    private fun parseSubfolders(folderObj: JSONObject): List<Folder>? = if (folderObj.has("items")) {
        val items = folderObj.getJSONArray("items")
        (0 until items.length()).map { items.getJSONObject(it) }
                .filter(::isFolderEntry)
                .map(::parseFolder)
    } else {
        null
    }

    /**
     * Reads the same items array as parseSubfolders. Because isFolderEntry is the negation of
     * isFileEntry, each item ends up in exactly one of the two lists.
     */
    private fun parseFileList(folderObj: JSONObject): ArrayList<features.renvenix.domain.File>? {
        return if (folderObj.has("items")) {
            val fileList = ArrayList<features.renvenix.domain.File>()
            val items = folderObj.getJSONArray("items")
            (0 until items.length()).map { items.getJSONObject(it) }
                .filter(::isFileEntry)
                .forEach { fileList.add(parseFile(it)) }
            fileList
        } else {
            null
        }
    }

    private fun parseFile(fileObj: JSONObject): features.renvenix.domain.File {

        // "size" is read once and used as the file's size.
        val size = JsonHelpers.optStringOrNull(fileObj, "size")
        // If the enclosure href or documentId is missing, link or documentId becomes "not_given".
        return features.renvenix.domain.File(
            name = fileObj.getString("name"),
            size = size,
            createdBy = JsonHelpers.getStringOrEmpty(fileObj, "createdBy"),
            createdOn = JsonHelpers.optStringOrNull(fileObj, "createdAt")?.parseDate(),
            link = JsonHelpers.getStringByPathOrNull(fileObj, "_links.enclosure.href") ?: "not_given",
            documentId = JsonHelpers.getStringByPathOrNull(fileObj, "documentId") ?: "not_given",
            hidden = fileObj.optBoolean("hiddenFromSubject", false),
            followUp = JsonHelpers.getStringByPathOrNull(fileObj, "_embedded.followup.date")?.parseDate(),
            followUpLink = JsonHelpers.getStringByPathOrNull(fileObj, "_links.followup.href"),
            deleteLink = fileObj.optJSONObject("_links")?.optJSONObject("http://api.cyrevel.com/rels/delete")?.let { JsonHelpers.getStringOrNull(it, "href") },
            lapsed = JsonHelpers.getBooleanByPath(fileObj, "_embedded.followup.lapsed", '.', propertyNotFoundDefaultValue = false)
        )
    }

    /** Entries that are not files are folders. */
    private fun isFolderEntry(item: JSONObject): Boolean = isFileEntry(item).not()

    /**
     * An item is a file if it has a "size" key or passes the supplied-document test, even when it
     * has no size.
     */
    private fun isFileEntry(item: JSONObject): Boolean = hasSize(item) || isCronerDocument(item)

    private fun hasSize(item: JSONObject): Boolean = item.has("size")

    /**
     * Passes when _links.item.href starts with the supplied-documents prefix and the type does not
     * contain "system/croner".
     */
    private fun isCronerDocument(item: JSONObject): Boolean {
        val itemLink = JsonHelpers.getStringByPathOrNull(item, "_links.item.href")
        val type = JsonHelpers.optStringOrNull(item, "type")

        return itemLink.startsWith("cronersupplieddocuments", true) &&
                type.doesNotContain("system/croner")
    }
}
