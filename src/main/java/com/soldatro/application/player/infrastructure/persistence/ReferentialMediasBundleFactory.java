/*
 * Picks the image bundle used for referential pictures from a catalog type, a generation and a
 * media criteria. For the images catalog it tries a sex and age specific bundle first, then a sex
 * only bundle, and finally the base ReferentialImagesBundle, so an images request always gets a
 * non-null bundle.
 */
package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.application.player.infrastructure.persistence.datasource.bundle.ReferentialImagesBundle;
import com.soldatro.application.player.infrastructure.persistence.datasource.bundle.ReferentialImagesForJuniorMen;
import com.soldatro.application.player.infrastructure.persistence.datasource.bundle.ReferentialImagesForJuniorWomen;
import com.soldatro.application.player.infrastructure.persistence.datasource.bundle.ReferentialImagesForMajorMen;
import com.soldatro.application.player.infrastructure.persistence.datasource.bundle.ReferentialImagesForMajorWomen;
import com.soldatro.application.player.infrastructure.persistence.datasource.bundle.ReferentialImagesForMen;
import com.soldatro.application.player.infrastructure.persistence.datasource.bundle.ReferentialImagesForSeniorMen;
import com.soldatro.application.player.infrastructure.persistence.datasource.bundle.ReferentialImagesForSeniorWomen;
import com.soldatro.application.player.infrastructure.persistence.datasource.bundle.ReferentialImagesForWomen;
import com.soldatro.application.player.utils.MediaCriteria;
import com.soldatro.core.domain.model.profiling.Generation;

/**
 * ReferentialMediasBundleFactory class definition.
 */
public class ReferentialMediasBundleFactory
{
    public static ReferentialImageResourcesBundle repository(CatalogType catalogType,
                                                             Generation generation,
                                                             MediaCriteria mediaCriteria)
                                                    throws IllegalArgumentException
    {
        // Only the catalog type is required; a null generation or criteria just narrows which
        // bundle can be picked.
        if (catalogType == null) {
            throw new IllegalArgumentException("The catalogKind parameter must be defined !");
        }

        ReferentialImagesBundle referential = null;
        if (catalogType.equals(CatalogType.IMAGES_CATALOG))
        {
            if (mediaCriteria != null)
            {
                // Age-specific bundles need both a criteria and a generation; the first of JUNIOR,
                // MAJOR and SENIOR that the generation isIncludedIn wins, e.g. female with a
                // generation included in JUNIOR gives ReferentialImagesForJuniorWomen.
                if (generation != null) {
                    if (mediaCriteria.equals(MediaCriteria.ForFemalePeople)) {
                        if (generation.isIncludedIn(Generation.JUNIOR)) {
                            referential = new ReferentialImagesForJuniorWomen();
                        } else if (generation.isIncludedIn(Generation.MAJOR)) {
                            referential = new ReferentialImagesForMajorWomen();
                        } else if (generation.isIncludedIn(Generation.SENIOR)) {
                            referential = new ReferentialImagesForSeniorWomen();
                        }
                    }
                    else
                        if (mediaCriteria.equals(MediaCriteria.ForMalePeople)) {
                        if (generation.isIncludedIn(Generation.JUNIOR)) {
                            referential = new ReferentialImagesForJuniorMen();
                        } else if (generation.isIncludedIn(Generation.MAJOR)) {
                            referential = new ReferentialImagesForMajorMen();
                        } else if (generation.isIncludedIn(Generation.SENIOR)) {
                            referential = new ReferentialImagesForSeniorMen();
                        }
                    }
                    else
                        if (mediaCriteria.equals(MediaCriteria.ForAllSexPeople)) {

                    }
                }

                // Reached when no age bundle matched, such as a generation outside all three
                // groups or ForAllSexPeople: female falls back to ReferentialImagesForWomen, male
                // to ReferentialImagesForMen, and all sexes to the base bundle.
                if (referential == null) {
                    if (mediaCriteria.equals(MediaCriteria.ForFemalePeople)) {
                        referential = new ReferentialImagesForWomen();
                    }
                    else
                        if (mediaCriteria.equals(MediaCriteria.ForMalePeople)) {
                        referential = new ReferentialImagesForMen();
                    }
                    else
                        if (mediaCriteria.equals(MediaCriteria.ForAllSexPeople)) {
                        referential = new ReferentialImagesBundle();
                    }
                }
            }
            // Covers a null criteria, or any criteria that no branch above handles: the base
            // bundle is used.
            if (referential == null) {
                referential = new ReferentialImagesBundle();
            }
        }
        if (catalogType.equals(CatalogType.VIDEOS_CATALOG))
        {

        }

        return referential;
    }


    /**
     * Catalog kinds that repository compares against with equals.
     */
    public enum CatalogType
    {
        IMAGES_CATALOG, VIDEOS_CATALOG
    }
}
