/*
 * Builds the catalog of goal themes in three groups, physical, social and health, as new DTOs that
 * each carry a label translation code and a color resource id. Each group method creates its own
 * LinkedList and fresh DTOs on every call, and every DTO in a group gets that group's color.
 * build() joins the three lists in a fixed order, so nothing is cached or shared between calls.
 * Callers may change the returned lists and DTOs without affecting later results.
 */
package com.aldebex.soldatro.fitboard.core.bo.goals.impl;

import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.bo.TranslatingCode;
import com.aldebex.soldatro.fitboard.core.bo.goals.GoalThemeDTO;
import com.aldebex.soldatro.fitboard.core.bo.goals.HealthGoalThemeDTO;
import com.aldebex.soldatro.fitboard.core.bo.goals.HumanGoalThemeCatalog;
import com.aldebex.soldatro.fitboard.core.bo.goals.PhysicalGoalThemeDTO;
import com.aldebex.soldatro.fitboard.core.bo.goals.SocialGoalThemeDTO;

import java.util.LinkedList;
import java.util.List;

@Deprecated
public class HumanGoalThemeCatalogImpl implements HumanGoalThemeCatalog {

    /**
     * Holds no state, so any instance gives the same result, and calling the build methods
     * repeatedly or in any order is fine.
     */
    public HumanGoalThemeCatalogImpl() {
    }

    /**
     * Returns all 19 themes by copying the three group lists into one new list, with the group
     * order set by the three addAll calls below.
     */
    @Override
    public List<GoalThemeDTO> build() {
        List<GoalThemeDTO> all = new LinkedList<>();
        // Physical entries take positions 0 to 6, social 7 to 11 and health 12 to 18. Reordering
        // these calls changes the positions callers see.
        all.addAll(buildPhysicalThemes());
        all.addAll(buildSocialThemes());
        all.addAll(buildHealthThemes());
        return all;
    }

    /**
     * Returns the 7 health themes, all colored with the health color, in the order they are added
     * here.
     */
    @Override
    public List<HealthGoalThemeDTO> buildHealthThemes() {
        List<HealthGoalThemeDTO> healthDTOS = new LinkedList<>();

        // Each DTO is filled with its label code and color before it is added. The list position
        // follows the order of the add calls, not the number in the variable name, so dto10 comes
        // first and dto9 fourth.
        HealthGoalThemeDTO dto10 = new HealthGoalThemeDTO();
        dto10.setLabelTranslationCode(TranslatingCode.GOALTHEME_IMPROVINGCARDIOVASCULARENDURANCE_LABEL);
        dto10.setReferenceColorResourceId(R.color.healthGoalThemeColor);
        healthDTOS.add(dto10);

        HealthGoalThemeDTO dto11 = new HealthGoalThemeDTO();
        dto11.setLabelTranslationCode(TranslatingCode.GOALTHEME_INCREASINGOFFLEXIBILITY_LABEL);
        dto11.setReferenceColorResourceId(R.color.healthGoalThemeColor);
        healthDTOS.add(dto11);

        HealthGoalThemeDTO dto13 = new HealthGoalThemeDTO();
        dto13.setLabelTranslationCode(TranslatingCode.GOALTHEME_MAINTAINOFFLEXIBILITY_LABEL);
        dto13.setReferenceColorResourceId(R.color.healthGoalThemeColor);
        healthDTOS.add(dto13);

        HealthGoalThemeDTO dto9 = new HealthGoalThemeDTO();
        dto9.setLabelTranslationCode(TranslatingCode.GOALTHEME_OUTLETCOMBATSTRESS_LABEL);
        dto9.setReferenceColorResourceId(R.color.healthGoalThemeColor);
        healthDTOS.add(dto9);

        HealthGoalThemeDTO dto15 = new HealthGoalThemeDTO();
        dto15.setLabelTranslationCode(TranslatingCode.GOALTHEME_IMPROVINGOFLIFESTYLE_LABEL);
        dto15.setReferenceColorResourceId(R.color.healthGoalThemeColor);
        healthDTOS.add(dto15);

        HealthGoalThemeDTO dto3 = new HealthGoalThemeDTO();
        dto3.setLabelTranslationCode(TranslatingCode.GOALTHEME_GETINSHAPE_LABEL);
        dto3.setReferenceColorResourceId(R.color.healthGoalThemeColor);
        healthDTOS.add(dto3);

        HealthGoalThemeDTO dto16 = new HealthGoalThemeDTO();
        dto16.setLabelTranslationCode(TranslatingCode.GOALTHEME_SPECIFICHEALTHCONCERN_LABEL);
        dto16.setReferenceColorResourceId(R.color.healthGoalThemeColor);
        healthDTOS.add(dto16);

        // A new list on every call, so a caller that changes it does not affect the result of a
        // later call.
        return healthDTOS;
    }

