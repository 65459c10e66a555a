package common.ui.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import imageloading.AuthGlideLoader
import java.io.InputStream
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Requests whose model is a GlideUrl are fetched as an InputStream through the AuthGlideLoader
        // factory built from this context.
        registry.replace(GlideUrl::class.java, InputStream::class.java, AuthGlideLoader.AuthGlideLoaderFactory(context))
    }
}
