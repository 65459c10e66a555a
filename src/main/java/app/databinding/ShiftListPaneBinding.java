/*
 * Abstract data-binding base for a shift list pane layout. It keeps seven view references and
 * three bindable variables: actions, view model and UI state. Each setter is abstract, and each
 * getter returns the protected field as is, which is null until its setter runs. The static bind
 * methods attach a binding to an already inflated view of the fragment_shift_list_pane layout and
 * cast the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cyrevel.com.cyrevel.R;

import com.google.android.material.button.MaterialButton;

import features.rotas.rotaplus.ShiftListPane;
import features.rotas.rotaplus.ShiftListViewModel;
import features.rotas.rotaplus.ShiftPaneState;

public abstract class ShiftListPaneBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RecyclerView shiftList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final MaterialButton secondaryButton;

    @Bindable
    protected ShiftListPane.Actions actions;
    @Bindable
    protected ShiftListViewModel.Pane viewModel;
    @Bindable
    protected ShiftPaneState uiState;

    /**
     * Parameters arrive in the layout's own view order, which is why their names do not all match
     * the fields they fill.
     */
    protected ShiftListPaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleText, TextView subtitleText, TextView detailsText, TextView dateText,
                                   MaterialButton contentContainer, ConstraintLayout infoLayout, TextView loadingIndicator,
                                   TextView emptyStateText, TextView footerText, RecyclerView shiftList,
                                   SwipeRefreshLayout refreshLayout, MaterialButton secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The MaterialButton passed as contentContainer is the one exposed as addButton.
        this.addButton = contentContainer;
        this.footerText = footerText;
        this.shiftList = shiftList;
        this.refreshLayout = refreshLayout;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setActions(@Nullable ShiftListPane.Actions actions);

    @Nullable
    public ShiftListPane.Actions getActions() {
      return actions;
    }

    public abstract void setViewModel(@Nullable ShiftListViewModel.Pane viewModel);

    @Nullable
    public ShiftListViewModel.Pane getViewModel() {
      return viewModel;
    }

    public abstract void setUiState(@Nullable ShiftPaneState uiState);

    @Nullable
    public ShiftPaneState getUiState() {
      return uiState;
    }

    /**
     * Uses the process-wide default DataBindingComponent, which may be null if none was set.
     */
    public static ShiftListPaneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShiftListPaneBinding bind(@NonNull View view,
                                            @Nullable Object component) {
        // Binding is looked up for the fragment_shift_list_pane layout; the cast assumes the view
        // was inflated from that layout.
        return ((ShiftListPaneBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shift_list_pane));
    }
}
