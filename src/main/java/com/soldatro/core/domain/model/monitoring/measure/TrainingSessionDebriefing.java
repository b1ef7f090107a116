package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.environment.Equipment;
import com.soldatro.core.domain.model.environment.TrainingArea;
import com.soldatro.core.domain.model.monitoring.assessment.SportPracticeLevel;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.health.HealthProblem;
import com.soldatro.core.domain.model.reporting.HeartRateReport;
import com.soldatro.core.domain.model.training.TrainingSession;
import com.soldatro.core.util.TimeConverter;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * The training session debriefing is the main object which record and support a set of measures while a practitioner is performing a training
 * workout.
 * 
 */
@JsonTypeName("TrainingSessionDebriefing")
public class TrainingSessionDebriefing implements DomainObject {

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Identifier of the debriefing as a NoSQL expected one
	 */
	@MongoId 
	@MongoObjectId
	private String id;
	/**
	 * Person managing the training session as animation in several case and always the practitioners that performed the workout. This object can
	 * be an incomplete person regarding the main profile object integrity because we want to share a very simple communication based on mail
	 * address and first name and last name
	 */
	private Person managedBy;
	
	
	/**
	 * Techincal identifier of the training session debriefing on the mobile device and used by the synchronisation facility
	 */
	private String localTechnicalId;
	/**
	 * Date of the last modification on this training session debriefing object (manual edition or status progression or child elements
	 * modification)
	 */
	private Date lastModified;
	
	
	/**
	 * Execution date of the training session that is linked to the debriefing.
	 */
	private Date executedTrainingSessionDate;
	
	
	
	/**
	 * Person who perform the training session
	 */
	private Person executedBy;
	
	/**
	 * Training Session concerned by the debriefing. It is important to remember that the training session provide the complete set of sequence
	 * to perform. This set of sequence is manage with an instance by a specific debriefing but there is a uniqueness of its id which spread
	 * on several debriefings related to their belonging training session.
	 */
	private TrainingSession executedTraining;
	
	public void setExecutedTraining(TrainingSession executedTraining) {
		this.executedTraining = executedTraining;
		// The diagnosis flag always follows the assigned training session. The session must not be
		// null here, because isDiagnosis() is called on it.
		setDiagnosisWorkout(this.executedTraining.isDiagnosis());
	}
	/**
	 * Global evaluation of the training session seen by the performer him self.
	 */
	private FeelingLevel generaleSequenceDifficultyLevel;
	/**
	 * Location of the training workout if part of the know training area list described as Spaces. This one can refer to anonymous place.
	 */
	private TrainingArea inAreaExecuted;
	/**
	 * List of equipment used to perform the workout after a possible substitution for one or many of other.
	 */
	private Collection<Equipment> usedEquipements;
	/**
	 * IF the workout is a encountered for a diagnosis or an evaluation then its debriefing is flaged as.
	 */
	private boolean diagnosisWorkout = false;
	/**
	 * List of debriefing elements for each serie that compose the training session sequences.
	 */
	private List<ExerciseSerieDebriefing> exerciseSeriesDebriefings;
	/**
	 * List of outcomes measure of the workout (a time mark, heart rate, power mark, watt quantity, etc.)
	 */
	private Collection<MeasureResponse> measures;
	/**
	 * Weight of the practitioner for the workout
	 */
	private WeightDebriefing practicerWeight;
	

	/**
	 * Quantity of body fat as a percentage of the body weight
	 */
	private Double bodyFatPercentage;


	/**
	 * Collection of actual health problem encountered by the practitioner
	 */
	private List<HealthProblem> practicerNotifiedHealthProblems;
	
	private PhysicalFeelingDebriefing practicerPhysicalFeel;
	
	/**
	 * Actual level of sport practice of the performed
	 */
	private SportPracticeLevel sportLevelOfPerformer;
	
	/**
	 * Manual evaluation of the quality about the performativity and the satisfaction about the performed sequence.
	 */
	private SatisfactionJudgment coachJudgment;
	
	
	/**
	 * Record of the heart rate evolution during the whole workout
	 */
	private HeartRateReport heartRateSupported;
	
	/**
	 * Feeling about spread stiffness and pain location
	 */
	private StiffnessDebriefing feltAches;
	
	private Integer winPointsQuantity;
	
	public enum Status {
		
		/**
		 * The step numbers drive modifiable(), not the ordinal, so two constants that share a step
		 * compare as equal there. Changing a number changes which edits are allowed.
		 */
		DRAFT_IN_PROGRESS (0), PREPARE (1), WAIT_PERFORMANCE (2), READY_FOR_ANALYSIS (3), ANALYSIS_IN_PROGRESS (4), READY_FOR_SHARING (4), ARCHIVED (5) ;
		
		private int step;
		private Status (int step)  {
			this.step = step ;
		}
		
		@JsonIgnore
		public int step() {
			return this.step;
			
		}
	}
	
	private Status status ;
	
	
	public static enum PerformedAssistanceType {
		LIVE_COACHING,
		REMOTE_COACHING,
		PERSONAL_INITIATIVE
	}
	
	private PerformedAssistanceType assistanceType;

