/*
 * Builds the catalog of human goal themes as new DTO lists, grouped into physical, social and
 * health themes. Each group method creates one DTO per fixed translating code and sets that code
 * as its label. When a resources provider is given, it also asks the provider for a reference
 * color resource id, using the same code as the key. build calls the three group methods in a
 * fixed order and joins their lists, so physical themes come first, then social, then health. No
 * state is kept between calls, and every call allocates new lists and DTOs.
 */
package com.soldatro.core.domain.model.goals.impl;

import com.soldatro.core.domain.model.TranslatingCode;
import com.soldatro.core.domain.model.goals.GoalThemeDTO;
import com.soldatro.core.domain.model.goals.GoalThemeResourcesProvider;
import com.soldatro.core.domain.model.goals.HealthGoalThemeDTO;
import com.soldatro.core.domain.model.goals.HumanGoalThemeCatalog;
import com.soldatro.core.domain.model.goals.PhysicalGoalThemeDTO;
import com.soldatro.core.domain.model.goals.SocialGoalThemeDTO;

import java.util.LinkedList;
import java.util.List;

public class HumanGoalThemeCatalogImpl implements HumanGoalThemeCatalog {
  /**
   * The class holds no fields, so this constructor has nothing to set up, and every instance
   * produces the same themes.
   */
  public HumanGoalThemeCatalogImpl() {

  }

  /**
   * Build
   * @return list of human goal themes
   */
  @Override
  public List<GoalThemeDTO> build(GoalThemeResourcesProvider resProvider) {
    // LinkedList keeps insertion order, so the order of the three addAll calls is the order
    // callers see. With 7 physical, 5 social and 7 health themes the result holds 19 entries:
    // indices 0-6 are physical, 7-11 social and 12-18 health.
    List<GoalThemeDTO> result = new LinkedList<>();

    // Add Physical themes
    result.addAll(buildPhysicalThemes(resProvider));

    // Add Social themes
    result.addAll(buildSocialThemes(resProvider));

    // Add Health themes
    result.addAll(buildHealthThemes(resProvider));

    return result;
  }


