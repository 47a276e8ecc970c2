/*
 * setTheme edits the "theme" key, and observeCurrentTheme maps every DataStore snapshot back to a
 * Theme, so observers see each write.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zenvorix.qrcodereader.model.theme.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's stored settings; the theme is kept by name, and null when none was chosen.
 */
class PreferenceStorageDataSource(private val dataStore: DataStore<Preferences>) {

    suspend fun setTheme(theme: Theme?) {
        // edit runs as one atomic transaction, and removing the key makes observers receive null
        // again.
        dataStore.edit { preferences ->
            if (theme == null) preferences.remove(THEME) else preferences[THEME] = theme.name
        }
    }

    /**
     * A stored name that matches no Theme constant makes valueOf throw IllegalArgumentException
     * inside the flow.
     */
    fun observeCurrentTheme(): Flow<Theme?> = dataStore.data.map { preferences -> preferences[THEME]?.let(Theme::valueOf) }

    companion object {
        private val THEME = stringPreferencesKey("theme")
    }
}
