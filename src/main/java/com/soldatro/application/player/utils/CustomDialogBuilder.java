package com.soldatro.application.player.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatro.application.player.R;
import com.soldatro.application.player.widget.CustomizedDialogWrapper;

/**
 * Use this class in order to build a {@link CustomizedDialogWrapper}
 * 
 * @see com.soldatro.application.player.widget.CustomizedDialogWrapper
 *
 */
@SuppressWarnings("unused")
public class CustomDialogBuilder 
{
	/**
	 * These style fields are public and non-final, so any caller can reassign them for every later
	 * dialog.
	 */
	public static int DEFAULT_STYLE_RES = R.id.dialog_style_default;
	public static int LIGHT_STYLE_RES = R.id.dialog_style_light;
	public static int DARK_STYLE_RES = R.id.dialog_style_dark;
	
	private View titleView;
	private View contentView;
	private View buttonsView;
	
	private TextView titleTextView;

	private Context context;
	
	private Typeface standardTypeface;
	private Typeface boldTypeface;
	
	/**
	 * All three blocks are built eagerly, so a builder always has a default content view until
	 * setCustomContentView replaces it.
	 */
	public CustomDialogBuilder(Context context) 
	{
		this.context = context;
		
		// The typefaces must be loaded before createCustomMessageView runs, because that method
		// applies standardTypeface to the message text.
		this.standardTypeface = TypeFaceHelper.getHelveticaNeueStandard(this.context);
		this.boldTypeface = TypeFaceHelper.getHelveticaNeueBold(this.context);
		
		titleView = createCustomTitleView();
		titleTextView = (TextView) titleView.findViewById(R.id.custom_dialog_title_txt);
		titleTextView.setTypeface(this.boldTypeface);
		
		contentView = createCustomMessageView();
		buttonsView = createCustomButtonsView();
	}
	
	/**
	 * <p>
	 * This is the Dialog factory method we use to build
	 * the {@link CustomizedDialogWrapper}
	 * </p>
	 * 
	 * @see CustomizedDialogWrapper
	 */
	public CustomizedDialogWrapper create()
	{
		return new CustomizedDialogWrapper(context, 
				titleView, contentView, buttonsView, R.style.CustomDialogTheme);
	}
	
	/**
	 * Creates the buttons panel of the dialog.
	 */
	public View createCustomButtonsView()
	{
		View buttonsView = View.inflate(context, R.layout.custom_dialog_buttons_panel, null);
		buttonsView.setBackground(context.getResources().getDrawable(R.drawable.common_dialog_buttons_panel_background));
		return buttonsView;
	}

	/**
	 * Creates the insertion container for dialog content.
	 */
	public LinearLayout createCustomEmptyContentView()
	{
		LinearLayout contentScrollViewParent = (LinearLayout)View.inflate(context, R.layout.custom_dialog_empty_content, null);
		contentScrollViewParent.setBackground(context.getResources().getDrawable(R.drawable.common_dialog_message_content_background));
		return contentScrollViewParent;
	}

	/**
	 * Creates the default message block of the dialog.
	 */
	public View createCustomMessageView()
	{
		View contentView = View.inflate(context, R.layout.custom_dialog_content, null);
		contentView.setBackground(context.getResources().getDrawable(R.drawable.common_dialog_message_content_background));
		TextView content = (TextView) contentView.findViewById(R.id.custom_dialog_content_txt);
		content.setTypeface(standardTypeface);
		return contentView;
	}

	/**
	 * Creates the title block displayed at the top of the dialog.
	 */
	public View createCustomTitleView()
	{
		View titleView =  View.inflate(context, R.layout.custom_dialog_title, null);
		titleView.setBackground(context.getResources().getDrawable(R.drawable.common_dialog_title_background));
		return titleView;
	}
	
	/**
	 * Sets a custom view for the content block of the dialog.
	 * 
	 * @param contentView
	 */
	public void setCustomContentView(View contentView)
	{
		// Replaces the default message block; create() uses whatever view is set last, and passing
		// null is not checked here.
		this.contentView = contentView;
	}
	
	/**
	 * Builds a simple message notification that appear on the screen
	 * for a while before disappearing
	 * 
	 * @param context
	 * @param messageText
	 * @param duration
	 * @return Result The Toast notification
	 * @throws IllegalArgumentException If context is not defined
	 */
	public static Toast buildMessageNotify(Context context, String messageText, int duration) throws IllegalArgumentException
	{
		// Toast.makeText needs a context, so null is rejected here instead of failing inside the
		// framework.
		if(context == null)
			throw new IllegalArgumentException("Context parameter must not be null !");
		
		// A null message becomes empty text.
		if(messageText == null)
			messageText = "";
			
		// The toast is only built, not shown; the caller must call show().
		return Toast.makeText(context, messageText, duration);
	}
}
