/*
 * Inherits the eight-name men list unchanged from its parent class.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.bundle;

public class ReferentialImagesForSeniorMen extends ReferentialImagesForMen {
}
