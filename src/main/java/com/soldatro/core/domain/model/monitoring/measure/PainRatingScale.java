package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.MeasurementIndicatorsLibrary;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Scale of pain.
 * <p>
 *
 */
@JsonTypeName("PainRatingScale")
public class PainRatingScale implements MetricsScale, Serializable
{
    //__________________________________________________
    //
    // CLASS ATTRIBUTES
    //__________________________________________________
    /**
     * Version number of the serialized class.
     */
    private static final long serialVersionUID = 1L;

    //__________________________________________________
    //
    // INSTANCE ATTRIBUTES
    //__________________________________________________|

    /**
     * The levels and associated presentations defining the pain rating scale.
     */
    private SortedMap<Integer, Presentation> levels;

    /**
     * The language in which the levels must be displayed on the screen.
     */
    private Locale language = Locale.ENGLISH;

    //__________________________________________________
    //
    // INSTANCE METHODS
    //__________________________________________________

    /**
     * Constructor
     */
    public PainRatingScale() {
        // Builds the 0 to 10 levels at once, in the default English language.
        super();

        this.initializeScale();
    }


    /**
     * Constructor
     *
     * @param language The language in which the levels of the scale must be initialized. English is used when it is not defined.
     */
    public PainRatingScale(Locale language) throws IllegalArgumentException {
        super();

        // A null language keeps English instead of failing.
        if (language != null)
            this.language = language;

        // Must run after the language is chosen, because the labels are translated when the scale
        // is built.
        this.initializeScale();
    }


    //__________________________________________________________________
    //
    // Interface API : MetricsScale
    //__________________________________________________________________

    /**
     * Gets the degree which corresponds to the maximum bearable value of the measure (inclusive)
     * <p>
     * @return the degree which corresponds to the maximum bearable value of the measure (inclusive)
     */
    @Override
    @JsonIgnore
    public Integer bearableLevel() {
        // Levels up to 3 inclusive count as bearable. This is a fixed key value, not a position.
        return 3;
    }


    /**
     * The levels and associated presentations defining the measurement scale.
     * <p>
     * @return Degree which corresponds at each presentation degree of the scale which evaluate the measure.
     */
    @Override
    public SortedMap<Integer, Presentation> getLevels() {
        return this.levels;
    }


    /**
     * Pick the degree which corresponds to the measurement indicator of efficiency passed in parameter.
     * <p>
     *
     * @param measurementIndicator measurement indicator to which will be assigned a degree (or grade)
     *
     * @return the degree which corresponds to the measurement indicator passed in parameter, -1 if the pain level is not in the scale.
     *
     * @throws IllegalArgumentException The measurement indicator or its measurement type are not defined. Or the measurement type
     * is not supported
     */
    @Override
    @JsonIgnore
    public int getPosition(MeasurementIndicatorOfEffectivenessOfSolutionOfProblem measurementIndicator) throws IllegalArgumentException {

        // Only indicators implementing PainRate are accepted, and they must carry a non-null pain
        // level. Anything else throws IllegalArgumentException.
        if (measurementIndicator == null)
            throw new IllegalArgumentException("The measure parameter must be defined !");

        if (!PainRate.class.isAssignableFrom(measurementIndicator.getClass()))
            throw new IllegalArgumentException("Invalid type of measure which in not supported. Only PainRating measure is supported by this scale !");

        // Position -1 means "not found" while iterating, because found positions start at 0.
        int                                     position    = -1;
        int                                     index       = 0;

        Integer                 painLevel           = measurementIndicator.getPainLevel();

        if (painLevel == null)
            throw new IllegalArgumentException("The rating level must be defined in the measure to search his position in scale !");

        // TreeMap keys are visited in ascending order. The result is the zero-based rank of the
        // matching key, so pain level 0 gives 0 and level 10 gives 10.
        Iterator<Map.Entry<Integer, Presentation>>  iterator    = this.getLevels().entrySet().iterator();

        while(iterator.hasNext()) {

            index++;

            if (iterator.next().getKey().equals(painLevel)) {

                position = index - 1;

                break;
            }
        }

        // A pain level outside the keys, for example 11 or -2, gives -1.
        return position;
    }


