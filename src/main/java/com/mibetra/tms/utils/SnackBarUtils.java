/*
 * Shows short or long Snackbars, from a String or a string resource id, on the view that
 * ViewUtils.findFirstView returns for the activity.
 */
package com.mibetra.tms.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarUtils {
    public static void showShort(Context context, String contentString){
        // The context is cast to AppCompatActivity in every method here, so any other context type
        // throws ClassCastException.
        Snackbar.make(ViewUtils.findFirstView((AppCompatActivity) context),contentString,Snackbar.LENGTH_SHORT).show();
    }
    public static void showShort(Context context, int stringId){
        Snackbar.make(ViewUtils.findFirstView((AppCompatActivity) context),stringId,Snackbar.LENGTH_SHORT).show();
    }
    public static void showLong(Context context, String contentString){
        Snackbar.make(ViewUtils.findFirstView((AppCompatActivity) context),contentString,Snackbar.LENGTH_LONG).show();
    }
    public static void showLong(Context context, int stringId){
        Snackbar.make(ViewUtils.findFirstView((AppCompatActivity) context),stringId,Snackbar.LENGTH_LONG).show();
    }
}
