/*
 * Hands an EapRepository and PermissionChecks to a ListActivity in a single injectDependencies
 * call.
 */
package features.absence.common.ui;

import eap.repository.EapRepository;

import app.overtime.PermissionChecks;

public final class ListActivityInjector {

  public static void injectMembers(ListActivity target, EapRepository eapRepository,
      PermissionChecks permissionChecks) {
    target.injectDependencies(eapRepository, permissionChecks);
  }
}
