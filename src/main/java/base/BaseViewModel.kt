package base

import androidx.lifecycle.ViewModel
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/** A view model that talks back to its screen (the view) and runs its requests off the main thread. */
open class BaseViewModel<V> : ViewModel() {
    private var view: WeakReference<V>? = null

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val schedulers = AppSchedulers()

    open fun attachView(view: V) {
        this.view = WeakReference(view)
    }

    fun getView(): V? = view?.get()

    override fun onCleared() {
        disposables.clear()
    }

    /** Requests run on io() and answer on ui(), the main thread. */
    class AppSchedulers {
        fun io(): Scheduler = Schedulers.io()
        fun ui(): Scheduler = AndroidSchedulers.mainThread()
    }
}
