package com.soldatro.application.player.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.dialog.AnswerToIssueResponseView;
import com.soldatro.application.player.dialog.IssueResponseModelViewBuilder;
import com.soldatro.application.player.dialog.WeightIssueResponseView;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.IssueResponseValueValidator;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;
import com.soldatro.core.domain.service.validator.ValidatorDelegate;

import java.util.List;

/**
 * Defines a widget builder that hold some shared widget builders logic.
 *
 */
public class CustomWidgetBuilder {
    /**
     * Input filter that limits the length of the edited value
     *
     */
    class MaxValueLengthFilter implements InputFilter{
        /**
         * Limits the length of the edited text, and also refuses a leading "." when the field is
         * empty.
         */
        private EditText editText;
        private int maxLength = -1;
        /**
         * Constructs a new <code>MaxValueLengthFilter</code> instance
         */
        public MaxValueLengthFilter(int maxLength, EditText editText) {
            this.maxLength = maxLength;
            this.editText = editText;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A negative maximum or a missing edit text turns the filter off.
            if(this.editText != null && this.maxLength >= 0){
                // We retrieve the current value
                String value = this.editText.getText().toString();

                // Check if the max value length allowed is zero
                if(this.maxLength == 0){ return ""; }

                // Max lenght limit
                if((value.length() + 1) > this.maxLength){ return ""; }

                // Stops a decimal value starting with a bare dot.
                if(source.toString().equals(".") && value.equals("")){ return ""; }
            }

            // Returning null lets the framework keep the input unchanged.
            return null;
        }
    }

    /**
     * Validates the edited value when the user is done editing
     *
     */
    class ValueEditorActionListener implements TextView.OnEditorActionListener{
        /**
         * The value type and validator
         */
        private Object value;
        /**
         * The value passed in is the value type handed to configureEditText, not the user's text.
         */
        private IssueResponseValueValidator validator;
        /**
         * The validator delegate
         */
        private ValidatorDelegate validatorDelegate;

        /**
         * The context
         */
        private Context context;

        /**
         * Constructs a new <code>ValueEditorActionListener</code> instance
         * @param validator
         * @throws IllegalArgumentException
         */
        public ValueEditorActionListener(Object value, IssueResponseValueValidator validator, Context context) throws IllegalArgumentException{
            super();

            // Checks that the context is defined
            if(context == null){
                throw new IllegalArgumentException("The context parameter must be defined !");
            }
            this.value = value;
            this.validator = validator;
            this.context = context;
            // With either the validator or the value missing, there is no delegate, and Done never
            // reports an error.
            if(this.validator != null && this.value != null){
                this.validatorDelegate = new ValidatorDelegate(this.validator, this.value);
            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Always returns false, so the default handling of the IME action, such as closing the
            // keyboard, still takes place.
            boolean handled = false;

            // Extracts the string value
            if(actionId == EditorInfo.IME_ACTION_DONE){
                // Retrieve user value
                String userValue = v.getText().toString();
                // An empty field is not validated, so it never shows an error.
                if(userValue != null && !userValue.equals("")){
                    // Pass the value to the validation
                    if(this.validatorDelegate != null){
                        // Validates the user value
                        boolean valid = this.validatorDelegate.isValid(userValue);
                        if(!valid){
                            // Only sets an error on the field; the text itself is kept.
                            v.setError(this.context.getResources().getString(R.string.user_edit_settings_issue_answer_validation_error));
                        }
                    }
                }
            }

            return handled;
        }
    }

    /**
     * The context
     */
    private Context context;

    /**
     * The typeface
     */
    private Typeface typeface;

    /**
     * Constructs a new <code>CustomWidgetBuilder</code> instance
     *
     * @param context
     * @throws IllegalArgumentException
     */
    public CustomWidgetBuilder(Context context) throws IllegalArgumentException{
        // A context is required because it is used later for inflating views and reading
        // resources.
        super();

        // Checks that the context is defined
        if(context == null){
            throw new IllegalArgumentException("The context parameter must be defined !");
        }

        this.context = context;

        // Loads the typeface to apply
        this.typeface = TypeFaceHelper.getHelveticaNeueStandard(this.context);
    }

