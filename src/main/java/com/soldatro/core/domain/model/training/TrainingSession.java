package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.monitoring.assessment.SportPracticeLevel;
import com.soldatro.core.domain.model.training.capability.IExecutableWorkoutCapability;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * The type name is the discriminator written by Jackson, so renaming it breaks reading documents
 * that were already stored.
 */
@JsonTypeName("TrainingSession")
public class TrainingSession implements DomainObject {

	private static final long serialVersionUID = 1L;

	private Date bookingDate;

	private Long calendarEventID;

	private Collection<Recommendation> coachAdvices;

	private TrainingSessionState currentState;

	private Double debriefingReturnDelayInHours;

	/**
	 * Esta propiedad es la que ha sido definida en dicha sesion de entrenamiento
	 * que se definira la caacidad de ejecucion de dicha sesion.
	 */
	@JsonIgnore
	private IExecutableWorkoutCapability executionCapability;

	private Collection<TrainingGoal> goals;

	/**
	 * Stored as the MongoDB _id and converted to and from an ObjectId, so the value must be a
	 * valid ObjectId hex string or null.
	 */
	@MongoId
	@MongoObjectId
	private String id;
	private Date lastModified;

	private TrainingSessionPresentation presentation;

	private Collection<SportPracticeLevel> requiredLevels;

	/**
	 * Defaults to FALSE, so the null checks on this flag in enhance and merge only see null after
	 * an explicit setRequiredDebriefing(null).
	 */
	private Boolean requiredDebriefing = Boolean.FALSE;

	private Integer targetedPointsQuantity;

	private Long totalTimeDurationInMinutesToExecute;

	private List<TrainingSessionStepKind> trainingSteps;

	public TrainingSession() {
		// Every new instance, including one built by Jackson before its properties are set, starts
		// in the prepare state, so the current state is never null unless a state is injected by
		// other means.
		this.draft();
	}

	@JsonIgnore
	public void changeCapability(IExecutableWorkoutCapability Capability) {
		this.executionCapability = Capability;
	}

	@JsonIgnore
	public void draft() {
		this.setCurrentState(new TrainingSessionPrepareStatus());
	}

	/**
	 * Cuando se esta completando una Sesion de entrenamiento con los ultimos
	 * datos obtenidos a partir de otra sesion de entrenamiento, no necesariamente
	 * vienen cargadas todas sus propiedades. LA diferencia con el metodo merge, es
	 * que aqui solo se completan las propiedades que no han sido definidas.
	 * 
	 * @param session Objeto a recibir como parametro de datos.
	 */
	@JsonIgnore
	public void enhance(TrainingSession session) {
		// A null argument leaves this session untouched, and lastModified is not updated either.
		if (session != null) {

			if ((this.getPresentation() == null) && (session.getPresentation() != null)) {
				this.setPresentation(session.getPresentation());
			}

			if ((this.getTotalTimeDurationInMinutesToExecute() == null)
					&& (session.getTotalTimeDurationInMinutesToExecute() != null)) {
				this.setTotalTimeDurationInMinutesToExecute(session.getTotalTimeDurationInMinutesToExecute());
			}

			if (this.isRequiredDebriefing() == null && session.isRequiredDebriefing() != null) {
				this.setRequiredDebriefing(session.isRequiredDebriefing());
			}

			if (this.getDebriefingReturnDelayInHours() == null && session.getDebriefingReturnDelayInHours() != null) {
				this.setDebriefingReturnDelayInHours(session.getDebriefingReturnDelayInHours());
			}

			// Collections count as missing when they are null or empty, so an empty list here gets
			// replaced by a non-empty one from the argument. The argument's collection is assigned
			// by reference and not copied.
			if ((this.getGoals() == null || this.getGoals().isEmpty()) && session.getGoals() != null
					&& !session.getGoals().isEmpty()) {
				this.setGoals(session.getGoals());
			}

			if ((this.getCoachAdvices() == null || this.getCoachAdvices().isEmpty()) && session.getCoachAdvices() != null
					&& !session.getCoachAdvices().isEmpty()) {
				this.setCoachAdvices(session.getCoachAdvices());
			}

			if ((this.getRequiredLevels() == null || this.getRequiredLevels().isEmpty()) && session.getRequiredLevels() != null
					&& !session.getRequiredLevels().isEmpty()) {
				this.setRequiredLevels(session.getRequiredLevels());
			}

			if ((this.getTrainingSteps() == null || this.getTrainingSteps().isEmpty()) && session.getTrainingSteps() != null
					&& !session.getTrainingSteps().isEmpty()) {
				this.setTrainingSteps(session.getTrainingSteps());
			}

			if ((this.getBookingDate() == null) && (session.getBookingDate() != null)) {
				this.setBookingDate(session.getBookingDate());
			}

			if ((this.getCalendarEventID() == null) && (session.getCalendarEventID() != null)) {
				this.setCalendarEventID(session.getCalendarEventID());
			}

			// Because the constructor always sets a state, this branch only applies when the state
			// was never set through the constructor.
			if ((this.getCurrentState() == null) && (session.getCurrentState() != null)) {
				this.setCurrentState(session.getCurrentState());
			}

			if ((this.getTargetedPointsQuantity() == null) && (session.getTargetedPointsQuantity() != null)) {
				this.setTargetedPointsQuantity(session.getTargetedPointsQuantity());
			}

			// Obtengo la fecha de la ultima actualizacion.
			Calendar c1 = Calendar.getInstance();
			// The timestamp is refreshed whenever a non-null session is passed, even if no
			// property was filled in.
			this.setLastModified(c1.getTime());

		}
	}
	
