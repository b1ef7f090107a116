/*
 * Narrows the base bundle to the eight men preview images by overriding only the loader, and keeps
 * the random pick and folder prefix.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.bundle;

public class ReferentialImagesForMen extends ReferentialImagesBundle {

    @Override
    protected void loadAllAssetNamesSupportedByCatalog() {
        // Runs from the base constructor, so the list is in place before any pick.
        setAssetImageNames(new String[] {
                "workout_preview_men_major_1.png",
                "workout_preview_men_major_2.png",
                "workout_preview_men_major_3.png",
                "workout_preview_men_major_4.png",
                "workout_preview_men_major_5.png",
                "workout_preview_men_major_6.png",
                "workout_preview_men_major_7.png",
                "workout_preview_men_major_8.png"
        });
    }
}
