/*
 * Describes a kind of equipment through a presentation, an advice list, a manufacturer brand, a
 * model and a classification. enhance fills only the fields still missing on this instance from
 * another kind, so it never overwrites a value already set. medias gathers the media attached to
 * the presentation into a new collection, reading the extra media list only when the presentation
 * is an EquipmentPresentation.
 */
package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.MediaPresentation;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.training.Recommendation;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * Classe de type (Value Object) <br>
 * <br>
 * 
 * An equipment Kind.
 * 
 */

@JsonTypeName("EquipmentKind")
public class EquipmentKind implements Serializable {

    /*******************************************************************************************************************
     * CONSTANTS
     ******************************************************************************************************************/

    private static final long serialVersionUID = 1L;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    /**
     * La description (presentation) de l'equipement
     */
    private Presentation describe;

    /**
     * Les conseils externes à propos de l'utilisation de l'objet
     */
    private List<Recommendation> externalAdvicesAboutUse;

    /**
     * Le nom commercial du fabricant
     */
    private String manufacturerBrand;

    /**
     * L'appellation "model" du fabricant pour designer l'objet
     */
    private String model;

    /**
     * Classification de l'equipement
     */
    private EquipmentClassificationNomenclature classificationNomenclature;

    /*******************************************************************************************************************
     * METHODS
     ******************************************************************************************************************/

    /**
     * Completer les informations manquantes à partir d'un autre type d'equipement
     *
     * @param kind          le type d'equipement source
     */
    @JsonIgnore
    public void enhance(EquipmentKind kind) {
        // A null source leaves this instance untouched.
        if (kind != null) {

            // Information d'identification
            if (getDescribe() == null && kind.getDescribe() != null) {
                // The source's presentation object itself is assigned, so both kinds then share it
                // and a change made through one is seen by the other.
                setDescribe(kind.getDescribe());
            }

            // Runs after the presentation may have been borrowed; in that case it is the source's
            // own object and nothing is copied, so only an existing presentation without media
            // receives the source's media.
            if (getDescribe() != null && getDescribe().getMedia() == null && kind.getDescribe() != null
                    && kind.getDescribe().getMedia() != null) {
                getDescribe().setMedia(kind.getDescribe().getMedia());
            }

            // Same rule for the nested description: copied only when this presentation has none
            // and the source's has one.
            if (getDescribe() != null && getDescribe().getDescribe() == null && kind.getDescribe() != null
                    && kind.getDescribe().getDescribe() != null) {
                getDescribe().setDescribe(kind.getDescribe().getDescribe());
            }

            // An empty advice list counts as missing and is replaced by the source's list
            // reference, even when that list is empty too.
            if ((getExternalAdvicesAboutUse() == null || getExternalAdvicesAboutUse().isEmpty()) && kind
                    .getExternalAdvicesAboutUse() != null) {
                setExternalAdvicesAboutUse(kind.getExternalAdvicesAboutUse());
            }

            // Classification

            if (getClassificationNomenclature() == null && kind.getClassificationNomenclature() != null) {
                // Classification is copied only when unset; an existing value is kept even if it
                // differs from the source.
                setClassificationNomenclature(kind.getClassificationNomenclature());
            }

            // Fabricant

            if ((getManufacturerBrand() == null || getManufacturerBrand().equals("")) && kind.getManufacturerBrand() != null) {
                // An empty brand counts as missing and takes any non-null source brand: "" with a
                // source brand of "BrandA" becomes "BrandA".
                setManufacturerBrand(kind.getManufacturerBrand());
            }

            if ((getModel() == null || getModel().equals("")) && kind.getModel() != null) {
                // Model follows the brand rule: "" with a source model of "X100" becomes "X100",
                // while a non-empty model is kept.
                setModel(kind.getModel());
            }
        }
    }

    /*******************************************************************************************************************
     * Getter/Setter
     ******************************************************************************************************************/

    /**
     * @return the classificationNomenclature
     */
    public EquipmentClassificationNomenclature getClassificationNomenclature() {
        return classificationNomenclature;
    }

    /**
     * @return the describe
     */
    public Presentation getDescribe() {
        return describe;
    }

    /**
     * @return the externalAdvicesAboutUse
     */
    public List<Recommendation> getExternalAdvicesAboutUse() {
        return externalAdvicesAboutUse;
    }

    /**
     * @return the manufacturerBrand
     */
    public String getManufacturerBrand() {
        return manufacturerBrand;
    }

    /**
     * @return the model
     */
    public String getModel() {
        return model;
    }

    /**
     * Lister en collection les medias de la description
     *
     * @return Collection de media
     */
    @JsonIgnore
    public Collection<MediaPresentation> medias() {
        // ---
        Collection<MediaPresentation> collection = new Vector<MediaPresentation>();
        // ---
        if (getDescribe() != null) {
            // Only an EquipmentPresentation carries a media list besides the single media, so the
            // cast is guarded by this type test.
            if (getDescribe() instanceof EquipmentPresentation) {
                // ---
                EquipmentPresentation presentation = (EquipmentPresentation) getDescribe();
                if (presentation.getMedias() != null) {
                    // List entries are added first and the single media last, and the returned
                    // Vector keeps that order.
                    collection.addAll(presentation.getMedias());
                }
                if (presentation.getMedia() != null) {
                    collection.add(presentation.getMedia());
                }
                // ---
            } else if (getDescribe().getMedia() != null) {
                // A plain presentation contributes at most its single media.
                collection.add(getDescribe().getMedia());
            }
        }

        // Never null: a kind without a presentation or media yields an empty collection, and each
        // call builds a fresh Vector, so changing it leaves the presentation's own collection
        // alone.
        return collection;
    }

    /**
     * @param classificationNomenclature
     *            the classificationNomenclature to set
     */
    public void setClassificationNomenclature(EquipmentClassificationNomenclature classificationNomenclature) {
        this.classificationNomenclature = classificationNomenclature;
    }

    /**
     * @param describe
     *            the describe to set
     */
    public void setDescribe(Presentation describe) {
        this.describe = describe;
    }

    /**
     * @param externalAdvicesAboutUse
     *            the externalAdvicesAboutUse to set
     */
    public void setExternalAdvicesAboutUse(List<Recommendation> externalAdvicesAboutUse) {
        this.externalAdvicesAboutUse = externalAdvicesAboutUse;
    }

    /**
     * @param manufacturerBrand
     *            the manufacturerBrand to set
     */
    public void setManufacturerBrand(String manufacturerBrand) {
        this.manufacturerBrand = manufacturerBrand;
    }

    /**
     * @param model
     *            the model to set
     */
    public void setModel(String model) {
        this.model = model;
    }
}
