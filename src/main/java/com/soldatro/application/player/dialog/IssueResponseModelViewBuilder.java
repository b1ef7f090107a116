package com.soldatro.application.player.dialog;

import android.content.Context;
import android.view.View;

import com.soldatro.application.player.R;
import com.soldatro.application.player.dialog.factory.UniqueScoreResponseFormViewFactory;
import com.soldatro.core.domain.model.IssueResponseDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.IssueResponseValueValidator;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@linkplain IssueResponseModelDTO} values visitor and view creator.
 */
@SuppressWarnings("rawtypes")
public class IssueResponseModelViewBuilder
{
    // /////////////////////////////////////////////////////////////////////
    // Private fields //
    // /////////////////////////////////////////////////////////////////////
	
	/** Unique identifier. */
    private String referenceId;
    /** Handled question equivalent. */
    private AnswerToIssueModelActivityModel interview;
    /** Handled purposed responses. */
    private List<IssueResponseModelDTO> purposedResponses;
    /** Recipient's fetched answer. */
    private IssueResponseDTO recipientAnswer;
    /** Indicates if the user can choose multiple answers to be selected. */
    private boolean multipleAnswers;
    /** Associated question value validator. */
    private IssueResponseValueValidator valueValidator;
    /** Associated response type. */
    private Object responseType;
    /** Component generator. */
    private Context context;
    /** Label passed to the form view factory. */
    private String label;

    // /////////////////////////////////////////////////////////////////////
    // Public constructors //
    // /////////////////////////////////////////////////////////////////////

    /**
     * Constructor initialize fields values.
     * 
     * @param theInterview {@linkplain AnswerToIssueModelActivityModel}
     * @throws IllegalArgumentException
     *             Raised exception
     */
    public IssueResponseModelViewBuilder(final String refId, final Context context, final AnswerToIssueModelActivityModel theInterview,
            final String _label) throws IllegalArgumentException {
        super();

        // Only these are checked; the other question values may be null and are passed through as
        // they are.
        if (theInterview == null || theInterview.getQuestion() == null) {
            throw new IllegalArgumentException("The original interview parameter and included question must be defined !");
        }

        // Get data associated to original question
        this.multipleAnswers = theInterview.getQuestion().isAuthorizedMultipleAnswers();
        this.purposedResponses = theInterview.getQuestion().getPurposedResponses();
        this.referenceId = refId;
        this.recipientAnswer = theInterview.getQuestion().getRecipientAnswer();
        this.valueValidator = theInterview.getQuestion().getToApply();
        this.context = context;
        this.responseType = theInterview.getQuestion().getResponseTypeToGet();
        this.interview = theInterview;
        this.label = _label;
    }

    /**
     * Build the view.<br/>
     * Job realizations :
     * <ol>
     * <li>Visit the response value type class by collecting them from associated response object.</li>
     * <li>If only one class has been collected, then visit it and created an associated view.</li>
     * <li>If multiple types has been collected, then try to build a complex view containing sub-views matching each
     * collected type.</li>
     * </ol>
     * 
     * @return {@linkplain View}
     */
    private View buildView() {
        Map<String, Class<?>> responseTypes = this.collectResponseTypes(this.purposedResponses);
        View view = null;

        if (!responseTypes.isEmpty()) {
            // Get a template form view for the question
            Collection<Class<?>> classes = responseTypes.values();

            // An explicit response type takes priority over the types found in the proposed
            // values, but is only used when at least one value is non-null.
            if (this.responseType != null) {
            	// Directly create the view
                view = this.createFormView(this.responseType, this.purposedResponses, this.multipleAnswers, this.recipientAnswer,this.interview,this.label);
            }
            else if (!classes.isEmpty()) {
                // Exactly one distinct value class gives a single form view.
                if (classes.size() == 1) {
                    // Get the class
                	Class<?> clazz = classes.iterator().next();
                    view = this.createFormView(clazz,this.purposedResponses,this.multipleAnswers,this.recipientAnswer,this.interview ,this.label);
                }
                else {
                    // Create the view from a collection of response
                    view = this.createCollectionView(classes, this.purposedResponses);
                }
            }
        }
        else if (!this.multipleAnswers) {
            // Create a string form view by default
            view = this.createFormView(String.class,this.purposedResponses,this.multipleAnswers,this.recipientAnswer,this.interview ,this.label);
        }

        return view;
    }

