/*
 * Fetches the system ConnectivityManager, which ConsentManager uses to check for a connected
 * network before its consent lookup.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityManagerFactory {
    private ConnectivityManagerFactory() {
    }

    public static ConnectivityManager create(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
