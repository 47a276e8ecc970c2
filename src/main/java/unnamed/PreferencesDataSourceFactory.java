/*
 * Wraps the given Preferences DataStore in a new PreferenceStorageDataSource on each call.
 */
package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

public final class PreferencesDataSourceFactory {
    private PreferencesDataSourceFactory() {
    }

    public static PreferenceStorageDataSource create(DataStore<Preferences> dataStore) {
        return new PreferenceStorageDataSource(dataStore);
    }
}
