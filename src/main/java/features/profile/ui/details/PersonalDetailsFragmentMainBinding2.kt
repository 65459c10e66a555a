/*
 * Singleton function that turns an inflated View into an EmployeeDetailsBinding by calling
 * EmployeeDetailsBinding.bind.
 */
package features.profile.ui.details

import android.view.View
import app.databinding.EmployeeDetailsBinding

private object PersonalDetailsFragmentMainBinding2 : (View) -> EmployeeDetailsBinding {
  override fun invoke(view: View): EmployeeDetailsBinding = EmployeeDetailsBinding.bind(view)
}
