package com.soldatro.application.player.utils;

/**
 * The media criteria for getting appropriated one
 */
public enum MediaCriteria
{
	/**
	 * Sex-based filter for picking a media item.
	 */
	ForMalePeople, ForFemalePeople, ForAllSexPeople
}
