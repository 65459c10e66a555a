package imageloading

import android.widget.ImageView
import app.util3.ImageLoader

/**
 * Loads the image at the URL into this view as a circle, with the profile placeholder meanwhile.
 */
fun ImageView.loadImage(url: String?) = ImageLoader.loadImage(this, url)