	/**
	 * @return Devuelve una instancia con la capacidad de ejecucion.
	 */
	@JsonIgnore
	public IExecutableWorkoutCapability executableCapability() {
		return this.executionCapability;
	}

	/**
	 * 
	 * @return Retorna la fecha en la que la sesion fue agendada.
	 */
	public Date getBookingDate() {
		return this.bookingDate;
	}

	/**
	 * @return Retorna el identificador del evento en el calendario.
	 */
	public Long getCalendarEventID() {
		return this.calendarEventID;
	}

	/**
	 * @return Devuelve la lista de recomendadaciones asociadas a esta sesion de
	 *         entrenamiento.
	 */
	public Collection<Recommendation> getCoachAdvices() {
		return this.coachAdvices;
	}

	/**
	 * @return Devuelve una instancia con el estado actual de la sesion de
	 *         entramiento.
	 */
	public TrainingSessionState getCurrentState() {
		return this.currentState;
	}


	/**
	 * 
	 * @return Retorna el tiempo en horas a que el cliente vuelva a tener el
	 *         debriefing con el dr.
	 */
	public Double getDebriefingReturnDelayInHours() {
		return this.debriefingReturnDelayInHours;
	}

	/**
	 * 
	 * @return Devuelve la lista de objetivo asociados a esta sesion de
	 *         entrenamiento.
	 */
	public Collection<TrainingGoal> getGoals() {
		return this.goals;
	}

	/**
	 * @return Identificador del objeto.
	 */
	@Override
	public String getId() {
		return this.id;
	}
	
	
	public Date getLastModified () {
		return this.lastModified;
	}

	/**
	 * @return Devuelve el objeto con los datos necesarios para su presentacion.
	 */
	public TrainingSessionPresentation getPresentation() {
		return this.presentation;
	}

	/**
	 * 
	 * @return Retorna una lista con el nivel minimo de dificultad para poder ser
	 *         ejecutado dicho ejercicio.
	 */
	public Collection<SportPracticeLevel> getRequiredLevels() {
		return this.requiredLevels;
	}

	/**
	 * 
	 * @return Retorna la cantidad de puntos que se esta pretendiendo obtener con
	 *         esta sesion de entrenamiento.
	 */
	public Integer getTargetedPointsQuantity() {
		return this.targetedPointsQuantity;
	}

	/**
	 * 
	 * @return Retorna el tiempo en minutos aproximado que demora el ejecutar la
	 *         sesion de entrenamiento.
	 */
	public Long getTotalTimeDurationInMinutesToExecute() {
		return this.totalTimeDurationInMinutesToExecute;
	}
	
	/**
	 * 
	 * @return Retorna la lista de secciones de ejercicios
	 */
	public List<TrainingSessionStepKind> getTrainingSteps() {
		return this.trainingSteps;
	}

	/**
	 * True as soon as any non-null step reports diagnosis. Null steps are skipped, and a null or
	 * empty step list gives false.
	 */
	@JsonIgnore
	public boolean isDiagnosis() {
		boolean isTermometryDiagnosis = false;
		if ( this.getTrainingSteps() != null ) {
			for( TrainingSessionStepKind step : this.getTrainingSteps() ) {
				if (step != null) {
					isTermometryDiagnosis = step.isDiagnosis();
					if (isTermometryDiagnosis) {
						break;
					}
				}
			}	
		}
		return isTermometryDiagnosis;
	}
	
	/**
	 * 
	 * @return Devuelve un valor que determina si se requiere un debriefing con el
	 *         dr al finalizar el entrenamiento, es un dato informativo que se de
	 *         ser consumido en el cliente.
	 */
	public Boolean isRequiredDebriefing() {
		return this.requiredDebriefing;
	}

