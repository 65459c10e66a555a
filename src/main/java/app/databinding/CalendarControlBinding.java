/*
 * Binds view_calendar_control by finding its one RecyclerView, calendar, under a FrameLayout root.
 * Both inflate overloads inflate without attaching, attach by hand if asked, and then call bind.
 * If the view is absent, bind throws a NullPointerException naming the missing id instead of
 * returning a binding with a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the view_calendar_control layout: the scrolling month list of the date picker.
 */
public final class CalendarControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView calendar;

  private CalendarControlBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView calendar) {
    this.rootView = rootView;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarControlBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block records in id the view being looked up, so a break lands below with the
    // id that was not found. Returning from inside the block skips the error path.
    missingId: {
      id = R.id.calendar;
      RecyclerView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      return new CalendarControlBinding((FrameLayout) rootView, calendar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
