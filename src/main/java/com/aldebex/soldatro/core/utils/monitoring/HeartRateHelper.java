package com.aldebex.soldatro.core.utils.monitoring;

import android.content.Context;
import android.content.res.Resources;

import com.aldebex.soldatro.core.business.CoreRateCalculator;
import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.HeartRateIntensityDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.HeartRateScale;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.HeartRateTargetZoneDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.HighlyCoreTargetZoneDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.LightCoreTargetZoneDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.MaximumCoreTargetZoneDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.MediumCoreTargetZoneDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.RestingCoreTargetZoneDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.VeryLightCoreTargetZoneDTO;
import com.aldebex.soldatro.fitboard.core.bo.profiling.UserAccountDTO;
import com.aldebex.soldatro.fitboard.core.bo.training.HeartRateDTO;
import com.soldatro.core.UnknownPersonAgeException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * <p>
 * The heart rate measure help service.
 * </p>
 */
public class HeartRateHelper {

    /// ///////////////////
    // PRIVATE SECTION //
    /// ///////////////////
    private Context context;


    /// /////////////////
    // BUILD SECTION //
    /// /////////////////
    HeartRateHelper() {
        // Leaves the context null, so getHeartRateScale would fail on an instance built this way;
        // only callers in this package can use it.
        super();
    }

    /**
     * Build an heart rate help service with his mandatory field.
     *
     * @param applicationContext: The Android application context.
     */
    public HeartRateHelper(Context applicationContext) throws IllegalArgumentException {
        super();

        // A context is mandatory because getHeartRateScale reads its string arrays from the
        // application resources.
        if (applicationContext == null) {
            throw new IllegalArgumentException(
                    "The context parameter must be defined !");
        }
        this.context = applicationContext;
    }

    /**
     * Calculate the maximum heart rate supported by the measured person.
     *
     * @param heartRateMeasures: The physiological heart rate measures values.
     * @return The maximum bpm (Beat Per Minute) recorded or null when the
     * maximum bpm could not be measure.
     */
    public Integer calculateMaximumSupportedHeartRateValue(
            List<HeartRateDTO> heartRateMeasures) {

        // Starts at 0, so any measure of 0 bpm or below never becomes the maximum.
        int maximumSupportedHeartRateCount = 0;

        if (heartRateMeasures != null && !heartRateMeasures.isEmpty()) {
            for (HeartRateDTO heartRateMeasure : heartRateMeasures) {

                // A null list element throws a NullPointerException here; elements are not
                // filtered.
                if (heartRateMeasure.getBeatsPerMinuteCount() > maximumSupportedHeartRateCount) {
                    maximumSupportedHeartRateCount = heartRateMeasure.getBeatsPerMinuteCount();
                }
            }
        }

        // Zero doubles as "nothing measured": a null list, an empty list or all readings at or
        // below 0 give null, never 0.
        return maximumSupportedHeartRateCount == 0 ? null :
                maximumSupportedHeartRateCount;
    }

