/*
 * Shows an EmployeeSummary in a selectable card: an avatar, two text lines, a conflicts count and
 * a background colour that follows the selection. Each setter stores its value, ORs in one bit
 * (selected 0x1, conflictsCount 0x2, employee 0x4), notifies the property and requests a rebind,
 * while invalidateAll sets 0x8. executeBindings takes a snapshot of the bits and clears them under
 * the lock, works out the derived values, and calls the binding adapters only for views whose
 * inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cyrevel.com.cyrevel.R;

import common.ui.CircularImageView;

import features.employees.domain.models.EmployeeSummary;
import features.profile.domain.models.Name;
import features.rotas.rotaplus.ConflictsCountView;
import features.rotas.rotaplus.shareable.BindingAdaptersKt;

public class EmployeeSummaryCardBinding extends SelectableEmployeeBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap;

  static {

    viewIdMap = new SparseIntArray();
    // tick is the only view found by id. mapBindings places the five tagged views in slots 0 to 4,
    // and the root sits at slot 0.
    viewIdMap.put(R.id.tick, 5);
  }

  private long dirtyFlags = -1L;

  public EmployeeSummaryCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Boolean selected = this.mSelected;
    int conflictsCount = this.mConflictsCount;
    EmployeeSummary employee = this.mEmployee;
    // 0x9 is the selected bit plus invalidate-all, so the background is rebuilt after either.
    long selectedDirty = dirtyFlags & 0x9L;
    int backgroundColor;
    if (selectedDirty != 0L) {
      // safeUnbox turns a null Boolean into false, so a null selection shows the White colour.
      boolean isSelected = ViewDataBinding.safeUnbox(selected);
      if (selectedDirty != 0L) {
        // Bits 0x20 and 0x10 only record which branch was taken, and only in the local snapshot
        // copy.
        dirtyFlags |= isSelected ? 0x20L : 0x10L;
      }
      ConstraintLayout container;
      int colorRes;
      if (isSelected) {
        container = this.container;
        colorRes = R.color.Blue1_10;
      } else {
        container = this.container;
        colorRes = R.color.White;
      }
      // Resolves the colour resource against the container's own context.
      backgroundColor = ViewDataBinding.getColorFromResource(container, colorRes);
    } else {
      backgroundColor = 0;
    }
    // 0xc is the employee bit plus invalidate-all.
    long employeeDirty = dirtyFlags & 0xcL;
    String employeeImageUrl;
    String employeeJobTitle;
    boolean hasJobTitle;
    String employeeNameFullName;
    if (employeeDirty != 0L) {
      Name employeeName;
      if (employee != null) {
        employeeImageUrl = employee.getImageUrl();
        employeeJobTitle = employee.getJobTitle();
        employeeName = employee.getName();
      } else {
        employeeName = null;
        employeeImageUrl = null;
        employeeJobTitle = null;
      }
      // A null job title sets 0x40 instead of 0x80, and the check below then forces the visibility
      // flag to false.
      hasJobTitle = employeeJobTitle != null;
      if (employeeDirty != 0L) {
        if (hasJobTitle) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      employeeNameFullName = employeeName != null ? employeeName.getFullName() : null;
    } else {
      employeeNameFullName = null;
      employeeImageUrl = null;
      employeeJobTitle = null;
      hasJobTitle = false;
    }
    // the job title line is only shown for a non-empty job title
    boolean employeeJobTitleIsEmptyVisibleWhenNameTextStringJobTitle = (dirtyFlags & 0x80L) != 0L
        ? !(employeeJobTitle != null ? employeeJobTitle.isEmpty() : false) : false;
    // Worked cases: a title of "Nurse" with the employee dirty sets 0x80 and is not empty, so the
    // line stays visible. An empty title gives false. A null title makes hasJobTitle false, so the
    // check below forces false.
    long employeeBindDirty = 0xcL & dirtyFlags;
    if (employeeBindDirty == 0L || !hasJobTitle) {
      employeeJobTitleIsEmptyVisibleWhenNameTextStringJobTitle = false;
    }
    if (employeeBindDirty != 0L) {
      // The job title goes into nameText, which also takes the visibility flag, and the full name
      // goes into detailText.
      BindingAdaptersKt.bindImageUrl(this.avatar, employeeImageUrl);
      BindingAdaptersKt.bindVisibleWhen(this.nameText, employeeJobTitleIsEmptyVisibleWhenNameTextStringJobTitle);
      BindingAdaptersKt.bindTextBy(this.nameText, null, employeeJobTitle);
      BindingAdaptersKt.bindTextBy(this.detailText, null, employeeNameFullName);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      // 0xa is the conflicts bit plus invalidate-all.
      BindingAdaptersKt.bindConflictsCount(this.conflictsView, conflictsCount);
    }
    if ((dirtyFlags & 0x9L) != 0L) {
      // The colour int becomes a ColorDrawable background, and the resolved colour is set only
      // when bit 0x1 or 0x8 is set.
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
    }
  }

  @Override
  public void setConflictsCount(int ConflictsCount) {
    this.mConflictsCount = ConflictsCount;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setEmployee(@Nullable EmployeeSummary Employee) {
    this.mEmployee = Employee;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (27 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (9 == variableId) {
      // The Integer variable is unboxed to int for setConflictsCount.
      setConflictsCount((Integer) variable);
    }
    else if (19 == variableId) {
      setEmployee((EmployeeSummary) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private EmployeeSummaryCardBinding(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircularImageView) bindings[1]
        , (ConflictsCountView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (AppCompatImageView) bindings[5]
        );
    this.avatar.setTag(null);
    this.conflictsView.setTag(null);
    this.container.setTag(null);
    this.nameText.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    // Sets 0x8, so the first pass refreshes the background, the employee views and the conflicts
    // count.
    invalidateAll();
  }

}
