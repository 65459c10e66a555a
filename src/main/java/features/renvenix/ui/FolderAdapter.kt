/*
 * Lists folders and then files in one RecyclerView. setItems swaps in both lists and redraws
 * everything. getItem maps each position to an Either, with a folder on the left and a file on the
 * right, and that one choice drives the view type, which holder gets created and how it is bound.
 * File rows show type and size, an upload date, a hidden marker and a follow-up banner whose style
 * depends on how close the follow-up date is.
 */
package features.renvenix.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import app.databinding.DocumentFileItemBinding
import app.databinding.RenveNixFolderBinding
import common.rx.Either
import common.ui.setBackgroundColorRes
import common.ui.setTextColorRes
import renvenix.Folder
import features.renvenix.domain.File
import features.rotas.rotaplus.shareable.inflateViewBinding
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import app.util3.LocalDateFormats.formatDateFullYear
import app.util3.getFileTypeIconRes
import app.util3.getFileTypeNameRes

class FolderAdapter(
    private val onFolderClick: (Folder) -> Unit,
    private val onFileClick: (File) -> Unit
) : RecyclerView.Adapter<FolderAdapter.ItemViewHolder>() {

    /**
     * Both lists start empty, so the count is 0 until setItems runs, and they are only ever
     * replaced together.
     */
    private var folders = emptyList<Folder>()
    private var files = emptyList<File>()

    private val fileCount: Int
        get() = files.size

    private val folderCount: Int
        get() = folders.size

    // Folders are listed first, followed by files
    private fun getItem(position: Int): Either<Folder, File> {
        // With 3 folders and 2 files, position 2 gives folders[2] and position 4 gives files[4 -
        // 3] = files[1].
        return if (position < folderCount) {
            Either.left(folders[position])
        } else {
            Either.right(files[position - folderCount])
        }
    }

    override fun getItemCount(): Int {
        return folderCount + fileCount
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).fold(
            { FOLDER_VIEW },
            { FILE_VIEW }
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The casts hold only because onCreateViewHolder built the holder class that matches the
        // type from getItemViewType for this same position; a mismatch would throw
        // ClassCastException.
        getItem(position).consume(
            { (holder as FolderViewHolder).bindFolder(it, onFolderClick) },
            { (holder as FileViewHolder).bindFile(it, onFileClick) }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Any view type other than FILE_VIEW gets a folder holder.
        return if (viewType == FILE_VIEW) {
            FileViewHolder(parent.inflateViewBinding(DocumentFileItemBinding::inflate))
        } else {
            FolderViewHolder(parent.inflateViewBinding(RenveNixFolderBinding::inflate))
        }
    }

    fun setItems(folders: List<Folder>?, files: List<File>?) {
        this.folders = folders.orEmpty()
        this.files = files.orEmpty()
        // Every row is rebound with no diffing, which is needed because both lists may change at
        // once.
        notifyDataSetChanged()
    }

    sealed class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class FolderViewHolder(val binding: RenveNixFolderBinding) : ItemViewHolder(binding.root) {
        fun bindFolder(folder: Folder, onClick: (Folder) -> Unit) = with(itemView) {
            binding.nameText.text = folder.name
            // The listener is set again on every bind, so a recycled row reports its current
            // folder and not the one it showed before.
            setOnClickListener { onClick(folder) }
        }
    }

    class FileViewHolder(
        private val binding: DocumentFileItemBinding
    ) : ItemViewHolder(binding.root) {

        fun bindFile(file: File, onClick: (File) -> Unit) = with(binding.root) {
            // This holds Resources, not a Context, which is all the getString and getText calls
            // below need.
            val context = resources
            binding.storageIconText.setText(file.getFileTypeIconRes())
            binding.storageNameText.text = file.name
            binding.storageTypeText.text = context.getString(
                R.string.type_size,
                context.getText(file.getFileTypeNameRes()),
                file.size ?: ""
            )

            // This is cleared first so that a recycled row does not keep the previous file's date
            // when createdOn is null.
            binding.storageDateText.text = ""
            file.createdOn?.let { date ->
                binding.storageDateText.text =
                    context.getString(R.string.uploaded_on_x, date.formatDateFullYear())
            }

            // INVISIBLE keeps the marker's space, so the row layout does not shift between hidden
            // and visible files.
            binding.storageHiddenText.visibility = if (file.hidden) View.VISIBLE else View.INVISIBLE

            // The banner is hidden by default and is shown again only when followUp is set.
            binding.followUpContainer.isGone = true
            file.followUp?.let { followUpDate ->
                binding.followUpText.text = context.getString(R.string.follow_up_x, followUpDate.formatDateFullYear())
                binding.followUpText.isVisible = true

                // This is negative when the date is past; with today as 1 March and a follow-up on
                // 5 March it is 4, which picks the "due in 4 days" plural.
                val followUpDays = ChronoUnit.DAYS.between(LocalDate.now(), followUpDate).toInt()

                binding.followUpContainer.isVisible = true
                // lapsed is checked before the day count and gets the orange and white style;
                // every other case resets to grey and dark grey, because a recycled row may still
                // carry orange.
                if (file.lapsed) {
                    binding.followUpDueText.setText(R.string.follow_up_due)
                    binding.followUpContainer.setBackgroundColorRes(R.color.orange)
                    binding.followUpText.setTextColorRes(android.R.color.white)
                    binding.followUpDueText.setTextColorRes(android.R.color.white)
                } else if (followUpDays == 0) {
                    binding.followUpDueText.setText(R.string.follow_up_due_today)
                    binding.followUpContainer.setBackgroundColorRes(R.color.Grey)
                    binding.followUpText.setTextColorRes(R.color.Dark_grey_new_branding)
                    binding.followUpDueText.setTextColorRes(R.color.Dark_grey_new_branding)
                } else if (followUpDays in 1..10) {
                    binding.followUpDueText.text = context.getQuantityString(R.plurals.due_in_x_days, followUpDays, followUpDays)
                    binding.followUpContainer.setBackgroundColorRes(R.color.Grey)
                    binding.followUpText.setTextColorRes(R.color.Dark_grey_new_branding)
                    binding.followUpDueText.setTextColorRes(R.color.Dark_grey_new_branding)
                } else {
                    binding.followUpDueText.text = ""
                    binding.followUpContainer.setBackgroundColorRes(R.color.Grey)
                    binding.followUpText.setTextColorRes(R.color.Dark_grey_new_branding)
                    binding.followUpDueText.setTextColorRes(R.color.Dark_grey_new_branding)
                }
            }

            binding.root.setOnClickListener { onClick(file) }
        }
    }

    companion object {
        /**
         * The values are only compared with each other, so they just need to differ.
         */
        private const val FOLDER_VIEW = 2
        private const val FILE_VIEW = 1
    }
}
