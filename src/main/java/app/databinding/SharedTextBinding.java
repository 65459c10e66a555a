/*
 * Binds two nullable strings to two labels inside a container layout. The setters store the text,
 * set one dirty bit each and request a rebind. executeBindings copies and clears the bits under a
 * lock, then passes each changed string through the bindTextBy adapter to its label.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SharedTextBinding  extends BaseSharedTextBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No views carry IDs; the three tagged views fill slots 0 to 2 of the bindings array through
    // their binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.TextView firstLabel;
  @NonNull
  private final android.widget.TextView secondLabel;

  public SharedTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SharedTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.containerLayout.setTag(null);
    this.firstLabel = (android.widget.TextView) bindings[1];
    this.firstLabel.setTag(null);
    this.secondLabel = (android.widget.TextView) bindings[2];
    this.secondLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full refresh bit; executeBindings tests it in both masks, so both labels
        // are rebound.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // IDs 29 and 65 match those the setters pass to notifyPropertyChanged; other IDs return false
    // and store nothing.
    if (29 == variableId) {
      setFirstText((String) variable);
    }
    else if (65 == variableId) {
      setSecondText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFirstText(@Nullable String FirstText) {
    // The first text is kept in mTitle, the field executeBindings reads as firstText.
    this.mTitle = FirstText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  public void setSecondText(@Nullable String SecondText) {
    // The second text is kept in mSubtitle, which executeBindings reads as secondText.
    this.mSubtitle = SecondText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means a setter that runs during this pass sets a fresh
    // bit and triggers another rebind, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String firstText = mTitle;
        java.lang.String secondText = mSubtitle;
        // For example, after setSecondText alone the flags are 0x2, so only the 0x6 test passes
        // and firstLabel is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.firstLabel, null, firstText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.secondLabel, null, secondText);
        }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
