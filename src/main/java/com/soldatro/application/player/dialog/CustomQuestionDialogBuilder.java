package com.soldatro.application.player.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.soldatro.application.player.R;

/**
 * Base class for building customized question dialogs.
 */
public abstract class CustomQuestionDialogBuilder extends AlertDialog.Builder
{

    /**
     * Constructor initialize context properties.
     * 
     * @param context
     *            {@linkplain Context}
     * @throws IllegalArgumentException
     *             Raised exception if the context parameter is missing
     */
    public CustomQuestionDialogBuilder(final Context context) throws IllegalArgumentException {
        // The theme wrapper is applied before the null check, so a null context fails inside the
        // wrapper before the exception below is thrown.
        super(new ContextThemeWrapper(context, R.style.CustomQuestionDialogTheme));

        if (context == null) {
            throw new IllegalArgumentException("The context parameter must be defined !");
        }
    }

    /**
     * Create a base question alertDialog view from question alertDialog layout.
     * 
     * @return {@linkplain LinearLayout}
     */
    @SuppressLint("InflateParams")
    protected LinearLayout baseView() {
        // Inflated without a parent because the dialog attaches it later through setView.
        return (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_template_with_choice_view, null);
    }

}
