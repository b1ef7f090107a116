package com.aldebex.soldatro.fitboard.core.bo.goals;

import java.util.List;

/**
 * Generic catalog of producing human goals. The generified list of all those themes can use by the UI layout in order to display them all
 */
public interface HumanGoalThemeCatalog {

	/**
	 * Produces the list of all human goals themes basing upon the localized labels.
	 * @return The full generic list of human goal themes.
	 */
	public List<GoalThemeDTO> build();

	/**
	 * Produces the list of all health goals themes basing upon the localized labels.
	 * @return The full list of health goal themes.
	 */
	public List<HealthGoalThemeDTO> buildHealthThemes();

	/**
	 * Produces the list of all physical goals themes basing upon the localized labels.
	 * @return The full list of physical goal themes.
	 */
	public List<PhysicalGoalThemeDTO> buildPhysicalThemes();

	/**
	 * Produces the list of all social relationship goals themes basing upon the localized labels.
	 * @return The full list of social goal themes.
	 */
	public List<SocialGoalThemeDTO> buildSocialThemes();
}
