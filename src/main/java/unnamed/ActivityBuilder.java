/*
 * Builds an activity's component: setActivity must be called before build.
 */
package unnamed;

import android.app.Activity;

public interface ActivityBuilder {
    ActivityBuilder setActivity(Activity activity);

    ActivityScopeComponent build();
}
