/*
 * Binds a RequestViewModel's 29 LiveData values onto the widgets of an absence request form:
 * absence picker, info view, date-time and duration selectors, banner, save and submit buttons and
 * notes view. Each LiveData is observed under its own local field id, and when it emits, the
 * matching bit is set in the shared mDirtyFlags word and a rebind is scheduled. setViewModel sets
 * bit 29 and invalidateAll sets bit 30, and every read block checks both bits, so either call
 * refreshes the whole form. executeBindings takes and clears the flags under the object's lock,
 * re-reads and re-registers only the dirty LiveData, then hands each value to a static
 * AbsenceFormBindings method for its view. Every access to mDirtyFlags is synchronized on this
 * instance, so bits set while a pass is running are kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.LoadingFloatingActionButton;

import app.absence.request.AbsencePolicy;
import app.absence.request.DurationState;

import features.absence.common.domain.models.AbsenceType;
import features.absence.common.domain.modelsV2.Absence;
import features.absence.common.domain.modelsV2.BaseAbsence;
import features.absence.common.domain.modelsV2.Duration;
import features.absence.journey.form.AbsenceFormBindings;
import features.absence.journey.form.viewModels.RequestViewModel;
import features.absence.journey.form.widgets.AbsencePickerView2;
import features.absence.journey.form.widgets.DateTimeSelectionView;
import features.absence.journey.form.widgets.DurationSelectionView;
import features.absence.journey.form.widgets.EapBannerCard;
import features.absence.journey.form.widgets.InfoView;
import features.absence.journey.form.widgets.NotesView;
import features.absence.journey.form.widgets.OvertimeRewardPickerView;
import features.absence.journey.form.widgets.SearchView;
import features.absence.journey.form.widgets.SicknessDocumentsView;

import java.time.LocalDate;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Keeps no state of its own beyond mDirtyFlags and rootLayout; viewModel and the widget fields it
 * assigns to, such as absencePicker and saveButton, belong to RequestFormBinding and are filled
 * through the super constructor.
 */
