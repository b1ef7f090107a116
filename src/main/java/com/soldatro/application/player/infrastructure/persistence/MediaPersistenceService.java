/*
 * Declares media operations on an image catalog: listing images that have no file yet, upgrading a
 * catalog for a screen size, adding one image, and returning Android Bitmaps for workout pictures
 * and for icons.
 */
package com.soldatro.application.player.infrastructure.persistence;

import android.graphics.Bitmap;

import com.soldatro.core.domain.model.PersonalConstraintSupported;
import com.soldatro.core.domain.model.ScreenSize;
import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;
import com.soldatro.core.view.model.ImageComposite;

import java.util.Collection;
import java.util.Locale;

/**
 * MediaPersistenceService persistence service offered to client.
 */
public interface MediaPersistenceService
{
    /**
     * Pairs with upgradeCatalog, which takes a collection of the same ImageComposite type together
     * with the desired screen size.
     */
    Collection<ImageComposite> findAllImagesWithoutFile();


    void upgradeCatalog(Collection<ImageComposite> catalog,
                        ScreenSize desiredSize)
            throws IllegalArgumentException;


    /**
     * Test and regular workout pictures are both chosen from a PersonDTO.
     */
    Bitmap getTestWorkoutToPerformPicture(PersonDTO person);


    Bitmap getWorkoutToPerformPicture(PersonDTO person);


    long add(ImageComposite newImageComposite) throws IllegalArgumentException;


    /**
     * Icon lookups are overloaded by what the icon stands for, a personal constraint or a problem
     * kind, each resolved for a screen size and a locale.
     */
    Bitmap findIcon(PersonalConstraintSupported constraint, ScreenSize desiredSize,
                    Locale locale)
            throws IllegalArgumentException;


    Bitmap findIcon(ProblemKind problemKind, ScreenSize desiredSize, Locale locale)
            throws IllegalArgumentException;
}