    /**
     * Configures the edit text.
     *
     * @param editView the edit text to configure
     * @param valueType the type of the value, the user must set
     * @param maxLength the maximum length of characters that user can insert
     * @param validator the validator called when the user is done editing
     * @throws IllegalArgumentException if the edit text or value type parameters are not defined
     */
    private void configureEditText(EditText editView, Object valueType, Integer maxLength, IssueResponseValueValidator validator) throws IllegalArgumentException{
        // Both the view and the value type are required; maxLength and the validator may be null.
        if(editView == null){
            throw new IllegalArgumentException("The edit text to configure must be defined !");
        }
        // Sets the type of data to edit
        if(valueType == null){
            throw new IllegalArgumentException("The value type parameter must be defined !");
        }

        // Sets the appropriate input type
        if(valueType.equals(Double.class)){
            // Only Double gets a numeric keypad that allows decimals; other types keep the
            // layout's input type.
            editView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // Sets the maximum length of edit texts
        if(maxLength != null){
            // Retrieve the filters applied to the edit view
            InputFilter[] filters = editView.getFilters();
            // Creates current filters
            InputFilter[] newFilters = null;
            // Add our max text length filter
            MaxValueLengthFilter maxValueLengthFilter = this.new MaxValueLengthFilter(maxLength, editView);
            // The existing filters, such as any XML maxLength, are kept, and this filter is added
            // after them.
            if(filters != null && filters.length != 0){
                // Creates the new filters
                newFilters = new InputFilter[filters.length + 1];

                // Copy the previous filters
                for(int i = 0; i < filters.length; i++){
                    newFilters[i] = filters[i];
                }

                // Adds our filter
                newFilters[filters.length] = maxValueLengthFilter;
            }
            else{
                // Creates new filters
                newFilters = new InputFilter[]{maxValueLengthFilter};
            }
            // Adds the new filters to the edit text
            editView.setFilters(newFilters);
        }

        // Sets the action listener
        if(validator != null){
            // A value type is always present here because it was checked above, so whether a
            // delegate is created depends only on the validator.
            editView.setOnEditorActionListener(this.new ValueEditorActionListener(valueType, validator, this.context));
        }
    }

    /**
     * Create the <code>ImageButton</code> to use when a dialog is cancelled.
     *
     * @return the issue cancel button
     */
    public ImageButton createDialogCancelButton(){
        // Retrieves the cancel button of the layout
        return (ImageButton)View.inflate(this.context, R.layout.alert_dialog_cancel_view, null);
    }

    /**
     * Creates an <code>AnswerToIssueResponseView</code>
     *
     * @param model the model which holds the issue question
     * @param targetInterview the original interview which is related to the issue question
     * @return the <code>AnswerToIssueResponseView</code> instance
     * @throws IllegalArgumentException if the issue question is not defined
     */
    public AnswerToIssueResponseView createAnswerToIssueFormView(AnswerToIssueModelActivityModel model, String targetInterview) throws IllegalArgumentException{
        // A question is required; the response type may be missing only when proposed responses
        // are there.
        if(model == null || model.getQuestion() == null){
            throw new IllegalArgumentException("The original interview and question parameter must be defined !");
        }

        // Gets the purposed responses to use if not null
        List<IssueResponseModelDTO> purposedResponses = model.getQuestion().getPurposedResponses();

        // Checks that the question value type to use as response model value type has been
        // properly defined
        // If the question response type specified is null and if the purposed responses are not
        // defined, an exception is thrown
        if(model.getQuestion().getResponseTypeToGet() == null && (purposedResponses == null ||
                purposedResponses.isEmpty())){
            throw new IllegalArgumentException("The issue value type to get parameter must be defined !");
        }

        // The first argument is passed as null; the builder's handling of it is not shown here.
        return new IssueResponseModelViewBuilder(null, this.context, model, targetInterview).build();
    }

    /**
     * Creates the cancel button for an issue dialog
     *
     * @return the issue cancel button
     */
    public ImageButton createIssueCancelButton(){
        // Calls the reusable dialog code
        return this.createDialogCancelButton();
    }

    /**
     * Creates the <code>WeightIssueResponseView</code> instance. This method doesn't enclose the view
     * to a scroll view. It's up to the client to defined appropriate scroll view to reference the
     * created view if needed (depending to the context).
     *
     * @param issueQuestion the issue to answer text value
     * @param userWeight the user weight value
     * @param valueTypeToGet the type of data to get
     * @param valueValidator the validator to be called when user has inserted the value. If the
     * current user value is considered to be invalid, an error is set on the edit view
     * @return the <code>WeightIssueResponseView</code> instance
     * @throws IllegalArgumentException if the value to get type is not defined
     */
    public WeightIssueResponseView createWeightIssueFormView(String issueQuestion, Double userWeight, Object valueTypeToGet, IssueResponseValueValidator valueValidator) throws IllegalArgumentException{
        // Checks that the value to get to type has been properly defined
        if(valueTypeToGet == null){
            // The value type decides the input type and drives validation, so it is required.
            throw new IllegalArgumentException("The issue value type to get parameter must be defined !");
        }

        View masterView = View.inflate(this.context, R.layout.coaching_interview_question_weight_issue_answer_view, null);

        // Retrieve the sub views
        TextView informationView = (TextView)masterView.findViewById(R.id.coaching_interview_question_weight_issue_answer_informationView);
        TextView questionView = (TextView)masterView.findViewById(R.id.coaching_interview_question_weight_issue_answer_questionView);
        EditText answerView = (EditText)masterView.findViewById(R.id.coaching_interview_question_weight_issue_answer_answerView);

        // Applies typeface
        informationView.setTypeface(this.typeface);
        questionView.setTypeface(this.typeface);
        answerView.setTypeface(this.typeface);

        // Extracts the question text and checks that it's not null and not empty
        String questionText = issueQuestion;
        // An empty or null question leaves the question view in its layout's default visibility.
        if(questionText != null && !questionText.equals("")){
            // Sets text
            questionView.setText(questionText);
            // Displays the question text view
            questionView.setVisibility(View.VISIBLE);
        }

        // Configures the edit text
        final int maxLengh = 5;
        this.configureEditText(answerView, valueTypeToGet, maxLengh, valueValidator);

        // Checks if the user weight is set
        if(userWeight != null){
            // Sets the user weight as hint
            answerView.setHint(userWeight.toString());
        }
        else{
            // Without a known weight, the field starts empty and shows no hint.
            answerView.setText("");
        }

        // Creates view of that instance form view
        return new WeightIssueResponseView(masterView, valueTypeToGet, valueValidator, answerView, this.context);
    }
}
