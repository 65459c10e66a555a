/*
 * Binds the profile layout's header views to typed fields. There is no inflate here, so callers
 * pass a view that is already inflated to bind. bind requires fifteen ids but keeps only ten of
 * those views as fields, beside the root. The other five lookups act only as presence checks on
 * the layout. Fields are final and set once, so the binding reflects the tree it was built from
 * and must be rebuilt if that tree is replaced.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.CircularImageView;

/**
 * A {@link ViewBinding} for the profile layout with its animated header.
 */
public final class FragmentProfileContainerBinding implements ViewBinding {
    /**
     * Named root rather than rootView; it is the FrameLayout passed to bind and returned by
     * getRoot.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CircularImageView avatarPhoto;

    @NonNull
    public final TextView loadingName;

    @NonNull
    public final TextView jobTitle;

    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final TextView statusIcon;

    @NonNull
    public final TextSwitcher statusSwitcher;

    @NonNull
    public final TextView statusText1;

    @NonNull
    public final TextView statusText2;

    @NonNull
    public final TextView workLocation;

    /**
     * avatarAddIconBack, avatarPhotoAddIcon, headerEnd, profileNavHostFragment and profileParent
     * are required by bind but not kept as fields.
     */
    private FragmentProfileContainerBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
            @NonNull View avatarAddIconBack, @NonNull CircularImageView avatarPhoto,
            @NonNull TextView avatarPhotoAddIcon, @NonNull TextView loadingName,
            @NonNull Guideline headerEnd, @NonNull TextView jobTitle,
            @NonNull FragmentContainerView profileNavHostFragment, @NonNull MotionLayout profileParent,
            @NonNull ProgressBar spinner, @NonNull TextView statusIcon,
            @NonNull TextSwitcher statusSwitcher, @NonNull TextView statusText1,
            @NonNull TextView statusText2, @NonNull TextView workLocation) {
        // Only the root and ten views are stored; code that needs one of the dropped views must
        // find it again through getRoot.
        this.root = rootView;
        this.toolbar = toolbar;
        this.avatarPhoto = avatarPhoto;
        this.loadingName = loadingName;
        this.jobTitle = jobTitle;
        this.spinner = spinner;
        this.statusIcon = statusIcon;
        this.statusSwitcher = statusSwitcher;
        this.statusText1 = statusText1;
        this.statusText2 = statusText2;
        this.workLocation = workLocation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout every time, meeting the ViewBinding contract with a
        // narrower return type.
        return root;
    }

    /**
     * All fifteen ids must be present under rootView; the first missing one, in lookup order, is
     * named in the thrown NullPointerException.
     */
    @NonNull
    public static FragmentProfileContainerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // A null lookup breaks out of this block and skips the constructor; only a full set of
        // views reaches the return inside it.
        missingId: {
            // anim_toolbar is exposed under the field name toolbar.
            id = R.id.anim_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.avatar_add_icon_back;
            // Only its presence is checked, and any View type is accepted.
            View avatarAddIconBack = ViewBindings.findChildViewById(rootView, id);
            if (avatarAddIconBack == null) {
                break missingId;
            }

            // avatar_photo is taken as a CircularImageView; another type there fails with
            // ClassCastException at this assignment rather than with the missing-id error.
            id = R.id.avatar_photo;
            CircularImageView avatarPhoto = ViewBindings.findChildViewById(rootView, id);
            if (avatarPhoto == null) {
                break missingId;
            }

            id = R.id.avatar_photo_add_icon;
            TextView avatarPhotoAddIcon = ViewBindings.findChildViewById(rootView, id);
            if (avatarPhotoAddIcon == null) {
                break missingId;
            }

            // The view with id gradient_loading_view_name is exposed as loadingName.
            id = R.id.gradient_loading_view_name;
            TextView loadingName = ViewBindings.findChildViewById(rootView, id);
            if (loadingName == null) {
                break missingId;
            }

            id = R.id.header_end;
            // The guideline is only checked for presence and then dropped.
            Guideline headerEnd = ViewBindings.findChildViewById(rootView, id);
            if (headerEnd == null) {
                break missingId;
            }

            id = R.id.job_title;
            TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
            if (jobTitle == null) {
                break missingId;
            }

            // A FragmentContainerView is found like any other view; its fragment need not exist
            // yet.
            id = R.id.profile_nav_host_fragment;
            FragmentContainerView profileNavHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (profileNavHostFragment == null) {
                break missingId;
            }

            id = R.id.profile_parent;
            // profile_parent must be a MotionLayout; it too is checked but not stored.
            MotionLayout profileParent = ViewBindings.findChildViewById(rootView, id);
            if (profileParent == null) {
                break missingId;
            }

            // The view with id spinicon is exposed as spinner.
            id = R.id.spinicon;
            ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.status_icon;
            TextView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            // The view with id status_text is the TextSwitcher, while status_text_1 and
            // status_text_2 are separate TextViews.
            id = R.id.status_text;
            TextSwitcher statusSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (statusSwitcher == null) {
                break missingId;
            }

            id = R.id.status_text_1;
            TextView statusText1 = ViewBindings.findChildViewById(rootView, id);
            if (statusText1 == null) {
                break missingId;
            }

            id = R.id.status_text_2;
            TextView statusText2 = ViewBindings.findChildViewById(rootView, id);
            if (statusText2 == null) {
                break missingId;
            }

            id = R.id.workLocation;
            TextView workLocation = ViewBindings.findChildViewById(rootView, id);
            if (workLocation == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout.
            return new FragmentProfileContainerBinding((FrameLayout) rootView, toolbar, avatarAddIconBack,
                    avatarPhoto, avatarPhotoAddIcon, loadingName, headerEnd, jobTitle,
                    profileNavHostFragment, profileParent, spinner, statusIcon, statusSwitcher,
                    statusText1, statusText2, workLocation);
        }
        // If the layout lacks status_text_2, id still holds R.id.status_text_2 and resolves to a
        // package:id/status_text_2 name, while status_text_1 and every earlier id were already
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first gap, so in that case workLocation is never checked, and
        // several missing views are reported one per failed bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
