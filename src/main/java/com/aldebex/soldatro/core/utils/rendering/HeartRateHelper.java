package com.aldebex.soldatro.core.utils.rendering;

import android.content.Context;
import android.content.res.Resources;

import com.aldebex.soldatro.core.business.CoreRateCalculator;
import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.UnknownPersonAgeException;
import com.soldatro.core.domain.model.monitoring.measure.HeartRateIntensityDTO;
import com.soldatro.core.domain.model.monitoring.measure.HeartRateScaleDTO;
import com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZoneDTO;
import com.soldatro.core.domain.model.monitoring.measure.HighlyCoreTargetZoneDTO;
import com.soldatro.core.domain.model.monitoring.measure.LightCoreTargetZoneDTO;
import com.soldatro.core.domain.model.monitoring.measure.MaximumCoreTargetZoneDTO;
import com.soldatro.core.domain.model.monitoring.measure.MediumCoreTargetZoneDTO;
import com.soldatro.core.domain.model.monitoring.measure.RestingCoreTargetZoneDTO;
import com.soldatro.core.domain.model.monitoring.measure.VeryLightCoreTargetZoneDTO;
import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.core.domain.model.training.HeartRateDTO;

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

    ///////////////////
    // PRIVATE SECTION //
    ///////////////////
    private Context context;


    ////////////////
    // BUILD SECTION //
    ////////////////
    HeartRateHelper() {
        // Leaves the context null, so getHeartRateScale would fail on an instance built this way;
        // only callers in this package can use it.
        super();
    }

    /**
     * Build an heart rate help service with his mandatory field.
     *
     * @param applicationContext
     *            : The Android application context.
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
     * @param heartRateMeasures
     *            : The physiological heart rate measures values.
     *
     * @return The maximum bpm (Beat Per Minute) recorded or null when the
     *         maximum bpm could not be measure.
     */
    public Integer calculateMaximumSupportedHeartRateValue(
            List<HeartRateDTO> heartRateMeasures) {

            // Starts at 0, so a measure of 0 bpm or below never becomes the maximum.
            int maximumSupportedHeartRateCount = 0;

        if (heartRateMeasures != null && !heartRateMeasures.isEmpty()) {
            for (HeartRateDTO heartRateMeasure : heartRateMeasures) {

                if (heartRateMeasure.getBeatsPerMinuteCount() > maximumSupportedHeartRateCount) {
                    maximumSupportedHeartRateCount = heartRateMeasure.getBeatsPerMinuteCount();
                }
            }
        }

        // Zero stands for "nothing measured": a null list, an empty list or only non-positive
        // readings give null.
        return maximumSupportedHeartRateCount == 0 ? null
                : maximumSupportedHeartRateCount;
    }

    /**
     * Calculate the targeted heart rate zone where the measured heart rate used
     * by a person has been located the more long over the given measures.
     *
     * @param rateMeasures
     *            : The physiological heart rate measures values list.
     * @param heartRateTargetScale
     *            : The heart rate scale used to measure the person.
     * @param measuredPerson
     *            : The person measured.
     *
     * @return The heart rate targeted zone or null.
     *
     * @throws IllegalArgumentException
     *             When not all parameters are defined andor valid.
     */
    public HeartRateTargetZoneDTO calculateMoreLongMaintainedTargetedZone(
            List<HeartRateDTO> rateMeasures, HeartRateScaleDTO heartRateTargetScale,
            PersonDTO measuredPerson) throws IllegalArgumentException {

        // An empty measure list is rejected here, while calculateMaximumSupportedHeartRateValue
        // answers it with null.
        if ((rateMeasures == null || rateMeasures.isEmpty())) {
            throw new IllegalArgumentException(
                    "Some heart rate measures must exist !");
        }
        if (measuredPerson == null) {
            throw new IllegalArgumentException(
                    "The measured person parameter must be defined !");
        }

        // A null scale is replaced by the resource-backed default, which needs the context.
        if (heartRateTargetScale == null) {
            // Fetch the default heart rate scale.
            heartRateTargetScale = this.getHeartRateScale();
        }

        List<HeartRateTargetZoneDTO> scaleZones = heartRateTargetScale
                .getTargetZones();

        // A null zone list falls through to the final null.
        if (scaleZones != null) {

            try {

                // The bounds come from the measured maximum rate or from the estimate; an unknown
                // age jumps to the catch below.
                Map<HeartRateTargetZoneDTO, Double[]> measuredPersonZonesIntensities = calculateZoneIntensitiesReferentialAbout(
                        measuredPerson, heartRateTargetScale);
                // Counters by zone.
                Map<HeartRateTargetZoneDTO, Integer> zonesCountsByZone = new HashMap<HeartRateTargetZoneDTO, Integer>(
                        heartRateTargetScale.getTargetZones().size());

                // Calculate.
                int realMeasure;
                Integer zoneCount;

                for (HeartRateDTO consideredHeartRateMeasure : rateMeasures) {

                    realMeasure = consideredHeartRateMeasure.getBeatsPerMinuteCount();

                    // Every zone is tested, so a reading counts in each zone whose interval holds
                    // it when zones overlap.
                    for (HeartRateTargetZoneDTO heartRateTargetZone : heartRateTargetScale
                            .getTargetZones()) {

                        Double[] zoneInternalIntensities = measuredPersonZonesIntensities
                                .get(heartRateTargetZone);

                        // Half-open interval [bottom, top): with a maximum of 200 and 70–80 %, 140
                        // counts and 160 does not.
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
                // Zones with no readings have no entry and cannot be chosen.
                Entry<HeartRateTargetZoneDTO, Integer> leadTargetZone = null;
                // Only a strictly higher count takes the lead, so ties go to the entry iterated
                // first, in HashMap order.
                for (; iterator.hasNext();) {
                    Entry<HeartRateTargetZoneDTO, Integer> targetZone = iterator
                            .next();

                    // And the higher zone counter is.
                    leadTargetZone = leadTargetZone == null ? targetZone
                            : (targetZone.getValue() > leadTargetZone.getValue()) ? targetZone
                            : leadTargetZone;
                }

                return leadTargetZone != null ? leadTargetZone.getKey()
                        : null;

            } catch (UnknownPersonAgeException unknownPersonAgeExc) {
                // Without a known age no zone can be determined.
            }


        } // End of if-statement (zones is null).

        // Reached when there are no zones or the person's age is unknown.
        return null;
    }

    /**
     * Calculate the percentage of the measured value into the heart rate
     * scale.
     *
     * @param referential
     *            : The measures referential.
     * @param measuredValue
     *            : The main measures values to compare with the
     *            referential.
     *
     * @return The value resulting in the rating used.
     */
    public double calculatePercentageOfScale(
            Map<HeartRateTargetZoneDTO, Double[]> referential,
            int measuredValue) {

        // -1 means no percentage could be calculated: negative value, empty or null referential,
        // or no top bound.
        double percentageAgainstScale = -1;

        if (measuredValue >= 0 && referential != null && !referential.isEmpty()) {
            // Calculate percentage of the measured value into the reference
            // scale.
            Collection<Double[]> referentialValues = referential.values();
            Double referentialTotal = null;

            for (Double[] refValue : referentialValues) {

                // The reference is the highest non-null top bound across all zones.
                if (refValue[1] != null
                        && (referentialTotal == null || (referentialTotal < refValue[1]))) {
                    referentialTotal = refValue[1];
                }
            }

            if (referentialTotal != null) {
                // Example: 100 against a highest top of 200.0 gives 50.0; values above the highest
                // top give more than 100.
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
     * @param measuredPerson
     *            : The related person.
     * @param heartRateScale
     *            : The heart rate scale handled.
     *
     * @return All necessary intensities for each zones intensity. Note that
     *         versus index 0 = bottom intensity and index 1 = top intensity.
     *         <p>
     *         The key must be the heart rate target zone and the value must be
     *         intensities into a list place between the [0] value : The left
     *         value for interval, [1] value : The right value for interval.
     *         </p>
     *
     * @throws UnknownPersonAgeException
     *             When person birth date is invalid or
     *             null.
     * @throws IllegalArgumentException
     *             When not all parameters are defined andor
     *             valid.
     */
    public Map<HeartRateTargetZoneDTO, Double[]> calculateZoneIntensitiesReferentialAbout(
            PersonDTO measuredPerson, HeartRateScaleDTO heartRateScale)
            throws IllegalArgumentException, UnknownPersonAgeException {

        if (measuredPerson == null) {
            throw new IllegalArgumentException(
                    "The person parameter must not be null !");
        }
        if (heartRateScale == null) {
            throw new IllegalArgumentException(
                    "The zones list parameter must not be null !");
        }

        // A stored measured maximum takes precedence over the calculated estimate.
        CoreRateCalculator hdrCalulator = new CoreRateCalculator();
        // Reference maximum core frequency.
        int refMaximumCoreFrequency = measuredPerson.getMeasuredMaximumCoreRate() != null ? measuredPerson
                .getMeasuredMaximumCoreRate() : hdrCalulator
                .calculateAverageMaximumCoreFrequency(
                        measuredPerson.getBirthday(), measuredPerson.getSex());

        // Iterate on each zone to calculate intensity.
        Map<HeartRateTargetZoneDTO, Double[]> zonesIntentsities = new HashMap<HeartRateTargetZoneDTO, Double[]>(
                heartRateScale.getTargetZones().size());

        for (HeartRateTargetZoneDTO heartRateTargetZone : heartRateScale
                .getTargetZones()) {
            HeartRateIntensityDTO zoneIntensity = heartRateTargetZone.getIntensity();

            // Boxing to Double makes the division by 100 floating point. Example: 50 % of 180
            // gives 90.0.
            double [] intensities = new double[]{
					(Double.valueOf(zoneIntensity.getBottomPercentage()) / 100) * refMaximumCoreFrequency,
					(Double.valueOf(zoneIntensity.getTopPercentage()) / 100) * refMaximumCoreFrequency
			};
            // Each value is [bottom, top], the layout findTarget expects.
            zonesIntentsities.put(heartRateTargetZone, new Double[] {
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
     *            reference.
     * @param realMeasure
     *            : The real heart rate value for attended.
     * @return The heart rate zone attended or null.
     */
    public HeartRateTargetZoneDTO findTarget(
            Map<HeartRateTargetZoneDTO, Double[]> zonesIntentsities, Integer realMeasure) {

        // Null means no interval held the measure, or an argument was null.
        HeartRateTargetZoneDTO mostAccordantHeartRateZone = null;

        if (zonesIntentsities != null && realMeasure != null) {

            Iterator<Entry<HeartRateTargetZoneDTO, Double[]>> iterator = zonesIntentsities
                    .entrySet().iterator();
            Double realHeartRateValue = Double.valueOf(realMeasure.doubleValue());

            // The first match in HashMap order wins, so with overlapping intervals the zone
            // returned is not fixed.
            for (; iterator.hasNext();) {
                Entry<HeartRateTargetZoneDTO, Double[]> clsIntensities = iterator
                        .next();
                Double[] intensityZone = clsIntensities.getValue();

                // Entries that are not exactly two bounds are skipped.
                if (intensityZone != null && intensityZone.length == 2) {
                    Double bottomIntensityValue = intensityZone[0];
                    Double topIntensityValue = intensityZone[1];

                    // Same half-open bounds as the zone counting, so a bound value lands in the
                    // zone starting there.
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
    public HeartRateScaleDTO getHeartRateScale() {
        Resources resources = this.context.getResources();
        // A new scale per call, so descriptions added below never pile up on a shared instance.
        HeartRateScaleDTO heartRateScale = new HeartRateScaleDTO();
        List<HeartRateTargetZoneDTO> heartRateZones = heartRateScale
                .getTargetZones();

        for (HeartRateTargetZoneDTO heartRateTargetZone : heartRateZones) {
            String[] keys = null;

            // Separate ifs: a zone matching several types would take the last matching array.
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

            // Zones of other types keep their descriptions unchanged.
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
