/*
 * A dashboard header view that shows one of two layouts, chosen by setViewMode. Each mode inflates
 * its own stub and then wires the profile and menu buttons to listeners held in public fields. The
 * manager layout also holds a management/me toggle, which drives the selection property. Selection
 * changes update the toggle's icons and labels and are reported to selectionListener. Until a mode
 * is set, no stub is inflated and profileImage stays null.
 */
package features.dashboard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import cyrevel.com.cyrevel.R
import common.ui.CircularImageView
import app.util3.ImageLoader.loadImage

class DashboardHeaderView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

  enum class ViewMode {
    EMPLOYEE, MANAGER;
  }

  enum class Selection {
    MANAGEMENT, ME;
  }

  var openProfileListener: (() -> Unit)? = null
  var selectionListener: ((Selection) -> Unit)? = null
  var openMenuListener: Runnable? = null

  private var viewMode: ViewMode? = null

  private var profileImage: CircularImageView? = null
  private var peopleIManageIcon: View? = null
  private var peopleIManageLabel: View? = null
  private var meIcon: View? = null
  private var meLabel: View? = null

  /**
   * These click handlers are built once and read the listener fields only at click time. Callers
   * can therefore assign openProfileListener or openMenuListener before or after the views are
   * bound.
   */
  private val profileClickListener = View.OnClickListener { onProfileClick(this, it) }
  private val menuClickListener = OnClickListener { onMenuClick(this, it) }

  private var employeeStub: ViewStub? = null
  private var managerStub: ViewStub? = null

  init {
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
        R.layout.view_dashboard_header,
        this
    )
    employeeStub = findViewById(R.id.dashboard_header_stub_employee)
    managerStub = findViewById(R.id.dashboard_header_stub_manager)

    // Only the layout editor gets a default mode. At runtime the owner must call setViewMode
    // before anything is shown.
    if (isInEditMode) {
      setViewMode(ViewMode.EMPLOYEE)
    }
  }

  private fun bindEmployeeViews() {
    employeeStub?.inflate()

    profileImage = findViewById(R.id.dashboard_header_profile_image)
    findViewById<View>(R.id.dashboard_header_profile_image).setOnClickListener(
        profileClickListener
    )
    findViewById<View>(R.id.dashboard_header_menu).setOnClickListener(menuClickListener)
  }

  private fun bindManagerViews() {
    // This inflate assumes the manager stub is still in the hierarchy. It also assumes the icon
    // and label views exist in what it inflates, because they are dereferenced with !! just below.
    managerStub!!.inflate()

    profileImage = findViewById(R.id.dashboard_header_profile_image)
    peopleIManageIcon = findViewById(R.id.dashboard_header_people_i_manage_icon)
    peopleIManageLabel = findViewById(R.id.dashboard_header_people_i_manage_label)
    meIcon = findViewById(R.id.dashboard_header_me_icon)
    meLabel = findViewById(R.id.dashboard_header_me_label)

    peopleIManageIcon!!.setOnClickListener { selectManagement(this, it) }
    meIcon!!.setOnClickListener { selectMe(this, it) }
    findViewById<View>(R.id.dashboard_header_profile_image).setOnClickListener(
        profileClickListener
    )
    findViewById<View>(R.id.dashboard_header_menu).setOnClickListener(menuClickListener)
  }

  private fun selectManagement(view: DashboardHeaderView, view1: View) {
    view.selection = Selection.MANAGEMENT
  }

  private fun selectMe(view: DashboardHeaderView, view1: View) {
    view.selection = Selection.ME
  }

  private fun onMenuClick(view: DashboardHeaderView, view1: View) {
    view.openMenuListener?.run()
  }

  private fun onProfileClick(view: DashboardHeaderView, view1: View) {
    view.openProfileListener?.invoke()
  }

  var selection: Selection = Selection.ME
    /**
     * Only setViewMode and the two toggle icons can change the selection. Assigning the current
     * value is a no-op, so the listener hears only real changes. For example, setting EMPLOYEE
     * from the initial ME state fires nothing.
     */
    private set(value) {
      if (field === value) {
        return
      }

      field = value

      // In employee mode, the toggle views were never looked up. The selection is then only stored
      // and reported.
      if (viewMode === ViewMode.MANAGER) {
        when (value) {
          DashboardHeaderView.Selection.MANAGEMENT -> {
            peopleIManageIcon!!.isSelected = true
            peopleIManageLabel!!.visibility = View.VISIBLE
            meIcon!!.isSelected = false
            meLabel?.visibility = View.GONE
          }
          DashboardHeaderView.Selection.ME -> {
            meIcon!!.isSelected = true
            meLabel?.visibility = View.VISIBLE
            peopleIManageIcon!!.isSelected = false
            peopleIManageLabel!!.visibility = View.GONE
          }
        }
      }

      if (selectionListener != null) {
        selectionListener!!.invoke(field)
      }
    }

  /**
   * profileImage is found only when a stub is inflated, so this must follow setViewMode.
   */
  fun setProfileImageUrl(profileImageUrl: String) {
    loadImage(profileImage!!, profileImageUrl)
  }

  fun setStatusListener(listener: View.OnClickListener?) {
    val statusIcon = findViewById<View>(R.id.status_icon)
    statusIcon?.setOnClickListener(listener)
  }

  fun setViewMode(driver: ViewMode) {
    if (driver === viewMode) {
      return
    }

    viewMode = driver
    // viewMode is assigned before selection. The when block inflates the stub before returning the
    // new value. This way, the selection setter sees MANAGER and finds the toggle views already
    // bound. A switch to manager mode therefore always notifies with MANAGEMENT.
    selection = when (driver) {
      ViewMode.EMPLOYEE -> {
        bindEmployeeViews(); Selection.ME
      }
      ViewMode.MANAGER -> {
        bindManagerViews(); Selection.MANAGEMENT
      }
    }
  }
}