    /**
     * Gets the maximum degree index of the measurement scale.
     * <p>
     * @return The maximum degree index of the measurement scale.
     */
    @Override
    @JsonIgnore
    public int maxLevelPosition() {
        // With the 11 levels 0 to 10, this is 10. The value counts from zero, like getPosition.
        return this.getLevels().size() - 1;
    }


    /**
     * Gets the minimum degree index of the measurement scale.
     * <p>
     *
     * @return the minimum degree index of the measurement scale.
     */
    @Override
    @JsonIgnore
    public int minLevelPosition() {
        return 0;
    }


    //__________________________________________________
    //
    // I.MetricScale implementation.
    //__________________________________________________

    /**
     * Gets the degree which corresponds to the minimum unbearable value of the measure (inclusive).
     * <p>
     * @return the degree which corresponds to the minimum unbearable value of the measure (inclusive).
     */
    @Override
    @JsonIgnore
    public Integer unbearableLevel() {
        // Levels from 7 inclusive count as unbearable. Levels 4 to 6 lie between bearable and
        // unbearable.
        return 7;
    }

    /**
     * Builds the levels 0 to 10 of the scale with their labels translated in the language of the scale.
     */
    @JsonIgnore
    public void initializeScale() throws IllegalArgumentException {

        // Replaces any existing levels with a fresh map, so calling this again after changing the
        // language rebuilds every label.
        MeasurementIndicatorsLibrary    library = new MeasurementIndicatorsLibrary();

        this.levels = new TreeMap<>();

        // Each level gets its own Presentation object. Reusing one would make every key share the
        // last label.
        Presentation    presentation = new Presentation();

        presentation.setLabel(library.translate(language, "level.0.presentation.label"));
        presentation.setLanguage(language);
        this.levels.put(0, presentation);

        presentation = new Presentation();
        presentation.setLabel(library.translate(language, "level.1.presentation.label"));
        presentation.setLanguage(language);
        this.levels.put(1, presentation);

        presentation = new Presentation();
        presentation.setLabel(library.translate(language, "level.2.presentation.label"));
        presentation.setLanguage(language);
        this.levels.put(2, presentation);

        presentation = new Presentation();
        presentation.setLabel(library.translate(language, "level.3.presentation.label"));
        presentation.setLanguage(language);
        this.levels.put(3, presentation);

        presentation = new Presentation();
        presentation.setLabel(library.translate(language, "level.4.presentation.label"));
        presentation.setLanguage(language);
        this.levels.put(4, presentation);

        presentation = new Presentation();
        presentation.setLabel(library.translate(language, "level.5.presentation.label"));
        presentation.setLanguage(language);
        this.levels.put(5, presentation);

        presentation = new Presentation();
        presentation.setLabel(library.translate(language, "level.6.presentation.label"));
        presentation.setLanguage(language);
        this.levels.put(6, presentation);

        presentation = new Presentation();
        presentation.setLabel(library.translate(language, "level.7.presentation.label"));
        presentation.setLanguage(language);
        this.levels.put(7, presentation);

        presentation = new Presentation();
        presentation.setLabel(library.translate(language, "level.8.presentation.label"));
        presentation.setLanguage(language);
        this.levels.put(8, presentation);

        presentation = new Presentation();
        presentation.setLabel(library.translate(language, "level.9.presentation.label"));
        presentation.setLanguage(language);
        this.levels.put(9, presentation);

        presentation = new Presentation();
        presentation.setLabel(library.translate(language, "level.10.presentation.label"));
        presentation.setLanguage(language);
        this.levels.put(10, presentation);
    }


    /**
     * Verify if the level value is a valid level defined by the scale
     * <p>
     * @param level the level value to verify
     *
     * @return <code>true</code> if the level value is a valid level defined by the scale.
     */
    @JsonIgnore
    public boolean isValidLevel(int level) {
        // Accepts 0 to size minus 1, which is 0 to 10 here. This matches the keys only while they
        // run without gaps from 0.
        return (level >= 0) && (level <= this.getLevels().size() - 1);
    }

}
