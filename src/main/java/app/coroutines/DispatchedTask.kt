@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.scheduling.NonBlockingContext
import kotlinx.coroutines.scheduling.Task
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * Resumes a dispatched continuation as a scheduler task. It swaps the thread context around the
 * resume and reports failures of the machinery itself.
 */
internal abstract class DispatchedTask<T>(
    @JvmField public var resumeMode: Int
) : Task(0L, NonBlockingContext) {
    public abstract val delegate: Continuation<T>

    public abstract fun cancelCompletedResult(takenState: Any?, cause: CancellationException)
    public abstract fun takeState(): Any?

    override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            // oldValue is what restoreThreadContext must put back after the resume.
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)
                // Only cancellable resume modes (1 and 2) look at the job
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)
                ) context[Job] else null

                // An inactive job overrides a stored value. The value goes to
                // cancelCompletedResult and the continuation resumes with the cancellation cause.
                when {
                    job != null && !job.isActive -> {
                        val cause = job.getCancellationException()
                        cancelCompletedResult(state, cause)
                        continuation.resumeWithException(cause)
                    }
                    exception != null -> continuation.resumeWithException(exception)
                    else -> continuation.resume(getSuccessfulResult(state))
                }
            } finally {
                // The context is restored unless an undispatched completion still holds it and
                // declines to clear it.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs even when the resume threw. Its own failure is combined with the
            // earlier one.
            val result = runCatching {
                taskContext.afterTask()
            }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    /**
     * Returns the failure cause held by [state], or null when it holds a value.
     */
    public open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /**
     * The cast is unchecked. It is only valid when getExceptionalResult returned null for the same
     * state.
     */
    @Suppress("UNCHECKED_CAST")
    public open fun getSuccessfulResult(state: Any?): T =
        state as T

    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            // When both fail, the resume failure stays primary and the afterTask failure is
            // attached as suppressed.
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!
        )
        // The wrapped error is sent to the exception handling of the delegate's context.
        handleCoroutineException(this.delegate.context, reason)
    }
}
