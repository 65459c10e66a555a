package common.rx

import app.util3.addDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * This class is meant to make RXJava easier to use and as well avoid many
 * common pitfalls such as not disposing of subscriptions before view was destroyed.
 * All observables passed to a subscription helper are automatically
 * disposed when dispose is called explicitly on this object. Usually this is done
 * when onDestroy is called for example on an activity or fragment to ensure
 * objects are not being held in memory
 */
class SubscriptionHelper(
    private val observeScheduler: Scheduler,
    private val subscribeScheduler: Scheduler,
    val errorConsumer: Consumer<Throwable>
) {

    private val disposables = CompositeDisposable()

    companion object SubscriptionHelperFactory {


        // By default results are observed on the Android main thread and work is subscribed on the
        // io scheduler.
        fun create(
            withObserveScheduler: Scheduler = AndroidSchedulers.mainThread(),
            withSubscribeScheduler: Scheduler = Schedulers.io(),
            onError: Consumer<Throwable>
        ): SubscriptionHelper {
            return SubscriptionHelper(withObserveScheduler, withSubscribeScheduler, onError)
        }

        fun createWithErrorHandler(
            withObserveScheduler: Scheduler,
            withSubscribeScheduler: Scheduler,
            onError: (Throwable) -> Unit
        ): SubscriptionHelper {
            return SubscriptionHelper(withObserveScheduler, withSubscribeScheduler, Consumer { onError(it) })
        }
    }

    fun dispose() {
        // clear() disposes the current subscriptions but leaves the helper usable for new ones.
        disposables.clear()
    }

    private fun addSubscription(d: Disposable) {
        disposables.add(d)
    }

    fun fireAndForget(o: Completable) {
        // The disposable is already tracked by subscribeCompletable. This adds it to the same
        // composite a second time.
        subscribeCompletable(o, ::fireAndForget, ::fireAndIgnore)
            .addDisposable(disposables)
    }

    fun subscribeCompletable(
        o: Completable,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit = { errorConsumer.accept(it) },
        onSubscribeCallback: () -> Unit = {},
        onDisposeCallback: () -> Unit = {},
        onSubscribe: Scheduler = subscribeScheduler
    ): Disposable {
        // subscribeOn placement does not matter for where work starts. observeOn puts onComplete
        // and onError on observeScheduler.
        val disposable = o.doOnSubscribe { onSubscribeCallback() }
            .doOnDispose(onDisposeCallback)
            .observeOn(observeScheduler)
            .subscribeOn(onSubscribe)
            .subscribe(
                { onComplete() },
                { onError(it) }
            )
        // Every subscription is tracked, so dispose() cancels it even if the caller drops the
        // returned Disposable.
        addSubscription(disposable)
        return disposable
    }

    fun <T : Any> subscribeSingle(
        o: Single<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = { errorConsumer.accept(it) },
        onSubscribeCallback: () -> Unit = {},
        onDisposeCallback: () -> Unit = {},
        onSubscribe: Scheduler = subscribeScheduler
    ): Disposable {
        val disposable = o
            .doOnSubscribe { onSubscribeCallback() }
            .doOnDispose(onDisposeCallback)
            .observeOn(observeScheduler)
            .subscribeOn(onSubscribe)
            .subscribe(
                { onSuccess(it) },
                { onError(it) }
            )
        addSubscription(disposable)
        return disposable
    }

    fun <T : Any> subscribeMaybe(
        o: Maybe<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = { errorConsumer.accept(it) },
        onSubscribeCallback: () -> Unit = {},
        onDisposeCallback: () -> Unit = {},
        onComplete: () -> Unit = {},
        onSubscribe: Scheduler = subscribeScheduler
    ) {
        // toObservable lets an empty Maybe end normally after onComplete has run, without
        // reaching onError.
        subscribeObservable(
            o.observeOn(observeScheduler)
                .doOnComplete(onComplete).toObservable(),
            onSuccess,
            onError,
            onSubscribeCallback,
            onDisposeCallback,
            onSubscribe
        )
    }

    fun <T : Any> subscribeObservable(
        o: Observable<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = { errorConsumer.accept(it) },
        onSubscribeCallback: () -> Unit = {},
        onDisposeCallback: () -> Unit = {},
        onSubscribe: Scheduler = subscribeScheduler
    ) {
        // Every item is delivered, as the screens' event and form streams need.
        val disposable = o
            .doOnSubscribe { onSubscribeCallback() }
            .doOnDispose(onDisposeCallback)
            .observeOn(observeScheduler)
            .subscribeOn(onSubscribe)
            .subscribe({ onSuccess(it) }, { onError(it) })
        addSubscription(disposable)
    }

    /**
     * Short forms used by the screens: every item, success or completion reaches the callbacks on
     * the observe scheduler, doFinally runs once the stream ends or is disposed, and the
     * subscription is disposed with this helper.
     */
    fun <T : Any> subscribe(
        source: Observable<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = { errorConsumer.accept(it) },
        onSubscribe: () -> Unit = {},
        doFinally: () -> Unit = {}
    ): Disposable = source.doOnSubscribe { onSubscribe() }.doFinally(doFinally)
        .subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        .subscribe({ onSuccess(it) }, { onError(it) }).also { addSubscription(it) }

    fun <T : Any> subscribe(
        source: Single<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = { errorConsumer.accept(it) },
        onSubscribe: () -> Unit = {},
        doFinally: () -> Unit = {}
    ): Disposable = subscribe(source.toObservable(), onSuccess, onError, onSubscribe, doFinally)

    fun <T : Any> subscribe(
        source: Maybe<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = { errorConsumer.accept(it) },
        onComplete: () -> Unit = {},
        onSubscribe: () -> Unit = {},
        doFinally: () -> Unit = {}
    ): Disposable = source.doOnSubscribe { onSubscribe() }.doFinally(doFinally)
        .subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        .subscribe({ onSuccess(it) }, { onError(it) }, { onComplete() }).also { addSubscription(it) }

    fun subscribe(
        source: Completable,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit = { errorConsumer.accept(it) }
    ): Disposable = subscribeCompletable(source, onComplete, onError)
}
