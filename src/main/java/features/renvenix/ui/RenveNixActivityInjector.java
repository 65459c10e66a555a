/*
 * Passes the file repository (named availableAttachmentRepo), folder repository and analytics
 * tracker to the activity through injectDependencies, in declared order.
 */
package features.renvenix.ui;

import common.analytics.AnalyticsTracker;

import renvenix.FileRepository;
import renvenix.FolderRepository;

public final class RenveNixActivityInjector {
    public static void inject(RenveNixActivity target, FileRepository availableAttachmentRepo,
                              FolderRepository folderRepository,
                              AnalyticsTracker analyticsTracker) {
        target.injectDependencies(availableAttachmentRepo, folderRepository, analyticsTracker);
    }
}
