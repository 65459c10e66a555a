/*
 * Glide model loader that fetches http and https image URLs through a wrapped
 * GlideUrl-to-InputStream loader, and sends a bearer access token on https requests. The factory
 * builds each loader and hands it the delegate loader from Glide's multi-factory. The base class
 * then asks this loader for the URL and the headers before it passes the fetch to that delegate.
 * Preferences are opened once per loader instance.
 */
package imageloading

import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import android.content.Context
import app.di2.PreferencesModule
import app.util3.appendQueryParam
import common.BrightHrApp
import common.settings.AccessTokenStore
import common.settings.PackageKeyProvider
import common.settings.PreferenceStore
import java.io.InputStream
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

internal class AuthGlideLoader private constructor(
    context: Context,
    modelLoader: ModelLoader<GlideUrl, InputStream>
) : BaseGlideUrlLoader<GlideUrl>(modelLoader) {

    private val settings: PreferenceStore

    init {
        // The application context must be the app's own Application subclass, or this cast throws
        // ClassCastException.
        settings = PreferencesModule.createPreferences(
            context.applicationContext as BrightHrApp, PackageKeyProvider()
        )
    }

    override fun handles(model: GlideUrl): Boolean {
        return model.toStringUrl().startsWith("http:") || model.toStringUrl().startsWith("https:")
    }

    override fun getHeaders(model: GlideUrl, width: Int, height: Int, options: Options): Headers {
        // Plain http requests get no headers, so the token is only ever sent over https.
        if (!model.toStringUrl().startsWith("https:")) {
            return LazyHeaders.Builder().build()
        }
        val accessToken = AccessTokenStore(settings).token
        return LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer $accessToken")
            .build()
    }

    override fun getUrl(model: GlideUrl?, width: Int, height: Int, options: Options): String =
        model?.toStringUrl()?.appendQueryParam("width", width.toString()) ?: ""

    class AuthGlideLoaderFactory(private val context: Context) : ModelLoaderFactory<GlideUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
            AuthGlideLoader(
                context = context,
                modelLoader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
            )

        // The factory holds nothing that needs releasing.
        override fun teardown() = Unit
    }
}
