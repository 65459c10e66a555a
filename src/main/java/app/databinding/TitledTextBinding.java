/*
 * Binds a LinearLayout holding a title and a text view, taken either from a fresh inflation of the
 * view_titled_text layout or from an existing view. bind checks both children in order and throws,
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

/**
 * A {@link ViewBinding} implementation for the {@code view_titled_text.xml} layout file.
 */
public final class TitledTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView title;

    private TitledTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
            @NonNull TextView title) {
        this.root = rootView;
        this.textView = textView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitledTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
        // needs. parent is used for layout parameters, and for addView when attachToParent is
        // true, in which case it must be non-null.
        View root = inflater.inflate(R.layout.view_titled_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitledTextBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // id is set before each lookup, so on a break it names the view that was missing; with no
        // title child, the exception names the resource for R.id.title.
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which fails if the view passed to bind has another
            // type.
            return new TitledTextBinding((LinearLayout) rootView, textView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
