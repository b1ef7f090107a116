/*
 * Turns entries of a referential exercise library into assessment exercises. Each public create
 * method looks up one referential exercise by ID and copies its kind, benefits, presentations and
 * series into a new ExerciseAssessment. It then tunes the first serie with a duration, repeats, a
 * rest delay or a measure target. Recommendations on the exercise and on that first serie get the
 * targeted person as advisor, and optional tips from the template builder are appended afterwards.
 * Every localized label and measure theme uses the language of the library built from the
 * constructor's locale, and a protected helper lets subclasses strip an exercise's presentations
 * and needed resources down to one sex.
 */
package com.soldatro.core.domain.model.templating.exercises;

import com.soldatro.core.MeasureThemeLibrary;
import com.soldatro.core.TemplatesLibrary;
import com.soldatro.core.context.IEquipmentAccessContext;
import com.soldatro.core.context.ISportivePracticeContext;
import com.soldatro.core.context.SportivePracticeContextFactory;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.environment.Resource;
import com.soldatro.core.domain.model.monitoring.measure.Speed;
import com.soldatro.core.domain.model.monitoring.measure.factories.CountryMeasureUnitBuilder;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.Sex;
import com.soldatro.core.domain.model.templating.factories.I18nReferentialTrainingSessionTemplateBuilder;
import com.soldatro.core.domain.model.training.AbstractSerie;
import com.soldatro.core.domain.model.training.Exercise;
import com.soldatro.core.domain.model.training.ExerciseAssessment;
import com.soldatro.core.domain.model.training.ExerciseDuration;
import com.soldatro.core.domain.model.training.ExerciseKind;
import com.soldatro.core.domain.model.training.ExercisePresentation;
import com.soldatro.core.domain.model.training.ExerciseRepeat;
import com.soldatro.core.domain.model.training.ExerciseRepeatPresentation;
import com.soldatro.core.domain.model.training.ExerciseSerie;
import com.soldatro.core.domain.model.training.ExerciseSpeed;
import com.soldatro.core.domain.model.training.ExerciseSpeedPresentation;
import com.soldatro.core.domain.model.training.Recommendation;
import com.soldatro.core.domain.model.training.ReferentialExerciseID;
import com.soldatro.core.domain.model.training.ReferentialExerciseLibrary;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Build assessment exercise from referential of sportive practice context.
 */

public abstract class ReferentialExerciseAssessmentAbstractFactory {
    
    
    /**
     * Sport context given to the constructor, stored as is and possibly null. The create methods
     * only ever test it against null through the getter.
     */
    private ISportivePracticeContext sportExecutedIn;
    /**
     * Source of every referential exercise and of the language used for labels and themes. The
     * constructor replaces it, so the null initializer is never seen once the object exists.
     */
    private ReferentialExerciseLibrary referentialExercises = null;
    
    /**
     * Must complete before any create method runs, since they all read the library. The locale
     * decides the language that every label and measure theme later takes.
     */
    public ReferentialExerciseAssessmentAbstractFactory(ISportivePracticeContext sportPracticedIn, Locale exerciseLocale) throws IllegalArgumentException
    {
      this.sportExecutedIn = sportPracticedIn ;
      // The library's find builds a fresh exercise on each call, so created assessments share no
      // instances with each other.
      this.referentialExercises = new ReferentialExerciseLibrary(exerciseLocale);
      
    }
    
    /**
     * Keeps the presentations whose execute media targets the given sex, plus those whose media
     * targets no sex. Presentations without execute media or without media are dropped. Returns
     * null, not an empty collection, when e or the sex is null, when e has no presentations, or
     * when nothing matched. For example, presentations targeting female, male and no sex, selected
     * for female, give a Vector holding the first and third.
     */
    private Collection<ExercisePresentation> selectPresentations(Exercise e, Sex targetedSex)
    {
        Collection<ExercisePresentation> selectedPresentations = null;
        
        if(e != null && targetedSex != null)
        {
            if(e != null 
                    && e.getPresentations() != null)
            {
                
                selectedPresentations = new Vector<ExercisePresentation>();
                
                for(ExercisePresentation p : e.getPresentations())
                {
                    // Without media there is no targeted sex to test, so such a presentation is
                    // never kept.
                    if(p.getMediaToExecute() == null || p.getMediaToExecute().getMedia() == null)
                    {
                        continue;
                    }

                    if(p.getMediaToExecute().getMedia().getTargetedSex() != null)
                    {
                        //expected sex selecting
                        
                        if(targetedSex.equals(p.getMediaToExecute().getMedia().getTargetedSex()))
                        {
                            // Compared with equals here, while retainOnly compares resource sexes
                            // with ==.
                            selectedPresentations.add(p);
                        }
                    }
                    else
                    {
                        //sex independant (also)
                        selectedPresentations.add(p);
                    }
                }
            }
        
            
        }
        
        // Turning an empty result into null leaves callers a single null test. retainOnly stores
        // this value straight into the exercise.
        return selectedPresentations == null || selectedPresentations.isEmpty() ? null : selectedPresentations;
    }
    
