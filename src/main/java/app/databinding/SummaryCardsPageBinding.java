/*
 * Holds only the FrameLayout root of summary_cards_page, with no child references. bind therefore
 * succeeds for any FrameLayout, and inflate just inflates the layout and then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyrevel.com.cyrevel.R;

/**
 * View binding for the summary_cards_page layout: one summary card page, whose view stubs each hold one kind of card; the pager inflates the stub of the card it shows.
 */
public final class SummaryCardsPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SummaryCardsPageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryCardsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryCardsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the page itself; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.summary_cards_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryCardsPageBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only failures are a null root here and a root that
    // is not a FrameLayout at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SummaryCardsPageBinding((FrameLayout) rootView);
  }
}