    /**
     * Calculate the targeted heart rate zone where the measured heart rate used
     * by a person has been located the more long over the given measures.
     *
     * @param rateMeasures         : The physiological heart rate measures values list.
     * @param heartRateTargetScale : The heart rate scale used to measure the person.
     * @param measuredPerson       : The person measured.
     * @return The heart rate targeted zone or null.
     * @throws IllegalArgumentException When not all parameters are defined andor valid.
     */
    public HeartRateTargetZoneDTO calculateMoreLongMaintainedTargetedZone(
            List<HeartRateDTO> rateMeasures, HeartRateScale heartRateTargetScale,
            UserAccountDTO measuredPerson) throws IllegalArgumentException {

        // Unlike the maximum calculation, an empty measure list is rejected rather than answered
        // with null.
        if ((rateMeasures == null || rateMeasures.isEmpty())) {
            throw new IllegalArgumentException(
                    "Some heart rate measures must exist !");
        }
        if (measuredPerson == null) {
            throw new IllegalArgumentException(
                    "The measured person parameter must be defined !");
        }

        // A null scale is replaced by the resource-backed default, which needs the context given
        // at construction.
        if (heartRateTargetScale == null) {
            // Fetch the default heart rate scale.
            heartRateTargetScale = this.getHeartRateScale();
        }

        List<HeartRateTargetZoneDTO> scaleZones = heartRateTargetScale.getTargetZones();

        // Without zones nothing can be counted, so a null zone list falls through to the final
        // null.
        if (scaleZones != null) {

            try {

                // The bounds come from the person's measured maximum rate, or from the rate
                // estimated from birthday and sex; an unknown age jumps to the catch below.
                Map<HeartRateTargetZoneDTO, Double[]> measuredPersonZonesIntensities = calculateZoneIntensitiesReferentialAbout(
                        measuredPerson, heartRateTargetScale);
                // Counters by zone.
                Map<HeartRateTargetZoneDTO, Integer> zonesCountsByZone = new HashMap<>(
                        heartRateTargetScale.getTargetZones().size());

                // Calculate.
                int realMeasure;
                // A boxed Integer is used so a missing counter (null) can be told apart from a
                // count of 0.
                Integer zoneCount;

                for (HeartRateDTO consideredHeartRateMeasure : rateMeasures) {

                    realMeasure = consideredHeartRateMeasure.getBeatsPerMinuteCount();

                    // Every zone is tested, so one reading counts in each zone whose interval
                    // holds it when zones overlap.
                    for (HeartRateTargetZoneDTO heartRateTargetZone : heartRateTargetScale.getTargetZones()) {

                        Double[] zoneInternalIntensities = measuredPersonZonesIntensities
                                .get(heartRateTargetZone);

                        // Intervals are half-open, bottom included and top excluded; a reading
                        // exactly on a top bound counts only in the zone starting there. With a
                        // maximum of 190 and 50–60 %, the interval is [95.0, 114.0).
                        if (realMeasure >= zoneInternalIntensities[0]
                                && realMeasure < zoneInternalIntensities[1]) {
                            // Get increment or create inline.
                            zoneCount = zonesCountsByZone.get(heartRateTargetZone);
                            zonesCountsByZone.put(heartRateTargetZone,
                                    zoneCount == null ? 1 : zoneCount + 1);
                        }
                    }
                }// End of for-loop.

                // Get the zone with the higher counter.
                Iterator<Entry<HeartRateTargetZoneDTO, Integer>> iterator = zonesCountsByZone
                        .entrySet().iterator();
                // Zones that no reading fell into have no entry, so they can never be chosen.
                Entry<HeartRateTargetZoneDTO, Integer> leadTargetZone = null;
                // Only a strictly higher count replaces the leader, so on a tie the entry met
                // first wins, and HashMap iteration order decides which that is.
                for (; iterator.hasNext();) {
                    Entry<HeartRateTargetZoneDTO, Integer> targetZone = iterator
                            .next();

                    // And the higher zone counter is.
                    leadTargetZone = leadTargetZone == null ? targetZone :
                            targetZone.getValue() > leadTargetZone.getValue() ?
                                    targetZone : leadTargetZone;
                }

                // Null when no reading fell inside any zone.
                return leadTargetZone != null ? leadTargetZone.getKey() :
                        null;

            } catch (UnknownPersonAgeException unknownPersonAgeExc) {
                // Without a known age no zone can be determined.
            }

        } // End of if-statement (zones is null).

        // Reached when the scale has no zones or the person's age is unknown.
        return null;
    }

