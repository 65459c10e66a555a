/*
 * Turns edits of an AppCompatEditText into a stream of its text. produceValue gives the current
 * text, and prepare attaches a TextWatcher that also serves as the observer's Disposable.
 * Disposing it removes the watcher from the field, so no more values are emitted.
 */
package common.rx

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import app.reactive.SingleValueSource
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

class EditTextTextChangesObservable constructor(private val editText: AppCompatEditText) : SingleValueSource<CharSequence>() {

    /**
     * A null text becomes an empty string, so the produced value is never null.
     */
    override fun produceValue(): CharSequence {
        return editText.text ?: ""
    }

    override fun prepare(observer: Observer<in CharSequence>) {
        val listener = TextWatcherDisposable(editText, observer)
        // onSubscribe comes before the watcher is attached, so the observer holds the Disposable
        // before any edit can reach it.
        observer.onSubscribe(listener)
        editText.addTextChangedListener(listener)
    }

    class TextWatcherDisposable(private val editText: AppCompatEditText,
                                private val observer: Observer<in CharSequence>) : MainThreadDisposable(), TextWatcher {

        /**
         * MainThreadDisposable calls this once on disposal, and removing the watcher stops further
         * afterTextChanged calls.
         */
        override fun onDispose() {
            editText.removeTextChangedListener(this)
        }

        override fun afterTextChanged(editable: Editable) {
            if (!this.isDisposed) {
                // The listener is detached during onNext, so edits made by the observer do not
                // re-trigger it recursively. It is re-attached afterwards unless the observer disposed.
                editText.removeTextChangedListener(this)
                observer.onNext(editable)
                if (!this.isDisposed) {
                    editText.addTextChangedListener(this)
                }
            }
        }

        /**
         * Only afterTextChanged emits, and the before and on-change callbacks are ignored.
         */
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // NoOp
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            //NoOp
        }
    }
}
