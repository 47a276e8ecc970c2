/*
 * Supplies Dispatchers.Default, the shared coroutine pool sized for CPU-bound work.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcherProvider {
    private DefaultDispatcherProvider() {
    }

    public static CoroutineDispatcher provide() {
        return Dispatchers.getDefault();
    }
}
