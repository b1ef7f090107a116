package com.soldatro.core.domain.model.reporting;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefing;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.training.TrainingProgram;
import com.soldatro.core.domain.model.training.TrainingSession;

import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Describes a quick report on the training status of a practicer.
 */
@JsonTypeName("QuickPracticerTtrainingStatusReport")
public class QuickPracticerTrainingStatusReport implements DomainObject {
  /**
   * Bump when the serialized field set changes.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Identifier
   */
  @MongoId @MongoObjectId
  private String id;

  /**
   * The workout practicer has really achieved.
   */
  private TrainingSession lastExecutedWorkout;

  /**
   * Training sessions evaluation attached to this programmed one.
   */
  private TrainingSessionDebriefing lastExecutedWorkoutDebriefing;

  /**
   * Date of last modification.
   */
  private Date lastModified;

  /**
   * The workout practicer is expected to accomplish.
   */
  private TrainingSession nextProgrammedWorkout;

  /**
   * The person characterized within this report.
   */
  private Person practicer;

  /**
   * The exercise program practicer should have achieved (realized or missed : no
   * matter).
   */
  private TrainingProgram previousExecutedProgram;

  /**
   * The id is null until one is assigned, by the store or through setId.
   */
  @Override
  public String getId() {
    return id;
  }

  /**
   * Holds the session that was actually done, while getLastExecutedWorkoutDebriefing holds its
   * evaluation.
   */
  public TrainingSession getLastExecutedWorkout() {
    return lastExecutedWorkout;
  }

  public TrainingSessionDebriefing getLastExecutedWorkoutDebriefing() {
    return lastExecutedWorkoutDebriefing;
  }

  /**
   * Never updated inside this class; callers must refresh it after any change.
   */
  public Date getLastModified() {
    return lastModified;
  }

  /**
   * Holds the planned next session, kept apart from the one last executed.
   */
  public TrainingSession getNextProgrammedWorkout() {
    return nextProgrammedWorkout;
  }

  public Person getPracticer() {
    return practicer;
  }

  /**
   * Set whether the program was carried out or missed, so it shows nothing about completion.
   */
  public TrainingProgram getPreviousExecutedProgram() {
    return previousExecutedProgram;
  }

  @Override
  public void setId(String id) {
    this.id = id;
  }

  /**
   * This setter and the debriefing setter are independent, so nothing keeps the session and its
   * debriefing in step.
   */
  public void setLastExecutedWorkout(TrainingSession lastExecutedWorkout) {
    this.lastExecutedWorkout = lastExecutedWorkout;
  }

  public void setLastExecutedWorkoutDebriefing(TrainingSessionDebriefing lastExecutedWorkoutDebriefing) {
    this.lastExecutedWorkoutDebriefing = lastExecutedWorkoutDebriefing;
  }

  public void setLastModified(Date lastModified) {
    this.lastModified = lastModified;
  }

  public void setNextProgrammedWorkout(TrainingSession nextProgrammedWorkout) {
    this.nextProgrammedWorkout = nextProgrammedWorkout;
  }

  public void setPracticer(Person practicer) {
    this.practicer = practicer;
  }

  public void setPreviousExecutedProgram(TrainingProgram previousExecutedProgram) {
    this.previousExecutedProgram = previousExecutedProgram;
  }
}
