/*
 * Builds two Android UI feedback objects from a Context: a spinner ProgressDialog the user cannot
 * cancel, and a Toast. Neither method shows what it builds; the caller must call show().
 */
package com.aldebex.soldatro.core.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * <p>Class UI utility to build an Progress Dialog Artifact. This class is a class utility :
 * there are only static methods</p>
 * @see ProgressDialog
 */
public class DialogBuilder {


    public static ProgressDialog buildFitPlacePublishProgressBar(Context context, String message, String title) throws IllegalArgumentException
    {
        if(context == null)
            throw new IllegalArgumentException("Context parameter must not be null !");

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // With cancelable false, the back key does not dismiss the dialog, so the caller must
        // dismiss it.
        progressDialog.setCancelable(false);

        return progressDialog;
    }

    public static Toast buildMessageNotify(Context context, String message, int time) throws IllegalArgumentException
    {
        if(context == null)
            throw new IllegalArgumentException("Context parameter must not be null !");

        // A null message becomes empty text. The time value is passed straight through as the
        // Toast duration, normally Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        if(message == null)
            message = "";

        return Toast.makeText(context, message, time);
    }

}
