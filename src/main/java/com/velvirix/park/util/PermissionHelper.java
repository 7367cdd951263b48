package com.velvirix.park.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lib.permissions.core.PermissionChecker;

/**
 * Runs an action that needs permissions once they are held.
 */
public class PermissionHelper {

    /**
     * Runs callback at once when the permissions are held. Otherwise opens the system screen where
     * they are granted and runs callback on return only if they are held then.
     */
    public static void request(Activity activity, Runnable callback, String... permissions) {
        if (PermissionChecker.isGranted(activity, permissions)) {
            callback.run();
            return;
        }
        Asker asker = new Asker();
        asker.callback = callback;
        asker.permissions = permissions;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(asker, null).commitNow();
    }

    /** Headless page that opens the settings screen and hears the return. */
    public static class Asker extends Fragment {
        Runnable callback;
        String[] permissions;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback != null) {
                PermissionChecker.startSettings(this, permissions);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null && PermissionChecker.isGranted(requireContext(), permissions)) {
                callback.run();
            }
        }
    }
}
