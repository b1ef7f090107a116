/*
 * Builds the training goal themes from a fixed table of translating codes, keyed by each code's
 * resource name code. getGoalThemesTranslatingCodes fills a new HashMap with 20 codes on each
 * call. build turns every entry of that map into a TrainingGoalThemeDTO that carries only its
 * label translation code. No instance state is shared, so build can be called repeatedly and
 * returns new DTOs each time.
 */
package com.soldatro.core.domain.model.goals.impl;

import com.soldatro.core.domain.model.TranslatingCode;
import com.soldatro.core.domain.model.goals.TrainingGoalThemeCatalog;
import com.soldatro.core.domain.model.goals.TrainingGoalThemeDTO;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TrainingGoalThemeCatalogImpl implements TrainingGoalThemeCatalog {
  public TrainingGoalThemeCatalogImpl() {

  }


  /**
   * Get a map with "resource name code"="translating code" pairs.
   */
  public static Map<String, TranslatingCode> getGoalThemesTranslatingCodes() {
      // A new map is built on each call, so changes a caller makes to the returned map do not
      // reach later calls. Keys come from getResourceNameCode; if two codes returned the same
      // resource name code, the later put would replace the earlier one and the map would hold
      // fewer than 20 entries.
      Map<String, TranslatingCode> result = new HashMap<>();

      result.put(TranslatingCode.GOALTHEME_LOSEOFBODYFAT_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_LOSEOFBODYFAT_LABEL);
      result.put(TranslatingCode.GOALTHEME_MUSCLETONING_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MUSCLETONING_LABEL);
      // This table differs from the human catalog: it includes GOALTHEME_GLUTEALTHIGHABDO_LABEL
      // and GOALTHEME_STRENGTHENINGOFBACK_LABEL but not GOALTHEME_STRENGTHENING_ABDOMINAL_LABEL.
      result.put(TranslatingCode.GOALTHEME_GLUTEALTHIGHABDO_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_GLUTEALTHIGHABDO_LABEL);
      result.put(TranslatingCode.GOALTHEME_STRENGTHENINGOFBACK_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_STRENGTHENINGOFBACK_LABEL);
      result.put(TranslatingCode.GOALTHEME_MUSCLEMASS_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MUSCLEMASS_LABEL);
      result.put(TranslatingCode.GOALTHEME_IMPROVINGCARDIOVASCULARENDURANCE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_IMPROVINGCARDIOVASCULARENDURANCE_LABEL);
      result.put(TranslatingCode.GOALTHEME_INCREASINGOFFLEXIBILITY_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_INCREASINGOFFLEXIBILITY_LABEL);
      result.put(TranslatingCode.GOALTHEME_OUTLETCOMBATSTRESS_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_OUTLETCOMBATSTRESS_LABEL);
      result.put(TranslatingCode.GOALTHEME_BETTERSELFIMAGE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_BETTERSELFIMAGE_LABEL);
      result.put(TranslatingCode.GOALTHEME_MEETPEOPLE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MEETPEOPLE_LABEL);
      result.put(TranslatingCode.GOALTHEME_IMPROVINGOFLIFESTYLE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_IMPROVINGOFLIFESTYLE_LABEL);
      result.put(TranslatingCode.GOALTHEME_IMPROVEDSELFCONFIDENCE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_IMPROVEDSELFCONFIDENCE_LABEL);
      result.put(TranslatingCode.GOALTHEME_MAINTAINOFWEIGHT_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MAINTAINOFWEIGHT_LABEL);
      result.put(TranslatingCode.GOALTHEME_MAINTAINSTRENGTH_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MAINTAINSTRENGTH_LABEL);
      result.put(TranslatingCode.GOALTHEME_MAINTAINOFFLEXIBILITY_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_MAINTAINOFFLEXIBILITY_LABEL);
      result.put(TranslatingCode.GOALTHEME_SPECIFICHEALTHCONCERN_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_SPECIFICHEALTHCONCERN_LABEL);
      result.put(TranslatingCode.GOALTHEME_GETINSHAPE_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_GETINSHAPE_LABEL);
      result.put(TranslatingCode.GOALTHEME_TOIMPRESSOTHERS_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_TOIMPRESSOTHERS_LABEL);
      result.put(TranslatingCode.GOALTHEME_GAINOFWEIGHT_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_GAINOFWEIGHT_LABEL);
      result.put(TranslatingCode.GOALTHEME_FEELBETTERABOUTMYSELF_LABEL.getResourceNameCode(), TranslatingCode.GOALTHEME_FEELBETTERABOUTMYSELF_LABEL);

      return result;
  }



  @Override
  public List<TrainingGoalThemeDTO> build() {
    // The map is rebuilt here on every call to build, so each call reads a fresh table.
    Map<String, TranslatingCode> goalThemesTC = TrainingGoalThemeCatalogImpl.getGoalThemesTranslatingCodes();
    List<TrainingGoalThemeDTO> result = new LinkedList<>();

    // Iteration follows HashMap order, not the order of the put calls above, so the list order can
    // differ from the listing and may shift when codes are added or removed.
    for (Map.Entry<String, TranslatingCode> entry : goalThemesTC.entrySet()) {
      // Only the label code is set. There is no resources provider here, so unlike the human
      // catalog no reference color resource id is assigned.
      TrainingGoalThemeDTO tgt = new TrainingGoalThemeDTO();
      tgt.setLabelTranslationCode(entry.getValue());
      result.add(tgt);
    }

    return result;
  }
}
