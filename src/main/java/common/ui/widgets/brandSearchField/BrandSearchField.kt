/*
 * Builds a search box from an inflated layout: a text field with a left icon, a search icon and a
 * clear button, all inside a card. Construction binds and wires the child views first, then
 * applies styled XML attributes for text, hint, colors and left icon. A text watcher keeps the
 * clear button shown exactly while the field holds text, and focus raises the card's elevation.
 */
package common.ui.widgets.brandSearchField

import android.content.Context
import android.content.res.TypedArray
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import cyrevel.com.cyrevel.R
import common.ui.TextChangedWatcher

class BrandSearchField @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle) {

    lateinit var clearButton: TextView
        private set
    private lateinit var leftIcon: TextView
    private lateinit var searchField: EditText
    private lateinit var searchIcon: TextView
    private lateinit var cardContainer: CardView

    val text: String
        get() {
            return searchField.text.toString()
        }

    private fun setupViewListeners() {
        setupSearchField()
        setupClearButton()
    }

    private fun setupClearButton() {
        clearButton.setOnClickListener { clearText(it) }
    }

    /**
     * Emptying the field fires the text watcher below, which then hides the clear button.
     */
    private fun clearText(view: View) {
        searchField.setText("")
    }

    private fun setupSearchField() {
        // A done action plus single-line mode makes the keyboard offer a finish key rather than
        // inserting newlines.
        searchField.imeOptions = EditorInfo.IME_ACTION_DONE
        searchField.setSingleLine()
        searchField.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(view, hasFocus)
        }

        // show or hide the clear button as necessary
        searchField.addTextChangedListener(object : TextChangedWatcher(){
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Acts only on a change of state: the first typed character shows the button,
                // deleting the last one hides it, and other edits leave it alone.
                if (charSequence.isNotEmpty() && clearButton.visibility != View.VISIBLE) {
                    setClearButtonVisible(true)
                } else if (charSequence.isEmpty() && clearButton.visibility == View.VISIBLE) {
                    setClearButtonVisible(false)
                }
            }
        })
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // Converts 6 dp to pixels while focused, e.g. a density of 2.0 gives 12 px of elevation,
        // and no elevation otherwise.
        cardContainer.cardElevation = if (hasFocus) 6 * resources.displayMetrics.density else 0f
    }

    private fun applyHint(array: TypedArray) {
        setHint(array.getString(0))
    }

    private fun applyLeftIcon(array: TypedArray) {
        // Overrides the left icon only when the attribute is present, so otherwise the layout's
        // own icon text stays.
        if (array.hasValue(3)) {
            setLeftIconRes(
                array.getResourceId(
                    3,
                    R.string.fonticon_cross_circle
                )
            )
        }
    }

    private fun applyTextAttributes(array: TypedArray) {
        val textColor = array.getColor(
            2,
            ContextCompat.getColor(context, R.color.White)
        )
        val hintColor = array.getColor(
            1,
            ContextCompat.getColor(context, R.color.Blue4)
        )
        val textColorHighlighted = array.getColor(
            5,
            ContextCompat.getColor(context, R.color.Black)
        )
        // The watchers are attached during inflation, so a non-empty initial text here already
        // shows the clear button.
        setText(array.getString(4))
        applyColors(textColor, hintColor, textColorHighlighted)
    }

    private fun inflateLayout() {
        inflate(context, R.layout.view_branded_search_field, this)
        clearButton = findViewById(R.id.cross_circle_TV)
        leftIcon = findViewById(R.id.close_TV)
        searchField = findViewById(R.id.search_field)
        searchIcon = findViewById(R.id.search_icon_TV)
        cardContainer = findViewById(R.id.cardStubs)
        setupViewListeners()
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        val obtainStyledAttributes =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.BrandSearchField, 0, 0)
        try {
            applyTextAttributes(obtainStyledAttributes)
            applyHint(obtainStyledAttributes)
            applyLeftIcon(obtainStyledAttributes)
        } finally {
            // Recycled in finally so the typed array is released even if applying an attribute
            // throws.
            obtainStyledAttributes.recycle()
        }
    }

    /**
     * The first color goes to the left icon, the second to the hint and both icons, and the third
     * to the typed text.
     */
    private fun applyColors(i: Int, i2: Int, i3: Int) {
        leftIcon.setTextColor(i)
        searchField.setHintTextColor(i2)
        searchIcon.setTextColor(i2)
        clearButton.setTextColor(i2)
        searchField.setTextColor(i3)
    }

    fun addSearchTextWatcher(textWatcher: TextWatcher?) {
        searchField.addTextChangedListener(textWatcher)
    }

    fun setClearButtonVisible(z: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space so the field does not shift, and the
        // hidden button also stops being clickable.
        clearButton.visibility = if (z) View.VISIBLE else View.INVISIBLE
        clearButton.isClickable = z
    }

    fun setHint(str: String?) {
         searchField.hint = str
    }

    fun setLeftIconRes(@StringRes i : Int) {
        leftIcon.text = resources.getString(i)
    }

    fun setOnLeftIconPressed(onPress: ((View) -> Unit)?) {
        // Passing null clears the listener instead of installing a wrapper.
        leftIcon.setOnClickListener(onPress?.let{ listener -> View.OnClickListener{ view -> listener.invoke(view)}})
    }

    fun setText(str: String?) {
        searchField.setText(str)
    }

    companion object {
    }

    init {
        // Order matters: the apply steps write into the lateinit views, so reading attributes
        // first would hit unassigned fields.
        inflateLayout()
        readAttributes(attributeSet)
    }
}
