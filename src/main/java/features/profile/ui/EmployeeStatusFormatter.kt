/*
 * Turns an employee status into display text, using the localized not-set string when the status
 * has no text.
 */
@file:JvmName("EmployeeStatusFormatter")

package features.profile.ui

import android.content.Context
import cyrevel.com.cyrevel.R

fun describeStatus(status: EmployeeStatusVmo, context: Context): String =
    status.string ?: context.getString(R.string.Not_set)
