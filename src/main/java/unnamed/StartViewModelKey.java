/*
 * Returns the start view model's fully qualified class name as a key.
 */
package unnamed;

public final class StartViewModelKey {
    private StartViewModelKey() {
    }

    public static String provide() {
        return "com.zenvorix.qrcodereader.presentation.start.StartViewModel";
    }
}