  /**
   * Returns 7 health themes in the order of the blocks below. A null resProvider is accepted: each
   * DTO then carries only its label code, and its color resource id keeps whatever default
   * HealthGoalThemeDTO gives it.
   */
  @Override
  public List<HealthGoalThemeDTO> buildHealthThemes(GoalThemeResourcesProvider resProvider) {
    List<HealthGoalThemeDTO> result = new LinkedList<>();

    // Improving cardiovascular endurance
    HealthGoalThemeDTO aHealthGoal = new HealthGoalThemeDTO();
    aHealthGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_IMPROVINGCARDIOVASCULARENDURANCE_LABEL);
    if (resProvider != null) {
      // The label translation code doubles as the lookup key for the color resource, so a theme's
      // label and color stay tied to one code. A new theme must pass its own code both to the
      // label setter and to the provider.
      aHealthGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_IMPROVINGCARDIOVASCULARENDURANCE_LABEL));
    }
    result.add(aHealthGoal);

    // Increasing of flexibility
    aHealthGoal = new HealthGoalThemeDTO();
    aHealthGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_INCREASINGOFFLEXIBILITY_LABEL);
    if (resProvider != null) {
      aHealthGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_INCREASINGOFFLEXIBILITY_LABEL));
    }
    result.add(aHealthGoal);

    // Maintain of flexibility
    aHealthGoal = new HealthGoalThemeDTO();
    aHealthGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_MAINTAINOFFLEXIBILITY_LABEL);
    if (resProvider != null) {
      aHealthGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_MAINTAINOFFLEXIBILITY_LABEL));
    }
    result.add(aHealthGoal);

    // Outlet for combat stress
    aHealthGoal = new HealthGoalThemeDTO();
    aHealthGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_OUTLETCOMBATSTRESS_LABEL);
    if (resProvider != null) {
      aHealthGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_OUTLETCOMBATSTRESS_LABEL));
    }
    result.add(aHealthGoal);

    // Improving of lifestyle
    aHealthGoal = new HealthGoalThemeDTO();
    aHealthGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_IMPROVINGOFLIFESTYLE_LABEL);
    if (resProvider != null) {
      aHealthGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_IMPROVINGOFLIFESTYLE_LABEL));
    }
    result.add(aHealthGoal);

    // Get In Shape
    aHealthGoal = new HealthGoalThemeDTO();
    // Get In Shape is index 5 of the health list, so in build's result it sits at 12 + 5 = 17.
    aHealthGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_GETINSHAPE_LABEL);
    if (resProvider != null) {
      aHealthGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_GETINSHAPE_LABEL));
    }
    result.add(aHealthGoal);

    // Specific health concern
    aHealthGoal = new HealthGoalThemeDTO();
    aHealthGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_SPECIFICHEALTHCONCERN_LABEL);
    if (resProvider != null) {
      aHealthGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_SPECIFICHEALTHCONCERN_LABEL));
    }
    result.add(aHealthGoal);

    return result;
  }


  /**
   * Returns 7 physical themes built the same way: the label code is always set, and the color
   * resource id only when resProvider is non-null.
   */
  @Override
  public List<PhysicalGoalThemeDTO> buildPhysicalThemes(GoalThemeResourcesProvider resProvider) {
    List<PhysicalGoalThemeDTO> result = new LinkedList<>();

    // Lose of body fat
    PhysicalGoalThemeDTO aPhysicalGoal = new PhysicalGoalThemeDTO();
    // Lose of body fat is index 0 of this list and also index 0 of build's result, since physical
    // themes are added first.
    aPhysicalGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_LOSEOFBODYFAT_LABEL);
    if (resProvider != null) {
      aPhysicalGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_LOSEOFBODYFAT_LABEL));
    }
    result.add(aPhysicalGoal);

    // Maintain of weight
    aPhysicalGoal = new PhysicalGoalThemeDTO();
    aPhysicalGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_MAINTAINOFWEIGHT_LABEL);
    if (resProvider != null) {
      aPhysicalGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_MAINTAINOFWEIGHT_LABEL));
    }
    result.add(aPhysicalGoal);

    // Gain of weight
    aPhysicalGoal = new PhysicalGoalThemeDTO();
    aPhysicalGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_GAINOFWEIGHT_LABEL);
    if (resProvider != null) {
      aPhysicalGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_GAINOFWEIGHT_LABEL));
    }
    result.add(aPhysicalGoal);

    // Muscle toning
    aPhysicalGoal = new PhysicalGoalThemeDTO();
    aPhysicalGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_MUSCLETONING_LABEL);
    if (resProvider != null) {
      aPhysicalGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_MUSCLETONING_LABEL));
    }
    result.add(aPhysicalGoal);

    // Maintain strength
    aPhysicalGoal = new PhysicalGoalThemeDTO();
    aPhysicalGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_MAINTAINSTRENGTH_LABEL);
    if (resProvider != null) {
      aPhysicalGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_MAINTAINSTRENGTH_LABEL));
    }
    result.add(aPhysicalGoal);

    // Strengthening abdominal
    aPhysicalGoal = new PhysicalGoalThemeDTO();
    aPhysicalGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_STRENGTHENING_ABDOMINAL_LABEL);
    if (resProvider != null) {
      aPhysicalGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_STRENGTHENING_ABDOMINAL_LABEL));
    }
    result.add(aPhysicalGoal);

    // Muscle mass
    aPhysicalGoal = new PhysicalGoalThemeDTO();
    aPhysicalGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_MUSCLEMASS_LABEL);
    if (resProvider != null) {
      aPhysicalGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_MUSCLEMASS_LABEL));
    }
    result.add(aPhysicalGoal);

    return result;
  }


  /**
   * Returns 5 social themes. With a null resProvider every DTO still gets its label code, but no
   * color lookup is made.
   */
  @Override
  public List<SocialGoalThemeDTO> buildSocialThemes(GoalThemeResourcesProvider resProvider) {
    List<SocialGoalThemeDTO> result = new LinkedList<>();

    // Better self image
    SocialGoalThemeDTO aSocialGoal = new SocialGoalThemeDTO();
    aSocialGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_BETTERSELFIMAGE_LABEL);
    if (resProvider != null) {
      aSocialGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_BETTERSELFIMAGE_LABEL));
    }
    result.add(aSocialGoal);

    // To Meet people
    aSocialGoal = new SocialGoalThemeDTO();
    // Meet people is index 1 here and index 8 in build's result, after the 7 physical themes and
    // Better self image at 7.
    aSocialGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_MEETPEOPLE_LABEL);
    if (resProvider != null) {
      aSocialGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_MEETPEOPLE_LABEL));
    }
    result.add(aSocialGoal);

    // Improved self-confidence
    aSocialGoal = new SocialGoalThemeDTO();
    aSocialGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_IMPROVEDSELFCONFIDENCE_LABEL);
    if (resProvider != null) {
      aSocialGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_IMPROVEDSELFCONFIDENCE_LABEL));
    }
    result.add(aSocialGoal);

    // To impress others
    aSocialGoal = new SocialGoalThemeDTO();
    aSocialGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_TOIMPRESSOTHERS_LABEL);
    if (resProvider != null) {
      aSocialGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_TOIMPRESSOTHERS_LABEL));
    }
    result.add(aSocialGoal);

    // To feel better about myself
    aSocialGoal = new SocialGoalThemeDTO();
    aSocialGoal.setLabelTranslationCode(TranslatingCode.GOALTHEME_FEELBETTERABOUTMYSELF_LABEL);
    if (resProvider != null) {
      aSocialGoal.setReferenceColorResourceId(resProvider.getReferenceResourceId(TranslatingCode.GOALTHEME_FEELBETTERABOUTMYSELF_LABEL));
    }
    result.add(aSocialGoal);

    return result;
  }

}