	/**
	 * Training session debriefing will be create at the first step thanks to user interface actions. In that way the debriefing will be
	 * considered by default as a DRAFT IN PROGRESS. To simplify that operation the constructor is used to effect that.
	 */
	public TrainingSessionDebriefing() {
		super();
		// These calls give every new instance the status DRAFT_IN_PROGRESS and the assistance type
		// LIVE_COACHING. Because the setters reject null, both stay non-null unless replaced by
		// another value.
		this.draft();
		this.directLiveAssisted();
	}
	
	
	/**
	 * @return the id
	 */
	@Override
	public String getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return the managedBy
	 */
	public Person getManagedBy() {
		return managedBy;
	}
	/**
	 * @param managedBy the managedBy to set
	 */
	public void setManagedBy(Person managedBy) {
		this.managedBy = managedBy;
	}
	
	public String getLocalTechnicalId() {
		return localTechnicalId;
	}
	public void setLocalTechnicalId(String localTechnicalId) {
		this.localTechnicalId = localTechnicalId;
	}
	/**
	 * @return the executedTrainingSessionDate
	 */
	public Date getExecutedTrainingSessionDate() {
		return executedTrainingSessionDate;
	}
	/**
	 * @param executedTrainingSessionDate the executedTrainingSessionDate to set
	 */
	public void setExecutedTrainingSessionDate(Date executedTrainingSessionDate) {
		this.executedTrainingSessionDate = executedTrainingSessionDate;
	}
	/**
	 * @return the lastModified
	 */
	public Date getLastModified() {
		return lastModified;
	}
	/**
	 * @param lastModified the lastModified to set
	 */
	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}
	/**
	 * @return the executedBy
	 */
	public Person getExecutedBy() {
		return executedBy;
	}
	/**
	 * @param executedBy the executedBy to set
	 */
	public void setExecutedBy(Person executedBy) {
		// Assigning a performer pushes it into every child element already present, so they all
		// point to the same person. Elements assigned later are not re-linked here, except the
		// physical feeling, whose setter does it itself. A null performer leaves the children
		// untouched.
		this.executedBy = executedBy;
		if (this.executedBy!=null){
			if (getFeltAches()!=null) {
				getFeltAches().setPersonId(this.executedBy.getId());
			}
			if (getHeartRateSupported()!=null){
				getHeartRateSupported().setSubject(this.executedBy);
			}
			if (getPracticerPhysicalFeel()!=null){
				getPracticerPhysicalFeel().setSubject(this.executedBy);
			}
			if (getPracticerWeight()!=null){
				getPracticerWeight().setSubject(this.executedBy);
			}
			if (getPracticerNotifiedHealthProblems()!=null && !getPracticerNotifiedHealthProblems().isEmpty()){
				for (HealthProblem problem : getPracticerNotifiedHealthProblems()) {
					if (problem!=null){
						problem.setPerson(this.executedBy);
					}
				}
			}
		}
	}
	
	/**
	 * Retrieve the identifier of the person who performed the workout, looking first at the performer and then at the child debriefing
	 * elements (stiffness, heart rate, physical feeling, weight and notified health problems).
	 * @return The first non empty person identifier found, null if none is found.
	 */
	@JsonIgnore
	public String executedByPersonId() {
		// The lookup goes through the performer, then stiffness, heart rate, physical feeling,
		// weight and health problems, and returns the first id that is neither null nor empty.
		if (getExecutedBy()!=null && getExecutedBy().getId()!=null && !getExecutedBy().getId().equals("")) {
			return getExecutedBy().getId();
		}
		if (getFeltAches()!=null && getFeltAches().getPersonId()!=null && !getFeltAches().getPersonId().equals("")) {
			return getFeltAches().getPersonId();
		}
		if (getHeartRateSupported()!=null && getHeartRateSupported().getSubject()!=null 
				&& getHeartRateSupported().getSubject().getId()!=null && !getHeartRateSupported().getSubject().getId().equals("")) {
			return getHeartRateSupported().getSubject().getId();
		}
		if (getPracticerPhysicalFeel()!=null && getPracticerPhysicalFeel().getSubject()!=null 
				&& getPracticerPhysicalFeel().getSubject().getId()!=null && !getPracticerPhysicalFeel().getSubject().getId().equals("")) {
			return getPracticerPhysicalFeel().getSubject().getId();
		}
		if (getPracticerWeight()!=null && getPracticerWeight().getSubject()!=null 
				&& getPracticerWeight().getSubject().getId()!=null && !getPracticerWeight().getSubject().getId().equals("")) {
			return getPracticerWeight().getSubject().getId();
		}
		if (getPracticerNotifiedHealthProblems()!=null && !getPracticerNotifiedHealthProblems().isEmpty()) {
			for (HealthProblem problem : getPracticerNotifiedHealthProblems()) {
				if (problem!=null && problem.getPerson()!=null && problem.getPerson().getId()!=null 
						&& !problem.getPerson().getId().equals("")) {
					return problem.getPerson().getId();
				}
			}
		}
		return null;
	}
	/**
	 * @return the executedTraining
	 */
	public TrainingSession getExecutedTraining() {
		return executedTraining;
	}
	/**
	 * @return the generaleSequenceDifficultyLevel
	 */
	public FeelingLevel getGeneraleSequenceDifficultyLevel() {
		return generaleSequenceDifficultyLevel;
	}
	/**
	 * @param generaleSequenceDifficultyLevel the generaleSequenceDifficultyLevel to set
	 */
	public void setGeneraleSequenceDifficultyLevel(
			FeelingLevel generaleSequenceDifficultyLevel) {
		this.generaleSequenceDifficultyLevel = generaleSequenceDifficultyLevel;
	}
	/**
	 * @return the inAreaExecuted
	 */
	public TrainingArea getInAreaExecuted() {
		return inAreaExecuted;
	}
	/**
	 * @param inAreaExecuted the inAreaExecuted to set
	 */
	public void setInAreaExecuted(TrainingArea inAreaExecuted) {
		this.inAreaExecuted = inAreaExecuted;
	}
	/**
	 * @return the usedEquipements
	 */
	public Collection<Equipment> getUsedEquipements() {
		return usedEquipements;
	}
	/**
	 * @param usedEquipements the usedEquipements to set
	 */
	public void setUsedEquipements(Collection<Equipment> usedEquipements) {
		this.usedEquipements = usedEquipements;
	}

	/**
	 * @param diagnosisWorkout the diagnosis workout to set
	 */
	public void setDiagnosisWorkout(boolean diagnosisWorkout) {
		this.diagnosisWorkout = diagnosisWorkout;
	}
	
	/**
	 * @return the diagnosis workout
	 */
	public boolean isDiagnosisWorkout() {
		return diagnosisWorkout;
	}
	/**
	 * @return the exerciseSeriesDebriefings
	 */
	public List<ExerciseSerieDebriefing> getExerciseSeriesDebriefings() {
		return exerciseSeriesDebriefings;
	}
	/**
	 * @param exerciseSeriesDebriefings the exerciseSeriesDebriefings to set
	 */
	public void setExerciseSeriesDebriefings(
			List<ExerciseSerieDebriefing> exerciseSeriesDebriefings) {
		this.exerciseSeriesDebriefings = exerciseSeriesDebriefings;
	}
	/**
	 * @return the measures
	 */
	public Collection<MeasureResponse> getMeasures() {
		return measures;
	}
	/**
	 * @param measures the measures to set
	 */
	public void setMeasures(Collection<MeasureResponse> measures) {
		this.measures = measures;
	}
	
	public PhysicalFeelingDebriefing getPracticerPhysicalFeel() {
		return practicerPhysicalFeel;
	}
	public void setPracticerPhysicalFeel(PhysicalFeelingDebriefing practicerPhysicalFeel) {
		this.practicerPhysicalFeel = practicerPhysicalFeel;
		// The subject and modification date are set only when both the feeling and a performer
		// exist. Otherwise the feeling is stored as given.
		if (this.practicerPhysicalFeel!=null && getExecutedBy()!=null){
			this.practicerPhysicalFeel.setSubject(getExecutedBy());
			this.practicerPhysicalFeel.setLastModified(Calendar.getInstance().getTime());
		}
	}
	
	public WeightDebriefing getPracticerWeight() {
		return practicerWeight;
	}
	public void setPracticerWeight(WeightDebriefing practicerWeight) {
		this.practicerWeight = practicerWeight;
	}

	/**
	 * @return the bodyFatPercentage
	 */
	public Double getBodyFatPercentage() {
		return bodyFatPercentage;
	}
	/**
	 * @param bodyFatPercentage the bodyFatPercentage to set
	 */
	public void setBodyFatPercentage(Double bodyFatPercentage) {
		this.bodyFatPercentage = bodyFatPercentage;
	}
	/**
	 * @return the practicerNotifiedHealthProblems
	 */
	public List<HealthProblem> getPracticerNotifiedHealthProblems() {
		return practicerNotifiedHealthProblems;
	}
	/**
	 * @param practicerNotifiedHealthProblems the practicerNotifiedHealthProblems to set
	 */
	public void setPracticerNotifiedHealthProblems(
			List<HealthProblem> practicerNotifiedHealthProblems) {
		this.practicerNotifiedHealthProblems = practicerNotifiedHealthProblems;
	}
	/**
	 * @return the sportLevelOfPerformer
	 */
	public SportPracticeLevel getSportLevelOfPerformer() {
		return sportLevelOfPerformer;
	}
	/**
	 * @param sportLevelOfPerformer the sportLevelOfPerformer to set
	 */
	public void setSportLevelOfPerformer(SportPracticeLevel sportLevelOfPerformer) {
		this.sportLevelOfPerformer = sportLevelOfPerformer;
	}
	/**
	 * @return the coachJudgment
	 */
	public SatisfactionJudgment getCoachJudgment() {
		return coachJudgment;
	}
	/**
	 * @param coachJudgment the coachJudgment to set
	 */
	public void setCoachJudgment(SatisfactionJudgment coachJudgment) {
		this.coachJudgment = coachJudgment;
	}
	/**
	 * @return the heartRateSupported
	 */
	public HeartRateReport getHeartRateSupported() {
		return heartRateSupported;
	}
	/**
	 * @param heartRateSupported the heartRateSupported to set
	 */
	public void setHeartRateSupported(HeartRateReport heartRateSupported) {
		this.heartRateSupported = heartRateSupported;
	}
	/**
	 * @return the feltAches
	 */
	public StiffnessDebriefing getFeltAches() {
		return feltAches;
	}
	/**
	 * @param feltAches the feltAches to set
	 */
	public void setFeltAches(StiffnessDebriefing feltAches) {
		this.feltAches = feltAches;
	}
	
	public Integer getWinPointsQuantity() {
		return winPointsQuantity;
	}
	public void setWinPointsQuantity(Integer winPointsQuantity) {
		this.winPointsQuantity = winPointsQuantity;
	}
	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(Status status) {
		// A null status is ignored, so once a status is set it can never be cleared through this
		// setter.
		if (status!=null) {
			this.status = status;
		}
	}
	
	
	public PerformedAssistanceType getAssistanceType() {
		return this.assistanceType;
	}
	public void setAssistanceType(PerformedAssistanceType assistance) {
		// A null assistance type is ignored, which keeps the LIVE_COACHING default set by the
		// constructor.
		if (assistance!=null) {
			this.assistanceType = assistance;
		}
	}
	
	/**
	 * Debriefing can always have a more extended details with more sophisticated information usefull to perform its analysis step. For that
	 * one, the method has for job the fusion between an instance and the current debriefing. Several condition are verified before that job
	 * is done:
	 * <ul>
	 * <li>a field of the current debriefing instance value is <b>null</b></li>
	 * <li>the referenced debriefing instance fill the necessary value</li>
	 * <li>the affectation made is realised without used the merge facility that could exist under the target referenced where part of the
	 * source instance is already informed</li>
	 * </ul>
	 * @param debriefingEnhancement Debriefing providing more information that the current one fullfill and that can be considered to enhance
	 * it.
	 */
	@JsonIgnore
	public void enhance (TrainingSessionDebriefing debriefingEnhancement){
		if (debriefingEnhancement!=null){
			
			if (getExecutedTrainingSessionDate()==null && debriefingEnhancement.getExecutedTrainingSessionDate() !=null) {
				setExecutedTrainingSessionDate(debriefingEnhancement.getExecutedTrainingSessionDate());
			}
			if ( getExecutedBy()==null && 
				 debriefingEnhancement.getExecutedBy()!=null){
				setExecutedBy(debriefingEnhancement.getExecutedBy()) ;
			}
			if ( getExecutedTraining() ==null && 
					debriefingEnhancement.getExecutedTraining()!=null){
					setExecutedTraining(debriefingEnhancement.getExecutedTraining()) ;
			}
			if ( getGeneraleSequenceDifficultyLevel() ==null && 
					debriefingEnhancement.getGeneraleSequenceDifficultyLevel()!=null){
					setGeneraleSequenceDifficultyLevel(debriefingEnhancement.getGeneraleSequenceDifficultyLevel()) ;
			}
			if ( (getUsedEquipements() ==null || getUsedEquipements().isEmpty()) && 
					debriefingEnhancement.getUsedEquipements()!=null && !debriefingEnhancement.getUsedEquipements().isEmpty()){
					setUsedEquipements(debriefingEnhancement.getUsedEquipements()) ;
			}
			if ( getInAreaExecuted() ==null && 
					debriefingEnhancement.getInAreaExecuted()!=null){
					setInAreaExecuted(debriefingEnhancement.getInAreaExecuted()) ;
			}
			// Unlike used equipment, the enhancement's serie list is copied even when it is empty,
			// as long as it is non-null.
			if ( (getExerciseSeriesDebriefings() ==null || getExerciseSeriesDebriefings().isEmpty()) && 
					debriefingEnhancement.getExerciseSeriesDebriefings()!=null){
					setExerciseSeriesDebriefings(debriefingEnhancement.getExerciseSeriesDebriefings()) ;
			}
			if ((getMeasures() ==null || getMeasures().isEmpty()) && 
					debriefingEnhancement.getMeasures()!=null){
					setMeasures(debriefingEnhancement.getMeasures()) ;
			}
			if ( getManagedBy() ==null && 
					debriefingEnhancement.getManagedBy()!=null){
					setManagedBy(debriefingEnhancement.getManagedBy()) ;
			}
			if ( getBodyFatPercentage() ==null && 
					debriefingEnhancement.getBodyFatPercentage()!=null){
					setBodyFatPercentage(debriefingEnhancement.getBodyFatPercentage()) ;
			}
			if ( (getPracticerNotifiedHealthProblems() ==null || getPracticerNotifiedHealthProblems().isEmpty()) && 
					debriefingEnhancement.getPracticerNotifiedHealthProblems()!=null){
					setPracticerNotifiedHealthProblems(debriefingEnhancement.getPracticerNotifiedHealthProblems()) ;
			}
			if ( getPracticerPhysicalFeel() ==null && 
					debriefingEnhancement.getPracticerPhysicalFeel()!=null){
					// Going through the setter stamps the physical feeling with the current
					// performer and a new modification date when a performer is set.
					setPracticerPhysicalFeel(debriefingEnhancement.getPracticerPhysicalFeel()) ;
			}
			if ( getSportLevelOfPerformer() ==null && 
					debriefingEnhancement.getSportLevelOfPerformer()!=null){
					setSportLevelOfPerformer(debriefingEnhancement.getSportLevelOfPerformer()) ;
			}
			if ( getCoachJudgment() ==null && 
					debriefingEnhancement.getCoachJudgment()!=null){
					setCoachJudgment(debriefingEnhancement.getCoachJudgment()) ;
			}
			if ( getHeartRateSupported() ==null && 
					debriefingEnhancement.getHeartRateSupported()!=null){
					setHeartRateSupported(debriefingEnhancement.getHeartRateSupported()) ;
			}
			if ( getFeltAches() ==null && 
					debriefingEnhancement.getFeltAches()!=null){
					setFeltAches(debriefingEnhancement.getFeltAches()) ;
			}
			
			
			if ( getWinPointsQuantity() ==null && 
					debriefingEnhancement.getWinPointsQuantity()!=null){
					setWinPointsQuantity(debriefingEnhancement.getWinPointsQuantity()) ;
			}
			
			if ( getStatus() ==null && 
					debriefingEnhancement.getStatus()!=null){
					setStatus(debriefingEnhancement.getStatus()) ;
			}
			
			if ( getAssistanceType() ==null && 
					debriefingEnhancement.getAssistanceType()!=null){
					setAssistanceType(debriefingEnhancement.getAssistanceType()) ;
			}
			
			
			// The diagnosis flag can only be raised by enhance, never cleared.
			if ( !isDiagnosisWorkout() && debriefingEnhancement.isDiagnosisWorkout()){
					setDiagnosisWorkout(debriefingEnhancement.isDiagnosisWorkout()) ;
			}
			
			// The modification date is refreshed on every non-null call, even when no field was
			// copied.
			this.setLastModified(TimeConverter.getNow());
			
		}
	}
	
	/**
	 * Add a measure within one serie in order to setup it
	 * @param requestModelId Model identifier of the request to which the measure response is in reference
	 * @param response Measure object (internally id, measured label, value, last update date)
	 * @return true only if the serie was found and an existing measure with the same label was merged with the given one
	 * @throws ExerciseSerieDebriefingNotFoundException Raised only if this debriefing doesn't reference the exercise serie debriefing (this
	 * one is normally define with a list and the application should implement it to manage it if it is not existing)
	 * @throws IllegalArgumentException Raised if the requestModelId parameter is nul or equal to a stupid chain like empty one
	 */
	@JsonIgnore
	public boolean add (String requestModelId,MeasureResponse response) throws ExerciseSerieDebriefingNotFoundException,IllegalArgumentException {
		
		// Every validation failure is thrown before any serie is visited, so a rejected call
		// leaves the debriefing unchanged.
		boolean measureAdded = true ;
		
		// Verification that the measure information is sufficient to add in the debriefing
		if (response == null ){
			throw new IllegalArgumentException ("The measure parameter must be defined !");
		}
		
		if (response.getPracticerResponseLabel() == null || response.getPracticerResponseLabel().equals("")){
			throw new IllegalArgumentException ("The measure's practicer response label must be defined !");
		}
		
		// A null serie list is reported as a missing serie rather than as an illegal argument. It
		// is checked before the request model id.
		if (this.getExerciseSeriesDebriefings() == null ){
			throw new ExerciseSerieDebriefingNotFoundException ("None serie debriefing is existing !");
		}
		
		if (requestModelId == null || requestModelId.equals("") ){
			throw new IllegalArgumentException ("The parameter about the request measure model identifier must be defined !");
		}
		
		/*
		 * Boolean flags proposing an intermediate storage to the process results. One is aiming to prove the serie retrieving attempt and the
		 * other is ramsomed to the measure location. Its intend is to only only address the adding step if the serie debriefing is well catch.
		 */
		boolean retrievedSerie = false;
		boolean measureAlreadyExists = false ;
		
		Iterator<ExerciseSerieDebriefing> iterSerieDebriefings = this.getExerciseSeriesDebriefings().iterator();
		// The loop stops at the first serie whose request model id matches, ignoring case. Later
		// series with the same id are never touched.
		while (iterSerieDebriefings.hasNext() && !retrievedSerie){
			ExerciseSerieDebriefing serieDebriefing = iterSerieDebriefings.next();
			if (serieDebriefing!=null && serieDebriefing.getRequested()!=null &&  serieDebriefing.getRequested().getId().equalsIgnoreCase(requestModelId)){
				// Identification of the serie 
				retrievedSerie = true ;
				if (serieDebriefing.getMeasures()!=null){
					
					Iterator <MeasureResponse> iterMeasures =  serieDebriefing.getMeasures().iterator();
					while (iterMeasures.hasNext()) {
						
						MeasureResponse measureScoped = iterMeasures.next();
						
						// Labels are compared after trimming and ignoring case, so " Time " and
						// "time" count as the same measure. Every matching entry is merged, not
						// only the first.
						if (measureScoped!=null && measureScoped.getPracticerResponseLabel()!=null  &&
							measureScoped.getPracticerResponseLabel().trim().equalsIgnoreCase(response.getPracticerResponseLabel().trim())){
							// cpmpile records if and only if that one if complete
							if (response.isComplete()){
								measureScoped.merge(response);
								serieDebriefing.setLastModified(TimeConverter.getNow());
								measureAlreadyExists = true;
							}
							
						}
					}
					
				}
				else {
					/*
					 * No measure is existing a the point -> creation of new collection and addition of the single measure record that consider
					 * of the parameter
					 */
					serieDebriefing.setMeasures(new LinkedList<MeasureResponse>());
				}
				
				// This runs only for the matched serie, after the measure loop. It appends when
				// nothing was merged, including into the fresh empty list created just above.
				if (!measureAlreadyExists){
					// Adding of the new measure
					serieDebriefing.getMeasures().add(response);
					serieDebriefing.setLastModified(TimeConverter.getNow());
					
				}
			}
			
		}
		
		// Checking: the returned boolean stays true only if the serie is found and an existing measure is merged
		if (retrievedSerie && !measureAlreadyExists){
			measureAdded = false;
		}
		else if (!retrievedSerie){
			measureAdded = false;
		}
		
		
		return measureAdded ;
	}
	
	/**
	 * Clear all recorded measure for a serie request model identified through its id
	 * @param requestModelId Identifier of the serie request model identified the debriefing that is a target
	 * @return The boolean responded is set to true if at least for one debriefing the measure values are deleted. The all Measure collection
	 * are not deleted (only the collection is) in order to not broke integrity with possible following old reference broke. It is supported
	 * that if the collection is totally delete another debriefing can reference the same serie request model and finally view a dirty empty
	 * debriefing.
	 */
	@JsonIgnore
	public boolean clearMeasures(String requestModelId) {
		
		boolean cleared = false ;
		
		// A null or empty id clears nothing and returns false.
		if (requestModelId!=null && !requestModelId.equals("")) {
			
			// The serie list must be non-null here because it is iterated directly. Every matching
			// serie is cleared, not only the first. Each list is emptied in place rather than
			// replaced, so existing references to it see the empty list.
			for (ExerciseSerieDebriefing debriefing : this.getExerciseSeriesDebriefings()) {
				
				if (debriefing!=null && debriefing.getRequested()!=null && debriefing.getRequested().getId().equalsIgnoreCase(requestModelId) &&
					debriefing.getMeasures()!=null){
					debriefing.getMeasures().clear();
					cleared = true;
				}
				
			}
		}
		
		return cleared ;
		
	}
	
	/**
	 * Retrieve the existing measure about a serie request model according to the response label
	 * @param requestModelId Identifier of the serie request model identified the debriefing that is a target
	 * @param practicerResponseLabel Label describing the measure searched 
	 * @return The measure matching the parameter description is returned, null if none is match.
	 * @throws IllegalArgumentException
	 */
	@JsonIgnore
	public MeasureResponse isExistExerciseSerieMetric (String requestModelId,String practicerResponseLabel) throws IllegalArgumentException {
		
		MeasureResponse existingSerie = null;
		
		if (requestModelId == null || requestModelId.equals("") ){
			throw new IllegalArgumentException ("The parameter about the request measure model identifier must be defined !");
		}
		
		// The serie list must be non-null here. The search returns the first matching measure
		// across the series in list order.
		Iterator<ExerciseSerieDebriefing> iterSerieDebriefings = this.getExerciseSeriesDebriefings().iterator();
		while (existingSerie==null && iterSerieDebriefings.hasNext()){
			ExerciseSerieDebriefing serieDebriefing = iterSerieDebriefings.next();
			if (serieDebriefing!=null && serieDebriefing.getRequested()!=null &&  
				serieDebriefing.getRequested().getId().equalsIgnoreCase(requestModelId) && serieDebriefing.getMeasures()!=null){
				
				Iterator <MeasureResponse> iterMeasures =  serieDebriefing.getMeasures().iterator();
				while (existingSerie==null && iterMeasures.hasNext()) {
					MeasureResponse measureScoped = iterMeasures.next();
					if (measureScoped!=null && measureScoped.getPracticerResponseLabel()!=null  &&
						measureScoped.getPracticerResponseLabel().trim().equalsIgnoreCase(practicerResponseLabel.trim())){
							existingSerie=measureScoped ;
					}
				}
			}
			
		}
		
		return existingSerie ;
	}
	
	/**
	 * Retrieve the existing response model about a serie request model according to the request description
	 * @param requestModelId Identifier of the serie request model identified the debriefing that is a target
	 * @param practicerRequestedLabel Label describing the practicer request searched 
	 * @param responseLabel Label of the proposed response searched within the request
	 * @return The response model matching the parameter description is returned, null if none is match.
	 * @throws IllegalArgumentException
	 */
	@JsonIgnore
	public MeasureResponseModel isExistExerciseSerieRequestModel (String requestModelId, String practicerRequestedLabel,String responseLabel) throws IllegalArgumentException {
		
		MeasureResponseModel existingSerie = null;
		
		if (requestModelId == null || requestModelId.equals("") ){
			throw new IllegalArgumentException ("The parameter about the request measure model identifier must be defined !");
		}
		
		Iterator<ExerciseSerieDebriefing> iterSerieDebriefings = this.getExerciseSeriesDebriefings().iterator();
		while (existingSerie==null && iterSerieDebriefings.hasNext()){
			ExerciseSerieDebriefing serieDebriefing = iterSerieDebriefings.next();
			if (serieDebriefing!=null && serieDebriefing.getRequested()!=null &&  
				serieDebriefing.getRequested().getId().equalsIgnoreCase(requestModelId) && serieDebriefing.getRequested()!=null && serieDebriefing.getRequested().getPracticerRequests()!=null){
				Iterator <MeasurePracticerRequestModel> iterMeasuresRequests =  serieDebriefing.getRequested().getPracticerRequests().iterator();
				while (existingSerie==null && iterMeasuresRequests.hasNext()) {
					
					MeasurePracticerRequestModel practicerRequested = iterMeasuresRequests.next();
					// A null request label matches nothing. The response is looked up only in a
					// request whose label matches after trimming and ignoring case.
					if (practicerRequested!=null && practicerRequested.getRequestLabel()!=null  && practicerRequestedLabel!=null
							&& practicerRequested.getRequestLabel().trim().equalsIgnoreCase(practicerRequestedLabel.trim())){
						MeasureResponseModel responseModel = practicerRequested.proposedResponseFromLabel(responseLabel);
						if (responseModel!=null){
							existingSerie = responseModel;
							// This break only leaves the request loop. The outer loop then stops
							// because a result was found.
							break ;
						}
					}
				}
			}
			
		}
		
		return existingSerie ;
	}
	
	
	/**
	 * Debriefing can always have a more extended details with more sophisticated information usefull to perform its analysis step. For that
	 * one, the method has for job the fusion between an instance and the current debriefing. The fusion consist in a replacement of the target
	 * values in the current instance. It is suupported that the source values are at least more complete data (and not only is comparing of
	 * an alternative one)
	 * @param source Debriefing providing more information that the current one fullfill and that can be considered to enhance
	 * it.
	 */
	@JsonIgnore
	public void merge (TrainingSessionDebriefing source){
		if (source!=null){
			
			if (source.getExecutedTrainingSessionDate() !=null) {
				setExecutedTrainingSessionDate(source.getExecutedTrainingSessionDate());
			}
			// A source person with a non-empty id replaces the current one through setExecutedBy,
			// which also re-links the child elements. A person without an id is merged into the
			// existing one instead, or set when there is none yet.
			if (source.getExecutedBy()!=null) {
				if (getExecutedBy()==null || (source.getExecutedBy().getId()!=null && !source.getExecutedBy().getId().equals(""))){
					setExecutedBy(source.getExecutedBy()) ;
				}
				else {
					getExecutedBy().merge(source.getExecutedBy());
				}
			}
			if (source.getExecutedTraining()!=null) {
				if (getExecutedTraining()==null || (source.getExecutedTraining().getId()!=null && !source.getExecutedTraining().getId().equals(""))){
					setExecutedTraining(source.getExecutedTraining()) ;
				}
				else {
					getExecutedTraining().merge(source.getExecutedTraining());
				}
			}
			if (source.getGeneraleSequenceDifficultyLevel()!=null) {
					setGeneraleSequenceDifficultyLevel(source.getGeneraleSequenceDifficultyLevel()) ;
			}
			if (source.getUsedEquipements()!=null) {
					setUsedEquipements(source.getUsedEquipements()) ;
			}
			if (source.getInAreaExecuted()!=null) {
					setInAreaExecuted(source.getInAreaExecuted()) ;
			}
			if (source.getExerciseSeriesDebriefings()!=null) {
					setExerciseSeriesDebriefings(source.getExerciseSeriesDebriefings()) ;
			}
			if (source.getMeasures()!=null) {
					setMeasures(source.getMeasures()) ;
			}
			if (source.getManagedBy()!=null) {
				if (getManagedBy()==null || (source.getManagedBy().getId()!=null && !source.getManagedBy().getId().equals(""))){
					setManagedBy(source.getManagedBy()) ;
				}
				else {
					getManagedBy().merge(source.getManagedBy());
				}
			}
			if (source.getBodyFatPercentage()!=null) {
					setBodyFatPercentage(source.getBodyFatPercentage()) ;
			}
			if (source.getPracticerNotifiedHealthProblems()!=null) {
					setPracticerNotifiedHealthProblems(source.getPracticerNotifiedHealthProblems()) ;
			}
			if (source.getPracticerPhysicalFeel()!=null) {
					setPracticerPhysicalFeel(source.getPracticerPhysicalFeel()) ;
			}
			if (source.getSportLevelOfPerformer()!=null) {
					setSportLevelOfPerformer(source.getSportLevelOfPerformer()) ;
			}
			if (source.getCoachJudgment()!=null) {
					setCoachJudgment(source.getCoachJudgment()) ;
			}
			if (source.getHeartRateSupported()!=null) {
				if (getHeartRateSupported()==null || (source.getHeartRateSupported().getId()!=null && !source.getHeartRateSupported().getId().equals(""))){
					setHeartRateSupported(source.getHeartRateSupported()) ;
				}
				else {
					getHeartRateSupported().merge(source.getHeartRateSupported());
				}
			}
			if (source.getFeltAches()!=null) {
				if (getFeltAches()==null || (source.getFeltAches().getId()!=null && !source.getFeltAches().getId().equals(""))){
					setFeltAches(source.getFeltAches()) ;
				}
				else {
					getFeltAches().merge(source.getFeltAches());
				}
			}
			
			
			// Unlike the other fields in merge, win points are filled only when they are still
			// empty here, so an existing count is never replaced.
			if ( getWinPointsQuantity()==null && source.getWinPointsQuantity()!=null){
					setWinPointsQuantity(source.getWinPointsQuantity()) ;
			}
			
			
			if (source.getStatus()!=null) {
					setStatus(source.getStatus()) ;
			}
			
			if (source.getAssistanceType()!=null) {
				setAssistanceType(source.getAssistanceType()) ;
			}
								
			// The diagnosis flag is copied from the source unconditionally, so a source that is
			// not a diagnosis resets the flag to false. The other fields are overwritten only when
			// the source value is non-null.
			setDiagnosisWorkout(source.isDiagnosisWorkout());
			this.setLastModified(TimeConverter.getNow());
			
		}
	}
	
	/**
	 * A debriefing has always a particular status based on its creation at the same time of the workout desire and confirmation. That one is
	 * the first status position. Afterward in order to have an order the debriefing due to prepare before its game in a second time. If the
	 * plan concerns an equipment order, it requires that the equipment can be displayed and awaited during the next phase ie the awaiting of
	 * the workout performance (regarding to the belonging workout goal with the formal or informal and then just dated settled).<br>
	 * After its game, it will have to wait for the analysis step.
	 */
	@JsonIgnore
	public void draft (){
		this.setStatus(Status.DRAFT_IN_PROGRESS);
	}
	
	/**
	 * A debriefing has always a particular status based on its creation at the same time of the workout desire and confirmation. That one is
	 * the first status position. Afterward in order to have an order the debriefing due to prepare before its game in a second time. If the
	 * plan concerns an equipment order, it requires that the equipment can be displayed and awaited during the next phase ie the awaiting of
	 * the workout performance (regarding to the belonging workout goal with the formal or informal and then just dated settled).<br>
	 * After its game, it will have to wait for the analysis step.
	 */
	@JsonIgnore
	public void prepare (){
		this.setStatus(Status.PREPARE);
	}
	
	/**
	 * A debriefing has always a particular status based on its creation at the same time of the workout desire and confirmation. That one is
	 * the first status position. Afterward in order to have an order the debriefing due to prepare before its game in a second time. If the
	 * plan concerns an equipment order, it requires that the equipment can be displayed and awaited during the next phase ie the awaiting of
	 * the workout performance (regarding to the belonging workout goal with the formal or informal and then just dated settled).<br>
	 * After its game, it will have to wait for the analysis step.
	 */
	@JsonIgnore
	public void waitPerformance (){
		this.setStatus(Status.WAIT_PERFORMANCE);
		
		if (this.getExecutedTraining()!=null){
			// Moving to WAIT_PERFORMANCE also moves the linked training session, when there is
			// one, to its waiting state.
			this.getExecutedTraining().waitPerformance();
		}
		
	}
	
	/**
	 * A debriefing has always a particular status based on its creation at the same time of the workout desire and confirmation. That one is
	 * the first status position. Afterward in order to have an order the debriefing due to prepare before its game in a second time. If the
	 * plan concerns an equipment order, it requires that the equipment can be displayed and awaited during the next phase ie the awaiting of
	 * the workout performance (regarding to the belonging workout goal with the formal or informal and then just dated settled).<br>
	 * After its game, it will have to wait for the analysis step.
	 */
	@JsonIgnore
	public void waitAnalysis (){
		this.setStatus(Status.READY_FOR_ANALYSIS);
		
		if (this.getExecutedTraining()!=null){
			// Reaching READY_FOR_ANALYSIS marks the linked training session as performed, when
			// there is one.
			this.getExecutedTraining().performed();
		}
		
	}
	
	/**
	 * A debriefing has always a particular status based on its creation at the same time of the workout desire and confirmation. That one is
	 * the first status position. Afterward in order to have an order the debriefing due to prepare before its game in a second time. If the
	 * plan concerns an equipment order, it requires that the equipment can be displayed and awaited during the next phase ie the awaiting of
	 * the workout performance (regarding to the belonging workout goal with the formal or informal and then just dated settled).<br>
	 * After its game, it will have to wait for the analysis step.
	 */
	@JsonIgnore
	public void allowsSharing (){
		this.setStatus(Status.READY_FOR_SHARING);
	}
	
	/**
	 * A debriefing has always a particular status based on its creation at the same time of the workout desire and confirmation. That one is
	 * the first status position. Afterward in order to have an order the debriefing due to prepare before its game in a second time. If the
	 * plan concerns an equipment order, it requires that the equipment can be displayed and awaited during the next phase ie the awaiting of
	 * the workout performance (regarding to the belonging workout goal with the formal or informal and then just dated settled).<br>
	 * After its game, it will have to wait for the analysis step.
	 */
	@JsonIgnore
	public void analysisInProgress (){
		this.setStatus(Status.ANALYSIS_IN_PROGRESS);
	}
	
	
	/**
	 * A training workout debriefing can be performed live for several cases. The application doesn't make any distinction between performatives
	 * depicted situations. However several functionalities offered by then mobile device can be switch on or off to adapt the best ones to
	 * the situation.
	 */
	@JsonIgnore
	public void directLiveAssisted(){
		this.setAssistanceType(PerformedAssistanceType.LIVE_COACHING);
	}
	
	/**
	 * A training workout debriefing can be performed remotly with a distant coach that will participate to the debriefing. The application doesn't make any
	 * distinction between performatives depicted situations. However several functionalities offered by then mobile device can be switch on or off to adapt the
	 * best ones to the situation.
	 */
	@JsonIgnore
	public void remoteAssisted(){
		this.setAssistanceType(PerformedAssistanceType.REMOTE_COACHING);
	}


	/**
	 * Mehtod to evaluate if a data status is modifiable considering the current offer templates. The modification is allowed if and only if
	 * the current debriefing status step is not beyond the step of the given status.
	 * @param status Status the challenger status allowing or denying the effective access,
	 * @return The returned boolean is set to false if a status is missing or if the given status step is anterior to the current domain
	 * instance status step.
	 */
	@JsonIgnore
	public boolean modifiable(Status status) {
		// A status is modifiable only while the current step is at or below the given status's
		// step, and false whenever either status is null. ANALYSIS_IN_PROGRESS and
		// READY_FOR_SHARING both carry step 4, so each counts as modifiable against the other. For
		// example, with the current status READY_FOR_ANALYSIS (3), modifiable(WAIT_PERFORMANCE)
		// compares 3 <= 2 and returns false, while modifiable(READY_FOR_SHARING) compares 3 <= 4
		// and returns true.
		return (status!=null && this.getStatus()!=null && this.getStatus().step()<=status.step());
	}
		

}
