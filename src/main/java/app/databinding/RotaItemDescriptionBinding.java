/*
 * Binds a rota item card: a RotaItemVmo fills six text views and a click listener goes on the
 * card. Each setter ORs a bit into mDirtyFlags (0x1 for the view model, 0x2 for the listener) and
 * asks for a rebind; invalidateAll writes 0x4. executeBindings takes a snapshot of those bits
 * under the lock, clears them, and reruns only the blocks whose mask matches. No observable fields
 * are tracked, so changes inside the view model show only after a setter or invalidateAll call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.rotas.rotaplus.RotaItemDescriptionTextCreator;
import features.rotas.rotaplus.RotaItemVmo;
import features.rotas.rotaplus.shareable.BindingAdaptersKt;

import java.util.Locale;

public class RotaItemDescriptionBinding extends RotaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateGuide, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    // bit flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public RotaItemDescriptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, and the private constructor casts each slot to a fixed
        // view type, so the layout and these indices must agree or a ClassCastException follows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RotaItemDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.dayText.setTag(null);
        this.endTimeText.setTag(null);
        this.startTimeText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.roleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 matches both masks in executeBindings (0x4 & 0x5
                // and 0x4 & 0x6 are nonzero), so the next pass redoes the view model block and the
                // listener block.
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
        if (43 == variableId) {
            setRotaViewModel((RotaItemVmo) variable);
        }
        else if (6 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRotaViewModel(@Nullable RotaItemVmo RotaViewModel) {
        this.mRotaViewModel = RotaViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so a new listener rebinds the card's click
            // listener and leaves all text untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so this never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        boolean rotaViewModelIsArchived = false;
        java.lang.String javaLangStringDateMonthGetDisplayNameJavaTextTextStyleShortJavaUtilLocaleGetDefault = null;
        java.lang.String rotaViewModelName = null;
        float statusAlpha = 0;
        java.time.DayOfWeek dateDayOfWeek = null;
        float nameAlpha = 0;
        java.lang.String rotaViewModelDateNumber = null;
        java.lang.String javaLangStringDateDayOfWeekGetDisplayNameJavaTextTextStyleShortJavaUtilLocaleGetDefault = null;
        RotaItemDescriptionTextCreator rotaViewModelDescription = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        int nameVisibility = 0;
        java.time.Month dateMonth = null;
        features.rotas.rotaplus.RotaItemVmo rotaViewModel = mRotaViewModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null view model, isArchived stays false, so both alphas come out 1.0;
                // location stays null, so nameText is GONE; every text view is bound with null.
                if (rotaViewModel != null) {
                    // read rotaViewModel.isArchived
                    rotaViewModelIsArchived = rotaViewModel.getArchived();
                    // read rotaViewModel.dateNumber
                    rotaViewModelDateNumber = rotaViewModel.getDateNumber();
                    // read rotaViewModel.dateMonth
                    dateMonth = rotaViewModel.getDateMonth();
                    // read rotaViewModel.name
                    rotaViewModelName = rotaViewModel.getName();
                    // read rotaViewModel.dayOfWeek
                    dateDayOfWeek = rotaViewModel.getDayOfWeek();
                    // read rotaViewModel.location
                    stringValue = rotaViewModel.getLocation();
                    // read rotaViewModel.description
                    rotaViewModelDescription = rotaViewModel.getDescription();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(rotaViewModelIsArchived) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read rotaViewModel.isArchived ? 0.3f : 1.0f
                nameAlpha = ((rotaViewModelIsArchived) ? (0.3f) : (1.0f));


                // read rotaViewModel.isArchived ? 0.4f : 1.0f
                statusAlpha = ((rotaViewModelIsArchived) ? (0.4f) : (1.0f));

            if((dirtyFlags & 0x5L) != 0) {
                if((stringValue) == (null)) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read rotaViewModel.dateMonth.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault())
            javaLangStringDateMonthGetDisplayNameJavaTextTextStyleShortJavaUtilLocaleGetDefault = ((dateMonth) != (null)) ? (dateMonth.getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault())) : (null);
            // read rotaViewModel.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault())
            javaLangStringDateDayOfWeekGetDisplayNameJavaTextTextStyleShortJavaUtilLocaleGetDefault = ((dateDayOfWeek) != (null)) ? (dateDayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault())) : (null);

                // nameText shows the location and is GONE, taking no space, only when the location
                // is null; an empty string still leaves it VISIBLE.
                nameVisibility = ((stringValue) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // setAlpha exists only from API 11, so older builds get the text without fading.
            if (getBuildSdkInt() >= 11) {

                this.dayText.setAlpha(statusAlpha);
                this.endTimeText.setAlpha(nameAlpha);
                this.startTimeText.setAlpha(nameAlpha);
            }
            BindingAdaptersKt.bindTextBy(this.dayText, null, javaLangStringDateMonthGetDisplayNameJavaTextTextStyleShortJavaUtilLocaleGetDefault);
            BindingAdaptersKt.bindTextBy(this.endTimeText, null, rotaViewModelDateNumber);
            BindingAdaptersKt.bindTextBy(this.startTimeText, null, javaLangStringDateDayOfWeekGetDisplayNameJavaTextTextStyleShortJavaUtilLocaleGetDefault);
            this.nameText.setVisibility(nameVisibility);
            BindingAdaptersKt.bindTextBy(this.nameText, null, stringValue);
            BindingAdaptersKt.bindTextBy(this.roleText, null, rotaViewModelName);
            // statusText is the only view that receives the RotaItemDescriptionTextCreator, passed
            // as the second argument with null text; the others get a plain string as the third
            // argument.
            BindingAdaptersKt.bindTextBy(this.statusText, rotaViewModelDescription, null);
        }
        // Runs after a listener change (0x2) or invalidateAll (0x4); a null listener is passed on
        // as-is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cardView.setOnClickListener(clickListener);
        }
    }
}
