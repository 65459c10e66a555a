/*
 * Abstract data-binding base for the material search view layout: it exposes the avatar, back and
 * clear buttons, search input, divider, the search and suggestions cards, the suggestion list and
 * the empty-state text. Inflation goes through the data-binding library with
 * R.layout.material_search_view, which returns the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;

import common.ui.CircularImageView;

public abstract class MaterialSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView suggestionList;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView suggestionsCard;

  @NonNull
  public final TextView emptyText;

  protected MaterialSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView avatarImage, ImageButton backButton, CircularImageView searchIcon,
      RecyclerView suggestionList, MaterialCardView searchCard, ImageButton clearButton,
      EditText searchInput, View divider, MaterialCardView suggestionsCard, TextView emptyText) {
    // The superclass receives the binding component, the root view and the count of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.suggestionList = suggestionList;
    this.searchCard = searchCard;
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.divider = divider;
    this.suggestionsCard = suggestionsCard;
    this.emptyText = emptyText;
  }

  @NonNull
  public static MaterialSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaterialSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<MaterialSearchViewBinding>inflateInternal(inflater, R.layout.material_search_view, root, attachToRoot, component);
  }
}
