/*
 * Inherits the seventeen-name women list unchanged from its parent class.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.bundle;

public class ReferentialImagesForJuniorWomen extends ReferentialImagesForWomen {
}
