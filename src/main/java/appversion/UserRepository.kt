package appversion

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Reads the installed app's version from the package manager.
 */
class UserRepository @Inject constructor(
    private val context: Context
) {

    /**
     * Read on subscription; a missing version name becomes an empty string.
     */
    fun fetchPage(): Single<AppVersion> = Single.fromCallable {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        AppVersion(
            buildNumber = PackageInfoCompat.getLongVersionCode(packageInfo).toString(),
            appVersion = packageInfo.versionName.orEmpty()
        )
    }
}
