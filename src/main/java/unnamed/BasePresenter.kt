/*
 * attach must come before any use of view or navigator, and both are null again after detach.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Base of the classic screens' presenters: holds the attached view and navigator, and runs its
 * work on the main thread in a scope whose jobs are cancelled on detach.
 */
abstract class BasePresenter<V, N> {
    protected var view: V? = null
    protected var navigator: N? = null
    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings or the scope itself.
     */
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun attach(view: V, navigator: N) {
        this.view = view
        this.navigator = navigator
    }

    fun detach() {
        // Cancels only the running children and keeps the scope alive, so the presenter can be
        // attached again and launch new work.
        scope.coroutineContext.cancelChildren()
        view = null
        navigator = null
    }
}
