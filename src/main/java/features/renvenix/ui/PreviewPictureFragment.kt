/*
 * Shows a bitmap decoded from the file path passed in the arguments under IMAGE_URL_KEY, with a
 * toolbar back icon that hands off to the activity's back handling.
 */
package features.renvenix.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import cyrevel.com.cyrevel.R
import cyrevel.com.cyrevel.databinding.PreviewPictureFragmentBinding
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject

class PreviewPictureFragment : BaseFragment(R.layout.preview_picture_fragment) {

    private val binding by viewBindings { root ->
        PreviewPictureFragmentBinding.bind(root)
    }

    @Inject
    fun inject(analyticsTracker: AnalyticsTracker) {
        appAnalytics = analyticsTracker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument throws here, so every caller must set IMAGE_URL_KEY.
        val imageUrl = arguments?.getString(IMAGE_URL_KEY, null) ?: throw IllegalArgumentException(
            "Opened PreviewPictureFragment without image url!"
        )

        // BitmapFactory.decodeFile returns null when the path cannot be decoded.
        binding.croppingImageView.bitmap = BitmapFactory.decodeFile(imageUrl)

        binding.toolbar.leftIcon.setOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    companion object {

        const val IMAGE_URL_KEY = "image_url"
    }
}
