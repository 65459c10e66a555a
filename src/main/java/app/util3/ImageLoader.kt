/*
 * Loads images into ImageViews with Glide, cropped to a circle with a placeholder, or sets
 * drawables directly by resource id or by resource name. Caller-supplied options are applied after
 * the defaults.
 */
package app.util3

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import cyrevel.com.cyrevel.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import logging.Logger

object ImageLoader {
    @JvmStatic
    fun loadImage(
        view: ImageView,
        url: String?,
        @DrawableRes placeholder: Int = R.mipmap.profile_placeholder,
        listener: RequestListener<Drawable>? = null,
        myOptions: RequestOptions = RequestOptions()
    ) {
        (url?.let {
            // The let block returns either Glide's target or the Unit from setPlaceholderDrawable,
            // and neither is null. So the elvis branch below runs only when url is null. URLs
            // containing the marker text skip Glide entirely.
            if (!url.contains("XingMoodle")) {
                // myOptions is applied after the circle crop and placeholder, so options set by
                // the caller take precedence over these defaults.
                return@let Glide.with(view.context).load(url).apply(
                    RequestOptions.circleCropTransform().placeholder(placeholder).apply(myOptions)
                )
                    .listener(listener).into(view)
            }
            // This always uses the default profile placeholder resource, not the placeholder
            // argument.
            setPlaceholderDrawable(view, R.mipmap.profile_placeholder)
        }) ?: Glide.with(view.context).load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).apply(myOptions)).listener(listener).into(view)
    }

    @JvmStatic
    fun setImageByResourceName(imageView: ImageView, imageName: String) {
        // getIdentifier returns 0 when the app package has no drawable with that name, and that
        // case is logged instead of set.
        val id = imageView.context.resources.getIdentifier(
            imageName,
            "drawable",
            imageView.context.packageName
        )
        if (id != 0) {
            imageView.setImageResource(id)
        } else {
            Logger.log("Invalid resource for name: $imageName")
        }
    }

    fun setPlaceholderDrawable(
        imageView: ImageView,
        @DrawableRes resource: Int
    ) {
        // The drawable is resolved with a null theme, so theme attributes are not applied.
        imageView.setImageDrawable(ResourcesCompat.getDrawable(imageView.resources, resource, null))
    }
}
