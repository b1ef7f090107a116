package com.soldatro.application.player.dialog;

import android.content.Context;
import android.view.View;

import com.soldatro.core.domain.model.IssueResponseValueValidator;
import com.soldatro.core.domain.service.validator.ValidatorDelegate;

/**
 * Question response form view holder.
 */
public class AnswerToIssueResponseView
{
    // /////////////////////////////////////////////////////////////////////
    // Private fields //
    // /////////////////////////////////////////////////////////////////////

    /** Question view. */
    private View questionView;
    /** Expected response value type. */
    private Object valueType;
    /** Validator. */
    private ValidatorDelegate validatorDelegate;
    /** Question description. */
    private CharSequence description;


    // /////////////////////////////////////////////////////////////////////
    // Public constructors //
    // /////////////////////////////////////////////////////////////////////

    /**
     * Constructor initialize fields.<br/>
     * Job:
     * <ol>
     * <li>Initialize response view fields with the values placed in parameters</li>
     * <li>If 'context' is not null and 'metaDescriptionId' is not -1, then set question 'description' with corresponding
     * string from resource identifier 'metaDescriptionId'.</li>
     * <li>If validator is not null, then initialize the validator delegate.</li>
     * </ol>
     * 
     * @param view
     *            {@linkplain View}
     * @param valueType
     *            {@linkplain Object}
     * @param validator
     *            {@linkplain IssueResponseValueValidator}
     * @param context
     *            {@linkplain Context}
     * @param metaDescriptionId
     *            {@linkplain Integer}
     */
    public AnswerToIssueResponseView(final View view, final Object valueType, final IssueResponseValueValidator validator, final Context context,
            final int metaDescriptionId) throws IllegalArgumentException {
        super();

        // A view and a value type are both required; the validator and description are optional.
        if (view == null) {
            throw new IllegalArgumentException("The view parameter must be defined !");
        }
        else if (valueType == null) {
            throw new IllegalArgumentException("The value type parameter must not be null !");
        }

        // Set fields
        this.questionView = view;
        this.valueType = valueType;

        // Set the validator handler
        if (validator != null) {
            this.validatorDelegate = new ValidatorDelegate(validator, this.valueType);
        }

        // Set description
        if (context != null && metaDescriptionId != -1) {
            this.description = context.getResources().getString(metaDescriptionId);
        }
    }


    // /////////////////////////////////////////////////////////////////////
    // Public methods //
    // /////////////////////////////////////////////////////////////////////

    /**
     * Getter on the questionView.
     * 
     * @return the questionView
     */
    public View getQuestionView() {
        return this.questionView;
    }

    /**
     * Validate the question response.<br/>
     * No validation is performed yet, so the response is never reported as validated.
     * 
     * @param doWarnings
     *            {@linkplain Boolean}
     * @return boolean
     */
    public boolean validateResponse(final boolean doWarnings) {
        boolean validated = false;

        // No check runs even when a validator exists, so this method always returns false.
        if (this.validatorDelegate != null) {
        }

        return validated;
    }

}
