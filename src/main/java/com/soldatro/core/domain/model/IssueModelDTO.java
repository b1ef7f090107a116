package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.measure.BehaviorActionDTO;
import com.soldatro.core.util.TimeConverter;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Unknown or missing "type" values deserialize as IssueModelDTO.
 */
@JsonTypeInfo( use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = IssueModelDTO.class )
@JsonTypeName("IssueModelDTO")
public class IssueModelDTO implements Serializable {

    private static final long     serialVersionUID = 1L;
    private String                recipientPersonReferentialId;
    private Date                  submittedAt;
    private Object                responseTypeToGet;
    private List<IssueResponseModelDTO> purposedResponses;
    private boolean               requiredResponse;
    private IssueResponseValueValidator toApply;
    private String                issueComment;
    private String                responseSample;
    private IssueResponseDTO      recipientAnswer;
    private String                label;
    private TranslatingCode       labelTranslationCode;
    private long                  delayInMinutesBeforeNextSubmit;
    private List<BehaviorActionDTO> behaviorsHistory;
    private boolean               authorizedMultipleAnswers;

    {
        // Defaults: no response required, one answer only, and a submit delay of -1.
        requiredResponse = false;
        authorizedMultipleAnswers = false;
        delayInMinutesBeforeNextSubmit = -1L;
    }

    /**
     * Quick-way to add an execution behavior to this object {@link BehaviorActionDTO#setExecutedAt(Date)} and
     * {@link BehaviorActionDTO#setActionType(BehaviorActionDTO.ActionType)}
     *
     * @param actionType the behavior
     */
    public void addHistory(BehaviorActionDTO.ActionType actionType) {
        // A null action type is ignored silently, unlike the overload, which throws.
        if (actionType != null) {
            BehaviorActionDTO action = new BehaviorActionDTO();
            action.setActionType(actionType);
            action.setExecutedAt(TimeConverter.getNow());
            addHistory(action);
        }
    }

