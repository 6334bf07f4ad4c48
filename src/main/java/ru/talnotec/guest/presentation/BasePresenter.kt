/*
 * Holds the view reference and the helpers shared by screen presenters. bindView stores the view,
 * replays any pending loading message, runs the subclass hook and then clears the first-bind flag,
 * so subclasses can tell a fresh screen from a reattached one. Errors go through handleError,
 * which logs them and turns them into alert text. onFinish drops subscriptions and rearms the
 * first-bind flag.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import androidx.annotation.StringRes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.exception.GuestException
import ru.talnotec.guest.presentation.view.View

abstract class BasePresenter<V : View>(
    protected val context: Context,
    protected val dispatcher: Dispatcher
) : Presenter<V> {

    /**
     * It is still true while onBindView runs for the first time, because bindView sets it to false
     * only after the hook returns.
     */
    var isFirstViewBind = true
        private set
    /**
     * Blank means no loading is in progress. bindView checks isNotBlank, so a message made only of
     * whitespace would not be replayed to a newly bound view.
     */
    protected var loadingState: String = ""
    protected var view: V? = null
    protected val autoDisposables: CompositeDisposable = CompositeDisposable()

    override fun bindView(view: V) {
        this.view = view
        if (loadingState.isNotBlank()) view.showLoading(loadingState)
        onBindView(view)
        isFirstViewBind = false
    }

    override fun unbindView(view: V) {
        // Only the view currently held is dropped, so an unbind that arrives late from an old view
        // cannot clear a newer one.
        if (this.view == view) this.view = null
    }

    protected fun showLoadingState(info: String) {
        loadingState = info
        view?.showLoading(info)
    }

    protected fun showLoadingState(@StringRes info: Int) = showLoadingState(getString(info))

    protected fun hideLoadingState() {
        loadingState = ""
        view?.hideLoading()
    }

    abstract fun onBindView(view: V)

    protected fun handleError(throwable: Throwable) {
        view?.hideLoader()
        dispatcher.log(throwable)
        showAlert(userFriendlyMessage(throwable))
    }

    // Wrapped runtime exceptions are unwrapped to their cause before picking a message
    protected fun userFriendlyMessage(throwable: Throwable?): String {
        // Branches are tried in order. For example, a RuntimeException wrapping an
        // UnknownHostException recurses once and yields the no-network text. A
        // JsonMappingException is matched by its string form rather than by its type.
        return when {
            throwable is RuntimeException && throwable.cause != null -> userFriendlyMessage(
                throwable.cause
            )
            throwable is GuestException -> throwable.message
                ?: "Smartcast doesn't work here for some reasons"
            throwable.toString().contains("JsonMappingException") -> getString(R.string.data_loading_failure)
            throwable is ConnectException || throwable is SocketTimeoutException
            || throwable is HttpException || throwable is TimeoutException
            || throwable is UnknownHostException -> getString(R.string.no_network_exception_warning)
            else -> throwable.toString()
        }
    }

    protected fun showAlert(error: String) = view?.showAlert(error)

    protected fun showAlert(@StringRes resId: Int) = showAlert(getString(resId))

    protected fun showInfo(info: String) = view?.showInfo(info)

    protected fun showInfo(@StringRes resId: Int) = showInfo(getString(resId))

    protected fun showConfirm(confirm: String) = view?.showConfirm(confirm)

    protected fun showConfirm(@StringRes resId: Int) = showConfirm(getString(resId))

    protected fun getString(@StringRes resId: Int): String = context.getString(resId)

    protected fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = context.getString(
        resId,
        *formatArgs
    )

    fun setFirstLaunch() {
        isFirstViewBind = true
    }

    override fun onFinish() {
        view?.hideLoader()
        // clear disposes the current subscriptions but leaves the container usable, so
        // subscriptions added after a rebind still work.
        autoDisposables.clear()
        isFirstViewBind = true
    }
}
