/*
 * Stand-in for an image picker library (not served): it opens the gallery for a result and hands
 * the picked image to the callbacks as a file copied into the app's cache.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImagePicker {
    private static int pickRequestCode = -1;

    private ImagePicker() {
    }

    public interface Callbacks {
        void onImagePicked(File imageFile);

        void onImagePickerError(Exception e);

        void onCanceled();
    }

    /** Opens the gallery; the answer comes back to the activity's onActivityResult. */
    public static void openGallery(Activity activity, int requestCode) {
        pickRequestCode = requestCode;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    /** Handles an activity result: other requests are left alone. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != pickRequestCode) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled();
            return;
        }
        File imageFile;
        try {
            imageFile = copyToCache(activity, data == null ? null : data.getData());
        } catch (IOException | SecurityException e) {
            callbacks.onImagePickerError(e);
            return;
        }
        callbacks.onImagePicked(imageFile);
    }

    private static File copyToCache(Activity activity, Uri uri) throws IOException {
        if (uri == null) {
            throw new FileNotFoundException("No image was picked");
        }
        File imageFile = File.createTempFile("picked", ".img", activity.getCacheDir());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(imageFile)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        return imageFile;
    }
}