    /**
     * Rejects a null behavior or a null action type. Stamps the current time when none is given
     * and creates the history list on first use.
     */
    public void addHistory(BehaviorActionDTO behaviorValue) throws IllegalArgumentException {
        if (behaviorValue == null) {
            throw new IllegalArgumentException("The issue model behavior parameter must be defined !");
        }
        if (behaviorValue.getActionType() == null) {
            throw new IllegalArgumentException("The behavior action type must be defined !");
        }
        if (behaviorValue.getExecutedAt() == null) {
            behaviorValue.setExecutedAt(TimeConverter.getNow());
        }
        if (this.getBehaviorsHistory() == null) {
            this.setBehaviorsHistory(new LinkedList<>());
        }
        // The caller's object is stored itself, so later changes to it show in the history.
        this.getBehaviorsHistory().add(behaviorValue);
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal; another issue model is equal when its label, or else its
        // translation code, matches.
        boolean equals = super.equals(obj);
        if (!equals && obj != null && IssueModelDTO.class.isAssignableFrom(obj.getClass())) {
            IssueModelDTO other = (IssueModelDTO) obj;
            // Label takes priority; the translation code is compared only when a label is missing
            // on either side.
            if (this.getLabel() != null && other.getLabel() != null) {
                equals = this.getLabel().equals(other.getLabel());
            } else if (this.getLabelTranslationCode() != null && other.getLabelTranslationCode() != null) {
                equals = this.getLabelTranslationCode().equals(other.getLabelTranslationCode());
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // equals may match on the label alone or on the translation code alone, so no field can
        // take part in the hash without breaking consistency with equals.
        return IssueModelDTO.class.getName().hashCode();
    }

    public List<BehaviorActionDTO> getBehaviorsHistory() {
        return behaviorsHistory;
    }

    /**
     * Minutes to wait before the next submit; defaults to -1.
     *
     * @return the delayInMinutesBeforeNextSubmit
     */
    public long getDelayInMinutesBeforeNextSubmit() {
        return delayInMinutesBeforeNextSubmit;
    }

    /**
     * @return the issueComment
     */
    public String getIssueComment() {
        return issueComment;
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return the labelTranslationCode
     */
    public TranslatingCode getLabelTranslationCode() {
        return labelTranslationCode;
    }


    /**
     * @return the purposedResponses
     */
    public List<IssueResponseModelDTO> getPurposedResponses() {
        return purposedResponses;
    }

    /**
     * @return the recipientAnswer
     */
    public IssueResponseDTO getRecipientAnswer() {
        return recipientAnswer;
    }

    /**
     * @return the recipientPersonReferentialId
     */
    public String getRecipientPersonReferentialId() {
        return recipientPersonReferentialId;
    }

    /**
     * @return the responseSample
     */
    public String getResponseSample() {
        return responseSample;
    }

    /**
     * @return the responseTypeToGet
     */
    public Object getResponseTypeToGet() {
        return responseTypeToGet;
    }

    /**
     * @return the submittedAt
     */
    public Date getSubmittedAt() {
        return submittedAt;
    }

    /**
     * @return the toApply
     */
    public IssueResponseValueValidator getToApply() {
        return toApply;
    }

    public boolean isAuthorizedMultipleAnswers() {
        return authorizedMultipleAnswers;
    }

    /**
     * @return the requiredResponse
     */
    public boolean isRequiredResponse() {
        return requiredResponse;
    }

    /**
     * Kept out of JSON, so Jackson does not treat it as a property.
     */
    @JsonIgnore
    public void merge(IssueModelDTO another) {
        // Non-null, non-empty values from another overwrite this one; null or empty values keep
        // the current ones.
        if (another != null) {
            if (another.getLabelTranslationCode() != null) {
                this.setLabelTranslationCode(another.getLabelTranslationCode());
            }
            if (another.getResponseTypeToGet() != null) {
                this.setResponseTypeToGet(another.getResponseTypeToGet());
            }
            if (another.getPurposedResponses() != null && !another.getPurposedResponses().isEmpty()) {
                // The list is shared with another, not copied.
                this.setPurposedResponses(another.getPurposedResponses());
            }
            // Booleans are always overwritten, even with false, because they have no "unset"
            // state.
            this.setRequiredResponse(another.isRequiredResponse());
            if (another.getToApply() != null) {
                this.setToApply(another.getToApply());
            }
            if (another.getIssueComment() != null && !another.getIssueComment().equals("")) {
                this.setIssueComment(another.getIssueComment());
            }
            if (another.getResponseSample() != null && !another.getResponseSample().equals("")) {
                this.setResponseSample(another.getResponseSample());
            }
            if (another.getRecipientPersonReferentialId() != null && !another.getRecipientPersonReferentialId().equals("")) {
                this.setRecipientPersonReferentialId(another.getRecipientPersonReferentialId());
            }
            if (another.getSubmittedAt() != null) {
                // submittedAt and recipientAnswer are copied whenever non-null; no empty check
                // applies.
                this.setSubmittedAt(another.getSubmittedAt());
            }
            if (another.getRecipientAnswer() != null) {
                this.setRecipientAnswer(another.getRecipientAnswer());
            }
            if (another.getLabel() != null && !another.getLabel().equals("")) {
                this.setLabel(another.getLabel());
            }
            if (another.getBehaviorsHistory() != null && !another.getBehaviorsHistory().isEmpty()) {
                this.setBehaviorsHistory(another.getBehaviorsHistory());
            }
            // Like requiredResponse, always taken from another.
            this.setAuthorizedMultipleAnswers(another.isAuthorizedMultipleAnswers());
        }
    }

    /**
     * Is the user can add several answer (IE: he could ask several time the issue for himself)
     *
     * @param authorizedMultipleAnswers parameter value
     */
    public void setAuthorizedMultipleAnswers(boolean authorizedMultipleAnswers) {
        this.authorizedMultipleAnswers = authorizedMultipleAnswers;
    }

    public void setBehaviorsHistory(List<BehaviorActionDTO> behaviorsHistory) {
        this.behaviorsHistory = behaviorsHistory;
    }

    /**
     * @param delayInMinutesBeforeNextSubmit the delayInMinutesBeforeNextSubmit to set
     */
    public void setDelayInMinutesBeforeNextSubmit(long delayInMinutesBeforeNextSubmit) {
        this.delayInMinutesBeforeNextSubmit = delayInMinutesBeforeNextSubmit;
    }

    /**
     * @param issueComment the issueComment to set
     */
    public void setIssueComment(String issueComment) {
        this.issueComment = issueComment;
    }

    /**
     * @param label the label to set
     */
    public void setLabel(String label) {
        this.label = label;
    }


    /**
     * @param labelTranslationCode the labelTranslationCode to set
     */
    public void setLabelTranslationCode(TranslatingCode labelTranslationCode) {
        this.labelTranslationCode = labelTranslationCode;
    }

    /**
     * @param purposedResponses the purposedResponses to set
     */
    public void setPurposedResponses(List<IssueResponseModelDTO> purposedResponses) {
        this.purposedResponses = purposedResponses;
    }

    /**
     * @param recipientAnswer the recipientAnswer to set
     */
    public void setRecipientAnswer(IssueResponseDTO recipientAnswer) {
        this.recipientAnswer = recipientAnswer;
    }

    /**
     * @param recipientPersonReferentialId the recipientPersonReferentialId to set
     */
    public void setRecipientPersonReferentialId(String recipientPersonReferentialId) {
        this.recipientPersonReferentialId = recipientPersonReferentialId;
    }

    /**
     * @param requiredResponse the requiredResponse to set
     */
    public void setRequiredResponse(boolean requiredResponse) {
        this.requiredResponse = requiredResponse;
    }

    /**
     * @param responseSample the responseSample to set
     */
    public void setResponseSample(String responseSample) {
        this.responseSample = responseSample;
    }

    /**
     * @param responseTypeToGet the responseTypeToGet to set
     */
    public void setResponseTypeToGet(Object responseTypeToGet) {
        this.responseTypeToGet = responseTypeToGet;
    }

    /**
     * @param submittedAt the submittedAt to set
     */
    public void setSubmittedAt(Date submittedAt) {
        this.submittedAt = submittedAt;
    }

    /**
     * @param toApply the toApply to set
     */
    public void setToApply(IssueResponseValueValidator toApply) {
        // A validator with a sample replaces any responseSample set before, so call
        // setResponseSample after this to override it.
        this.toApply = toApply;
        if (toApply != null && toApply.getSample() != null) {
            this.setResponseSample(toApply.getSample());
        }
    }
}
