/*
 * Narrows the base bundle to the seventeen women preview images by overriding only the loader. Its
 * junior, major and senior subclasses share this list.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.bundle;

public class ReferentialImagesForWomen extends ReferentialImagesBundle {

    @Override
    protected void loadAllAssetNamesSupportedByCatalog() {
        // Runs from the base constructor before any pick. With 17 names, getRandomAssetName calls
        // nextInt(17), so any entry from index 0 to 16 can be returned.
        setAssetImageNames(new String[] {
                "workout_preview_women_major_1.png",
                "workout_preview_women_major_2.png",
                "workout_preview_women_major_3.png",
                "workout_preview_women_major_4.png",
                "workout_preview_women_major_5.png",
                "workout_preview_women_major_6.png",
                "workout_preview_women_major_7.png",
                "workout_preview_women_major_8.png",
                "workout_preview_women_major_9.png",
                "workout_preview_women_major_10.png",
                "workout_preview_women_major_11.png",
                "workout_preview_women_major_12.png",
                "workout_preview_women_major_13.png",
                "workout_preview_women_major_14.png",
                "workout_preview_women_major_15.png",
                "workout_preview_women_major_16.png",
                "workout_preview_women_major_17.png"
        });
    }
}
