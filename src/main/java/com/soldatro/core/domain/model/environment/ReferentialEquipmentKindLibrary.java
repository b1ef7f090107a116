package com.soldatro.core.domain.model.environment;

import com.soldatro.core.domain.model.environment.factories.I18nEquipmentKindBuilder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * Catalogue of reference equipment kinds, built for one language when the library is constructed.
 */
public class ReferentialEquipmentKindLibrary {

    //
    // --- Attributs ---
    //
    private HashSet<EquipmentKind> repository = new HashSet<>();

    private Locale language;

    //
    // --- Constructeur ---
    //
    /**
     * Constructeur public
     */
    public ReferentialEquipmentKindLibrary(Locale language) throws IllegalArgumentException {
        // The language is stored before loadCatalog validates it, and the constructor throws on
        // null.
        this.language = language;
        loadCatalog(language);
    }

    //
    // --- Private Methods ---
    //
    private ReferentialEquipmentKingID[] findAllSupportedID() {
        // The order here only sets the build order; the results are stored in a HashSet, which
        // keeps no order.
        return new ReferentialEquipmentKingID[]{ReferentialEquipmentKingID.ROWING_MACHINE_MATRIX,
                ReferentialEquipmentKingID.BIKE_ELLIPTICAL_TECHNOGYM, ReferentialEquipmentKingID.BIKE_STATIC_TECHNOGYM,
                ReferentialEquipmentKingID.STEPPER_PRECOR, ReferentialEquipmentKingID.TREADMILL_LIFEFITNESS,
                ReferentialEquipmentKingID.DUMBBELL_TECHNOGYM, ReferentialEquipmentKingID.FITNESSBALL,
                ReferentialEquipmentKingID.GYMBALL_BOSU_HPF, ReferentialEquipmentKingID.BIKE_RECUMBENT_PRECOR,
                ReferentialEquipmentKingID.BIKE_INDOORGROUPCYCLING_MATRIX, ReferentialEquipmentKingID.CLIMBER_MATRIX,
                ReferentialEquipmentKingID.BENCH_DECLINE_MATRIX, ReferentialEquipmentKingID.BENCH_INCLINE_MATRIX,
                ReferentialEquipmentKingID.BENCH_FLAT_TECHNOGYM, ReferentialEquipmentKingID.BENCH_FLAT_MATRIX,
                ReferentialEquipmentKingID.PRESS_LINEAR_INCLINE_TECHNOGYM, ReferentialEquipmentKingID.RACK_SQUAT_MATRIX,
                ReferentialEquipmentKingID.LEG_EXTENSION_MATRIX, ReferentialEquipmentKingID.LEG_CURL_MATRIX,
                ReferentialEquipmentKingID.PULLDOWN_MATRIX, ReferentialEquipmentKingID.PRESS_SHOULDER_MATRIX};

    }

    /**
     * Load the catalog for a specific language
     * @param locale
     *            specific locale to use
     * @throws IllegalArgumentException
     *              if the locale is not defined
     */

    private void loadCatalog(Locale locale) throws IllegalArgumentException {
        // Fails before any building starts, so a null locale leaves the repository empty.
        if (locale == null) {
            throw new IllegalArgumentException("The language parameter must be defined !");
        }

        // ---
        ReferentialEquipmentKingID[] keys = findAllSupportedID();
        for (int key = 0; key < keys.length; key++) {
            ReferentialEquipmentKingID id = keys[key];
            // Each id gets a fresh builder, and the manager runs the preparation steps before the
            // result is read.
            EquipmentKindBuilder builder = new I18nEquipmentKindBuilder(locale, id);
            new EquipmentKindBuildManager(builder).build();
            // Kinds go into a HashSet, and EquipmentKind relies on Object equals and hashCode, so
            // each built instance is kept.
            repository.add(builder.getResult());

        }
    }
    //
    // --- Méthodes publics ---
    //

    /**
     * Return all supported languages
     * 
     * @return Supported languages
     */
    public static Locale[] supportedLanguages() {
        // A new array is returned on each call, so callers may change it freely.
        return new Locale[] {
            //
            // English
            //
            Locale.ENGLISH,
            //
            // French
            //
            Locale.FRENCH };
    }

    /**
     * Return a kind of equipment from the referential based on the referential key
     * 
     * @param id
     *            key of the equipment kind to build
     * @return kind of equipment
     */

    public EquipmentKind find(ReferentialEquipmentKingID id) {
        // Builds a new kind on every call instead of reading the repository, so the result is not
        // the instance returned by findAll.
        EquipmentKindBuilder builder = new I18nEquipmentKindBuilder(language, id);
        new EquipmentKindBuildManager(builder).build();
        return builder.getResult();
    }

    /**
     * Return all equipments of the referential catalog
     * 
     * @return Immutable set of equipments
     */

    public Set<EquipmentKind> findAll() {
        // A read-only view of the live repository, not a copy.
        return Collections.unmodifiableSet(repository);
    }

    /**
     * Return an equipment by label
     * 
     * @param label
     *            label of the equipment to find
     * @return kind of equipment, null if none
     */

    public EquipmentKind findByLabel(String label) {
        // A null or empty label returns null without scanning.
        if (label != null && !label.equals("")) {
            Iterator<EquipmentKind> index = repository.iterator();
            EquipmentKind result = null;
            while (index.hasNext()) {
                result = index.next();
                // Assumes every stored kind has a describe; one without it throws
                // NullPointerException. Matching trims both sides and ignores case.
                if (label.trim().equalsIgnoreCase(result.getDescribe().getLabel().trim())) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Return all equipment for a manufacturer
     * 
     * @param manufacturer
     *            name of the manufacturer
     * @return set of matching equipments
     */

    public Set<EquipmentKind> findManufacturer(String manufacturer) {
        // A null manufacturer throws NullPointerException on the first stored kind that has a
        // brand.
        Iterator<EquipmentKind> index = repository.iterator();
        EquipmentKind result = null;
        Set<EquipmentKind> resultset = new HashSet<>();
        while (index.hasNext()) {
            result = index.next();
            if (result.getManufacturerBrand() != null && manufacturer.trim().equalsIgnoreCase(result
                    .getManufacturerBrand().trim())) {
                resultset.add(result);
            }
        }
        // A non-empty result is read-only, but the empty set is returned modifiable.
        return (!resultset.isEmpty() ? Collections.unmodifiableSet(resultset) : resultset);
    }
}