    /**
     * Builds the abdominal endurance assessment from SHEATHING_VENTRAL_FOREARM. The first serie
     * must be an ExerciseDuration. It gets an unbounded planned duration, a two-minute rest and a
     * single speed target carrying the endurance theme and the infinite-duration label.
     */
    public ExerciseAssessment createAbdominalMuscularEnduranceTest(IEquipmentAccessContext accessContext,
                                                Person targetedPerson,
                                                I18nReferentialTrainingSessionTemplateBuilder tipsBuilder)
    {
        Collection<Recommendation> recommendations = null;
        ExerciseAssessment assessmentExercise = null;
        ExerciseDuration assessmentSerie = null;
        MeasureThemeLibrary measureThemeLibrary = null;
        
        assessmentExercise = new ExerciseAssessment();
        if(this.getSportExecutedIn() == null)
        {
            //default context

        }
        else
        {
            
        }
        
        assessmentExercise.setLoopToPerform(0);

        // The ID must exist in the library, since a null result fails on the next line.
        Exercise e = this.getReferentialExercises().find(ReferentialExerciseID.SHEATHING_VENTRAL_FOREARM);
        recommendations = e.getCoachAdvices();

        // From here on the advices are read back through the assessment's getter, so the advisor
        // loop and the tip append act on what this setter stored.
        assessmentExercise.setCoachAdvices(recommendations);
        // Null entries are skipped. Without a targeted person, the advisors stay as the library
        // set them.
        if(assessmentExercise.getCoachAdvices() != null && targetedPerson != null)
        {
            for(Recommendation tmp : assessmentExercise.getCoachAdvices())
            {
                if(tmp != null)
                {
                    // The recommendations belong to the exercise just built by find, so setting the
                    // advisor touches no other assessment.
                    tmp.setAdvicer(targetedPerson);
                }
            }
        }
        
        // Kind, benefits, presentations and series come straight from the referential exercise;
        // only the first serie is adjusted afterwards.
        assessmentExercise.setKind(e.getKind());
        assessmentExercise.setExerciseBenefics(e.getExerciseBenefics());
        assessmentExercise.setPresentations(e.getPresentations());
        assessmentExercise.setToExecute(e.getToExecute());
        

        // Precondition: the exercise has at least one serie and the first one is an
        // ExerciseDuration; otherwise get or the cast throws.
        assessmentSerie = (ExerciseDuration) assessmentExercise.getToExecute().get(0);
        
        // Advices attached to the serie get the same advisor as those on the exercise.
        if(assessmentSerie.getCoachAdvices() != null && targetedPerson != null)
        {
           for(Recommendation tmp : assessmentSerie.getCoachAdvices())
            {
                if(tmp != null)
                {
                    tmp.setAdvicer(targetedPerson);
                }
            }
        }
        
        // Positive infinity marks a hold with no planned end. The speed target below carries the
        // matching infinite-duration label.
        assessmentSerie.setPlannedDurationInMinutes(Double.POSITIVE_INFINITY);
        // 120 seconds of rest after the serie, that is two minutes.
        assessmentSerie.setAfterSerieExecutePracticerRestDelayInSeconds(120L);
        assessmentExercise.setLoopToPerform(0);
        
        // Tips are fetched only when a builder is given. They are added after the advisor loops,
        // so they keep whatever advisor the builder gave them.
        if(tipsBuilder != null)
        {
            //prevention tips
            
            Collection<Recommendation> coachAdvisesRecommendations = tipsBuilder.abdominalEnduranceTestTips(targetedPerson);
            if(coachAdvisesRecommendations != null && !coachAdvisesRecommendations.isEmpty())
            {
                // When the exercise brought no advices, a new list is created so the tips still
                // have a place to go.
                if(assessmentExercise.getCoachAdvices() == null)
                {
                    assessmentExercise.setCoachAdvices(new LinkedList<Recommendation>());
                }
                // The tips are appended to the collection taken from the exercise just built by
                // find, when one exists.
                assessmentExercise.getCoachAdvices().addAll(coachAdvisesRecommendations);
            }
        }
        
        measureThemeLibrary = new MeasureThemeLibrary();
        // A fresh list replaces any speeds the serie had, so the target below is its only speed.
        assessmentSerie.setSpeeds(new LinkedList<ExerciseSpeed>());
        
        // No numeric speed value is set here. The target only carries a theme and a label in the
        // library's language.
        ExerciseSpeed target = new ExerciseSpeed();
        target.setSpeedValue(new Speed());
        target.setPresentation(new ExerciseSpeedPresentation());
        target.getPresentation().setLanguage(this.referentialExercises.language());
        
        TemplatesLibrary templates = new TemplatesLibrary();
        target.getPresentation().setLabel(templates.getExerciseInfiniteDurationLabel(this.referentialExercises.language()));
            
        target.getSpeedValue().setTheme(measureThemeLibrary.getEnduranceTheme(this.referentialExercises.language()));
        assessmentSerie.getSpeeds().add(target);
        
        return assessmentExercise;
    }
    
    
    /**
     * Builds the balance assessment from BALANCE_STATIC_STRAIGHT_ONELEG, with a one-minute
     * duration serie and a single target carrying the balance theme. Unlike the abdominal test, it
     * sets no rest delay and no label on the target.
     */
    public ExerciseAssessment createBalanceTest(IEquipmentAccessContext accessContext,
                                                Person targetedPerson,
                                                I18nReferentialTrainingSessionTemplateBuilder tipsBuilder)
    {
        Collection<Recommendation> recommendations = null;
        ExerciseAssessment assessmentExercise = null;
        ExerciseDuration assessmentSerie = null;
        MeasureThemeLibrary measureThemeLibrary = null;
        
        assessmentExercise = new ExerciseAssessment();
        if(this.getSportExecutedIn() == null)
        {
            //default context
            
        }
        else
        {
            
        }
        
        assessmentExercise.setLoopToPerform(0);

        // The exercise must exist, since a null result fails on the next line.
        Exercise e = this.getReferentialExercises().find(ReferentialExerciseID.BALANCE_STATIC_STRAIGHT_ONELEG);
        recommendations = e.getCoachAdvices();

        assessmentExercise.setCoachAdvices(recommendations);
        
        if(assessmentExercise.getCoachAdvices() != null && targetedPerson != null)
        {
            for(Recommendation tmp : assessmentExercise.getCoachAdvices())
            {
                if(tmp != null)
                {
                    tmp.setAdvicer(targetedPerson);
                }
            }
            
        }
        assessmentExercise.setKind(e.getKind());
        assessmentExercise.setExerciseBenefics(e.getExerciseBenefics());
        assessmentExercise.setPresentations(e.getPresentations());
        assessmentExercise.setToExecute(e.getToExecute());
        

        // As in the other duration tests, the first serie must be an ExerciseDuration.
        assessmentSerie = (ExerciseDuration) assessmentExercise.getToExecute().get(0);


        if(assessmentSerie.getCoachAdvices() != null && targetedPerson != null)
        {
           for(Recommendation tmp : assessmentSerie.getCoachAdvices())
            {
                if(tmp != null)
                {
                    tmp.setAdvicer(targetedPerson);
                }
            }
        }

        // Tips are appended after the advisor loops, so the targeted person is not set as their
        // advisor here.
        if(tipsBuilder != null)
        {
            //prevention tips
            
            Collection<Recommendation> coachAdvisesRecommendations = tipsBuilder.balanceTestTips(targetedPerson);
            if(coachAdvisesRecommendations != null && !coachAdvisesRecommendations.isEmpty())
            {
                if(assessmentExercise.getCoachAdvices() == null)
                {
                    assessmentExercise.setCoachAdvices(new LinkedList<Recommendation>());
                }
                assessmentExercise.getCoachAdvices().addAll(coachAdvisesRecommendations);
            }
        }
        
        // A planned duration of 1.0 minute, that is sixty seconds.
        assessmentSerie.setPlannedDurationInMinutes(1.0);
        measureThemeLibrary = new MeasureThemeLibrary();
        // Replaces any existing speeds, leaving the balance target as the only one.
        assessmentSerie.setSpeeds(new LinkedList<ExerciseSpeed>());
        
        ExerciseSpeed target = new ExerciseSpeed();
        target.setSpeedValue(new Speed());
        target.getSpeedValue().setTheme(measureThemeLibrary.getBalanceTheme(this.referentialExercises.language()));
        assessmentSerie.getSpeeds().add(target);
        
        return assessmentExercise;
    }
    
    
    /**
     * Builds the cardiovascular assessment from SQUAT_RUFFIER_TEST. It takes no tips builder, so
     * its advices come only from the exercise and its first serie. That serie must be an
     * ExerciseSerie and is set to one execution of 45 seconds, a single repeat of 30 loops and a
     * two-minute rest.
     */
    public ExerciseAssessment createCardiovascularEnduranceTest(IEquipmentAccessContext accessContext,
            Person targetedPerson)
    {
        ExerciseSerie assessmentSerie = null;

        ExerciseAssessment assessmentExercise = null;
        
        assessmentExercise = new ExerciseAssessment();
        if(this.getSportExecutedIn() == null)
        {
            //default context

            
        }
        else
        {
            
        }
        
        assessmentExercise.setLoopToPerform(0);

        // A null result from find would fail on the next line.
        Exercise e = this.getReferentialExercises().find(ReferentialExerciseID.SQUAT_RUFFIER_TEST);
        Collection<Recommendation> recommendations = e.getCoachAdvices();

        assessmentExercise.setCoachAdvices(recommendations);
        
        if(assessmentExercise.getCoachAdvices() != null && targetedPerson != null)
        {
            for(Recommendation tmp : assessmentExercise.getCoachAdvices())
            {
                if(tmp != null)
                {
                    tmp.setAdvicer(targetedPerson);
                }
            }
        }
        
        assessmentExercise.setKind(e.getKind());
        assessmentExercise.setExerciseBenefics(e.getExerciseBenefics());
        assessmentExercise.setPresentations(e.getPresentations());
        assessmentExercise.setToExecute(e.getToExecute());

        // This cast differs from the duration tests: the first serie of this exercise must be an
        // ExerciseSerie.
        assessmentSerie = (ExerciseSerie) assessmentExercise.getToExecute().get(0);

        if(assessmentSerie.getCoachAdvices() != null && targetedPerson != null)
        {
           for(Recommendation tmp : assessmentSerie.getCoachAdvices())
            {
                if(tmp != null)
                {
                    tmp.setAdvicer(targetedPerson);
                }
            }
        }
        
        
        // One execution of the serie, planned to last 45 seconds.
        assessmentSerie.setExecutingQuantity(1);
        assessmentSerie.setPlannedDurationInSeconds(45);
        assessmentExercise.setLoopToPerform(0);
        assessmentSerie.setAfterSerieExecutePracticerRestDelayInSeconds(120L);
        
        // Any repeats from the referential serie are replaced by the single new repeat below.
        assessmentSerie.setRepeats(new LinkedList<>());
        
        ExerciseRepeat repeat = new ExerciseRepeat();
        // 30 loops within the 45 seconds planned above; at an even pace, that is one loop every
        // 1.5 seconds.
        repeat.setLoopToExecute(30L);
        
        assessmentSerie.getRepeats().add(repeat);
        
        return assessmentExercise;
    }
    
