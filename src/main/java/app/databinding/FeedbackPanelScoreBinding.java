/*
 * Exposes the views of the feedback_panel_score layout, namely title, description, score value
 * text, rating bar and submit button, together with a bindable FeedbackPopupConfig. bind attaches
 * to an already inflated view through ViewDataBinding.bind with the layout ID. The concrete
 * subclass implements setFeedbackScore to push the config into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class FeedbackPanelScoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final TextView scoreValueText;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView titleText;
    /**
     * Backing value for getFeedbackScore, written through setFeedbackScore in the subclass; it
     * stays null until set.
     */
    @Bindable
    protected common.ui.FeedbackPopupConfig mFeedbackScore;

    /**
     * Parameters come in the order title, description, button, score text, rating bar, which
     * differs from field order; each is assigned by name.
     */
    protected FeedbackPanelScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title_text, android.widget.TextView description_text, com.google.android.material.button.MaterialButton submit_button, android.widget.TextView score_value_text, android.widget.RatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = description_text;
        this.submitButton = submit_button;
        this.scoreValueText = score_value_text;
        this.ratingBar = ratingBar;
        this.titleText = title_text;
    }

    public static FeedbackPanelScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedbackPanelScoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells the framework which binding to build for the view; the result is
        // cast to this type.
        return (FeedbackPanelScoreBinding)bind(component, view, R.layout.feedback_panel_score);
    }

    public abstract void setFeedbackScore(@Nullable common.ui.FeedbackPopupConfig FeedbackScore);

    @Nullable
    public common.ui.FeedbackPopupConfig getFeedbackScore() {
      return mFeedbackScore;
    }

}
