/*
 * Lets the component fill the application's injected fields.
 */
package unnamed;

import com.zenvorix.qrcodereader.App;

/**
 * Injects the application; the application component implements it.
 */
public interface AppInjector {
    void injectApp(App app);
}