    /**
     * Builds the flexibility assessment from STRETCH_LEGS_HAMSTRINGS_STANDING. Unlike the other
     * tests, it gives the assessment a new kind whose presentation holds a localized flexibility
     * label, instead of the exercise's own kind. The first serie must be an ExerciseDuration and
     * gets 30 seconds and a flexibility-themed target.
     */
    public ExerciseAssessment createFlexibilityTest(IEquipmentAccessContext accessContext,
            Person targetedPerson,
                                                I18nReferentialTrainingSessionTemplateBuilder tipsBuilder)
    {
        ExerciseDuration assessmentSerie = null;
        MeasureThemeLibrary measureThemeLibrary = null;
        Collection<Recommendation> recommendations = null;
        ExerciseAssessment assessmentExercise = null;
        Exercise e = null;
        
        if(this.getSportExecutedIn() == null)
        {
            //default context
            
        }
        else
        {
            
        }
        
        if(e == null)
        {
            // The exercise must exist here, because its advices are read a few lines below without
            // a null test.
            e = this.getReferentialExercises().find(ReferentialExerciseID.STRETCH_LEGS_HAMSTRINGS_STANDING);
        }
        

        assessmentExercise = new ExerciseAssessment();
        
        recommendations = e.getCoachAdvices();
        assessmentExercise.setCoachAdvices(recommendations);
        
        if(assessmentExercise.getCoachAdvices() != null && targetedPerson != null)
        {
            for(Recommendation tmp : assessmentExercise.getCoachAdvices())
            {
                if(tmp != null)
                {
                    tmp.setAdvicer(targetedPerson);
                }
            }
        }
        
        // The new kind's presentation is tagged with the library's language so that it matches the
        // label set below.
        assessmentExercise.setKind(new ExerciseKind());
        assessmentExercise.getKind().setPresentation(new com.soldatro.core.domain.model.Presentation());
        assessmentExercise.getKind().getPresentation().setLanguage(this.referentialExercises.language());
        

        TemplatesLibrary templates = new TemplatesLibrary();
        assessmentExercise.getKind().getPresentation().setLabel(templates.getFlexibilityExerciseKindLabel(this.referentialExercises.language()));
        assessmentExercise.setExerciseBenefics(e.getExerciseBenefics());
        assessmentExercise.setPresentations(e.getPresentations());
        assessmentExercise.setLoopToPerform(0);
        
        assessmentExercise.setToExecute(e.getToExecute());
        // The serie is read back through the assessment after setToExecute, so it is the first
        // entry of the exercise's series.
        assessmentSerie = (ExerciseDuration) assessmentExercise.getToExecute().get(0);
        
        
        if(assessmentSerie.getCoachAdvices() != null && targetedPerson != null)
        {
           for(Recommendation tmp : assessmentSerie.getCoachAdvices())
            {
                if(tmp != null)
                {
                    tmp.setAdvicer(targetedPerson);
                }
            }
        }
        
        // A thirty-second planned stretch.
        assessmentSerie.setPlannedDurationInSeconds(30);
        measureThemeLibrary = new MeasureThemeLibrary();
        // The flexibility target replaces any speeds the serie held.
        assessmentSerie.setSpeeds(new LinkedList<ExerciseSpeed>());
        
        ExerciseSpeed target = new ExerciseSpeed();
        target.setSpeedValue(new Speed());
        target.getSpeedValue().setTheme(measureThemeLibrary.getFlexibilityTheme(this.referentialExercises.language()));
        assessmentSerie.getSpeeds().add(target);
        
        // Tips are appended last, after both advisor loops and the target, so the targeted person
        // is not set as their advisor here.
        if(tipsBuilder != null)
        {
            //prevention tips
            
            Collection<Recommendation> coachAdvisesRecommendations = tipsBuilder.flexibilityTestTips(targetedPerson);
            if(coachAdvisesRecommendations != null && !coachAdvisesRecommendations.isEmpty())
            {
                if(assessmentExercise.getCoachAdvices() == null)
                {
                    assessmentExercise.setCoachAdvices(new LinkedList<Recommendation>());
                }
                assessmentExercise.getCoachAdvices().addAll(coachAdvisesRecommendations);
            }
        }
        
        return assessmentExercise;
    }
    
    
    