public class AbsenceRequestFormBindingImpl extends RequestFormBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this form.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of widgets that take no bound value to their slot in the array built by
     * mapBindings. Slots 9 to 16 are filled this way, while slots 0 to 8 hold the root and the
     * bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topContainer, 9);
        sViewsWithIds.put(androidx.preference.R.id.scrollView, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.rewardType, 12);
        sViewsWithIds.put(R.id.listAttachedDocumentsView, 13);
        sViewsWithIds.put(R.id.searchView, 14);
        // loadingOverlay and startingProgress (slots 15 and 16) are passed to the superclass as a
        // plain View and a ProgressBar, and executeBindings never touches them.
        sViewsWithIds.put(R.id.loadingOverlay, 15);
        sViewsWithIds.put(R.id.startingProgress, 16);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The array size of 17 covers slots 0 to 16: the root at 0, the eight bound widgets at 1 to 8
     * and the id-only views from sViewsWithIds at 9 to 16. The private constructor below casts
     * each slot to its widget type.
     */
    public AbsenceRequestFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AbsenceRequestFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 29 is the number of LiveData slots this binding can observe, matching the local field
        // ids 0 to 28 used by updateLiveDataRegistration and onFieldChange. Each cast must match
        // the widget type in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 29
            , (AbsencePickerView2) bindings[1]
            , (InfoView) bindings[5]
            , (LinearLayout) bindings[11]
            , (DateTimeSelectionView) bindings[3]
            , (DurationSelectionView) bindings[4]
            , (EapBannerCard) bindings[2]
            , (LoadingFloatingActionButton) bindings[7]
            , (LoadingFloatingActionButton) bindings[8]
            , (SicknessDocumentsView) bindings[13]
            , (View) bindings[15]
            , (NotesView) bindings[6]
            , (OvertimeRewardPickerView) bindings[12]
            , (ScrollView) bindings[10]
            , (SearchView) bindings[14]
            , (ProgressBar) bindings[16]
            , (View) bindings[9]
            );
        // The tags of the bound widgets and the root are cleared after mapping, because they were
        // needed only to place the views in the bindings array.
        this.absencePicker.setTag(null);
        this.infoView.setTag(null);
        this.dateTimeSelection.setTag(null);
        this.durationSelection.setTag(null);
        this.eapBanner.setTag(null);
        this.saveButton.setTag(null);
        this.submitButton.setTag(null);
        // The root RelativeLayout from slot 0 is kept in this class's own final field and gets no
        // bound values later.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notesView.setTag(null);
        // Attaches this binding to the root view so that the binding can later be fetched from
        // that view.
        setRootTag(root);
        // Marks the whole form dirty so that the first executeBindings pass reads every LiveData
        // and registers every observer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. Bit 30 (0x40000000) is part of
                // every block mask in executeBindings, so this one bit forces all 29 reads and all
                // view updates, and any other pending bits add nothing.
                mDirtyFlags = 0x40000000L;
        }
        // Schedules a rebind pass rather than binding on the spot.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including right after construction and after
     * setViewModel. It returns false only once executeBindings has cleared the flags and no change
     * has arrived since.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 41 is accepted and routed to setViewModel; a value that is neither null nor
     * a RequestViewModel fails the cast there. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((RequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 29 (0x20000000), which every read block includes, so the next pass re-reads all 29
     * LiveData from the new model and moves each observer onto the new instances. A null model
     * makes every read fall back to null or false.
     */
    @Override
    public void setViewModel(@Nullable RequestViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        // Notifies property listeners under id 41, the same id that setVariable routes here,
        // before the rebind is requested.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot it was registered under
     * through updateLiveDataRegistration. Each case casts to that slot's type and hands off to a
     * handler that sets bit 1 << localFieldId. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBooleanChanged0((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onBooleanChanged1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onIntegerChanged2((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onDurationChanged3((androidx.lifecycle.LiveData<features.absence.common.domain.modelsV2.Duration>) object, fieldId);
            case 4 :
                return onDurationChanged4((androidx.lifecycle.LiveData<features.absence.common.domain.modelsV2.Duration>) object, fieldId);
            case 5 :
                return onBooleanChanged5((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onStringChanged6((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onAbsenceTypePairChanged7((androidx.lifecycle.LiveData<kotlin.Pair<features.absence.common.domain.models.AbsenceType, java.util.List<kotlin.Pair<features.absence.common.domain.models.AbsenceType, features.absence.common.domain.modelsV2.BaseAbsence>>>>) object, fieldId);
            case 8 :
                return onIntegerChanged8((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onBooleanChanged9((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onPairChanged10((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.Integer>>) object, fieldId);
            case 11 :
                return onBooleanChanged11((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onIntegerChanged12((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onTripleChanged13((androidx.lifecycle.LiveData<kotlin.Triple<features.absence.common.domain.modelsV2.Absence.Point,features.absence.common.domain.modelsV2.Absence.Point,java.lang.Boolean>>) object, fieldId);
            case 14 :
                return onStringChanged14((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onPairChanged15((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.Integer>>) object, fieldId);
            case 16 :
                return onDateChanged16((androidx.lifecycle.LiveData<java.time.LocalDate>) object, fieldId);
            case 17 :
                return onIntegerChanged17((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onBooleanChanged18((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onDurationChanged19((androidx.lifecycle.LiveData<features.absence.common.domain.modelsV2.Duration>) object, fieldId);
            case 20 :
                return onPairChanged20((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.Integer>>) object, fieldId);
            case 21 :
                return onDurationInfoChanged21((androidx.lifecycle.LiveData<app.absence.request.DurationState>) object, fieldId);
            case 22 :
                return onBooleanChanged22((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onBooleanChanged23((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onBooleanChanged24((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onIntegerChanged25((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 26 :
                return onPickerStateChanged26((androidx.lifecycle.LiveData<app.absence.request.AbsencePolicy>) object, fieldId);
            case 27 :
                return onPickerStateChanged27((androidx.lifecycle.LiveData<app.absence.request.AbsencePolicy>) object, fieldId);
            case 28 :
                return onPairListChanged28((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.util.List<java.lang.String>>>) object, fieldId);
        }
        // Ids outside 0 to 28 are never registered by this binding, so they fall through to false.
        return false;
    }
    /**
     * Sets bit 0 (0x1) on a fieldId 0 change and returns true to request a rebind; executeBindings
     * then re-reads showProgress for bindStartTimeEnabled on dateTimeSelection. Any other fieldId
     * leaves the flags alone and returns false.
     */
    private boolean onBooleanChanged0(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 1 (0x2): a showConflicts change re-runs only the block masked 0x60000002, then
     * bindConflicts on dateTimeSelection.
     */
    private boolean onBooleanChanged1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowConflicts, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 2 (0x4) shares one mask with bit 17, so a hintRes change also re-reads subtitleRes
     * before bindErrors runs on durationSelection.
     */
    private boolean onIntegerChanged2(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelHintRes, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 3 (0x8) marks requestedDuration, which is bound through bindDurationRange on
     * durationSelection.
     */
    private boolean onDurationChanged3(androidx.lifecycle.LiveData<features.absence.common.domain.modelsV2.Duration> ViewModelRequestedDuration, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 4 (0x10) marks totalDuration, which bindToilBalance binds to absencePicker.
     */
    private boolean onDurationChanged4(androidx.lifecycle.LiveData<features.absence.common.domain.modelsV2.Duration> ViewModelTotalDuration, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 5 (0x20) marks hasChanges; the next pass unboxes it and calls bindLoading on
     * absencePicker.
     */
    private boolean onBooleanChanged5(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasChanges, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 6 (0x40) marks note, which ends up in bindNotesText on notesView.
     */
    private boolean onStringChanged6(androidx.lifecycle.LiveData<java.lang.String> ViewModelNote, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 7 (0x80) marks absenceTypeOptions. The whole pair, list included, is re-read and handed
     * to bindAbsenceTypes, so this code never updates part of the list.
     */
    private boolean onAbsenceTypePairChanged7(androidx.lifecycle.LiveData<kotlin.Pair<features.absence.common.domain.models.AbsenceType, java.util.List<kotlin.Pair<features.absence.common.domain.models.AbsenceType, features.absence.common.domain.modelsV2.BaseAbsence>>>> ViewModelAbsenceTypeOptions, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 8 (0x100) shares the mask 0x62000100 with bit 25, so countRes and iconRes are always
     * re-bound together through bindWarningDates.
     */
    private boolean onIntegerChanged8(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCountRes, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 9 (0x200) marks showDetails, which is unboxed and passed to bindSingleMinute on
     * durationSelection.
     */
    private boolean onBooleanChanged9(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDetails, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 10 (0x400) marks primaryActionState, a Boolean–Integer pair passed to bindDeclineButton
     * on saveButton.
     */
    private boolean onPairChanged10(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.Integer>> ViewModelPrimaryActionState, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 11 (0x800) marks isSubmitting, which drives bindEndTimeEnabled on dateTimeSelection.
     */
    private boolean onBooleanChanged11(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSubmitting, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) marks titleRes, an Integer passed, possibly null, to bindErrorMessage on
     * dateTimeSelection.
     */
    private boolean onIntegerChanged12(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTitleRes, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) is paired with bit 27 in the mask 0x68002000, so a pointsWithFlag change
     * re-reads endPoint as well before bindDateTimeConfig runs.
     */
    private boolean onTripleChanged13(androidx.lifecycle.LiveData<kotlin.Triple<features.absence.common.domain.modelsV2.Absence.Point,features.absence.common.domain.modelsV2.Absence.Point,java.lang.Boolean>> ViewModelPointsWithFlag, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) marks title, the String that bindTextWarning binds to infoView.
     */
    private boolean onStringChanged14(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) marks the cancelButtonState LiveData registered in slot 15, which
     * bindConfirmButton binds to submitButton.
     */
    private boolean onPairChanged15(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.Integer>> ViewModelDurationState, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) marks selectedDate, a LocalDate passed to bindPaidOn on absencePicker.
     */
    private boolean onDateChanged16(androidx.lifecycle.LiveData<java.time.LocalDate> ViewModelSelectedDate, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) is the second bit of the 0x60020004 mask, so a subtitleRes change re-reads
     * hintRes too and calls bindErrors with both values.
     */
    private boolean onIntegerChanged17(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSubtitleRes, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) marks showDocuments, which is unboxed and passed to bindLoadingButton on
     * saveButton.
     */
    private boolean onBooleanChanged18(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDocuments, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) marks remainingDuration, which bindDuration binds to dateTimeSelection.
     */
    private boolean onDurationChanged19(androidx.lifecycle.LiveData<features.absence.common.domain.modelsV2.Duration> ViewModelRemainingDuration, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) marks secondaryActionState, passed to bindDeleteButton on absencePicker.
     */
    private boolean onPairChanged20(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.Integer>> ViewModelSecondaryActionState, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) marks navigationEvent, whose DurationState value goes to bindBanner on
     * eapBanner.
     */
    private boolean onDurationInfoChanged21(androidx.lifecycle.LiveData<app.absence.request.DurationState> ViewModelNavigationEvent, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) marks showDates, which is unboxed and passed to bindLoadingButton on
     * submitButton.
     */
    private boolean onBooleanChanged22(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDates, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 23 (0x800000) marks showConfirm, which is passed to submitButton through
     * bindEnabledButton.
     */
    private boolean onBooleanChanged23(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowConfirm, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) marks canSubmit, which is applied to saveButton through
     * bindEnabledButton.
     */
    private boolean onBooleanChanged24(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000) is iconRes's bit inside the shared 0x62000100 mask; either this bit or
     * bit 8 re-binds bindWarningDates with both values.
     */
    private boolean onIntegerChanged25(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIconRes, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 26 (0x4000000) marks summaryPoint, an AbsencePolicy passed to bindDurationConfig on
     * durationSelection.
     */
    private boolean onPickerStateChanged26(androidx.lifecycle.LiveData<app.absence.request.AbsencePolicy> ViewModelSummaryPoint, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 27 (0x8000000) marks endPoint. Example: an endPoint emission sets 0x8000000, and
     * 0x8000000 & 0x68002000 is nonzero, so pointsWithFlag is re-read too and bindDateTimeConfig
     * gets both values. Meanwhile 0x8000000 & 0x60000001 is 0, so the showProgress block is
     * skipped.
     */
    private boolean onPickerStateChanged27(androidx.lifecycle.LiveData<app.absence.request.AbsencePolicy> ViewModelEndPoint, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 28 (0x10000000) marks formMessage, the highest slot; the next pass re-reads it and calls
     * bindWarningMessage on infoView.
     */
    private boolean onPairListChanged28(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.util.List<java.lang.String>>> ViewModelValidationErrors, int fieldId) {

        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: it first re-reads each dirty LiveData and re-registers its observer,
     * then passes the values to AbsenceFormBindings. The read and the apply step for a value use
     * the same mask, so a view is never handed a default that was not read in this pass.
     */
    @java.lang.Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a LiveData that emits
        // while the views are being updated sets a fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every block in this pass uses the same model, even if
        // setViewModel replaces it meanwhile.
        RequestViewModel viewModel = this.viewModel;
        // Primitive booleans start as false and object values as null; each stands only until its
        // dirty block reads the real value.
        boolean viewModelShowProgressGetValue = false;
        Boolean viewModelShowConflictsGetValue = null;
        Integer viewModelHintResGetValue = null;
        Integer viewModelSubtitleResGetValue = null;
        Duration viewModelRequestedDurationGetValue = null;
        Duration viewModelTotalDurationGetValue = null;
        boolean viewModelHasChangesGetValue = false;
        String viewModelNoteGetValue = null;
        Pair<AbsenceType, List<Pair<AbsenceType, BaseAbsence>>> viewModelAbsenceTypeOptionsGetValue = null;
        Integer viewModelCountResGetValue = null;
        Integer viewModelIconResGetValue = null;
        boolean viewModelShowDetailsGetValue = false;
        Pair<Boolean, Integer> viewModelPrimaryActionStateGetValue = null;
        boolean viewModelIsSubmittingGetValue = false;
        Integer viewModelTitleResGetValue = null;
        Triple<Absence.Point, Absence.Point, Boolean> viewModelPointsWithFlagGetValue = null;
        AbsencePolicy viewModelEndPointGetValue = null;
        String viewModelTitleGetValue = null;
        Pair<Boolean, Integer> viewModelDurationStateGetValue = null;
        LocalDate viewModelSelectedDateGetValue = null;
        boolean viewModelShowDocumentsGetValue = false;
        Duration viewModelRemainingDurationGetValue = null;
        Pair<Boolean, Integer> viewModelSecondaryActionStateGetValue = null;
        DurationState viewModelNavigationEventGetValue = null;
        boolean viewModelShowDatesGetValue = false;
        boolean viewModelShowConfirmGetValue = false;
        boolean viewModelCanSubmitGetValue = false;
        AbsencePolicy viewModelSummaryPointGetValue = null;
        Pair<Integer, List<String>> viewModelValidationErrorsGetValue = null;

        // A set bit anywhere from 0 to 30 means at least one read is needed. The apply steps below
        // use masks that are subsets of 0x7fffffff, so with no bits set nothing runs.
        if ((dirtyFlags & 0x7fffffffL) != 0) {


            // Each read mask is the value's own bit plus 0x60000000 (bit 29 for a new viewModel,
            // bit 30 for invalidateAll), so a block runs when its LiveData emitted or when the
            // whole form is refreshed.
            if ((dirtyFlags & 0x60000001L) != 0) {
                    LiveData<Boolean> viewModelShowProgress = null;
                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    // Re-registering slot 0 replaces any observer on an earlier LiveData instance
                    // in that slot, and passing null when there is no view model removes it, so
                    // only the current instance can set bit 0 later.
                    updateLiveDataRegistration(0, viewModelShowProgress);
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
                }
            if ((dirtyFlags & 0x60000002L) != 0) {
                    LiveData<Boolean> viewModelShowConflicts = null;
                    if (viewModel != null) {
                        // read viewModel.showConflicts
                        viewModelShowConflicts = viewModel.getShowConflicts();
                    }
                    updateLiveDataRegistration(1, viewModelShowConflicts);
                    // showConflicts stays boxed, so bindConflicts receives null when the view
                    // model, the LiveData or its value is missing.
                    if (viewModelShowConflicts != null) {
                        // read viewModel.showConflicts.getValue()
                        viewModelShowConflictsGetValue = viewModelShowConflicts.getValue();
                    }
                }
            // hintRes (bit 2) and subtitleRes (bit 17) are read together because bindErrors takes
            // both; the mask 0x60020004 fires on either bit, so a change to one re-reads and
            // re-binds both.
            if ((dirtyFlags & 0x60020004L) != 0) {
                    LiveData<Integer> viewModelHintRes = null;
                    LiveData<Integer> viewModelSubtitleRes = null;
                    if (viewModel != null) {
                        // read viewModel.hintRes
                        viewModelHintRes = viewModel.getHintRes();
                        // read viewModel.subtitleRes
                        viewModelSubtitleRes = viewModel.getSubtitleRes();
                    }
                    // Both are registered even when only one of them changed, each under its own
                    // slot, so later emissions still set their separate bits.
                    updateLiveDataRegistration(2, viewModelHintRes);
                    updateLiveDataRegistration(17, viewModelSubtitleRes);
                    if (viewModelHintRes != null) {
                        // read viewModel.hintRes.getValue()
                        viewModelHintResGetValue = viewModelHintRes.getValue();
                    }
                    if (viewModelSubtitleRes != null) {
                        // read viewModel.subtitleRes.getValue()
                        viewModelSubtitleResGetValue = viewModelSubtitleRes.getValue();
                    }
                }
            if ((dirtyFlags & 0x60000008L) != 0) {
                    LiveData<Duration> viewModelRequestedDuration = null;
                    if (viewModel != null) {
                        // read viewModel.requestedDuration
                        viewModelRequestedDuration = viewModel.getRequestedDuration();
                    }
                    updateLiveDataRegistration(3, viewModelRequestedDuration);
                    if (viewModelRequestedDuration != null) {
                        // read viewModel.requestedDuration.getValue()
                        viewModelRequestedDurationGetValue = viewModelRequestedDuration.getValue();
                    }
                }
            if ((dirtyFlags & 0x60000010L) != 0) {
                    LiveData<Duration> viewModelTotalDuration = null;
                    if (viewModel != null) {
                        // read viewModel.totalDuration
                        viewModelTotalDuration = viewModel.getTotalDuration();
                    }
                    updateLiveDataRegistration(4, viewModelTotalDuration);
                    if (viewModelTotalDuration != null) {
                        // read viewModel.totalDuration.getValue()
                        viewModelTotalDurationGetValue = viewModelTotalDuration.getValue();
                    }
                }
            // hasChanges is unboxed in the same way as showProgress, so a missing value reaches
            // bindLoading as false.
            if ((dirtyFlags & 0x60000020L) != 0) {
                    LiveData<Boolean> viewModelHasChanges = null;
                    if (viewModel != null) {
                        // read viewModel.hasChanges
                        viewModelHasChanges = viewModel.getHasChanges();
                    }
                    updateLiveDataRegistration(5, viewModelHasChanges);
                    // read viewModel.hasChanges.getValue()
                    viewModelHasChangesGetValue = ViewDataBinding.safeUnbox(viewModelHasChanges != null ? viewModelHasChanges.getValue() : null);
                }
            if ((dirtyFlags & 0x60000040L) != 0) {
                    LiveData<String> viewModelNote = null;
                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.getNote();
                    }
                    updateLiveDataRegistration(6, viewModelNote);
                    if (viewModelNote != null) {
                        // read viewModel.note.getValue()
                        viewModelNoteGetValue = viewModelNote.getValue();
                    }
                }
            // absenceTypeOptions holds a pair of an AbsenceType and a list of
            // AbsenceType–BaseAbsence pairs, passed whole, or as null, to bindAbsenceTypes.
            if ((dirtyFlags & 0x60000080L) != 0) {
                    LiveData<Pair<AbsenceType, List<Pair<AbsenceType, BaseAbsence>>>> viewModelAbsenceTypeOptions = null;
                    if (viewModel != null) {
                        // read viewModel.absenceTypeOptions
                        viewModelAbsenceTypeOptions = viewModel.getAbsenceTypeOptions();
                    }
                    updateLiveDataRegistration(7, viewModelAbsenceTypeOptions);
                    if (viewModelAbsenceTypeOptions != null) {
                        // read viewModel.absenceTypeOptions.getValue()
                        viewModelAbsenceTypeOptionsGetValue = viewModelAbsenceTypeOptions.getValue();
                    }
                }
            // countRes (bit 8) and iconRes (bit 25) share the mask 0x62000100 because
            // bindWarningDates needs both. Their registrations and reads stay separate, so a null
            // iconRes LiveData leaves its value null without affecting countRes.
            if ((dirtyFlags & 0x62000100L) != 0) {
                    LiveData<Integer> viewModelCountRes = null;
                    LiveData<Integer> viewModelIconRes = null;
                    if (viewModel != null) {
                        // read viewModel.countRes
                        viewModelCountRes = viewModel.getCountRes();
                        // read viewModel.iconRes
                        viewModelIconRes = viewModel.getIconRes();
                    }
                    updateLiveDataRegistration(8, viewModelCountRes);
                    updateLiveDataRegistration(25, viewModelIconRes);
                    if (viewModelCountRes != null) {
                        // read viewModel.countRes.getValue()
                        viewModelCountResGetValue = viewModelCountRes.getValue();
                    }
                    if (viewModelIconRes != null) {
                        // read viewModel.iconRes.getValue()
                        viewModelIconResGetValue = viewModelIconRes.getValue();
                    }
                }
            if ((dirtyFlags & 0x60000200L) != 0) {
                    LiveData<Boolean> viewModelShowDetails = null;
                    if (viewModel != null) {
                        // read viewModel.showDetails
                        viewModelShowDetails = viewModel.getShowDetails();
                    }
                    updateLiveDataRegistration(9, viewModelShowDetails);
                    // read viewModel.showDetails.getValue()
                    viewModelShowDetailsGetValue = ViewDataBinding.safeUnbox(viewModelShowDetails != null ? viewModelShowDetails.getValue() : null);
                }
            if ((dirtyFlags & 0x60000400L) != 0) {
                    LiveData<Pair<Boolean, Integer>> viewModelPrimaryActionState = null;
                    if (viewModel != null) {
                        // read viewModel.primaryActionState
                        viewModelPrimaryActionState = viewModel.getPrimaryActionState();
                    }
                    updateLiveDataRegistration(10, viewModelPrimaryActionState);
                    if (viewModelPrimaryActionState != null) {
                        // read viewModel.primaryActionState.getValue()
                        viewModelPrimaryActionStateGetValue = viewModelPrimaryActionState.getValue();
                    }
                }
            // isSubmitting is read through isSubmitting() rather than a get accessor and is
            // unboxed to false when absent.
            if ((dirtyFlags & 0x60000800L) != 0) {
                    LiveData<Boolean> viewModelIsSubmitting = null;
                    if (viewModel != null) {
                        // read viewModel.isSubmitting
                        viewModelIsSubmitting = viewModel.isSubmitting();
                    }
                    updateLiveDataRegistration(11, viewModelIsSubmitting);
                    // read viewModel.isSubmitting.getValue()
                    viewModelIsSubmittingGetValue = ViewDataBinding.safeUnbox(viewModelIsSubmitting != null ? viewModelIsSubmitting.getValue() : null);
                }
            if ((dirtyFlags & 0x60001000L) != 0) {
                    LiveData<Integer> viewModelTitleRes = null;
                    if (viewModel != null) {
                        // read viewModel.titleRes
                        viewModelTitleRes = viewModel.getTitleRes();
                    }
                    updateLiveDataRegistration(12, viewModelTitleRes);
                    if (viewModelTitleRes != null) {
                        // read viewModel.titleRes.getValue()
                        viewModelTitleResGetValue = viewModelTitleRes.getValue();
                    }
                }
            // pointsWithFlag (bit 13) and endPoint (bit 27) are refreshed together for
            // bindDateTimeConfig under the mask 0x68002000.
            if ((dirtyFlags & 0x68002000L) != 0) {
                    LiveData<Triple<Absence.Point, Absence.Point, Boolean>> viewModelPointsWithFlag = null;
                    LiveData<AbsencePolicy> viewModelEndPoint = null;
                    if (viewModel != null) {
                        // read viewModel.pointsWithFlag
                        viewModelPointsWithFlag = viewModel.getPointsWithFlag();
                        // read viewModel.endPoint
                        viewModelEndPoint = viewModel.getEndPoint();
                    }
                    updateLiveDataRegistration(13, viewModelPointsWithFlag);
                    updateLiveDataRegistration(27, viewModelEndPoint);
                    if (viewModelPointsWithFlag != null) {
                        // read viewModel.pointsWithFlag.getValue()
                        viewModelPointsWithFlagGetValue = viewModelPointsWithFlag.getValue();
                    }
                    if (viewModelEndPoint != null) {
                        // read viewModel.endPoint.getValue()
                        viewModelEndPointGetValue = viewModelEndPoint.getValue();
                    }
                }
            if ((dirtyFlags & 0x60004000L) != 0) {
                    LiveData<String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(14, viewModelTitle);
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
                }
            // The cancelButtonState LiveData is held in a local named viewModelDurationState and
            // registered in slot 15; bit 15 (0x8000) later drives bindConfirmButton on
            // submitButton.
            if ((dirtyFlags & 0x60008000L) != 0) {
                    LiveData<Pair<Boolean, Integer>> viewModelDurationState = null;
                    if (viewModel != null) {
                        // read viewModel.cancelButtonState
                        viewModelDurationState = viewModel.getCancelButtonState();
                    }
                    updateLiveDataRegistration(15, viewModelDurationState);
                    if (viewModelDurationState != null) {
                        // read viewModel.cancelButtonState.getValue()
                        viewModelDurationStateGetValue = viewModelDurationState.getValue();
                    }
                }
            if ((dirtyFlags & 0x60010000L) != 0) {
                    LiveData<LocalDate> viewModelSelectedDate = null;
                    if (viewModel != null) {
                        // read viewModel.selectedDate
                        viewModelSelectedDate = viewModel.getSelectedDate();
                    }
                    updateLiveDataRegistration(16, viewModelSelectedDate);
                    if (viewModelSelectedDate != null) {
                        // read viewModel.selectedDate.getValue()
                        viewModelSelectedDateGetValue = viewModelSelectedDate.getValue();
                    }
                }
            // showDocuments is unboxed before it reaches bindLoadingButton on saveButton, so it is
            // false when no view model is set.
            if ((dirtyFlags & 0x60040000L) != 0) {
                    LiveData<Boolean> viewModelShowDocuments = null;
                    if (viewModel != null) {
                        // read viewModel.showDocuments
                        viewModelShowDocuments = viewModel.getShowDocuments();
                    }
                    updateLiveDataRegistration(18, viewModelShowDocuments);
                    // read viewModel.showDocuments.getValue()
                    viewModelShowDocumentsGetValue = ViewDataBinding.safeUnbox(viewModelShowDocuments != null ? viewModelShowDocuments.getValue() : null);
                }
            if ((dirtyFlags & 0x60080000L) != 0) {
                    LiveData<Duration> viewModelRemainingDuration = null;
                    if (viewModel != null) {
                        // read viewModel.remainingDuration
                        viewModelRemainingDuration = viewModel.getRemainingDuration();
                    }
                    updateLiveDataRegistration(19, viewModelRemainingDuration);
                    if (viewModelRemainingDuration != null) {
                        // read viewModel.remainingDuration.getValue()
                        viewModelRemainingDurationGetValue = viewModelRemainingDuration.getValue();
                    }
                }
            if ((dirtyFlags & 0x60100000L) != 0) {
                    LiveData<Pair<Boolean, Integer>> viewModelSecondaryActionState = null;
                    if (viewModel != null) {
                        // read viewModel.secondaryActionState
                        viewModelSecondaryActionState = viewModel.getSecondaryActionState();
                    }
                    updateLiveDataRegistration(20, viewModelSecondaryActionState);
                    if (viewModelSecondaryActionState != null) {
                        // read viewModel.secondaryActionState.getValue()
                        viewModelSecondaryActionStateGetValue = viewModelSecondaryActionState.getValue();
                    }
                }
            // navigationEvent yields a DurationState, registered in slot 21 and passed on
            // unchanged, possibly null, to bindBanner.
            if ((dirtyFlags & 0x60200000L) != 0) {
                    LiveData<DurationState> viewModelNavigationEvent = null;
                    if (viewModel != null) {
                        // read viewModel.navigationEvent
                        viewModelNavigationEvent = viewModel.getNavigationEvent();
                    }
                    updateLiveDataRegistration(21, viewModelNavigationEvent);
                    if (viewModelNavigationEvent != null) {
                        // read viewModel.navigationEvent.getValue()
                        viewModelNavigationEventGetValue = viewModelNavigationEvent.getValue();
                    }
                }
            if ((dirtyFlags & 0x60400000L) != 0) {
                    LiveData<Boolean> viewModelShowDates = null;
                    if (viewModel != null) {
                        // read viewModel.showDates
                        viewModelShowDates = viewModel.getShowDates();
                    }
                    updateLiveDataRegistration(22, viewModelShowDates);
                    // read viewModel.showDates.getValue()
                    viewModelShowDatesGetValue = ViewDataBinding.safeUnbox(viewModelShowDates != null ? viewModelShowDates.getValue() : null);
                }
            if ((dirtyFlags & 0x60800000L) != 0) {
                    LiveData<Boolean> viewModelShowConfirm = null;
                    if (viewModel != null) {
                        // read viewModel.showConfirm
                        viewModelShowConfirm = viewModel.getShowConfirm();
                    }
                    updateLiveDataRegistration(23, viewModelShowConfirm);
                    // read viewModel.showConfirm.getValue()
                    viewModelShowConfirmGetValue = ViewDataBinding.safeUnbox(viewModelShowConfirm != null ? viewModelShowConfirm.getValue() : null);
                }
            // canSubmit is unboxed and feeds bindEnabledButton on saveButton; with a null model it
            // stays false.
            if ((dirtyFlags & 0x61000000L) != 0) {
                    LiveData<Boolean> viewModelCanSubmit = null;
                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.getCanSubmit();
                    }
                    updateLiveDataRegistration(24, viewModelCanSubmit);
                    // read viewModel.canSubmit.getValue()
                    viewModelCanSubmitGetValue = ViewDataBinding.safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.getValue() : null);
                }
            if ((dirtyFlags & 0x64000000L) != 0) {
                    LiveData<AbsencePolicy> viewModelSummaryPoint = null;
                    if (viewModel != null) {
                        // read viewModel.summaryPoint
                        viewModelSummaryPoint = viewModel.getSummaryPoint();
                    }
                    updateLiveDataRegistration(26, viewModelSummaryPoint);
                    if (viewModelSummaryPoint != null) {
                        // read viewModel.summaryPoint.getValue()
                        viewModelSummaryPointGetValue = viewModelSummaryPoint.getValue();
                    }
                }
            // formMessage, read into viewModelValidationErrors, uses bit 28 (0x10000000); together
            // with bits 29 and 30 that gives the mask 0x70000000.
            if ((dirtyFlags & 0x70000000L) != 0) {
                    LiveData<Pair<Integer, List<String>>> viewModelValidationErrors = null;
                    if (viewModel != null) {
                        // read viewModel.formMessage
                        viewModelValidationErrors = viewModel.getFormMessage();
                    }
                    updateLiveDataRegistration(28, viewModelValidationErrors);
                    if (viewModelValidationErrors != null) {
                        // read viewModel.formMessage.getValue()
                        viewModelValidationErrorsGetValue = viewModelValidationErrors.getValue();
                    }
                }
        }
        // Each call below is guarded by exactly the mask of the block that read its value. If one
        // mask were changed without the other, an unread default (null or false) would be pushed
        // into a view.
        if ((dirtyFlags & 0x60000080L) != 0) {
            AbsenceFormBindings.bindAbsenceTypes(this.absencePicker, viewModelAbsenceTypeOptionsGetValue);
        }
        if ((dirtyFlags & 0x60000020L) != 0) {
            // absencePicker gets five separate updates, each driven by its own bit, so a
            // hasChanges change reaches only bindLoading and leaves the other picker bindings
            // alone.
            AbsenceFormBindings.bindLoading(this.absencePicker, viewModelHasChangesGetValue);
        }
        if ((dirtyFlags & 0x60000010L) != 0) {
            AbsenceFormBindings.bindToilBalance(this.absencePicker, viewModelTotalDurationGetValue);
        }
        if ((dirtyFlags & 0x60010000L) != 0) {
            AbsenceFormBindings.bindPaidOn(this.absencePicker, viewModelSelectedDateGetValue);
        }
        if ((dirtyFlags & 0x60100000L) != 0) {
            AbsenceFormBindings.bindDeleteButton(this.absencePicker, viewModelSecondaryActionStateGetValue);
        }
        if ((dirtyFlags & 0x70000000L) != 0) {
            // infoView takes formMessage through bindWarningMessage and title through
            // bindTextWarning; on a full refresh they run in this order.
            AbsenceFormBindings.bindWarningMessage(this.infoView, viewModelValidationErrorsGetValue);
        }
        if ((dirtyFlags & 0x60004000L) != 0) {
            AbsenceFormBindings.bindTextWarning(this.infoView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x60001000L) != 0) {
            AbsenceFormBindings.bindErrorMessage(this.dateTimeSelection, viewModelTitleResGetValue);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            AbsenceFormBindings.bindConflicts(this.dateTimeSelection, viewModelShowConflictsGetValue);
        }
        if ((dirtyFlags & 0x60080000L) != 0) {
            AbsenceFormBindings.bindDuration(this.dateTimeSelection, viewModelRemainingDurationGetValue);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {
            // bindStartTimeEnabled and bindEndTimeEnabled take showProgress and isSubmitting as
            // unboxed booleans, so both receive false while the view model is null.
            AbsenceFormBindings.bindStartTimeEnabled(this.dateTimeSelection, viewModelShowProgressGetValue);
        }
        if ((dirtyFlags & 0x60000800L) != 0) {
            AbsenceFormBindings.bindEndTimeEnabled(this.dateTimeSelection, viewModelIsSubmittingGetValue);
        }
        if ((dirtyFlags & 0x68002000L) != 0) {
            // The arguments go in the order endPoint, then pointsWithFlag.
            AbsenceFormBindings.bindDateTimeConfig(this.dateTimeSelection, viewModelEndPointGetValue, viewModelPointsWithFlagGetValue);
        }
        if ((dirtyFlags & 0x62000100L) != 0) {
            // iconRes is passed first and countRes second.
            AbsenceFormBindings.bindWarningDates(this.dateTimeSelection, viewModelIconResGetValue, viewModelCountResGetValue);
        }
        if ((dirtyFlags & 0x64000000L) != 0) {
            AbsenceFormBindings.bindDurationConfig(this.durationSelection, viewModelSummaryPointGetValue);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            AbsenceFormBindings.bindSingleMinute(this.durationSelection, viewModelShowDetailsGetValue);
        }
        if ((dirtyFlags & 0x60020004L) != 0) {
            // subtitleRes is the first argument and hintRes the second.
            AbsenceFormBindings.bindErrors(this.durationSelection, viewModelSubtitleResGetValue, viewModelHintResGetValue);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {
            // The second argument is always the null literal; only requestedDuration varies.
            AbsenceFormBindings.bindDurationRange(this.durationSelection, viewModelRequestedDurationGetValue, null);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {
            AbsenceFormBindings.bindBanner(this.eapBanner, viewModelNavigationEventGetValue);
        }
        if ((dirtyFlags & 0x61000000L) != 0) {
            // bindEnabledButton serves both buttons: saveButton follows canSubmit (bit 24) and
            // submitButton follows showConfirm (bit 23), so the two are updated independently.
            AbsenceFormBindings.bindEnabledButton(this.saveButton, viewModelCanSubmitGetValue);
        }
        if ((dirtyFlags & 0x60000400L) != 0) {
            // saveButton receives three bindings, from canSubmit, primaryActionState and
            // showDocuments, and a full refresh applies them in that order.
            AbsenceFormBindings.bindDeclineButton(this.saveButton, viewModelPrimaryActionStateGetValue);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {
            AbsenceFormBindings.bindLoadingButton(this.saveButton, viewModelShowDocumentsGetValue);
        }
        if ((dirtyFlags & 0x60800000L) != 0) {
            AbsenceFormBindings.bindEnabledButton(this.submitButton, viewModelShowConfirmGetValue);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {
            // submitButton takes cancelButtonState through bindConfirmButton and showDates through
            // bindLoadingButton.
            AbsenceFormBindings.bindConfirmButton(this.submitButton, viewModelDurationStateGetValue);
        }
        if ((dirtyFlags & 0x60400000L) != 0) {
            AbsenceFormBindings.bindLoadingButton(this.submitButton, viewModelShowDatesGetValue);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {
            // notesView is bound last; the note string is null when no view model, LiveData or
            // value is present.
            AbsenceFormBindings.bindNotesText(this.notesView, viewModelNoteGetValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    /* flag mapping
        flag 0 (0x1l): viewModel.showProgress.getValue()
        flag 1 (0x2l): viewModel.showConflicts.getValue()
        flag 2 (0x4l): viewModel.hintRes.getValue()
        flag 3 (0x8l): viewModel.requestedDuration.getValue()
        flag 4 (0x10l): viewModel.totalDuration.getValue()
        flag 5 (0x20l): viewModel.hasChanges.getValue()
        flag 6 (0x40l): viewModel.note.getValue()
        flag 7 (0x80l): viewModel.absenceTypeOptions.getValue()
        flag 8 (0x100l): viewModel.countRes.getValue()
        flag 9 (0x200l): viewModel.showDetails.getValue()
        flag 10 (0x400l): viewModel.primaryActionState.getValue()
        flag 11 (0x800l): viewModel.isSubmitting.getValue()
        flag 12 (0x1000l): viewModel.titleRes.getValue()
        flag 13 (0x2000l): viewModel.pointsWithFlag.getValue()
        flag 14 (0x4000l): viewModel.title.getValue()
        flag 15 (0x8000l): viewModel.cancelButtonState.getValue()
        flag 16 (0x10000l): viewModel.selectedDate.getValue()
        flag 17 (0x20000l): viewModel.subtitleRes.getValue()
        flag 18 (0x40000l): viewModel.showDocuments.getValue()
        flag 19 (0x80000l): viewModel.remainingDuration.getValue()
        flag 20 (0x100000l): viewModel.secondaryActionState.getValue()
        flag 21 (0x200000l): viewModel.navigationEvent.getValue()
        flag 22 (0x400000l): viewModel.showDates.getValue()
        flag 23 (0x800000l): viewModel.showConfirm.getValue()
        flag 24 (0x1000000l): viewModel.canSubmit.getValue()
        flag 25 (0x2000000l): viewModel.iconRes.getValue()
        flag 26 (0x4000000l): viewModel.summaryPoint.getValue()
        flag 27 (0x8000000l): viewModel.endPoint.getValue()
        flag 28 (0x10000000l): viewModel.formMessage.getValue()
        flag 29 (0x20000000l): viewModel
        flag 30 (0x40000000l): null
    flag mapping end*/
}
