/*
 * Builds the training goal themes from a map that goes from each label code's resource name to the
 * code itself. build() turns each map entry into a DTO with that code and the training color.
 * Every call of either method creates a new map or list, so no state is shared. Because the map is
 * a HashMap, the order of the built list is not the order in which codes are put.
 */
package com.aldebex.soldatro.fitboard.core.bo.goals.impl;

import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.bo.TranslatingCode;
import com.aldebex.soldatro.fitboard.core.bo.goals.TrainingGoalThemeCatalog;
import com.aldebex.soldatro.fitboard.core.bo.goals.TrainingGoalThemeDTO;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Deprecated
public class TrainingGoalThemeCatalogImpl implements TrainingGoalThemeCatalog {

    /**
     * Holds no state. build() uses only the static map, so every instance gives the same set of
     * themes.
     */
    public TrainingGoalThemeCatalogImpl() {
    }

    /**
     * Public and static, so the same map can also serve as a lookup from a resource name to its
     * translation code. A new map is built on each call.
     */
    public static Map<String, TranslatingCode> getGoalThemesTranslatingCodes() {
        Map<String, TranslatingCode> toBuild = new HashMap<>();

        // The key comes from getResourceNameCode(). If two codes returned the same name, the later
        // put would replace the earlier one, leaving fewer entries in the map and fewer DTOs from
        // build().
        toBuild.put(TranslatingCode.GOALTHEME_LOSEOFBODYFAT_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_LOSEOFBODYFAT_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_MUSCLETONING_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MUSCLETONING_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_GLUTEALTHIGHABDO_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_GLUTEALTHIGHABDO_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_STRENGTHENINGOFBACK_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_STRENGTHENINGOFBACK_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_MUSCLEMASS_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MUSCLEMASS_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_IMPROVINGCARDIOVASCULARENDURANCE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_IMPROVINGCARDIOVASCULARENDURANCE_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_INCREASINGOFFLEXIBILITY_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_INCREASINGOFFLEXIBILITY_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_OUTLETCOMBATSTRESS_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_OUTLETCOMBATSTRESS_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_BETTERSELFIMAGE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_BETTERSELFIMAGE_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_MEETPEOPLE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MEETPEOPLE_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_IMPROVINGOFLIFESTYLE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_IMPROVINGOFLIFESTYLE_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_IMPROVEDSELFCONFIDENCE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_IMPROVEDSELFCONFIDENCE_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_MAINTAINOFWEIGHT_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MAINTAINOFWEIGHT_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_MAINTAINSTRENGTH_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MAINTAINSTRENGTH_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_MAINTAINOFFLEXIBILITY_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MAINTAINOFFLEXIBILITY_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_SPECIFICHEALTHCONCERN_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_SPECIFICHEALTHCONCERN_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_GETINSHAPE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_GETINSHAPE_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_TOIMPRESSOTHERS_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_TOIMPRESSOTHERS_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_GAINOFWEIGHT_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_GAINOFWEIGHT_LABEL);
        toBuild.put(TranslatingCode.GOALTHEME_FEELBETTERABOUTMYSELF_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_FEELBETTERABOUTMYSELF_LABEL);

        // With 20 distinct keys this holds 20 entries. The set differs from the human catalog's:
        // the glutes/thighs/abdomen and back codes appear only here, and the
        // abdominal-strengthening code appears only there.
        return toBuild;
    }

    /**
     * Makes one DTO per map entry, so the result has as many themes as the map has distinct keys.
     */
    @Override
    public List<TrainingGoalThemeDTO> build() {
        Map<String, TranslatingCode> themesCodes = getGoalThemesTranslatingCodes();

        List<TrainingGoalThemeDTO> dtos = new LinkedList<>();

        // HashMap iteration order is unspecified, so the position of a theme in the result can't
        // be relied on. Callers that need a stable order must sort the list themselves.
        for (Map.Entry<String, TranslatingCode> entry : themesCodes.entrySet()) {
            TrainingGoalThemeDTO dto = new TrainingGoalThemeDTO();
            dto.setLabelTranslationCode(entry.getValue());
            // All training themes share one color, unlike the human catalog, where each group has
            // its own.
            dto.setReferenceColorResourceId(R.color.trainingGoalThemeColor);
            dtos.add(dto);
        }

        return dtos;

    }

}