    /**
     * Builds the lower-limb endurance assessment from SQUAT_WALL in the same way as the abdominal
     * test: an unbounded duration, a single endurance target with the infinite-duration label, and
     * a two-minute rest. It takes no tips builder.
     */
    public ExerciseAssessment createLowerLimbsMuscularEnduranceTest(IEquipmentAccessContext accessContext,
            Person targetedPerson)
    {
        ExerciseDuration assessmentSerie = null;
        MeasureThemeLibrary measureThemeLibrary = null;
        Collection<Recommendation> recommendations = null;
        ExerciseAssessment assessmentExercise = null;
        
        assessmentExercise = new ExerciseAssessment();
        if(this.getSportExecutedIn() == null)
        {
            //default
            
        }
        else
        {
            
        }
        
        assessmentExercise.setLoopToPerform(0);

        // The exercise must exist, since a null result fails on the next line.
        Exercise e = this.getReferentialExercises().find(ReferentialExerciseID.SQUAT_WALL);
        recommendations = e.getCoachAdvices();

        assessmentExercise.setCoachAdvices(recommendations);
        
        if(assessmentExercise.getCoachAdvices() != null && targetedPerson != null)
        {
            for(Recommendation tmp : assessmentExercise.getCoachAdvices())
            {
                if(tmp != null)
                {
                    tmp.setAdvicer(targetedPerson);
                }
            }
        }
        assessmentExercise.setKind(e.getKind());
        assessmentExercise.setExerciseBenefics(e.getExerciseBenefics());
        assessmentExercise.setPresentations(e.getPresentations());
        assessmentExercise.setToExecute(e.getToExecute());

        // The first serie must be an ExerciseDuration, or the cast throws.
        assessmentSerie = (ExerciseDuration) assessmentExercise.getToExecute().get(0);
        
        if(assessmentSerie.getCoachAdvices() != null && targetedPerson != null)
        {
           for(Recommendation tmp : assessmentSerie.getCoachAdvices())
            {
                if(tmp != null)
                {
                    tmp.setAdvicer(targetedPerson);
                }
            }
        }
        
        // No planned end, matched by the infinite-duration label on the target below.
        assessmentSerie.setPlannedDurationInMinutes(Double.POSITIVE_INFINITY);
        
        measureThemeLibrary = new MeasureThemeLibrary();
        // Only the endurance target remains in the serie's speeds.
        assessmentSerie.setSpeeds(new LinkedList<ExerciseSpeed>());
        
        ExerciseSpeed target = new ExerciseSpeed();
        
        target.setSpeedValue(new Speed());
        target.setPresentation(new ExerciseSpeedPresentation());
        target.getPresentation().setLanguage(this.referentialExercises.language());
        
        TemplatesLibrary templates = new TemplatesLibrary();
        target.getPresentation().setLabel(templates.getExerciseInfiniteDurationLabel(this.referentialExercises.language()));
        
        target.getSpeedValue().setTheme(measureThemeLibrary.getEnduranceTheme(this.referentialExercises.language()));
        assessmentSerie.getSpeeds().add(target);
        
        // 120 seconds of rest after the serie, as in the abdominal test.
        assessmentSerie.setAfterSerieExecutePracticerRestDelayInSeconds(120L);
        
        return assessmentExercise;
    }
    
    
    
