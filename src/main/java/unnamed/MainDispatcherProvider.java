/*
 * Supplies Dispatchers.Main, which runs coroutines on Android's UI thread, where views may be
 * touched.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MainDispatcherProvider {
    private MainDispatcherProvider() {
    }

    public static CoroutineDispatcher provide() {
        return Dispatchers.getMain();
    }
}
