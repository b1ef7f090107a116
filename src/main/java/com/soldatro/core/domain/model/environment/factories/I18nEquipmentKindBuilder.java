package com.soldatro.core.domain.model.environment.factories;

import com.soldatro.core.domain.model.ImagePresentation;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.environment.EquipmentClassificationNomenclature;
import com.soldatro.core.domain.model.environment.EquipmentKind;
import com.soldatro.core.domain.model.environment.EquipmentKindBuilder;
import com.soldatro.core.domain.model.environment.EquipmentPresentation;
import com.soldatro.core.domain.model.environment.ReferentialEquipmentKingID;
import com.soldatro.core.domain.model.training.ExercisePresentation;
import com.soldatro.core.domain.model.training.ExercisePresentationKind;
import com.soldatro.core.domain.model.training.Recommendation;
import com.soldatro.core.service.MimeTypeReferential;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Provides a builder which can make available the intrinsic characteristics {@link EquipmentKind} for differents languages ({@link Locale}).
 * 
 *
 */
public class I18nEquipmentKindBuilder implements EquipmentKindBuilder {
	
	private EquipmentKind prepared;

	private static String RESOURCE_BUNDLE_FILE_NAME = "equipment_kinds_catalog";
	
	private Locale language;
	private ResourceBundle resources;
	private ReferentialEquipmentKingID bundlePropertyBaseId;
	private EquipmentPresentation describe;
	