    /**
     * Builds the upper-body strength assessment from PUMP. The first serie must be an
     * ExerciseSerie and gets one execution, a single repeat with a localized presentation label,
     * and a two-minute rest. The label is built from the referential exercise's kind label, so
     * that kind and its presentation must not be null.
     */
    public ExerciseAssessment createUpperBodyStrengthTest(IEquipmentAccessContext accessContext,
            Person targetedPerson,
            I18nReferentialTrainingSessionTemplateBuilder tipsBuilder)
    {
        ExerciseAssessment assessmentExercise = null;
        ExerciseSerie assessmentSerie = null;
        Collection<Recommendation> recommendations = null;
        
        assessmentExercise = new ExerciseAssessment();
        if(this.getSportExecutedIn() == null)
        {
            //default context
            
        }
        else
        {
            
        }
        

        // The exercise must exist, since a null result fails on the next line.
        Exercise e = this.getReferentialExercises().find(ReferentialExerciseID.PUMP);
        recommendations = e.getCoachAdvices();

        assessmentExercise.setCoachAdvices(recommendations);
        
        if(assessmentExercise.getCoachAdvices() != null && targetedPerson != null)
        {
            for(Recommendation tmp : assessmentExercise.getCoachAdvices())
            {
                if(tmp != null)
                {
                    tmp.setAdvicer(targetedPerson);
                }
            }
        }
        
        assessmentExercise.setKind(e.getKind());
        assessmentExercise.setExerciseBenefics(e.getExerciseBenefics());
        assessmentExercise.setPresentations(e.getPresentations());
        assessmentExercise.setToExecute(e.getToExecute());
        

        // This cast needs the first serie to be an ExerciseSerie, as in the cardiovascular test.
        assessmentSerie = (ExerciseSerie) assessmentExercise.getToExecute().get(0);
        
        
        if(assessmentSerie.getCoachAdvices() != null && targetedPerson != null)
        {
           for(Recommendation tmp : assessmentSerie.getCoachAdvices())
            {
                if(tmp != null)
                {
                    tmp.setAdvicer(targetedPerson);
                }
            }
        }

        // One execution of the serie. The repeat list is rebuilt from scratch just below.
        assessmentSerie.setExecutingQuantity(1);
        assessmentExercise.setLoopToPerform(0);
        
        assessmentSerie.setRepeats(new LinkedList<>());
        
        ExerciseRepeat repeat = new ExerciseRepeat();
        repeat.setLoopToExecute(Double.doubleToLongBits(Double.POSITIVE_INFINITY));
        // The repeat gets its own presentation, whose media starts with no delay.
        repeat.setPresentation(new ExerciseRepeatPresentation());
        repeat.getPresentation().setWhenStartMediaDelayInSeconds(0L);
        
        // The media is a new Presentation that receives only a language and a label here.
        repeat.getPresentation().setMediaToExecute(new com.soldatro.core.domain.model.Presentation());
        repeat.getPresentation().getMediaToExecute().setLanguage(this.getReferentialExercises().language());
        
        TemplatesLibrary templates = new TemplatesLibrary();
        // The label template receives the language, the kind label of the referential exercise and
        // 0; a null kind or kind presentation throws here.
        repeat.getPresentation().getMediaToExecute().setLabel(templates.getSerieRepeatPresentationLabel(this.referentialExercises.language(), e.getKind().getPresentation().getLabel(), 0));
        
        if(tipsBuilder != null)
        {
            //prevention tips
            
            Collection<Recommendation> coachAdvisesRecommendations = tipsBuilder.upperBodyStrengthTestTips(targetedPerson);
            if(coachAdvisesRecommendations != null && !coachAdvisesRecommendations.isEmpty())
            {
                if(assessmentExercise.getCoachAdvices() == null)
                {
                    assessmentExercise.setCoachAdvices(new LinkedList<Recommendation>());
                }
                assessmentExercise.getCoachAdvices().addAll(coachAdvisesRecommendations);
            }
        }
        
        // The repeat is attached only now, after the tips. It is the only repeat, since the list
        // was reset above.
        assessmentSerie.getRepeats().add(repeat);
        // Two minutes of rest after the serie.
        assessmentSerie.setAfterSerieExecutePracticerRestDelayInSeconds(120L);
        
        
        
        return assessmentExercise;
    }
    
    
    
