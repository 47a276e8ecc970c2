/*
 * Passes theme writes straight to the storage data source and exposes the stored theme as a flow
 * of Result values. Reads go through a hand-written Flow wrapper whose collector maps each stored
 * value as it arrives, so no null reaches subscribers and a missing theme becomes a default that
 * depends on the platform version.
 */
package unnamed

import android.os.Build
import com.zenvorix.qrcodereader.model.result.Result
import com.zenvorix.qrcodereader.model.theme.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

open class PreferenceRepositoryImpl(
        private val preferenceStorageDataSource: PreferenceStorageDataSource
) : PreferenceRepository {
    override suspend fun setTheme(theme: Theme?) {
        preferenceStorageDataSource.setTheme(theme)
    }

    /**
     * Each collection of the wrapper collects the source flow again, so the mapping runs once per
     * emitted value for each subscriber.
     */
    override fun getObservableCurrentTheme(): Flow<Result<Theme>> = ThemeFlow(preferenceStorageDataSource.observeCurrentTheme())

    private class ThemeFlow(
            private val flow: Flow<Theme?>
    ) : Flow<Result<Theme>> {
        override suspend fun collect(collector: FlowCollector<Result<Theme>>) =
                flow.collect(ThemeMapCollector(collector))

        private class ThemeMapCollector(
                private val collector: FlowCollector<Result<Theme>>
        ) : FlowCollector<Theme?> {
            // Without a stored theme, fall back to the system theme where the platform supports it
            override suspend fun emit(value: Theme?) =
                    collector.emit(
                            value?.let { Result.Success(it) }
                                    ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        // From Android 10 (API level Q) onwards, a missing theme
                                        // maps to following the system theme.
                                        Result.Success(Theme.SYSTEM)
                                    }
                                    else {
                                        // Below Q, for example on API 28, a null value emits
                                        // Success(BATTERY_SAVER). Every emission here is a
                                        // Success.
                                        Result.Success(Theme.BATTERY_SAVER)
                                    }
                    )
        }
    }
}
