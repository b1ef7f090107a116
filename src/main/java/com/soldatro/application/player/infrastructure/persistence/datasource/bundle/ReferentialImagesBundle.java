/*
 * Picks a random PNG asset path from a fixed name list. The constructor fills the list through an
 * overridable loader, and each getRandomAssetName call prefixes one entry with the asset folder.
 * The shown subclasses override only the loader to narrow the list, and the base list joins their
 * eight men and seventeen women names.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.bundle;

import com.soldatro.application.player.infrastructure.persistence.ReferentialImageResourcesBundle;

import java.util.Random;

public class ReferentialImagesBundle implements ReferentialImageResourcesBundle {

    /**
     * Filled once by the constructor. An empty array would make the random pick throw, because
     * nextInt rejects a bound of zero.
     */
    private String[] assetImageNames;

    /**
     * Joined to a name by plain concatenation, so it must end with a slash.
     */
    protected String assetPathPrefix = "workout_templates/";

    public ReferentialImagesBundle() {

        // Dispatch is dynamic, so a subclass override runs here, before that subclass's own field
        // initializers.
        loadAllAssetNamesSupportedByCatalog();
    };

    @Override
    public String getRandomAssetName() {
        // The bounds reduce to nextInt(length). With 25 names, max is 24, so nextInt(25) yields an
        // index from 0 to 24.
        int lastIdx = assetImageNames.length - 1;
        int min = 0;
        int max = lastIdx;

        Random random = new Random();
        return assetPathPrefix + assetImageNames[random.nextInt(max - min + 1) + min];
    }

    protected void loadAllAssetNamesSupportedByCatalog() {
        setAssetImageNames(
                new String[] {
                        "workout_preview_men_major_1.png",
                        "workout_preview_men_major_2.png",
                        "workout_preview_men_major_3.png",
                        "workout_preview_men_major_4.png",
                        "workout_preview_men_major_5.png",
                        "workout_preview_men_major_6.png",
                        "workout_preview_men_major_7.png",
                        "workout_preview_men_major_8.png",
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
                }
        );
    }

    protected void setAssetImageNames(String[] assetImageNames) {
        this.assetImageNames = assetImageNames;
    }

}
