/*
 * Maps a user's locale and role flags to a region-and-role audience; fromUser never returns
 * ALL_USERS.
 */
package features.whatsnew.domain

import app.locale.LocaleManager

enum class Audience {
  UK_EMPLOYEE,
  UK_MANAGER,
  UK_ADMIN,
  ANZ_EMPLOYEE,
  ANZ_MANAGER,
  ANZ_ADMIN,
  CAN_EMPLOYEE,
  CAN_MANAGER,
  CAN_ADMIN,
  IE_EMPLOYEE,
  IE_MANAGER,
  IE_ADMIN,
  ALL_USERS;

  companion object {
    fun fromUser(
      localeManager: LocaleManager,
      isAdmin: Boolean,
      isManager: Boolean
    ): Audience {
      return when {
        // Regions are tested in order: Australia/New Zealand, then Canada, then Ireland.
        localeManager.isAustraliaOrNewZealand() -> {
          when {
            // Admin is checked before manager, so a user flagged as both gets the admin value,
            // e.g. Canada with both true gives CAN_ADMIN.
            isAdmin -> ANZ_ADMIN
            isManager -> ANZ_MANAGER
            else -> ANZ_EMPLOYEE
          }
        }

        localeManager.isCanada() -> {
          when {
            isAdmin -> CAN_ADMIN
            isManager -> CAN_MANAGER
            else -> CAN_EMPLOYEE
          }
        }

        localeManager.isIreland() -> {
          when {
            isAdmin -> IE_ADMIN
            isManager -> IE_MANAGER
            else -> IE_EMPLOYEE
          }
        }

        else -> {
          // Any locale not matched above falls back to the UK audiences.
          when {
            isAdmin -> UK_ADMIN
            isManager -> UK_MANAGER
            else -> UK_EMPLOYEE
          }
        }
      }
    }
  }
}