	@JsonIgnore
	public void merge(TrainingSession session) {
		if (session != null) {
			
			// Only non-null values win. Unlike enhance, an empty collection from the argument
			// still replaces a non-empty one here, while a null value never clears a field.
			if (session.getPresentation() != null) {
				this.setPresentation(session.getPresentation());
			}
			
			if (session.getTotalTimeDurationInMinutesToExecute() != null) {
				this.setTotalTimeDurationInMinutesToExecute(session.getTotalTimeDurationInMinutesToExecute());
			}
			
			if (session.isRequiredDebriefing() != null) {
				this.setRequiredDebriefing(session.isRequiredDebriefing());
			}
			
			if (session.getDebriefingReturnDelayInHours() != null) {
				this.setDebriefingReturnDelayInHours(session.getDebriefingReturnDelayInHours());
			}	
			
			if (session.getGoals() != null) {
				this.setGoals(session.getGoals());
			}
			
			if (session.getCoachAdvices() != null) {
				this.setCoachAdvices(session.getCoachAdvices());
			}
			
			if (session.getRequiredLevels() != null) {
				this.setRequiredLevels(session.getRequiredLevels());
			}		
			
			if (session.getTrainingSteps() != null) {
				this.setTrainingSteps(session.getTrainingSteps());
			}		
			
			if (session.getBookingDate() != null) {
				this.setBookingDate(session.getBookingDate());
			}
			
			if (session.getCalendarEventID() != null) {
				this.setCalendarEventID(session.getCalendarEventID());
			}
			
			if (session.getCurrentState() != null) {
				this.setCurrentState(session.getCurrentState());
			}
			
			if (session.getTargetedPointsQuantity() != null) {
				this.setTargetedPointsQuantity(session.getTargetedPointsQuantity());
			}
			
			// Obtengo la fecha de la ultima actualizacion.
			Calendar c1 = Calendar.getInstance();
			// The timestamp is refreshed even when the argument carries only nulls.
			this.setLastModified(c1.getTime());			
		}
	}

	/**
	 * These lifecycle methods replace the state without checking the current one, so any
	 * transition is allowed, for example from finalized back to in progress.
	 */
	@JsonIgnore
	public void perform() {
		this.setCurrentState(new TrainingSessionExecuteInProgressStatus());
	}

	@JsonIgnore
	public void performed() {
		this.setCurrentState(new TrainingSessionFinalizedStatus());
	}

	@JsonIgnore
	public void removeExecutableCapability() {
		this.executionCapability = null;
	}

	/**
	 * @param date Fecha en la que la sesion fue agendada.
	 */
	public void setBookingDate(Date date) {
		this.bookingDate = date;
	}

	/**
	 * @param CalendarEventID identificador del evento.
	 */
	public void setCalendarEventID(Long CalendarEventID) {
		this.calendarEventID = CalendarEventID;
	}

	/**
	 * @param coachAdvices Lista de cocomendaciones asociadas a esta sesion de
	 *                     entrenamiento.
	 */
	public void setCoachAdvices(Collection<Recommendation> coachAdvices) {
		this.coachAdvices = coachAdvices;
	}

	// Un estado nulo se ignora y se conserva el estado actual.
	public void setCurrentState(TrainingSessionState status) {
		if (status != null) {
			this.currentState = status;
		}

	}
	
	/**
	 * @param delayInHours Indica el tiempo en horas a que el cliente vuelva a tener
	 *                     el debriefing con el dr.
	 */
	public void setDebriefingReturnDelayInHours(Double delayInHours) {
		this.debriefingReturnDelayInHours = delayInHours;
	}

	/**
	 * @param goals Lista de objetivo asociados a esta sesion de entrenamiento.
	 */
	public void setGoals(Collection<TrainingGoal> goals) {
		this.goals = goals;
	}

	/**
	 * @param id Identificador del objeto.
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}
	
	public void setLastModified (Date date) {
		this.lastModified = date;
	}

	/**
	 * @param presentation Objeto con los datos necesarios para su presentacion.
	 */
	public void setPresentation(TrainingSessionPresentation presentation) {
		this.presentation = presentation;
	}

	/**
	 * 
	 * @param required Determina si se requiere el debriefing en base al
	 *                 acuedrdo del caso.
	 */
	public void setRequiredDebriefing(Boolean required) {
		this.requiredDebriefing = required;
	}
	
	/**
	 * 
	 * @param levels, Nivel minimo de complejidad para poder ser ejecutado
	 *                este ejercicio.
	 */
	public void setRequiredLevels(Collection<SportPracticeLevel> levels) {
		this.requiredLevels = levels;
	}
	
	public void setTargetedPointsQuantity(Integer quantity) {
		this.targetedPointsQuantity = quantity;
		
	}

	public void setTotalTimeDurationInMinutesToExecute(Long timeDurantionInMinutes) {
		this.totalTimeDurationInMinutesToExecute = timeDurantionInMinutes;
	}
	
	/**
	 * 
	 * @param steps Lista de cuerpos con los ejercicios a realizar de dicho
	 *              entrenamiento.
	 */
	public void setTrainingSteps(List<TrainingSessionStepKind> steps) {
		this.trainingSteps = steps;
	}
	
	/**
	 * 
	 * @return Retorna la cantidad total de ejercicios planificados para esta
	 *         sesion de entrenamiento.
	 */
	@JsonIgnore
	public int totalPlanedExercises() {
		// Sums the counts of the non-null steps, for example steps with 3 and 5 exercises give 8.
		// A null step list gives 0.
		int totalPlanedExercises = 0;
		if (this.getTrainingSteps() != null) {
			for( TrainingSessionStepKind step : this.getTrainingSteps() ) {
				if (step != null) {
					totalPlanedExercises += step.totalPlanedExercises();
				}
			}
		}
		return totalPlanedExercises;
	}
	
	@JsonIgnore
	public void waitPerformance() {
		this.setCurrentState(new TrainingSessionPlannedStatus());
	}
}
