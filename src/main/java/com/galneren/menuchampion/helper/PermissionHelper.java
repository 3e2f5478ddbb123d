/*
 * Requests groups of Android runtime permissions through TedPermission and reports the result to
 * one registered RequestListener. Each request method records the permissions it asks for in
 * permissionList, then starts a TedPermission check with this object as the callback.
 * TedPermission later calls onPermissionGranted or onPermissionDenied, and both pass the result on
 * to the listener. The shared instance keeps one listener and one list, so setListener must come
 * before a request. A newer request replaces the list that a pending grant reports.
 */
package com.galneren.menuchampion.helper;

import android.Manifest;
import android.content.Context;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.galneren.menuchampion.R;

import java.util.ArrayList;

public class PermissionHelper implements PermissionListener {

    /**
     * Shared instance that getInstance creates lazily; the public constructor can still make
     * separate instances with their own listener and list.
     */
    private static PermissionHelper permissionHelper = null;
    /**
     * Both callbacks call this without a null check, so it must be set before any request
     * finishes.
     */
    private RequestListener requestListener;
    private String[] permission;
    /**
     * Rebuilt by every request; onPermissionGranted hands this list to the listener.
     */
    private ArrayList<String> permissionList;

    public PermissionHelper() {
    }

    public static PermissionHelper getInstance() {

        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper();
        }

        return permissionHelper;
    }

    public void setListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void requestCamera(Context context) {

        // The three permissions are copied into permissionList before the check starts, so a grant
        // for this request reports exactly these three.
        permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        addStingPermission(permission);

        // setGotoSettingButton(true) offers a jump to the app settings when permission is refused.
        // check() starts the flow, and the result arrives later through this object's callbacks.
        new TedPermission(context)
                .setPermissionListener(this)
                .setGotoSettingButton(true)
                .setRationaleMessage(context.getResources().getString(R.string.permission_camera_allow))
                .setDeniedMessage(context.getResources().getString(R.string.permission_disallow))
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();

    }

    public void requestLocation(Context context) {

        permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        addStingPermission(permission);

        new TedPermission(context)
                .setPermissionListener(this)
                .setGotoSettingButton(true)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .setRationaleMessage(context.getResources().getString(R.string.permission_location_allow))
                .setDeniedMessage(context.getResources().getString(R.string.permission_disallow))
                .check();
    }

    public void requestDeviceID(Context context) {

        permission = new String[]{Manifest.permission.READ_PHONE_STATE};
        addStingPermission(permission);

        new TedPermission(context)
                .setPermissionListener(this)
                .setGotoSettingButton(true)
                .setRationaleMessage(context.getResources().getString(R.string.permission_device_allow))
                .setDeniedMessage(context.getResources().getString(R.string.permission_disallow))
                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                .check();
    }

    public void addStingPermission(String[] permission) {
        // A fresh list each time, so a grant reports only the latest request's permissions and
        // never a mix of earlier ones.
        permissionList = new ArrayList<String>();
        for (int i = 0; i < permission.length; i++) {
            permissionList.add(permission[i]);
        }
    }

    @Override
    public void onPermissionGranted() {
        // TedPermission's grant callback carries no list, so the list recorded by the last request
        // is reported instead.
        requestListener.onGranted(permissionList);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        // This list comes from TedPermission and holds only the permissions the user refused.
        requestListener.onDenied(deniedPermissions);
    }

    // --------------------------------------------------------------
    // RequestListener
    // --------------------------------------------------------------
    public interface RequestListener {
        void onGranted(ArrayList<String> grantedPermissions);
        void onDenied(ArrayList<String> deniedPermissions);
    }

}
