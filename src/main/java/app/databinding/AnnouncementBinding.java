/*
 * Binds an Announcement and an AnnouncementFragment.ActionHandler to the announcement layout. Each
 * setter stores its variable, sets a dirty bit (0x1 for the handler, 0x2 for the announcement) and
 * requests a rebind. executeBindings later snapshots and clears the bits, then updates only the
 * views those bits affect. Announcement data fills the title, the HTML-formatted body and the
 * first navigation link's label. The handler feeds two cached click listeners on openButton and
 * actionButton. The constructor maps seven views, clears their tags and sets the full-invalidation
 * bit, so the first pass binds everything.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.dashboard.ui.AnnouncementFragment;
import features.notifications.data.Announcement;
import features.notifications.data.NavigationLink;
import features.rotas.rotaplus.shareable.BindingAdaptersKt;

import java.util.List;

import formatting.HtmlTextFormatter;

public class AnnouncementBinding extends AnnouncementFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views that carry no binding expressions to their slot in the bindings array.
        // Slot 5 ends up as the Guideline and slot 6 as the ImageView handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picture_bottom, 5);
        sViewsWithIds.put(androidx.preference.R.id.image, 6);
    }
    @NonNull
    private final ConstraintLayout container;

    @NonNull
    private final TextView openButton;

    /**
     * Created on first use and kept, so each rebind re-points the same listener instance instead
     * of allocating a new one.
     */
    private PrimaryClickListener primaryClick;

    private SecondaryClickListener secondaryClick;

    /**
     * Bit 0x1 is the handler, 0x2 is the announcement and 0x4 is full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;

    public AnnouncementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree of root and fills a seven-slot array: tagged views go to
        // their tagged slot and views listed in sViewsWithIds go to their mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned ViewModelContent = null;
        String ViewModelTitle = null;
        String navigationLinkLabel = null;
        Announcement ViewModel = mAnnouncement;
        AnnouncementFragment.ActionHandler viewModel = mAnnouncementViewState;
        PrimaryClickListener primaryListener = null;
        SecondaryClickListener secondaryListener = null;

        // Mask 0x5 matches a handler change or a full invalidation. With a null handler both
        // listeners stay null, and the block at the end removes the click listeners from the
        // buttons.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            if (primaryClick == null) {
                primaryClick = new PrimaryClickListener();
            }
            // bind stores the handler and returns this same instance. It returns null only for a
            // null handler, which cannot happen here because of the check above.
            primaryListener = primaryClick.bind(viewModel);
            if (secondaryClick == null) {
                secondaryClick = new SecondaryClickListener();
            }
            secondaryListener = secondaryClick.bind(viewModel);
        }

        // Mask 0x6 matches an announcement change or a full invalidation. For example, flags 0x2
        // run this block but skip the listener block.
        if ((dirtyFlags & 0x6L) != 0) {
            List<NavigationLink> ViewModelNavigationLinks = null;
            String ViewModelContentText = null;
            if (ViewModel != null) {
                // read viewModel.title
                ViewModelTitle = ViewModel.getTitle();
                // read viewModel.navigationLinks
                ViewModelNavigationLinks = ViewModel.getNavigationLinks();
                // read viewModel.content
                ViewModelContentText = ViewModel.getContent();
            }
            // The formatter runs even when there is no announcement; in that case it receives null
            // content.
            ViewModelContent = HtmlTextFormatter.INSTANCE.format(ViewModelContentText);

            NavigationLink firstNavigationLink = null;
            if (ViewModelNavigationLinks != null) {
                // getFromList yields null when the index is out of range, so an empty link list
                // leaves the label null, just as a missing list does.
                firstNavigationLink = ViewDataBinding.getFromList(ViewModelNavigationLinks, 0);
            }
            navigationLinkLabel = firstNavigationLink != null ? firstNavigationLink.getLabel() : null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Text updates reuse the 0x6 mask, so they happen exactly when the values above were
            // recomputed.
            BindingAdaptersKt.bindTextBy(this.actionButton, null, navigationLinkLabel);
            BindingAdaptersKt.bindTextBy(this.bodyText, null, ViewModelContent);
            BindingAdaptersKt.bindTextBy(this.titleText, null, ViewModelTitle);
        }
        // openButton gets the listener that calls onCloseClick, and actionButton gets the one that
        // calls onLinkClick.
        if ((dirtyFlags & 0x5L) != 0) {
            this.openButton.setOnClickListener(primaryListener);
            this.actionButton.setOnClickListener(secondaryListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x4 bit is set. Both masks contain it (4 & 0x5 = 4 and 4 & 0x6 = 4), so the
            // next pass refreshes text and listeners together.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter below passes to notifyPropertyChanged. An unknown
        // id returns false so the caller can tell that the variable was not applied.
        if (24 == variableId) {
            setAnnouncementViewState((AnnouncementFragment.ActionHandler) variable);
        } else if (2 == variableId) {
            setAnnouncement((Announcement) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnnouncementViewState(@Nullable AnnouncementFragment.ActionHandler AnnouncementViewState) {
        this.mAnnouncementViewState = AnnouncementViewState;
        synchronized (this) {
            // OR-ing keeps any pending announcement bit, so two setters called back to back are
            // both bound in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setAnnouncement(@Nullable Announcement Announcement) {
        this.mAnnouncement = Announcement;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass is given a local field count of 0), so
        // field changes never trigger a rebind.
        return false;
    }

    private AnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1 (the container and openButton) are kept by this class; the remaining slots
        // go to the superclass.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[6]
                , (Button) bindings[4]
                , (Guideline) bindings[5]
                , (TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.bodyText.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.openButton = (TextView) bindings[1];
        this.openButton.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings fills every view and
        // listener.
        invalidateAll();
    }

    /**
     * Forwards a click to the bound handler's onCloseClick. It is attached to a view only after
     * bind was given a non-null handler.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private AnnouncementFragment.ActionHandler value;

        public PrimaryClickListener bind(AnnouncementFragment.ActionHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCloseClick(arg0);
        }
    }

    /**
     * Forwards a click to the bound handler's onLinkClick, following the same bind pattern as
     * PrimaryClickListener.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private AnnouncementFragment.ActionHandler value;

        public SecondaryClickListener bind(AnnouncementFragment.ActionHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onLinkClick(arg0);
        }
    }
}
