/*
 * A static wrapper over ConsentInformation.getInstance, which returns the consent SDK's shared
 * instance for the context.
 */
package unnamed;

import android.content.Context;

import com.google.ads.consent.ConsentInformation;

public final class ConsentInformationFactory {
    private ConsentInformationFactory() {
    }

    public static ConsentInformation create(Context context) {
        return ConsentInformation.getInstance(context);
    }
}
