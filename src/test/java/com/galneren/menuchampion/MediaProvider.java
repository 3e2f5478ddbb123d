/*
 * Keeps an in-memory list of image paths. insert appends the DATA value and returns the uri with
 * the path's 1-based position as its id. query returns every stored path as a row of (_ID, DATA)
 * with those same ids, and ignores projection, selection and sort order. delete and update change
 * nothing, and getType answers JPEG for any uri.
 */
package com.galneren.menuchampion;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's photo library for the tests that pick photos: registered under MediaStore's
 * authority, it lists the images inserted through the content resolver.
 */
public class MediaProvider extends ContentProvider {
    /**
     * Shared by insert and query: index plus one is the id, so the third insert returns id 3 and
     * is the row whose _ID is 3.
     */
    final List<String> paths = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        for (int i = 0; i < paths.size(); i++) {
            cursor.addRow(new Object[]{i + 1, paths.get(i)});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        paths.add(values.getAsString(MediaStore.Images.Media.DATA));
        return ContentUris.withAppendedId(uri, paths.size());
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
