/*
 * Data-binding implementation for a feedback score panel with one variable, a FeedbackPopupConfig.
 * setVariable routes variable ID 7 to setFeedbackScore, which stores the config, sets dirty bit 0,
 * notifies observers and requests a rebind. executeBindings then reads three TextCreator values
 * from the config, or null when it is absent. It passes them to bindTextBy for the title,
 * description and score value text views. invalidateAll sets bit 1, so a full rebind runs the same
 * updates.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cyrevel.com.cyrevel.R;

import common.ui.FeedbackPopupConfig;

import features.rotas.rotaplus.shareable.TextCreator;

public class RatingBinding extends FeedbackPanelScoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 4 and 5 are listed by ID. Slots 1 to 3 are the text views the constructor
        // casts from the array, and slot 0 becomes mboundView0.
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.nextButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RatingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot index used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RatingBar) bindings[4]
            );
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 alone. executeBindings tests the mask 0x3, so this triggers the text
                // updates just as bit 0 would.
                mDirtyFlags = 0x2L;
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
        // Only ID 7 is accepted and forwarded to setFeedbackScore; any other ID leaves state
        // untouched and returns false.
        if (7 == variableId) {
            setFeedbackScore((FeedbackPopupConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackScore(@Nullable FeedbackPopupConfig FeedbackScore) {
        // Null is allowed; executeBindings then passes null to all three text adapters.
        this.mFeedbackScore = FeedbackScore;
        synchronized(this) {
            // Bit 0 marks the config as changed; OR keeps any bits already pending, such as bit 1.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same ID 7 that setVariable accepts, then schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The config is read once into a local, so all three texts in this pass come from the same
        // object.
        FeedbackPopupConfig feedbackScore = mFeedbackScore;
        TextCreator feedbackScoreC = null;
        TextCreator feedbackScoreE = null;
        TextCreator feedbackScoreD = null;

        // Mask 0x3 covers bit 0 (config set) and bit 1 (invalidateAll). Example: after the
        // constructor's invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3 = 0x2, so the texts are
        // bound even if no config was ever set.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a config all three values stay null.
                if (feedbackScore != null) {
                    // read feedbackScore.getHighScoreLabel()
                    feedbackScoreC = feedbackScore.getHighScoreLabel();
                    // read feedbackScore.getScoreQuestion()
                    feedbackScoreE = feedbackScore.getScoreQuestion();
                    // read feedbackScore.getLowScoreLabel()
                    feedbackScoreD = feedbackScore.getLowScoreLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairing as written: title gets the high score label, description the low score
            // label, and the score value view the score question.
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.titleText, feedbackScoreC, null);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.descriptionText, feedbackScoreD, null);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.scoreValueText, feedbackScoreE, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackScore
        flag 1 (0x2L): null
    flag mapping end*/
}
