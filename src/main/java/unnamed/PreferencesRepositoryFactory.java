/*
 * Returns a new PreferenceRepositoryImpl over the data source, typed as the PreferenceRepository
 * interface.
 */
package unnamed;

public final class PreferencesRepositoryFactory {
    private PreferencesRepositoryFactory() {
    }

    public static PreferenceRepository create(PreferenceStorageDataSource preferenceStorageDataSource) {
        return new PreferenceRepositoryImpl(preferenceStorageDataSource);
    }
}
