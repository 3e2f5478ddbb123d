/*
 * Deletes the photo files whose paths SingletonTemplate keeps in three lists (original, filter and
 * theme), then empties those lists. deletedAll runs the three passes in that order. The original
 * pass is skipped entirely, keeping both its files and its list, when the save_photo_original
 * preference is true. Each path goes through delete, which tries up to three ways to remove the
 * file and never reports failure.
 */
package com.galneren.menuchampion.camera;

import android.app.Activity;
import android.net.Uri;

import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.io.File;
import java.io.IOException;

public class FileManager {

    public static void deletedAll(Activity activity) {
        deletePhotoOriginal(activity);
        deletePhotoFilter(activity);
        deletePhotoTheme(activity);
    }

    private static void deletePhotoOriginal(Activity activity) {
        if (SharePreferenceHelper.getInstance(activity).getBooleanPreference("save_photo_original") != true) {
            for (int i = 0; i < SingletonTemplate.getInstance().getPhotoOriginalPath().size(); i++) {
                Uri fileUri = Uri.fromFile(new File(SingletonTemplate.getInstance().getPhotoOriginalPath().get(i).toString()));
                delete(fileUri, activity);
            }
            // Paths leave the list even if their file could not be removed.
            SingletonTemplate.getInstance().getPhotoOriginalPath().clear();
        }
    }

    private static void deletePhotoFilter(Activity activity) {
        for (int i = 0; i < SingletonTemplate.getInstance().getPhotoFilterPath().size(); i++) {
            Uri fileUri = Uri.fromFile(new File(SingletonTemplate.getInstance().getPhotoFilterPath().get(i).toString()));
            delete(fileUri, activity);
        }
        SingletonTemplate.getInstance().getPhotoFilterPath().clear();
    }

    private static void deletePhotoTheme(Activity activity) {
        for (int i = 0; i < SingletonTemplate.getInstance().getPhotoThemePath().size(); i++) {
            Uri fileUri = Uri.fromFile(new File(SingletonTemplate.getInstance().getPhotoThemePath().get(i).toString()));
            delete(fileUri, activity);
        }
        SingletonTemplate.getInstance().getPhotoThemePath().clear();
    }

    private static void delete(Uri fileUri, Activity activity) {
        File file = new File(fileUri.getPath());

        file.delete();

        // Fall back to the canonical path, then to app-private storage
        if (file.exists()) {
            try {
                // Canonicalization resolves relative segments and symbolic links. If it throws,
                // the stack trace is printed and the last attempt still runs.
                file.getCanonicalFile().delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (file.exists()) {
                // Only the file name is used, so this removes a file with that name from the app's
                // private files directory, whatever folder the path pointed to.
                activity.deleteFile(file.getName());
            }
        }
    }

}
