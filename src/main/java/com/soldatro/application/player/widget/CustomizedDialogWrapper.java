package com.soldatro.application.player.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.utils.TypeFaceHelper;

/**
 * A Dialog with no title bar that stacks optional title, message and buttons views into its own
 * layout.
 */
public class CustomizedDialogWrapper extends Dialog {
    class DelegateListener implements android.view.View.OnClickListener{
        /**
         * The listener
         */
        private OnClickListener listener;
        /**
         * the dialog instance and he type of button
         */
        private Dialog dialog;
        /**
         * Holds the button constant, as in DialogInterface, that is passed back to the listener.
         */
        private int which = -1;

        /**
         * Constructs a new <code>DelegateListener</code> instance
         *
         * @param listener
         * @param dialog
         * @param which
         */
        public DelegateListener(OnClickListener listener, Dialog dialog, int which) {
            super();
            this.listener = listener;
            this.dialog = dialog;
            this.which = which;
        }

        /*
         * (non-Javadoc)
         * @see android.view.View.OnClickListener#onClick(android.view.View)
         */
        @Override
        public void onClick(View v) {
            // A null listener makes the button do nothing; the dialog does not close by itself.
            if(this.listener != null){
                this.listener.onClick(this.dialog, this.which);
            }
        }
    }

    /**
     * The different views
     */
    private View titleView, messageView, buttonsView;
    /**
     * The title addon layout
     */
    private LinearLayout titleAddonLayout;
    /**
     * The default properties
     */
    private Typeface buttonTypeface;