    /**
     * Builds a warmup. A static bike session is chosen when a sport context exists and the
     * equipment context is a club with equipment; otherwise the warmup is walking. In both cases
     * the first serie must be an ExerciseDuration and is set to 20 minutes, a 5.0 speed target on
     * the walk-velocity theme, and a two-minute rest. The declared return type is Exercise, but
     * the value built is an ExerciseAssessment.
     */
    public Exercise createWarmupExercise(IEquipmentAccessContext accessContext,
                                         Person targetedPerson)
    {
        ExerciseAssessment assessmentExercise = null;
        ExerciseDuration assessmentSerie = null;
        Collection<Recommendation> recommendations = null;
        MeasureThemeLibrary measureThemeLibrary = null;
        
            Exercise e = null;
            CountryMeasureUnitBuilder unitBuilder = null;
            
            // Both conditions must hold before the bike is considered. A null access context or a
            // null sport context goes straight to the walking fallback.
            if(accessContext != null & this.getSportExecutedIn() != null)
            {
                if(accessContext.contextType() == SportivePracticeContextFactory.ContextType.CLUB_WITH_EQUIPMENT)
                {
                    e = this.getReferentialExercises().find(ReferentialExerciseID.BIKING_STATIC);
                }

            }
            
            
            // Any case that did not pick the bike ends up walking, so e is set before it is used.
            if(e == null)
            {
                e = this.getReferentialExercises().find(ReferentialExerciseID.WALKING);
            }
            
            assessmentExercise = new ExerciseAssessment();
            recommendations = e.getCoachAdvices();
    
            assessmentExercise.setCoachAdvices(recommendations);
            if(assessmentExercise.getCoachAdvices() != null && targetedPerson != null)
            {
                for(Recommendation tmp : assessmentExercise.getCoachAdvices())
                {
                    if(tmp != null)
                    {
                        tmp.setAdvicer(targetedPerson);
                    }
                }
                
            }
            
    
            assessmentExercise.setKind(e.getKind());
            assessmentExercise.setExerciseBenefics(e.getExerciseBenefics());
            assessmentExercise.setPresentations(e.getPresentations());
            assessmentExercise.setLoopToPerform(0);
            
            assessmentExercise.setToExecute(e.getToExecute());
            
            // The first serie must be an ExerciseDuration for both the bike and the walking
            // exercise.
            assessmentSerie = (ExerciseDuration) assessmentExercise.getToExecute().get(0);
            
            
            if(assessmentSerie.getCoachAdvices() != null && targetedPerson != null)
            {
               for(Recommendation tmp : assessmentSerie.getCoachAdvices())
                {
                    if(tmp != null)
                    {
                        tmp.setAdvicer(targetedPerson);
                    }
                }
            }
            // Twenty minutes of warmup.
            assessmentSerie.setPlannedDurationInMinutes(20.0D);
            
            // The unit builder follows the library's language, so the distance unit on the target
            // matches the labels.
            unitBuilder = new CountryMeasureUnitBuilder(this.referentialExercises.language());
            measureThemeLibrary = new MeasureThemeLibrary();
            
            assessmentSerie.setSpeeds(new LinkedList<ExerciseSpeed>());
            ExerciseSpeed target = new ExerciseSpeed();
            target.setSpeedValue(new Speed());
            // The value 5.0 and the walk-velocity theme are set whichever exercise was chosen, the
            // bike included.
            target.getSpeedValue().setSpeedValue(5.0D); //walking
            target.getSpeedValue().setUnit(unitBuilder.distanceMeasure());
            target.getSpeedValue().setTheme(measureThemeLibrary.getWalkVelocityTheme(this.referentialExercises.language()));
            assessmentSerie.getSpeeds().add(target);
            
            // 120 seconds of rest after the serie.
            assessmentSerie.setAfterSerieExecutePracticerRestDelayInSeconds(120L);
        
        
        
        return assessmentExercise;
    }
    