    /**
     * Calculate the percentage of the measured value into the heart rate
     * scale.
     *
     * @param referential   : The measures referential.
     * @param measuredValue : The main measures values to compare with the
     *                      referential.
     * @return The value resulting in the rating used.
     */
    public double calculatePercentageOfScale(
            Map<HeartRateTargetZoneDTO, Double[]> referential,
            int measuredValue) {

        // -1 is the "could not calculate" result, returned for a negative value, a null or empty
        // referential, or when no zone has a top bound.
        double percentageAgainstScale = -1;

        if (measuredValue >= 0 && referential != null && !referential.isEmpty()) {
            // Calculate percentage of the measured value into the reference
            // scale.
            Collection<Double[]> referentialValues = referential.values();
            Double referentialTotal = null;

            for (Double[] refValue : referentialValues) {

                // The reference total is the highest top bound among all zones; null tops are
                // skipped.
                if (refValue[1] != null && (referentialTotal == null || (referentialTotal < refValue[1]))) {
                    referentialTotal = refValue[1];
                }
            }

            if (referentialTotal != null) {
                // Example: a value of 152 against a highest top of 190.0 gives 80.0. The result
                // may go above 100 when the value passes the highest top.
                percentageAgainstScale = Double
                        .valueOf(measuredValue) * 100 / referentialTotal.doubleValue();
            }
        }
        return percentageAgainstScale;
    }

    /**
     * Calculate the person targeted zone intensities referential by using her
     * stored average maximum core rate obtained from equation and by supported
     * percentage value.
     *
     * @param measuredPerson: The related person.
     * @param heartRateScale: The heart rate scale handled.
     * @return All necessary intensities for each zones intensity. Note that
     * versus index 0 = bottom intensity and index 1 = top intensity.
     * <p>
     * The key must be the heart rate target zone and the value must be
     * intensities into a list place between the [0] value : The left
     * value for interval, [1] value : The right value for interval.
     * </p>
     * @throws UnknownPersonAgeException When person birth date is invalid or
     *                                   null.
     * @throws IllegalArgumentException  When not all parameters are defined andor
     *                                   valid.
     */
    public Map<HeartRateTargetZoneDTO, Double[]> calculateZoneIntensitiesReferentialAbout(
            UserAccountDTO measuredPerson, HeartRateScale heartRateScale)
            throws IllegalArgumentException, UnknownPersonAgeException {

        if (measuredPerson == null) {
            throw new IllegalArgumentException(
                    "The person parameter must not be null !");
        }
        if (heartRateScale == null) {
            throw new IllegalArgumentException(
                    "The zones list parameter must not be null !");
        }

        // The measured maximum rate, when stored, takes precedence over the calculated estimate.
        CoreRateCalculator hdrCalulator = new CoreRateCalculator();
        // Reference maximum core frequency.
        int refMaximumCoreFrequency = measuredPerson.getMeasuredMaximumCoreRate() != null ?
                measuredPerson.getMeasuredMaximumCoreRate() :
                hdrCalulator.calculateAverageMaximumCoreFrequency(
                        measuredPerson.getBirthday(), measuredPerson.getSex());

        // Iterate on each zone to calculate intensity.
        Map<HeartRateTargetZoneDTO, Double[]> zonesIntentsities = new HashMap<>(
                heartRateScale.getTargetZones().size());

        for (HeartRateTargetZoneDTO heartRateTargetZone : heartRateScale.getTargetZones()) {
            HeartRateIntensityDTO zoneIntensity = heartRateTargetZone.getIntensity();

            // The percentages are boxed to Double before dividing, so the division by 100 is
            // floating point and not integer. Example: 60 % of 185 gives 111.0.
            double[] intensities = new double[]{
                    (Double.valueOf(zoneIntensity.getBottomPercentage()) / 100) * refMaximumCoreFrequency,
                    (Double.valueOf(zoneIntensity.getTopPercentage()) / 100) * refMaximumCoreFrequency
            };
            // Each value is a two-element array [bottom, top], the layout findTarget checks for.
            zonesIntentsities.put(heartRateTargetZone, new Double[]{
                    intensities[0],
                    intensities[1]
            });

        }

        return zonesIntentsities;
    }