    /**
     * Create the form view corresponding to class.
     * 
     * @param type
     *            {@linkplain Class}
     * @param orignPurposedResponses
     *            {@linkplain List}
     * @param multipleAnswers
     *            {@linkplain boolean}
     * @param recipientAnswer
     *            {@linkplain IssueResponseDTO}
     * @param theInterview
     *            {@linkplain AnswerToIssueModelActivityModel}
     * @param _label
     *            label
     * @return {@linkplain View}
     */
    private View createFormView(final Object type, final List<IssueResponseModelDTO> orignPurposedResponses, final boolean multipleAnswers,
            final IssueResponseDTO recipientAnswer, final AnswerToIssueModelActivityModel theInterview, final String _label) {
        View formView = null;

        if (type != null) {
            // fqn is taken from the type object's own class, so it matches Integer only when an
            // Integer instance is passed, not Integer.class.
            String fqn = type.getClass().getName();

            // Get the response type
            if (IssueResponseModelDTO.ResponseType.Score_Integer.name().equals(type.toString())) {
                formView = new UniqueScoreResponseFormViewFactory(this.context, orignPurposedResponses, multipleAnswers, recipientAnswer, theInterview ,_label).build();
            }
            else if( IssueResponseModelDTO.ResponseType.Hours_Duration.name().equals(type.toString())
            		|| IssueResponseModelDTO.ResponseType.Week_Duration_Qty.name().equals(type.toString())
            		|| IssueResponseModelDTO.ResponseType.Day_of_Week.name().equals(type.toString())) {
            	// Not handled: no view is created
            }
            else if (Integer.class.getName().equals(fqn)) {
                // Not handled: no view is created
            }
        }

        return formView;
    }

    /**
     * Create a view containing sub-views corresponding to each encountered class in the collection.
     * 
     * @param classes
     *            {@linkplain Collection}
     * @param purposedResponses
     *            {@linkplain Collection}
     * @return {@linkplain View}
     */
    private View createCollectionView(final Collection<Class<?>> classes, final Collection<IssueResponseModelDTO> purposedResponses) {
        View collectionView = null;

        if (classes != null && !classes.isEmpty()) {
        }

        return collectionView;
    }

    /**
     * Collect all response class types from each responses in collection.
     * 
     * @param responses
     *            {@linkplain Collection}
     * @return {@linkplain Map} as {@linkplain String} for identifier & {@linkplain Class}} for values.
     */
    private Map<String, Class<?>> collectResponseTypes(final Collection<IssueResponseModelDTO> responses) {
        Map<String, Class<?>> responseTypes = new HashMap<>();

        if (responses != null && !responses.isEmpty()) {
            for (IssueResponseModelDTO theResponseModel : responses) {
                // Keyed by class name, so the first response of each value class wins and null
                // values are ignored.
                if (theResponseModel != null && theResponseModel.getValue() != null && responseTypes.get(theResponseModel.getValue().getClass().getName()) == null) {
                    responseTypes.put(theResponseModel.getValue().getClass().getName(), theResponseModel.getValue().getClass());
                }
            }
        }

        return responseTypes;
    }

    
    // /////////////////////////////////////////////////////////////////////
    // Public Methods //
    // /////////////////////////////////////////////////////////////////////
    
    /**
     * Builds the suitable view from fetched data.
     * 
     * @return {@linkplain AnswerToIssueResponseView}
     */
    public AnswerToIssueResponseView build() {
        // Get the matching view from the question
        View questionView = this.buildView();

        // Build the question hint
        int descriptionResourceId;
        // More than one proposed response selects the hint for several answers; zero or one
        // selects the simple hint.
        if (this.purposedResponses != null && this.purposedResponses.size() > 1) {
            descriptionResourceId = R.string.dialog_question_underneath_answer_text;
        }
        else {
            descriptionResourceId = R.string.dialog_question_underneath_answer_text_simple;
        }

        // Create the question response view
        return new AnswerToIssueResponseView(questionView, this.responseType, this.valueValidator, this.context, descriptionResourceId);
    }

}
