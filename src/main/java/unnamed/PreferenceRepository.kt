/*
 * Theme storage for the domain: setTheme accepts null, and the current theme streams as Results.
 */
package unnamed

import com.zenvorix.qrcodereader.model.result.Result
import com.zenvorix.qrcodereader.model.theme.Theme
import kotlinx.coroutines.flow.Flow

interface PreferenceRepository {
    suspend fun setTheme(theme: Theme?)

    fun getObservableCurrentTheme(): Flow<Result<Theme>>
}
