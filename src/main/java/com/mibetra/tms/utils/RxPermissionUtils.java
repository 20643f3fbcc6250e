/*
 * Requests groups of runtime permissions through RxPermissions and reports through
 * ApplyPermissionCallback. On API 23 and above, each method builds an RxPermissions for the
 * activity and requests its permissions together. It receives one Boolean, which is true only if
 * every requested permission was granted. The methods differ on denial: the location and file
 * methods call applyPermissionFailed and show a toast, while the phone, camera and contact methods
 * only show a toast. The callback is dereferenced inside the subscription, so it must be non-null.
 */
package com.mibetra.tms.utils;

import android.Manifest;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 权限申请工具
 */
public class RxPermissionUtils {
    /**
     * Callers implement this to continue after a request. applyPermissionSuccess runs only when
     * all requested permissions are granted, or at once below API 23.
     */
    public interface ApplyPermissionCallback {
        void applyPermissionSuccess();

        void applyPermissionSuccess(String message);

        void applyPermissionFailed();
    }

    /**
     * 申请拨打电话权限
     */
    public static void applyCallPhonePermission(AppCompatActivity mActivity, ApplyPermissionCallback applyPermissionCallback) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Action1<Boolean>() {
                                   @Override
                                   public void call(Boolean aBoolean) {
                                       // On denial only the toast appears, and no callback method
                                       // runs.
                                       if (aBoolean) {
                                           applyPermissionCallback.applyPermissionSuccess();
                                       } else {
                                           ToastUtil.show("拨打电话权限已被禁止,请在设置中打开");
                                       }
                                   }
                               }, new Action1<Throwable>() {
                                   // An error from the request is ignored, and no callback method
                                   // runs.
                                   @Override
                                   public void call(Throwable throwable) {

                                   }
                               }
                    );
        } else {
            // Before API 23, permissions are granted from the manifest at install time, so success
            // is reported without asking.
            applyPermissionCallback.applyPermissionSuccess();
        }
    }


    /**
     * 申请定位权限
     */
    public static void applyLoationPermission(AppCompatActivity mActivity, ApplyPermissionCallback applyPermissionCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            String [] locs = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            };
            // From API 29, background location is a separate permission and is added here. Because
            // success needs all permissions granted, denying only background access reports
            // failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                locs = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                };
            }
            rxPermissions.request(locs)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            applyPermissionCallback.applyPermissionSuccess();
                        } else {
                            applyPermissionCallback.applyPermissionFailed();
                            ToastUtil.show("定位权限已被禁止,请在设置中打开");
                        }
                    }, throwable -> applyPermissionCallback.applyPermissionFailed());
        } else {
            applyPermissionCallback.applyPermissionSuccess();
        }
    }

    /**
     * 相机权限
     */
    public static void applyCameraPermission(AppCompatActivity mActivity, ApplyPermissionCallback applyPermissionCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            // Storage is requested with the camera, which is why the denial toast mentions the
            // photo album. All three must be granted for success.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        applyPermissionCallback.applyPermissionSuccess();
                    } else {
                        ToastUtil.show("读写相册权限已被禁止,请在设置中打开");
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        } else {
            applyPermissionCallback.applyPermissionSuccess();
        }
    }


    /**
     * 申请文件读写权限
     */
    public static void applyFilePermission(AppCompatActivity mActivity, ApplyPermissionCallback applyPermissionCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            // Both read and write storage must be granted for success.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            applyPermissionCallback.applyPermissionSuccess();
                        } else {
                            applyPermissionCallback.applyPermissionFailed();
                            ToastUtil.show("读写文件权限已被禁止,请在设置中打开");
                        }
                    }, throwable -> applyPermissionCallback.applyPermissionFailed());
        } else {
            applyPermissionCallback.applyPermissionSuccess();
        }
    }


    /**
     * 通讯录读写权限
     */
    public static void applyContractPermission(AppCompatActivity mActivity, ApplyPermissionCallback applyPermissionCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                    .subscribe(new Action1<Boolean>() {
                                   @Override
                                   public void call(Boolean aBoolean) {
                                       if (aBoolean) {
                                           applyPermissionCallback.applyPermissionSuccess();
                                       } else {
                                           ToastUtil.show("读写通讯录权限已被禁止,请在设置中打开");
                                       }
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {

                                   }
                               }
                    );
        } else {
            applyPermissionCallback.applyPermissionSuccess();
        }
    }


    /**
     * 通讯录读取权限
     */
    public static void applyReadContractPermission(AppCompatActivity mActivity, ApplyPermissionCallback applyPermissionCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            // Requests only READ_CONTACTS but shows the same denial text as
            // applyContractPermission.
            rxPermissions.request(Manifest.permission.READ_CONTACTS)
                    .subscribe(new Action1<Boolean>() {
                                   @Override
                                   public void call(Boolean aBoolean) {
                                       if (aBoolean) {
                                           applyPermissionCallback.applyPermissionSuccess();
                                       } else {
                                           ToastUtil.show("读写通讯录权限已被禁止,请在设置中打开");
                                       }
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {

                                   }
                               }
                    );
        } else {
            applyPermissionCallback.applyPermissionSuccess();
        }
    }
}
