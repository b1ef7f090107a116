package com.soldatro.core.domain.model.goals;

import java.util.List;

/**
 * A factory of every {@code List} struct of all-supported types of different 
 * {@code HumanGoalTheme} valued objects that can be used to represent the 
 * problems that persons have related to their health and physical state.
 *
 */
public interface HumanGoalThemeCatalog {
    /**
     * Returns a {@code List} of {@code GoalThemeDTO} formed by 
     * all-supported types of human goals as {@code GoalThemeDTO} and completed by the labels resolved by the 
     * given {@code GoalThemeResourcesProvider} instance, which are the possibles responses of the all-known {@code HumanGoal} objects.
     * 
     * @param resourcesProvider the {@code GoalThemeResourcesProvider} implementor that maps the already-registered resources (message codes) related to the 
     * respective human goals codes with the corresponding resolved messages that, ,for example, can be present in some .properties resources files.
     * 
     * @return a {@code List} of {@code GoalThemeDTO} instances or subtypes.
     * */
    public List<GoalThemeDTO> build(GoalThemeResourcesProvider resourcesProvider);
    
    /**
     * Returns a {@code List} of {@code HealthGoalThemeDTO} formed by 
     * all-supported types of health human goals themes as {@code HealthGoalThemeDTO} 
     * completed by the labels resolved by the given {@code GoalThemeResourcesProvider} instance, which are 
     * the health-kind {@code Goal} objects that each person may define for himself.
     * 
     * @param resourcesProvider the {@code GoalThemeResourcesProvider} implementor that maps the already-registered resources (message codes) related to the 
     * respective health human goals codes with the corresponding resolved messages that, ,for example, can be present in some .properties resources files.
     * 
     * @return a {@code List} of {@code HealthGoalThemeDTO} instances.
     * */
    public List<HealthGoalThemeDTO> buildHealthThemes(GoalThemeResourcesProvider resourcesProvider);
    
    /**
     * Returns a {@code List} of {@code PhysicalGoalThemeDTO} formed by 
     * all-supported types of physicall human goals themes as {@code PhysicalGoalThemeDTO} 
     * completed by the labels resolved by the given {@code GoalThemeResourcesProvider} instance, which are the 
     * physical-kind {@code Goal} objects that each person may define for himself.
     * 
     * @param resourcesProvider the {@code GoalThemeResourcesProvider} implementor that maps the already-registered resources (message codes) related to the 
     * respective themes human goals codes with the corresponding resolved messages that, ,for example, can be present in some .properties resources files.
     * 
     * @return a {@code List} of {@code PhysicalGoalThemeDTO} instances.
     * */
    public List<PhysicalGoalThemeDTO> buildPhysicalThemes(GoalThemeResourcesProvider resourcesProvider);
    
    /**
     * Returns a {@code List} of {@code SocialGoalThemeDTO} formed by 
     * all-supported types of social human goals themes as {@code SocialGoalThemeDTO} 
     * completed by the labels resolved by the given {@code GoalThemeResourcesProvider} instance, which are the 
     * social-kind {@code Goal} objects that each person may define for himself.
     * 
     * @param resourcesProvider the {@code GoalThemeResourcesProvider} implementor that maps the already-registered resources (message codes) related to the 
     * respective themes human goals codes with the corresponding resolved messages that, ,for example, can be present in some .properties resources files.
     * 
     * @return a {@code List} of {@code SocialGoalThemeDTO} instances.
     * */
    public List<SocialGoalThemeDTO> buildSocialThemes(GoalThemeResourcesProvider resourcesProvider);
}