    /**
     * Subclasses read the library through this getter. Its find builds a fresh exercise on each
     * call, so changing one does not change what later find calls return.
     */
    protected ReferentialExerciseLibrary getReferentialExercises()
    {
       return this.referentialExercises;
    }
    
    /**
     * May return null, as the constructor stores its argument without a check.
     */
    public ISportivePracticeContext getSportExecutedIn() {
		return sportExecutedIn;
	}

    /**
     * Retain from this exercise to execute, only needed resources and presentations dedicating to given sex.
     * 
     * @param selectedSex
     */
    protected void retainOnly(Exercise e, Sex selectedSex)
    {
        // Nothing changes when the exercise or the sex is null.
        if(e != null && selectedSex != null)
        {
            // The presentations become null when none fit, since selectPresentations turns an
            // empty result into null.
            e.setPresentations(this.selectPresentations(e, selectedSex));
            
            if(e.getToExecute() != null && !e.getToExecute().isEmpty())
            {
                for(AbstractSerie s : e.getToExecute())
                {
                    if(s != null)
                    {
                        // A new list for each serie, so every serie receives only its own retained
                        // resources.
                        List<Resource> retained = new LinkedList<Resource>();
                        // Series with null or empty resources keep them as they are;
                        // setNeedResources runs only when there was something to filter.
                        if(s.getNeedResources() != null && !s.getNeedResources().isEmpty())
                        {
                            for(Resource r : s.getNeedResources())
                            {
                                // Null resources and resources without a description are never
                                // added, so they drop out.
                                if(r != null && r.getDescribe() != null)
                                {
                                    if(r.getDescribe().getMedia() != null)
                                    {
                                        if(r.getDescribe().getMedia().getTargetedSex() != null)
                                        {
                                            //expected sex selecting
                                            
                                            if(r.getDescribe().getMedia().getTargetedSex() == selectedSex)
                                            {
                                                // Resource sexes are compared with == here, while
                                                // presentations are compared with equals.
                                                retained.add(r);
                                            }
                                        }
                                        else
                                        {
                                            //sex independant (also)
                                            retained.add(r);
                                        }

                                    }
                                    else
                                    {
                                        // A description without media has no sex to test, so the
                                        // resource is kept.
                                        retained.add(r);
                                    }
                                }
                            }
                        
                            // Example: resources for female, for male and for no sex, plus one
                            // without a description, filtered for female, leave the first and
                            // third.
                            s.setNeedResources(retained);
                        }

                    }
                    
                }
            }

        }
    }
}
