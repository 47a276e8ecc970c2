/*
 * Supplies Dispatchers.IO, the coroutine pool meant for blocking file and network calls.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcherProvider {
    private IoDispatcherProvider() {
    }

    public static CoroutineDispatcher provide() {
        return Dispatchers.getIO();
    }
}
