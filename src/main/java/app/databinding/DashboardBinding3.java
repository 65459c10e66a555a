/*
 * Binds a dashboard layout that includes a banner layout and an action button, and passes three
 * variables down to the included banner binding. Each setter stores its value, sets its own dirty
 * bit and requests a rebind. executeBindings then reads and clears the bits under a lock and
 * pushes only the changed values into the banner binding. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the included binding, and clicks on the action button reach the
 * handler through a numbered callback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cyrevel.com.cyrevel.R;

import cyrevel.com.cyrevel.generated.callback.OnClickListener;

public class DashboardBinding3 extends ActivityDashboard2021Binding implements OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 2 is filled by inflating the dashboard_banner layout included under the root in slot 0;
    // the ID'd title lands in slot 3 and the action button in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[]{"dashboard_banner"},
            new int[]{2},
            new int[]{R.layout.dashboard_banner});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.placeholder_title, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public DashboardBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DashboardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (DashboardBinding2) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[1]
        );
    // Registers the banner binding as observed local field 0, so its changes arrive through
    // onFieldChange.
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 means a full refresh; it satisfies every mask tested in executeBindings, so all
        // three values are pushed and the click listener is set.
        mDirtyFlags = 0x10L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The numeric IDs here match those each setter passes to notifyPropertyChanged; any other ID
    // returns false.
    if (1 == variableId) {
      setDashboardHandler((features.dashboard2.Dashboard2021Activity.DashboardListener) variable);
    }
    else if (20 == variableId) {
      setProfileViewModel((features.profile.ui.EmployeeStatusVmo) variable);
    }
    else if (40 == variableId) {
      setDashboardModel((features.dashboard2.ShareableCard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((DashboardBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(DashboardBinding2 ViewModel, int fieldId) {
    // A field ID of 0 signals a change to the whole observed binding. Bit 0x1 is not tested in
    // executeBindings, where executeBindingsOn rebinds the banner on every pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setDashboardHandler(@Nullable features.dashboard2.Dashboard2021Activity.DashboardListener DashboardHandler) {
    this.dashboardHandler = DashboardHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setProfileViewModel(@Nullable features.profile.ui.EmployeeStatusVmo ProfileViewModel) {
    this.profileViewModel = ProfileViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setDashboardModel(@Nullable features.dashboard2.ShareableCard DashboardModel) {
    this.dashboardModel = DashboardModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        features.dashboard2.Dashboard2021Activity.DashboardListener dashboardHandler = this.dashboardHandler;
        features.profile.ui.EmployeeStatusVmo profileViewModel = this.profileViewModel;
        features.dashboard2.ShareableCard dashboardModel = this.dashboardModel;
        // Each mask pairs a variable's bit with 0x10; for example, setDashboardHandler alone
        // leaves 0x2, so only the 0x12 test passes and the other two values are not resent.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarBinding.setDashboardViewModel(dashboardModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbarBinding.setDashboardHandler(dashboardHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbarBinding.setProfileViewModel(profileViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        // Runs the banner's pending bindings now, after its variables were set above.
        executeBindingsOn(toolbarBinding);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    features.dashboard2.Dashboard2021Activity.DashboardListener dashboardHandler = this.dashboardHandler;
    // The handler is copied to a local first, so the null check and the call use the same value;
    // with no handler set, a click does nothing.
    boolean dashboardHandlerJavaLangObjectNull = false;



    dashboardHandlerJavaLangObjectNull = (dashboardHandler) != (null);
    if (dashboardHandlerJavaLangObjectNull) {



        dashboardHandler.openPreferences();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
