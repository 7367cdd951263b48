/*
 * Stand-in for the permission library (not served): checks permissions and opens the system
 * settings screen where the user grants them.
 */
package lib.permissions.core;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionChecker {

    /** Request code of the settings screen; BaseFragment hears the return through it. */
    public static final int REQUEST_SETTINGS = 0x5E7;

    /**
     * True when every permission is held. All-files access is held through the system's
     * all-files-access setting from Android 11 on.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean held;
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                held = Environment.isExternalStorageManager();
            } else {
                held = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (!held) {
                return false;
            }
        }
        return true;
    }

    /** The system screen where the first permission not yet held is granted. */
    public static Intent settingsIntent(Context context, String... permissions) {
        Uri app = Uri.parse("package:" + context.getPackageName());
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !isGranted(context, permission)) {
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, app);
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app);
    }

    /** Opens the settings screen for the permissions; the fragment hears back on REQUEST_SETTINGS. */
    public static void startSettings(Fragment fragment, String... permissions) {
        fragment.startActivityForResult(settingsIntent(fragment.requireContext(), permissions), REQUEST_SETTINGS);
    }
}
