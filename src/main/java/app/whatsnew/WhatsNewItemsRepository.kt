/*
 * Builds the what's-new list for the current user from three sources: the last-seen item code, the
 * remote items and the dashboard feature flags. observeItems defers the work, createItemsFlow zips
 * the three sources, and filterAndSort decides visibility. The result is ordered newest code
 * first.
 */
package app.whatsnew

import app.locale.LocaleManager
import common.settings.ProfileStore
import features.dashboard.ui.EnabledFeatures
import features.profile.utils.ProfileHelper
import features.whatsnew.domain.Audience
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class WhatsNewItemsRepository @Inject constructor(
    private val source: WhatsNewRemoteSource,
    private val settings: ProfileStore,
    private val remoteConfig: DashboardConfig,
) : WhatsNewStore {

    override fun observeItems(unseenOnly: Boolean): Single<List<WhatsNewItem>> {
        // Deferring moves the profile read and source calls to subscription time and repeats them
        // on each subscription.
        return Single.defer<List<WhatsNewItem>> {
            createItemsFlow(unseenOnly)
        }
    }

    // The audience is resolved once per subscription, before the sources are combined.
    private fun createItemsFlow(unseenOnly: Boolean): Single<List<WhatsNewItem>> {
        val user = audience
        // zip waits for one value from each source; if any source fails, the result fails.
        return Single.zip(
            source(),
            source.observe(),
            remoteConfig()
        ) { lastSeenCode: Long, items: List<WhatsNewItem>, config: EnabledFeatures ->
            filterAndSort(items, config, user, unseenOnly, lastSeenCode)
        }
    }

    private fun filterAndSort(
        items: List<WhatsNewItem>,
        config: EnabledFeatures,
        user: Audience,
        unseenOnly: Boolean,
        lastSeenCode: Long
    ) =
        items
            .filter { item ->
                if (!item.displayFor.isVisibleTo(user)) return@filter false
                if (item.hidden) return@filter false
                // Seen codes are inclusive: with lastSeenCode 5, item 5 is dropped and item 6
                // kept.
                if (unseenOnly && item.itemCode <= lastSeenCode) return@filter false

                when (item.id) {
                    // shown only to users without oldRota.
                    "rota_improvements_users_on_new_view" -> !config.oldRota
                    // shown only to users that still have oldRota.
                    "rota_improvements_users_on_old_view" -> config.oldRota
                    else -> true
                }
            }
            .sortedByDescending(WhatsNewItem::itemCode)

    /**
     * Recomputed on every read; with no employee profile, both role flags fall back to false.
     */
    private val audience get() = Audience.fromUser(
        localeManager = LocaleManager,
        isAdmin = settings.employeeProfile?.let(ProfileHelper::isAdmin) ?: false,
        isManager = settings.employeeProfile?.let(ProfileHelper::isSuperUser) ?: false
    )

    private fun List<Audience>.isVisibleTo(user: Audience) =
            contains(user) || contains(Audience.ALL_USERS)
}
