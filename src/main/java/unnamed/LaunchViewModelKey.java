/*
 * Supplies LaunchViewModel's fully qualified class name as a string key.
 */
package unnamed;

public final class LaunchViewModelKey {
    private LaunchViewModelKey() {
    }

    public static String provide() {
        return "com.zenvorix.qrcodereader.presentation.LaunchViewModel";
    }
}