    /**
     * Constructs a new <code>CustomizedDialogWrapper</code> instance
     *
     * @param context
     * @param theme
     */
    public CustomizedDialogWrapper(Context context, View titleView, View messageView, View buttonsView, int theme) {
        // requestWindowFeature must be called before any content is set, so it happens here rather
        // than in onCreate.
        super(context, theme);

        this.buttonsView = buttonsView;
        this.titleView = titleView;
        this.messageView = messageView;

        this.buttonTypeface = TypeFaceHelper.getHelveticaNeueBold(context);

        // Removes the default window title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Attaches the sub views to the new created layout
     */
    private void attachViews(){
        // Attaches all the views into a layout
        LinearLayout customDialogViewsLayout = (LinearLayout)this.findViewById(R.id.custom_dialog_view_customLayout);
        // Removes all views that might be already attached to the layout
        customDialogViewsLayout.removeAllViews();
        // Checks if the title view is not null
        if(this.titleView != null){
            // The title, message and buttons are added in this fixed order, top to bottom; any
            // that are null are skipped.
            customDialogViewsLayout.addView(this.titleView);
        }
        // Checks if the message view is not null
        if(this.messageView != null){
            customDialogViewsLayout.addView(this.messageView);
        }
        // Checks if the buttons view is not null
        if(this.buttonsView != null){
            customDialogViewsLayout.addView(this.buttonsView);
        }
    }

    /**
     * Adds a view into the title's addon area and makes it visible; it has no effect without a
     * title view or with a null view.
     */
    public void addTitleAddon(View view){
        // Only when a title view is defined
        if(this.titleView != null){
            // Gets the addon layout if not already retrieved
            if(this.titleAddonLayout == null){
                // The title layout must contain title_addon_layout, because the result is used
                // without a null check.
                this.titleAddonLayout = (LinearLayout)titleView.findViewById(R.id.title_addon_layout);
            }
            if(view != null){
                this.titleAddonLayout.addView(view);
                this.titleAddonLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies the named typeface to use to the title.
     *
     * @param typeface the typeface to use
     */
    public void applyTitleFace(Typeface typeface){
        if(this.titleView != null){
            TextView titleTextView = (TextView)titleView.findViewById(R.id.custom_dialog_view_topTitleView);
            if(titleTextView != null){
                titleTextView.setTypeface(typeface);
            }
        }
    }

    /**
     * Gets one of the buttons if they are set.  <code>whichButton</code> can be one of:
     * {@link DialogInterface#BUTTON_POSITIVE},
     * {@link DialogInterface#BUTTON_NEGATIVE}, or
     * {@link DialogInterface#BUTTON_NEUTRAL}
     * @param whichButton Which button to return.
     * @return The button from the dialog, or null if a button does not exist.
     */
    public Button getButton(int whichButton){
        if(this.buttonsView != null){
            // Each constant maps to a fixed id in the buttons view; any other value returns null.
            if (whichButton == BUTTON_POSITIVE) {
                return (Button)this.buttonsView.findViewById(R.id.custom_dialog_view_positiveButton);
            } else if (whichButton == BUTTON_NEGATIVE) {
                return (Button)this.buttonsView.findViewById(R.id.custom_dialog_view_negativeButton);
            } else if (whichButton == BUTTON_NEUTRAL) {
                return (Button)this.buttonsView.findViewById(R.id.custom_dialog_view_neutralButton);
            }
        }

        return null;
    }
    /*
     * (non-Javadoc)
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set here, so attachViews can only find its container once onCreate
        // has run.
        super.onCreate(savedInstanceState);
        // Retrieus the content layout to use.
        this.setContentView(R.layout.custom_dialog_view);

        // Attaches the given view to the layout
        this.attachViews();
    }

    /**
     * Sets the text and the listener to be invoked when the button is clicked.
     *
     * @param which the button which listener should be set
     * @param text The text to display in the button.
     * @param listener the listener to call when the button is clicked
     */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener){
        // Buttons start hidden in the layout and are shown only when set, so unset buttons stay
        // out of view.
        Button button = this.getButton(which);

        if(button != null){
            // Applies the same text sets to all
            button.setText(text);
            // Applies the same text typeface to all
            button.setTypeface(this.buttonTypeface);
            // The button will not always be displayed
            button.setVisibility(View.VISIBLE);
            // Wraps listener in order to process all similar side effects
            button.setOnClickListener(this.new DelegateListener(listener, this, which));
        }
    }

    /**
     * Sets the icon to use for title view
     *
     * @param icon the icon resource id to set
     */
    public void setIcon(int icon){
        // Setting an icon also reveals the whole title view, even when no title text has been set.
        if(this.titleView != null){
            ImageView iconView = (ImageView)titleView.findViewById(R.id.titleIcon);
            if(iconView != null){
                iconView.setImageResource(icon);
                iconView.setVisibility(View.VISIBLE);
                this.titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the message to display. This method has effect only if a message view is defined.
     *
     * @param message the message to display
     */
    public void setMessage(CharSequence message){
        if(this.messageView != null){
            TextView messageTextView = (TextView)this.messageView.findViewById(R.id.custom_dialog_view_configureMessageView_message);
            if(messageTextView != null){
                // Sets the text
                messageTextView.setText(message);
                // Displays the message views
                messageTextView.setVisibility(View.VISIBLE);
                // The message view itself is made visible too, because it may be hidden by
                // default.
                this.messageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the title from a string resource. This method has effect only if a title view is
     * defined.
     *
     * @param titleId the title string resource id
     */
    @Override
    public void setTitle(int titleId){
        // This replaces Dialog's own title handling; with no title view, the title is dropped.
        if(this.titleView != null){
            TextView titleTextView = (TextView)this.titleView.findViewById(R.id.custom_dialog_view_topTitleView);
            if(titleTextView != null){
                titleTextView.setText(titleId);
                titleTextView.setVisibility(View.VISIBLE);
                this.titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Dialog#setTitle(java.lang.CharSequence)
     */
    @Override
    public void setTitle(CharSequence title) {
        // Same as the resource version, but with text supplied directly.
        if(this.titleView != null){
            TextView titleTextView = (TextView)this.titleView.findViewById(R.id.custom_dialog_view_topTitleView);
            if(titleTextView != null){
                // Sets text
                titleTextView.setText(title);
                titleTextView.setVisibility(View.VISIBLE);
                this.titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Specifies the custom view to be configured to the wrapper
     *
     * @param v the view to display in the message view
     */
    public void setView(View v){
        if(this.messageView != null){
            LinearLayout view = (LinearLayout)this.messageView.findViewById(R.id.custom_dialog_view_configureMessageView_configureLayout);

            // Null leaves any existing content in place; otherwise it replaces all existing
            // children.
            if(v != null){
                // Removes all children that might be currently attached to the parent
                view.removeAllViews();
                // Adds the given view
                view.addView(v);
            }
        }
    }
}