	/**
	 * Creates new instance for presentation language and ID.
	 * 
	 * @param language
	 * @param bundlePropertyBaseId
	 * @throws IllegalArgumentException If the parameters are not valid
	 */
	public I18nEquipmentKindBuilder(Locale language, ReferentialEquipmentKingID bundlePropertyBaseId) throws IllegalArgumentException {
		
		//
		// Check constructor parameters :
		//
		
		if (language == null)
			
			throw new IllegalArgumentException("The presentation language parameter must be defined !");
		
		if (bundlePropertyBaseId == null)
			
			throw new IllegalArgumentException("The bundle id parameter must be defined !");
		
		//
		// Set constructor parameters :
		//
		
		this.language = language;
		this.bundlePropertyBaseId = bundlePropertyBaseId;
		
		//
		// Creates and set the intrinsic characteristics of fitness equipment :
		//
		
		// Reset :
		
		this.prepared = new EquipmentKind();

		// Reset :
		
		this.describe = new EquipmentPresentation();
		this.prepared.setDescribe(this.describe);
		
		// Nominative identity of kind !
		
		try {
			
			// Fails construction early if the mandatory "<prefix>.label" entry is absent or empty,
			// so prepareDescription can later read it without guarding.
			String label = getBundle(this.language).getString(this.bundlePropertyBaseId.getIdPropertyName()+".label");
			
			if ((label == null)||(label.equals(""))) {
				throw new MissingResourceException("Label must be defined in properties file !", I18nEquipmentKindBuilder.class.getName(), this.bundlePropertyBaseId.getIdPropertyName()+".label");
			}
			
		}
		
		catch(Exception e) { // When I18n stuff throws one exception, the constructor also throws one exception !
			// Any lookup failure, including a missing bundle, is rethrown as
			// IllegalArgumentException with the original as cause.
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Retrieves bundle for specific locale ({@link Locale}).
	 * 
	 * @param language
	 * @throws NullPointerException If inner resource is {@code null}
	 * @throws MissingResourceException If the required resource is not available
	 * @return
	 */
	private ResourceBundle getBundle(Locale language) throws NullPointerException, MissingResourceException {
		
		// A null locale falls back to the JVM default locale.
		if (language == null)
			language = Locale.getDefault();

		// Verify if presentation language has already been used :
		
		if ((this.resources != null)&&(this.resources.getLocale().equals(language))) {
			// The cached bundle is reused only when its own locale equals the request. A bundle
			// resolved to a fallback locale reports that locale, so it misses the cache and is
			// fetched again.
			return this.resources;
		}
		
		// Gets requested bundle :
		
		this.resources = ResourceBundle.getBundle(I18nEquipmentKindBuilder.RESOURCE_BUNDLE_FILE_NAME, language);

		return this.resources;
	}
	
	/**
	 * Reads images 2, 3, ... until the first missing or empty entry; a gap, such as image3 absent
	 * but image4 present, ends the scan at 2. Index 1 is read separately as the main media.
	 */
	private void preparedComplementaryImages() {
		
		int index = 2;
		
		while (index >= 2) {
			
			ImagePresentation media = this.readImage(index);
			
			if (media != null) {
				
				this.describe.addMedia(media);
				
				index++; // Next image :
			}
			else {
				index = -1; // End of data !
			}
		}
	}

	/**
	 * Returns null when "<prefix>.tips<index>.label" is missing or empty, which tells the caller
	 * to stop scanning. For example, index 3 reads "treadmill.lifefitness.tips3.label".
	 */
	private Recommendation readAdvice(int index) {
		
		Recommendation advice = null;
		
		try {
			
			StringBuffer prefix = new StringBuffer();
			
			prefix.append(this.bundlePropertyBaseId.getIdPropertyName());
			prefix.append(".tips");
			prefix.append(index);
			
			String adviceLabel = this.getBundle(this.language).getString(prefix.toString()+".label");
			
			if ((adviceLabel != null)&&(!adviceLabel.equals(""))) {
				
				Presentation adviceDescribe = new Presentation();
				
				adviceDescribe.setLabel(adviceLabel);
				
				adviceDescribe.setLanguage(this.language);
				
				/*
				 *  Adds new imported advice !
				 */
				
				advice = new Recommendation();
				
				//
				// Fills advice presentation :
				//
				
				// Multimedia content :
				
				ExercisePresentation presentation = new ExercisePresentation();
				// Tip media always starts immediately, with no delay.
				presentation.setWhenStartMediaDelayInSeconds(0L);
				
				// Tips kind :
				
				try {
					
					String adviceKind = this.getBundle(this.language).getString(prefix.toString()+".type");
					
					if ((adviceKind != null)&&(!adviceKind.equals(""))) {
						// The ".type" value must match an ExercisePresentationKind constant name
						// exactly; an unknown or absent value leaves the kind unset instead of
						// dropping the tip.
						presentation.setPresentationKind(Enum.valueOf(ExercisePresentationKind.class, adviceKind));
					}
				}
				
				catch(Exception e) {
				}

				// Final assembling :
				
				presentation.setMediaToExecute(adviceDescribe);
				advice.setAdviceLabel(presentation);
			}
		}
		
		catch(Exception e) {
		}
		
		return advice;
	}
	
	/**
	 * Returns null when the ".mediafilename" entry is missing or empty, which ends the image
	 * scans; label and description are each optional.
	 */
	private ImagePresentation readImage(int index) {
		
		ImagePresentation image = null;
		
		try {
			
			//
			// Creates and fills image presentation :
			//
			
			image = new ImagePresentation();
			
			StringBuffer prefix = new StringBuffer();
			
			prefix.append(this.bundlePropertyBaseId.getIdPropertyName());
			prefix.append(".image");
			prefix.append(index);
			
			// Filename of media :
			
			String mediaFilename = this.getBundle(this.language).getString(prefix.toString()+".mediafilename");
			
			if ((mediaFilename != null)&&(!mediaFilename.equals(""))) {
				
				image.setMediaFileName(mediaFilename);
				
				// Mime Type :
				
				image.setMimeType(MimeTypeReferential.getContentType(image.getMediaFileName()));
				
				// Describes of media :
				
				Presentation describe = new Presentation();
				describe.setLanguage(this.language);
					
				// Label :
				
				try {
					describe.setLabel(this.getBundle(this.language).getString(prefix.toString()+".label"));
					// The describe object is attached once label or description is found; if both
					// are missing the image has no describe.
					image.setDescribe(describe);
				}
				catch(Exception e) {
				}
					
				// Description :
				
				try {
					describe.setDescribe(this.getBundle(this.language).getString(prefix.toString()+".description"));
					image.setDescribe(describe);
				}
				catch(Exception e) {
				}
			}
			else {
				return null;
			}
		}
		catch(Exception e) {
			return null;
		}
		
		return image;
	}

	/* (non-Javadoc)
	 * @see com.soldatro.core.domain.model.environment.EquipmentKindBuilder#prepareClassification()
	 */
	@Override
	public void prepareClassification() {
		
		try {
			
			// Unlike the label, an absent or unknown classification silently leaves the
			// nomenclature unset.
			String classification = this.getBundle(this.language).getString(this.bundlePropertyBaseId.getIdPropertyName()+".classification_nomenclature");
			
			this.prepared.setClassificationNomenclature(Enum.valueOf(EquipmentClassificationNomenclature.class, classification));
		}
		catch(Exception e) {
			
		}
	}

	/* (non-Javadoc)
	 * @see com.soldatro.core.domain.model.environment.EquipmentKindBuilder#prepareDescription()
	 */
	@Override
	public void prepareDescription() {
		
		// Mandatory : Label
		
		this.prepared.getDescribe().setLabel(this.getBundle(this.language).getString(this.bundlePropertyBaseId.getIdPropertyName()+".label"));
		
		// Optional : Description
		
		try {
			this.prepared.getDescribe().setDescribe(this.getBundle(this.language).getString(this.bundlePropertyBaseId.getIdPropertyName()+".description"));
		}
		catch(Exception e) {
		}
		
		// Set language :
		
		this.prepared.getDescribe().setLanguage(this.language);
		
		// First illustrative image :
		
		this.prepared.getDescribe().setMedia(this.readImage(1));
		
		// Complementary illustrative images :
		
		this.preparedComplementaryImages();
	}

	/* (non-Javadoc)
	 * @see com.soldatro.core.domain.model.environment.EquipmentKindBuilder#prepareManufacturerBranding()
	 */
	@Override
	public void prepareManufacturerBranding() {
		
		// Optional : Manufaturer brand name
		
		try {
			this.prepared.setManufacturerBrand(this.getBundle(this.language).getString(this.bundlePropertyBaseId.getIdPropertyName()+".manufacturer_brand"));
		}
		catch(Exception e) {
		}
		
		// Optional : Model
		
		try {
			this.prepared.setModel(this.getBundle(this.language).getString(this.bundlePropertyBaseId.getIdPropertyName()+".model"));
		}
		catch(Exception e) {
		}
	}

	/* (non-Javadoc)
	 * @see com.soldatro.core.domain.model.environment.EquipmentKindBuilder#prepareTipsAboutUsage()
	 */
	@Override
	public void prepareTipsAboutUsage() {
		
		// Tips are numbered from 1 and read until the first gap, in the same way as the images.
		List<Recommendation> advices = new ArrayList<Recommendation>();
		
		int adviceIndex = 1;

		// Read advices about usage of kind !
		
		while (adviceIndex >= 1) {
			
			Recommendation advice = this.readAdvice(adviceIndex);
			
			if (advice != null) {
				
				advices.add(advice);
				
				// Next !
				
				adviceIndex++;
			}
			else {
				adviceIndex = -1;
			}
		}
		
		// Apply new advices subscribed for kind of equipment !
		
		if (!advices.isEmpty()) {
			this.prepared.setExternalAdvicesAboutUse(advices);
		}
	}

	/* (non-Javadoc)
	 * @see com.soldatro.core.domain.model.environment.EquipmentKindBuilder#getResult()
	 */
	@Override
	public EquipmentKind getResult() throws RuntimeException {
		// The constructor always creates prepared, so this only returns it. The result is the same
		// mutable instance on every call, not a copy.
		if (this.prepared != null) {
			return prepared;
		}
		throw new RuntimeException("The equipment kind instance was not prepared !");
	}
}
