/*
 * Shows an employee's contact details in a full-width dialog pinned to the bottom of the screen,
 * and passes taps on the phone or email row back to the caller through the two constructor
 * lambdas. The caller passes an EmployeeLocation to bind, which either fills the terminated-user
 * header or runs every section binder in turn. Each section binder shows its row when it has data
 * and hides it otherwise. All binders write into the one binding inflated at construction, so
 * repeated bind calls overwrite the same views. setProgressVisible toggles the progress bar apart
 * from the bound data.
 */
package common.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cyrevel.com.cyrevel.R
import app.databinding.DialogContactCardBinding
import features.employees.domain.Team
import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.CompanyLocation
import features.profile.domain.models.EmployeeStatus
import features.profile.domain.models.Manager
import legacy.cyrevel.employeeHub.fragments.ui.EmployeeLocation
import app.util3.ImageLoader

class DialogContactCard(
    context: Context,
    private val onPhoneSelected: (String) -> Unit,
    private val onEmailSelected: (String) -> Unit
) : Dialog(context, R.style.DialogContactCard) {

    /**
     * Inflated without a parent; setContentView in init attaches it, so the views exist before any
     * bind call.
     */
    private val binding: DialogContactCardBinding = DialogContactCardBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(true)
        // Set after setContentView so the window spans the full screen width and is only as tall
        // as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        ImageLoader.loadImage(binding.avatar, "")
    }

    private fun bindHeader(employeeSummary: EmployeeSummary) {
        ImageLoader.loadImage(binding.avatar, employeeSummary.imageUrl)
        binding.jobTitleText.text = employeeSummary.jobTitle.orEmpty()
        // A null or blank job title hides the line instead of leaving an empty gap.
        binding.jobTitleText.isGone = employeeSummary.jobTitle.isNullOrBlank()
        binding.nameText.text = employeeSummary.name.fullName
        binding.jobTitleText.text = employeeSummary.jobTitle.orEmpty()
        binding.jobTitleText.isGone = employeeSummary.jobTitle.isNullOrBlank()
    }

    private fun bindEmail(employeeSummary: EmployeeSummary) {
        val email = employeeSummary.email
        if (!email.isNullOrBlank()) {
            showViews(binding.emailIcon, binding.emailText, binding.emailChevron)

            binding.emailText.text = email
            // The lambda captures the non-blank email checked above, so the callback never
            // receives null or blank text.
            binding.emailText.setOnClickListener { onEmailSelected(email) }
        } else {
            hideViews(binding.emailText, binding.emailIcon, binding.emailChevron)
        }
    }

    private fun bindLocation(location: CompanyLocation?) {
        if (location == null) {
            hideViews(binding.locationIcon, binding.locationLabel, binding.locationText)
        }
        else {
            binding.locationText.text = location.locationName
            showViews(binding.locationIcon, binding.locationLabel, binding.locationText)
        }

    }

    private fun bindPhone(employeeSummary: EmployeeSummary) {
        val contactNumber = employeeSummary.workContactNumber
        val extensionNumber = employeeSummary.workExtensionNumber
        // Builds the displayed number. For example, contact 0123 with extension 45 becomes 0123, a
        // space, then the ext string formatted with 45. With no extension it is just 0123. A null
        // contact gives an empty string, which hides the row even when an extension exists.
        val workNumber = when {
            contactNumber == null -> ""
            extensionNumber.isNullOrEmpty() -> contactNumber
            else -> "$contactNumber ${context.getString(R.string.ext, extensionNumber)}"
        }
        if (workNumber.isNotEmpty()) {
            showViews(binding.phoneIcon, binding.phoneText, binding.phoneChevron)

            binding.phoneText.text = workNumber
            // Only the contact number is passed on, without the extension text shown on screen.
            binding.phoneText.setOnClickListener { onPhoneSelected(employeeSummary.workContactNumber.orEmpty()) }
        } else {
            hideViews(binding.phoneIcon, binding.phoneText, binding.phoneChevron)
        }
    }

    private fun bindManagers(managers: List<Manager>?) {
        val managersText = StringBuilder()
        if (!managers.isNullOrEmpty()) {
            val mainManager = managers.first().name
            val extraManagers = managers.size - 1
            managersText.append(mainManager)

            // Only the first manager is named. For example, three managers give the first name
            // plus " +2 " and the more string, while one manager shows the name alone.
            if (extraManagers > 0) managersText.append(" +$extraManagers ${context.getString(R.string.more)}")

            binding.managersText.text = managersText

            showViews(binding.managersIcon, binding.managersLabel, binding.managersText)
        } else {
            hideViews(binding.managersIcon, binding.managersLabel, binding.managersText)
        }
    }

    private fun bindStatus(employeeStatus: EmployeeStatus?) {
        val statusString = employeeStatus?.string

        // The row needs both a status and its text, so a status whose string is null is treated as
        // absent.
        if (employeeStatus == null || statusString == null) {
            hideViews(binding.statusTitle, binding.statusText, binding.statusIcon)
        } else {
            showViews(binding.statusTitle, binding.statusText, binding.statusIcon)

            binding.statusIcon.setText(employeeStatus.iconResource)
            binding.statusText.text = statusString
        }
    }

    private fun bindTeams(teams: List<Team>) {
        if (teams.isNotEmpty()) {
            // Team names are joined with commas, so teams A and B show as "A, B".
            binding.teamsText.text = teams.joinToString(", ") { it.name }

            showViews(binding.teamsTitle, binding.teamsDivider, binding.teamsText)
        } else {
            hideViews(binding.teamsTitle, binding.teamsDivider, binding.teamsText)
        }
    }

    private fun bindSummary(employeeLocation: EmployeeLocation) {
        with (employeeLocation) {
            bindHeader(summary)
            bindLocation(location)
            bindStatus(summary.status)
            bindPhone(summary)
            bindEmail(summary)
            bindManagers(summary.managers)
            bindTeams(summary.teams)
        }
    }

    /**
     * Fills only the avatar, the name and the job-title line, which is reused for the terminated
     * message in the warning colour. The other rows are not touched here.
     */
    private fun bindTerminated(employeeLocation: EmployeeLocation) {
        val employeeSummary = employeeLocation.summary
        ImageLoader.loadImage(binding.avatar, employeeSummary.imageUrl)
        binding.nameText.text = employeeSummary.name.fullName
        binding.jobTitleText.setText(R.string.This_user_has_been_terminated)
        binding.jobTitleText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.warning_1, null))
    }

    fun bind(employeeLocation: EmployeeLocation) {
        // Terminated employees get only the reduced header; all others go through every section
        // binder.
        if (employeeLocation.summary.isTerminated) bindTerminated(employeeLocation) else bindSummary(employeeLocation)
    }

    fun setProgressVisible(isVisible: Boolean) {
        binding.progressBar.isVisible = isVisible
    }

}