    /**
     * Returns the 7 physical themes, all colored with the physical color. Like the other groups,
     * each call builds new DTOs in the order written.
     */
    @Override
    public List<PhysicalGoalThemeDTO> buildPhysicalThemes() {
        List<PhysicalGoalThemeDTO> dtotos = new LinkedList<>();

        PhysicalGoalThemeDTO dto6 = new PhysicalGoalThemeDTO();
        dto6.setLabelTranslationCode(TranslatingCode.GOALTHEME_LOSEOFBODYFAT_LABEL);
        dto6.setReferenceColorResourceId(R.color.physicalGoalThemeColor);
        dtotos.add(dto6);

        PhysicalGoalThemeDTO dto17 = new PhysicalGoalThemeDTO();
        dto17.setLabelTranslationCode(TranslatingCode.GOALTHEME_MAINTAINOFWEIGHT_LABEL);
        dto17.setReferenceColorResourceId(R.color.physicalGoalThemeColor);
        dtotos.add(dto17);

        PhysicalGoalThemeDTO dto2 = new PhysicalGoalThemeDTO();
        dto2.setLabelTranslationCode(TranslatingCode.GOALTHEME_GAINOFWEIGHT_LABEL);
        dto2.setReferenceColorResourceId(R.color.physicalGoalThemeColor);
        dtotos.add(dto2);

        PhysicalGoalThemeDTO dto5 = new PhysicalGoalThemeDTO();
        dto5.setLabelTranslationCode(TranslatingCode.GOALTHEME_MUSCLETONING_LABEL);
        dto5.setReferenceColorResourceId(R.color.physicalGoalThemeColor);
        dtotos.add(dto5);

        PhysicalGoalThemeDTO dto12 = new PhysicalGoalThemeDTO();
        dto12.setLabelTranslationCode(TranslatingCode.GOALTHEME_MAINTAINSTRENGTH_LABEL);
        dto12.setReferenceColorResourceId(R.color.physicalGoalThemeColor);
        dtotos.add(dto12);

        PhysicalGoalThemeDTO dto14 = new PhysicalGoalThemeDTO();
        dto14.setLabelTranslationCode(TranslatingCode.GOALTHEME_STRENGTHENING_ABDOMINAL_LABEL);
        dto14.setReferenceColorResourceId(R.color.physicalGoalThemeColor);
        dtotos.add(dto14);

        // The last add, so this theme sits at position 6 of the physical list and also of
        // build()'s combined list.
        PhysicalGoalThemeDTO dto4 = new PhysicalGoalThemeDTO();
        dto4.setLabelTranslationCode(TranslatingCode.GOALTHEME_MUSCLEMASS_LABEL);
        dto4.setReferenceColorResourceId(R.color.physicalGoalThemeColor);
        dtotos.add(dto4);

        return dtotos;
    }

    /**
     * Returns the 5 social themes, all colored with the social color. In build() they follow the
     * physical themes, so the first one lands at position 7.
     */
    @Override
    public List<SocialGoalThemeDTO> buildSocialThemes() {
        List<SocialGoalThemeDTO> dtotos = new LinkedList<>();

        SocialGoalThemeDTO dto7 = new SocialGoalThemeDTO();
        dto7.setLabelTranslationCode(TranslatingCode.GOALTHEME_BETTERSELFIMAGE_LABEL);
        dto7.setReferenceColorResourceId(R.color.socialGoalThemeColor);
        dtotos.add(dto7);

        SocialGoalThemeDTO dto8 = new SocialGoalThemeDTO();
        dto8.setLabelTranslationCode(TranslatingCode.GOALTHEME_MEETPEOPLE_LABEL);
        dto8.setReferenceColorResourceId(R.color.socialGoalThemeColor);
        dtotos.add(dto8);

        SocialGoalThemeDTO dto18 = new SocialGoalThemeDTO();
        dto18.setLabelTranslationCode(TranslatingCode.GOALTHEME_IMPROVEDSELFCONFIDENCE_LABEL);
        dto18.setReferenceColorResourceId(R.color.socialGoalThemeColor);
        dtotos.add(dto18);

        SocialGoalThemeDTO dto19 = new SocialGoalThemeDTO();
        dto19.setLabelTranslationCode(TranslatingCode.GOALTHEME_TOIMPRESSOTHERS_LABEL);
        dto19.setReferenceColorResourceId(R.color.socialGoalThemeColor);
        dtotos.add(dto19);

        SocialGoalThemeDTO dto20 = new SocialGoalThemeDTO();
        dto20.setLabelTranslationCode(TranslatingCode.GOALTHEME_FEELBETTERABOUTMYSELF_LABEL);
        dto20.setReferenceColorResourceId(R.color.socialGoalThemeColor);
        dtotos.add(dto20);
        // Holds 5 entries here, which accounts for positions 7 to 11 of the combined list.
        return dtotos;
    }

}