    /**
     * Find targeted area where a measurement is included into.
     *
     * @param zonesIntentsities: The zone measessied intensities indexed by zone of
     *                           reference.
     * @param realMeasure:       The real heart rate value for attended.
     * @return The heart rate zone attended or null.
     */
    public HeartRateTargetZoneDTO findTarget(
            Map<HeartRateTargetZoneDTO, Double[]> zonesIntentsities, Integer realMeasure) {

        // Null is returned when no interval holds the measure, or when the map or the measure is
        // null.
        HeartRateTargetZoneDTO mostAccordantHeartRateZone = null;

        if (zonesIntentsities != null && realMeasure != null) {

            Iterator<Entry<HeartRateTargetZoneDTO, Double[]>> iterator = zonesIntentsities
                    .entrySet().iterator();
            Double realHeartRateValue = Double.valueOf(realMeasure.doubleValue());

            // The first matching entry in HashMap order wins, so with overlapping intervals the
            // zone returned is not fixed.
            for (; iterator.hasNext();) {
                Entry<HeartRateTargetZoneDTO, Double[]> clsIntensities = iterator
                        .next();
                Double[] intensityZone = clsIntensities.getValue();

                // Entries that are not exactly two bounds are ignored rather than failing.
                if (intensityZone != null && intensityZone.length == 2) {
                    Double bottomIntensityValue = intensityZone[0];
                    Double topIntensityValue = intensityZone[1];

                    // Same half-open test as the counting in
                    // calculateMoreLongMaintainedTargetedZone, so both methods agree on where a
                    // bound value belongs.
                    if (realHeartRateValue >= bottomIntensityValue
                            && realHeartRateValue < topIntensityValue) {

                        mostAccordantHeartRateZone = clsIntensities.getKey();
                        break;
                    }
                }

            }
        }

        return mostAccordantHeartRateZone;
    }

    /**
     * Get the heart rate scale referential used.
     *
     * @return The used referential.
     */
    public HeartRateScale getHeartRateScale() {
        Resources resources = this.context.getResources();
        HeartRateScale heartRateScale = new HeartRateScale();
        List<HeartRateTargetZoneDTO> heartRateZones = heartRateScale
                .getTargetZones();

        // Each call builds a new scale and fills its zones' effect descriptions from resources, so
        // repeated calls do not stack duplicates on one instance.
        for (HeartRateTargetZoneDTO heartRateTargetZone : heartRateZones) {
            String[] keys = null;

            // Separate ifs, not else-if: if a zone matched several types, the last matching array
            // would be used.
            if (heartRateTargetZone instanceof RestingCoreTargetZoneDTO) {
                keys = resources
                        .getStringArray(R.array.RestingCoreTargetZoneDTO_physiological_keys);

            }
            if (heartRateTargetZone instanceof VeryLightCoreTargetZoneDTO) {
                keys = resources
                        .getStringArray(R.array.VeryLightCoreTargetZoneDTO_physiological_keys);

            }
            if (heartRateTargetZone instanceof LightCoreTargetZoneDTO) {
                keys = resources
                        .getStringArray(R.array.LightCoreTargetZoneDTO_physiological_keys);

            }
            if (heartRateTargetZone instanceof MediumCoreTargetZoneDTO) {
                keys = resources
                        .getStringArray(R.array.MediumCoreTargetZoneDTO_physiological_keys);

            }
            if (heartRateTargetZone instanceof HighlyCoreTargetZoneDTO) {
                keys = resources
                        .getStringArray(R.array.HighlyCoreTargetZoneDTO_physiological_keys);

            }
            if (heartRateTargetZone instanceof MaximumCoreTargetZoneDTO) {
                keys = resources
                        .getStringArray(R.array.MaximumCoreTargetZoneDTO_physiological_keys);
            }

            // Zones of any other type keep their descriptions unchanged.
            if (keys != null) {
                List<String> describes = heartRateTargetZone
                        .getWaitedResult().getEffectDescribes();

                for (int i = 0; i < keys.length; i++) {
                    describes.add(keys[i]);
                }
            }
        }

        return heartRateScale;
    }

}
