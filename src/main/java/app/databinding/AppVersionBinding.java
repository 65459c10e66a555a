/*
 * Fills a license or version item's four text views from a NameSummary set as the license
 * variable. Setting the variable or calling invalidateAll marks dirty bits and requests a rebind.
 * executeBindings later copies and clears those bits under the lock, reads the summary's fields,
 * and pushes each value into its view through the shared bindTextBy adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cyrevel.com.cyrevel.R;

public class AppVersionBinding extends LibraryLicenseItemBinding {
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private static final IncludedLayouts INCLUDED_LAYOUTS =  null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Maps versionLabel, which has no binding expression, to slot 5 of the bindings array so that
    // the superclass constructor receives it.
    VIEW_IDS.put(R.id.versionLabel, 5);
  }

  /**
   * Bit 0x1 marks a changed license and bit 0x2 a full invalidation; the start value of -1 sets
   * every bit, so the first pass binds everything.
   */
  private long dirtyFlags = -1L;

  public AppVersionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a six-slot array: the root goes to slot 0,
    // the text views to slots 1 to 4, and versionLabel to slot 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS ));
  }

  private AppVersionBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    // Once the views are captured, the tags that were used to find them are cleared.
    this.rootLayout.setTag(null);
    this.name.setTag(null);
    this.version.setTag(null);
    this.author.setTag(null);
    this.licenseText.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    final names.summary.NameSummary license = this.license;
    String licenseVersion = null;
    String licenseSubtitle = null;
    String licenseAuthor = null;
    String licenseTitle = null;

    // Either bit, 0x1 or 0x2, triggers the reads; when license is null all four strings stay null
    // and each view is given null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (license != null) {
        licenseVersion = license.getLeadFirst();
        licenseSubtitle = license.getSubtitle();
        licenseAuthor = license.joinNames();
        licenseTitle = license.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Each view gets one summary value: name gets joinNames(), version gets getLeadFirst(),
      // author gets getTitle(), and licenseText gets getSubtitle().
      features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.name, null, licenseAuthor);
      features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.version, null, licenseVersion);
      features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.author, null, licenseTitle);
      features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.licenseText, null, licenseSubtitle);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 30 is the variable ID for license; any other ID is ignored and false is returned so the
    // caller knows nothing was set.
    if (30 == variableId) {
      setLicense((names.summary.NameSummary) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLicense(@Nullable names.summary.NameSummary license) {
    this.license = license;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of property 30, then schedules executeBindings instead of binding at
    // once.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns instead of OR-ing, so pending bits are replaced by the full-invalidation
            // bit, which still passes the 0x3 test.
            dirtyFlags = 0x2L;
    }
    requestRebind();
  }


}
