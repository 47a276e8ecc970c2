/*
 * Builds a ConsentManager from the ad-consent ConsentInformation and the ConnectivityManager,
 * passing both to its constructor unchanged.
 */
package unnamed;

import android.net.ConnectivityManager;

import com.google.ads.consent.ConsentInformation;

public final class ConsentManagerFactory {
    private ConsentManagerFactory() {
    }

    public static ConsentManager create(ConsentInformation consentInformation, ConnectivityManager connectivityManager) {
        return new ConsentManager(consentInformation, connectivityManager);
    }
}
