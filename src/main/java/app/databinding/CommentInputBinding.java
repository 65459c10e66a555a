/*
 * Connects an inflated layout to a FeedbackPopupConfig view model. The constructor collects the
 * root ConstraintLayout, an EditText, a MaterialButton and a TextView into a four-slot array and
 * hands the three child views to the superclass. Setting the view model marks dirty bit 0x1 and
 * requests a rebind. executeBindings later reads the view model's comment question and passes it
 * to bindTextBy for the characterCount TextView. Dirty bits are read and written only under the
 * instance lock, so setters and the binding pass can run on different threads.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommentInputBinding extends FeedbackCommentPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: commentInput to slot 2 and nextButton to
        // slot 3. Slot 0 holds the root, and slot 1 holds a TextView that has no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.commentInput, 2);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.nextButton, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit 0x1L: viewModel, bit 0x2L: invalidateAll
    private long dirtyFlags = 0xffffffffffffffffL;

    public CommentInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.characterCount.setTag(null);
        setRootTag(root);
        // Sets only the invalidateAll bit and schedules the first pass, so characterCount is bound
        // even if no view model is ever set; in that case it receives a null question.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. Bit 0x2 alone is enough because
                // executeBindings tests the combined mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the view model. Any other id returns false, and a value of another type
        // fails the cast with ClassCastException.
        if (7 == variableId) {
            setViewModel((common.ui.FeedbackPopupConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable common.ui.FeedbackPopupConfig ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags in one locked step. A setter called during the
        // pass then sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        common.ui.FeedbackPopupConfig viewModel = this.viewModel;
        // viewModel.commentQuestion
        features.rotas.rotaplus.shareable.TextCreator viewModelCommentQuestion = null;




        // Example: after setViewModel alone, the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so the
        // question is read again. A null view model yields a null question.
        if ((dirtyFlags & 0x3L) != 0) {


                // read viewModel != null ? viewModel.commentQuestion : null
                viewModelCommentQuestion = ((viewModel) != (null)) ? (viewModel.getCommentQuestion()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.characterCount, viewModelCommentQuestion, null);
        }
    }
}
