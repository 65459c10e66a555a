/*
 * Injects a PlannedHeaderInteractor into a ListFurloughFragment through its setPresenter method.
 */
package features.absence.planned.ui;

public final class ListFurloughFragmentInjector {

  public static void injectMembers(ListFurloughFragment target,
      PlannedHeaderInteractor plannedHeaderInteractor) {
    target.setPresenter(plannedHeaderInteractor);
  }
}
