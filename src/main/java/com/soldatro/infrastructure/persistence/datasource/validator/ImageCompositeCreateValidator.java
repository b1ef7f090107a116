/*
 * Accepts an object only when it is an ImageComposite whose description exists and has a non-null,
 * non-empty media file name; anything else, including null, yields false.
 */
package com.soldatro.infrastructure.persistence.datasource.validator;

import com.soldatro.core.technical.persist.DataSourceEntryValidator;
import com.soldatro.core.view.model.ImageComposite;

public class ImageCompositeCreateValidator extends DataSourceEntryValidator {

	@Override
	public boolean validate(Object toValidate) {

        boolean result = false;

        if( toValidate != null &&
                toValidate instanceof ImageComposite ) {

            ImageComposite candidate = (ImageComposite)toValidate;

            // No other description field is checked; the media file name is what
            // ImageCompositeDataSource matches rows on in update and findEqualsFilename.
            if( candidate.getDescription() != null &&
                    candidate.getDescription().getMediaFileName() != null &&
                    !candidate.getDescription().getMediaFileName().equals("") ) {

                result = true;

            }

        }

		return result;
	}

}
