/*
 * Shows one document image full screen, loaded with Glide from either a remote URL or a local
 * content Uri passed as intent extras. createIntent packs both extras. onCreate inflates the
 * layout, uses the URL when it is present and falls back to the Uri otherwise, and wires the close
 * button to finish the activity. On the URL path the progress bar is shown before the request
 * starts, and the shared listener hides it once Glide reports success or failure.
 */
package features.absence.sickness.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import common.ui.BaseScreenActivity
import common.ui.ParcelableExtraDelegate
import common.ui.StringExtraDelegate2
import app.databinding.DocumentDialogBinding
import com.bumptech.glide.request.target.Target

class FitNoteViewerActivity : BaseScreenActivity() {
    companion object Launcher {
        /**
         * Either argument may be null, and the extra keys here must match the ones the two
         * delegates below read back.
         */
        fun createIntent(context: Context, url: String? = null, uri: Uri? = null): Intent {
            return Intent(context, FitNoteViewerActivity::class.java).apply {
                putExtra("document_url", url)
                putExtra("document_uri", uri)
            }
        }
    }
    private lateinit var binding: DocumentDialogBinding
    private val url by StringExtraDelegate2("document_url")
    private val uri by ParcelableExtraDelegate<Uri>("document_uri")

    /**
     * Both callbacks return false so Glide still does its normal handling of setting the image or
     * error state on the target; their only job is hiding the progress bar.
     */
    private val imageListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            hideProgress()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            hideProgress()
            return false
        }
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DocumentDialogBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // This local url holds the target returned by into, not the string, so it is null only
        // when the URL extra was absent.
        val url = url?.let {
            showProgress()
            Glide.with(this).load(it)
                .apply(RequestOptions.fitCenterTransform())
                .listener(imageListener)
                .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.documentImage)
        }
        // The Uri branch shows no progress bar and attaches no listener, so the bar stays hidden
        // here.
        if (url == null) uri?.let {
            Glide.with(this).load(it)
                .apply(RequestOptions.fitCenterTransform().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.documentImage)
        }
        binding.closeButton.setOnClickListener { finish() }
    }
}
