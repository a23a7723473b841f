/*
 * Shows one shared spinner progress dialog over an activity and hides it again. Each show call
 * replaces the static reference, and dismiss closes only the dialog shown last. Before the first
 * show the field is null, so dismiss then throws.
 */
package com.fenridor.croplifespan.Utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class PDialog {
    public static ProgressDialog progressDialog;
    public static void show(Activity activity, String message){

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static  void dismiss(){
        progressDialog.dismiss();
    }

}
