/* Stand-in for androidx.privacysandbox's internal Deferred.asListenableFuture() (the library is not served), named
 * only by the library-internal copy topics/TopicsManager: a future completed with the Deferred's outcome. */
package adservices;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class CoroutineAdapter {
    public static ListenableFuture asListenableFuture(Deferred deferred) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            deferred.invokeOnCompletion(cause -> {
                if (cause == null) {
                    completer.set(deferred.getCompleted());
                } else if (cause instanceof java.util.concurrent.CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(cause);
                }
                return Unit.INSTANCE;
            });
            return "Deferred.asListenableFuture";
        });
    }
}
