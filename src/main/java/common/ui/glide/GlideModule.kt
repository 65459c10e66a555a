package common.ui.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import imageloading.AuthGlideLoader
import java.io.InputStream
import z.g_2

class GlideModule : i0.a_2() {

    override fun a(context: Context, glide: Glide, registry: Registry) {
        // Requests whose model is a g_2 are fetched as an InputStream through the AuthGlideLoader
        // factory built from this context.
        registry.o(g_2::class.java, InputStream::class.java, AuthGlideLoader.AuthGlideLoaderFactory(context))
    }
}
