package unnamed;

import android.net.Uri;

/**
 * The camera's output URI when external storage is not mounted. EditActivity's tempFile is then
 * temp_photo.jpg in app-private storage (getFilesDir()), which the app's FileProvider serves under
 * its "files" root, so this is the URI FileProvider.getUriForFile gives for that file. It is built
 * from the provider's authority because a static field has no Context to ask.
 */
public class FallbackUri {

    public static final Uri captureUri = Uri.parse(
            "content://com.smart.digitel.photo.editor.AirForcePhotoEditor.my.package.name.provider/files/temp_photo.jpg");
}
