/*
 * Gives the fragment its deep link resolver through setNavigator rather than an inject method.
 */
package features.dashboard.ui;

import features.oauth2.ui.DeepLinkResolver;

public final class AnnouncementFragmentInjector {
    public static void inject(AnnouncementFragment target, DeepLinkResolver navigator){
        target.setNavigator(navigator);
    }
}
