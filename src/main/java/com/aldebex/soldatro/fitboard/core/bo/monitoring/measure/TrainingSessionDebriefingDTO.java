package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.bo.environment.TrainingAreaDTO;
import com.aldebex.soldatro.fitboard.core.bo.training.HeartRateDTO;
import com.aldebex.soldatro.fitboard.core.bo.training.TrainingSessionDTO;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

/**
 *  This class defines the debriefing stats and informations defined by the
 *  user just after the training session realization.
 *  The associated stats and informations are linked to the <code>TrainingSession</code>
 *  just finished : the debriefing is realized when the session is over.
 *  Troughs the debriefing, the user give to SOLDATRO app some information and
 *  stats about his training such as the max heart rate supported,
 *  muscle stiffness level, body measurements...
 *  <p>
 *  The debriefing information concern :
 *   <ul>
 *     <li> Its <code>executedTrainingSessionDate</code>.</li>
 *     <li> Its <code>technicalIdentifier</code> and <code>lastModified</code>
 *     informations. </li>
 *     <li> Its <code>targetedPointsQuantity</code>, the session result that
 *     the user is supposed to reach.</li>
 *     <li> Its <code>winPointsQuantity</code>, the session result reached.</li>
 *   </ul>
 *
 * @category Domain
 */
@Deprecated
public class TrainingSessionDebriefingDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /* mandatories dependencies */
    /** object dependency defining the related athletic session */
    private TrainingSessionDTO executedTraining;

    /** List of <code>${@link MuscleGroupStiffnessFeelingDTO}</code>
     * related to the targeted session*/
    private Collection<MuscleGroupStiffnessFeelingDTO> stiffnessDebriefing;

    /* Object dependency to store the max heart rate reached during activity*/
    private HeartRateDTO maxHeartRateSupported;

    /** judgment given by the coach about the performance of the session */
    private SatisfactionJudgmentDTO judgmentAboutPerformanceFromCoach;

    /** boolean attribute information that indicate
     * if the health diagnosis information need to be upgraded with
     * the new set of recent body measurements reported trough the
      * debriefing !*/
    private boolean healthDiagnosisNeedToBeUpgrade = false;

    /** boolean attribute information that indicate
     * if the body curvature report information need to be upgraded
     * with the new set of recent body measurements reported trough the
     * debriefing !*/
    private boolean curvatureReportNeedToBeUpgrade = false;

    /** session result the user is supposed to reach */
    private Integer targetedPointsQuantity;

    /** session result reached by the user */
    private Integer winPointsQuantity;

    /** date when the debriefed session was executed */
    private Date executedTrainingSessionDate;

    /** key reference for the debriefing instance is
     * the value of the associated activity. the related
     * key is the one of the related and referenced session.
     */
    private String referentialTrainingSessionDebriefingID;

    /* the Domain Trans-verse attributes*/

    /** technical object ID */
    private Long technicalIdentifier;

    /* DOMAIN transverse information*/

    /** date of the last related modification */
    private Date lastModified;

    /* All Body measurements object dependencies */
    /** object representing the body fat percentage
     * computed from the skin fold measurements !*/
    private Double bodyFatPercentage;

    /** measure unit type defined to measure all the length
     * data related to this object debriefing. */
    private InternationalMetricUnitDTO lengthMeasuresUnitApplied;

    /** measure unit type defined to measure all the weight
     * data related to this object debriefing. */
    private InternationalMetricUnitDTO weightMeasuresUnitApplied;

    /** object giving the kind of area where the activity
     * was really realized !          */
    private  TrainingAreaDTO inAreaExecuted;

    /** boolean information concerning the body measures :
     * height availibility in the current related
     * <code>TrainingSessionDTO</code> */
    public boolean isBodyMeasureUpdated() {
        // Body measures count as updated only when the linked training carries a height. Without a
        // training the answer is false.
        if (executedTraining == null) return false;
        return (executedTraining.getHeight() != null);
    }

    /** boolean information concerning the health diagnosis data :
     * currently always <code>false</code> */
    public boolean isHealthDiagnosisUpdated() {
        // Returns false whether or not a training is linked.
        if(executedTraining == null) return false;
        return false;
    }

    public TrainingSessionDebriefingDTO(){
        super();
    }

    /** general constructor necessary for handlers transmission
     * Mechanisms.*/
    public TrainingSessionDebriefingDTO(com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO dto){
        super();
        if(dto != null){
            setExecutedTrainingSessionDate(dto.getExecutedTrainingSessionDate());
            setTechnicalIdentifier(dto.getTechnicalIdentifier());
            setLastModified(dto.getLastModified());
            // The executed training and the area are always wrapped in new objects, even when the
            // source value is null, so these two fields are never left null by this constructor.
            setExecutedTraining(new TrainingSessionDTO(dto.getExecutedTraining()));
            setInAreaExecuted(new TrainingAreaDTO(dto.getInAreaExecuted()));
            setReferentialTrainingSessionDebriefingID(dto.getReferentialTrainingSessionDebriefingID());
            setTargetedPointsQuantity(dto.getTargetedPointsQuantity());
            setWinPointsQuantity(dto.getWinPointsQuantity());
            // The judgment, both units and the heart rate are converted only when present.
            // Otherwise they stay null.
            if(dto.getJudgmentAboutPerformanceFromCoach() != null){
                setJudgmentAboutPerformanceFromCoach(SatisfactionJudgmentDTO.getInstance(dto.getJudgmentAboutPerformanceFromCoach()));}
            if(dto.getWeightMeasuresUnitApplied() != null) {
                setWeightMeasuresUnitApplied(InternationalMetricUnitDTO.getInstance(dto.getWeightMeasuresUnitApplied()));
            }
            if(dto.getLengthMeasuresUnitApplied() != null) {
                setLengthMeasuresUnitApplied(InternationalMetricUnitDTO.getInstance(dto.getLengthMeasuresUnitApplied()));
            }
            setHealthDiagnosisNeedToBeUpgrade(dto.isHealthDiagnosisNeedToBeUpgrade());
            setBodyFatPercentage(dto.getBodyFatPercentage());
            if(dto.getMaxHeartRateSupported() != null) {
                setMaxHeartRateSupported(new HeartRateDTO(dto.getMaxHeartRateSupported()));}
            // The stiffness list is rebuilt as a new LinkedList of converted entries. A null
            // source keeps the field null, and an empty source gives an empty list.
            if(dto.getStiffnessDebriefing() != null){
                Iterator<com.soldatro.core.domain.model.monitoring.measure.MuscleGroupStiffnessFeelingDTO> it = dto.getStiffnessDebriefing().iterator();
                setStiffnessDebriefing(new LinkedList<MuscleGroupStiffnessFeelingDTO>());
                while(it.hasNext()){
                    getStiffnessDebriefing().add(new MuscleGroupStiffnessFeelingDTO(it.next()));}
            }
            // Both upgrade flags are copied from the source, so the false defaults apply only when
            // the source is null.
            setCurvatureReportNeedToBeUpgrade(dto.isCurvatureReportNeedToBeUpgrade());
        }
    }


    /**
     * Averages the stiffness intensity levels and maps the rounded result onto the intensity
     * scale. Entries with a null level or a level of -1 are skipped. For example, levels 3, 4 and
     * -1 give 7 / 2 = 3.5, which rounds to 4. The result is then the first scale entry whose level
     * is at least 4. Returns null when the list is null or empty, when nothing counts, or when no
     * scale entry reaches the rounded degree.
     */
    public IntensityLevelDTO getAverageStiffness()
    {
        if(stiffnessDebriefing == null || stiffnessDebriefing.isEmpty()) return null;
        Iterator<MuscleGroupStiffnessFeelingDTO> it = stiffnessDebriefing.iterator();
        int stiffnessCumulative = 0;
        int pointCount = 0;
        while(it.hasNext()){
            MuscleGroupStiffnessFeelingDTO stiffnessDTO =  it.next();
             if(stiffnessDTO.getStiffnessIntensityLevel() != null
                     && stiffnessDTO.getStiffnessIntensityLevel().getIntensityLevel()!= -1)
             {
                 stiffnessCumulative += stiffnessDTO.getStiffnessIntensityLevel().getIntensityLevel();
                 pointCount++;
             }
        }
        // A positive sum implies at least one counted entry, so the division below never divides
        // by zero.
        if(stiffnessCumulative > 0){
            float percentValue = (float) stiffnessCumulative / pointCount;
            int intensityDegree = Math.round(percentValue);
            // first level of the scale reaching the rounded average
            Iterator<IntensityLevelDTO> intensityIte =  IntensityLevelDTO.getIntensityLevelScale().iterator();
            while(intensityIte.hasNext()){
                IntensityLevelDTO intensityLevelStiffness = intensityIte.next();
                if(intensityLevelStiffness.getIntensityLevel() >= intensityDegree){
                    return intensityLevelStiffness;
                }}}
        return null;
    }

    public Double getBodyFatPercentage() {
        return bodyFatPercentage;
    }

    public TrainingSessionDTO getExecutedTraining() {
        return executedTraining;
    }

    public Date getExecutedTrainingSessionDate() {
        return executedTrainingSessionDate;
    }

    public TrainingAreaDTO getInAreaExecuted() {
        return inAreaExecuted;
    }

    public SatisfactionJudgmentDTO getJudgmentAboutPerformanceFromCoach() {
        return judgmentAboutPerformanceFromCoach;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public InternationalMetricUnitDTO getLengthMeasuresUnitApplied() {
        return lengthMeasuresUnitApplied;
    }

    public HeartRateDTO getMaxHeartRateSupported() {
        return maxHeartRateSupported;
    }

    public String getReferentialTrainingSessionDebriefingID() {
        return referentialTrainingSessionDebriefingID;
    }

    public Collection<MuscleGroupStiffnessFeelingDTO> getStiffnessDebriefing() {
        return stiffnessDebriefing;
    }

    public Integer getTargetedPointsQuantity() {
        return targetedPointsQuantity;
    }

    public Long getTechnicalIdentifier() {
        return technicalIdentifier;
    }

    public InternationalMetricUnitDTO getWeightMeasuresUnitApplied() {
        return weightMeasuresUnitApplied;
    }

    public Integer getWinPointsQuantity() {
        return winPointsQuantity;
    }

    public boolean isCurvatureReportNeedToBeUpgrade() {
        return curvatureReportNeedToBeUpgrade;
    }

    public boolean isHealthDiagnosisNeedToBeUpgrade() {
        return healthDiagnosisNeedToBeUpgrade;
    }

    public void setBodyFatPercentage(Double bodyFatPercentage) {
        this.bodyFatPercentage = bodyFatPercentage;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setCurvatureReportNeedToBeUpgrade(Boolean curvatureReportNeedToBeUpgrade) {
        this.curvatureReportNeedToBeUpgrade = curvatureReportNeedToBeUpgrade;
    }

    public void setExecutedTraining(TrainingSessionDTO executedTraining) {
        this.executedTraining = executedTraining;
    }

    public void setExecutedTrainingSessionDate(Date executedTrainingSessionDate) {
        this.executedTrainingSessionDate = executedTrainingSessionDate;
    }

    public void setHealthDiagnosisNeedToBeUpgrade(boolean healthDiagnosisNeedToBeUpgrade) {
        this.healthDiagnosisNeedToBeUpgrade = healthDiagnosisNeedToBeUpgrade;
    }

    public void setInAreaExecuted(TrainingAreaDTO inAreaExecuted) {
        this.inAreaExecuted = inAreaExecuted;
    }

    public void setJudgmentAboutPerformanceFromCoach(SatisfactionJudgmentDTO judgmentAboutPerformanceFromCoach) {
        this.judgmentAboutPerformanceFromCoach = judgmentAboutPerformanceFromCoach;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setLengthMeasuresUnitApplied(InternationalMetricUnitDTO lengthMeasuresUnitApplied) {
        this.lengthMeasuresUnitApplied = lengthMeasuresUnitApplied;
    }

    public void setMaxHeartRateSupported(HeartRateDTO maxHeartRateSupported) {
        this.maxHeartRateSupported = maxHeartRateSupported;
    }

    public void setReferentialTrainingSessionDebriefingID(String referentialTrainingSessionDebriefingID) {
        this.referentialTrainingSessionDebriefingID = referentialTrainingSessionDebriefingID;
    }

    public void setStiffnessDebriefing(Collection<MuscleGroupStiffnessFeelingDTO> stiffnessDebriefing) {
        this.stiffnessDebriefing = stiffnessDebriefing;
    }

    public void setTargetedPointsQuantity(Integer targetedPointsQuantity) {
        this.targetedPointsQuantity = targetedPointsQuantity;
    }

    public void setTechnicalIdentifier(Long technicalIdentifier) {
        this.technicalIdentifier = technicalIdentifier;
    }

    public void setWeightMeasuresUnitApplied(InternationalMetricUnitDTO weightMeasuresUnitApplied) {
        this.weightMeasuresUnitApplied = weightMeasuresUnitApplied;
    }

    public void setWinPointsQuantity(Integer winPointsQuantity) {
        this.winPointsQuantity = winPointsQuantity;
    }
}
