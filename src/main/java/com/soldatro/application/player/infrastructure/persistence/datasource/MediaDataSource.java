package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.soldatro.application.player.infrastructure.persistence.MediaPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.ReferentialImageResourcesBundle;
import com.soldatro.application.player.infrastructure.persistence.ReferentialMediasBundleFactory;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.utils.MediaCriteria;
import com.soldatro.core.domain.model.ImagePresentation;
import com.soldatro.core.domain.model.PersonalConstraintSupported;
import com.soldatro.core.domain.model.ScreenSize;
import com.soldatro.core.domain.model.goals.factories.I18nReferentialProblemKindBuilder;
import com.soldatro.core.domain.model.goals.factories.I18nReferentialProblemKindsGroupBuilder;
import com.soldatro.core.domain.model.goals.factories.PersonalConstraintSupportedFactory;
import com.soldatro.core.domain.model.profiling.Generation;
import com.soldatro.core.domain.model.profiling.GenerationScale;
import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;
import com.soldatro.core.service.AgeCalculator;
import com.soldatro.core.view.MediaComposite;
import com.soldatro.core.view.model.ImageComposite;
import com.soldatro.infrastructure.persistence.datasource.ImageCompositeDataSource;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Data source to access to the media database.
 */
public class MediaDataSource implements MediaPersistenceService {

	/**
	 * Class name.
	 */
	private String tag = MediaDataSource.class.getName(); 

	/**
	 * Context.
	 */
	private Context context;
	
	/**
	 * Image composite persistence service.
	 */
	private ImageCompositeDataSource imageCompositeDataSource;
	
	private LogServiceWrapper logService;

	/**
	 * Init constructor.
	 */
	public MediaDataSource(Context applicationContext) {		
		super();
		
		// Only this constructor sets the context; after the default constructor the asset methods
		// return null and the image data source is created with a null context.
		this.context = applicationContext;

	}
	
	/**
	 * Default constructor.
	 */
	public MediaDataSource() {
		super();
	}
	
	/**
	 * The context getter.
	 */
	private Context getContext() {
		return this.context;
	}

	/**
	 * Composite image service getter.
	 */
	private ImageCompositeDataSource getImageCompositeDataSource() {
		
		if (this.imageCompositeDataSource == null) {
			// Created on first use so the class can be built before any database access.
			this.imageCompositeDataSource = new ImageCompositeDataSource(this.getContext());
		}
		
		return this.imageCompositeDataSource;
	}

	/**
	 * The log service getter.
	 */
	private LogServiceWrapper getLogService() {
		
		if (this.logService == null) {
			// Stays null without a context; callers check for null before logging.
			if (this.getContext() != null) {
				this.logService = LogServiceWrapper.getInstance(this.getContext());
			}
		}
		
		return this.logService;
	}

	/*(non-Javadoc)
	 * @see com.soldatro.application.player.infrastructure.persistence.MediaPersistenceService#add(com.soldatro.core.view.model.ImageComposite)
	 */
	@Override
	public long add(ImageComposite imageComposite) throws IllegalArgumentException {
		
		// Check the composite image.
		if (imageComposite == null) { 
			throw new IllegalArgumentException("The image parameter must be defined !");
		}

		if ((imageComposite.getDescription() == null) ||
			(imageComposite.getDescription().getMediaFileName() == null) ||
		    (imageComposite.getDescription().getMediaFileName().equals(""))) {
			throw new IllegalArgumentException("The image description and file name must be defined !");
		}
		
		// An existing image with the same file name is updated instead of inserting a second row;
		// the matching is done by file name only.
		ImageComposite existingImageComposite = this.getImageCompositeDataSource().findEqualsFilename(imageComposite.getDescription().getMediaFileName());
		if (existingImageComposite != null) {
			return this.getImageCompositeDataSource().update(imageComposite);
		}
		else {
			return this.getImageCompositeDataSource().create(imageComposite);
		}
	}

	@Override
	public Collection<ImageComposite> findAllImagesWithoutFile() {
		return this.getImageCompositeDataSource().findAllWithMissingSource();
	}

	@Override
	public Bitmap findIcon(PersonalConstraintSupported problem , ScreenSize screen , Locale language) throws IllegalArgumentException {
		
		Bitmap result = null;

		if (problem != null) {

			// Still null at this test, so the problem to solve is always searched first when
			// present.
			String iconIdentifier 			= null;
			
			// First search with the icon of the problem to solve.
			if (( iconIdentifier == null || iconIdentifier.equals("") ) && (problem.getProblemToSolve() != null)) {
				// Its bitmap is kept only if none of the steps below finds an image, because any
				// later match overwrites the result.
				result = findIcon(problem.getProblemToSolve() , screen , language);
			}

			// Then search with direct icon link.
			if ((iconIdentifier == null) || 
					iconIdentifier.equals("")) {
				if ((problem.getLabel() != null) && 
					(problem.getLabel().getMedia() != null) &&
					(problem.getLabel().getMedia().getMediaFileName() != null)) {
					iconIdentifier = problem.getLabel().getMedia().getMediaFileName();
				}
			}
	
			// Search with the identifier.
			if ((iconIdentifier == null || iconIdentifier.equals("")) && (problem.getOriginalReferential() != null)) {
				
				// Use the referential identifier.
				PersonalConstraintSupportedFactory problemReferentialFactory = new PersonalConstraintSupportedFactory();
				
				// The last argument is passed as null here.
				I18nReferentialProblemKindsGroupBuilder referentialBuilder = new I18nReferentialProblemKindsGroupBuilder(language, problemReferentialFactory, null);
				
				// Research the icon bundle filename.
				ImagePresentation iconBundle = referentialBuilder.personalConstraintIcon(problem.getOriginalReferential());
				
				if (iconBundle != null) {
					iconIdentifier = iconBundle.getMediaFileName();
				}
			}
	
			if ((iconIdentifier != null) && 
					( ! iconIdentifier.equals(""))) {
				
				// Find image composite.
				ImageComposite imageComposite = this.getImageCompositeDataSource().findEqualsFilename(iconIdentifier); 
				
				if (imageComposite != null) {
					
					// Extract from image composite icon preview.
					result = imageComposite.iconPreview(MediaComposite.SCALING_MODE.HEIGHT_FILL);
					
				}
			}
		}

		return result;
	}
	
	@Override
	public Bitmap findIcon(ProblemKind problem , ScreenSize screen , Locale language) throws IllegalArgumentException {
		
		Bitmap result = null;

		if (problem != null) {

			String iconIdentifier = null;
			
			// First search with direct icon link.
			if ((problem.getDescribe() != null) &&
				(problem.getDescribe().getMedia() != null) &&
				(problem.getDescribe().getMedia().getMediaFileName() != null)) {
				// A direct media file name takes priority; an empty one falls through to the
				// referential lookup below.
				iconIdentifier = problem.getDescribe().getMedia().getMediaFileName();
			}
	
			// Search with the identifier.
			if ((iconIdentifier == null || iconIdentifier.equals("")) && (problem.getOriginalReferential() != null)) {
				
				// Use the referential identifier.
				// Create i18n builder.
				I18nReferentialProblemKindBuilder referentialBuilder = new I18nReferentialProblemKindBuilder(language);
				
				// Research the icon bundle filename.
				ImagePresentation iconBundle = referentialBuilder.problemKindIcon(problem.getOriginalReferential());
				if (iconBundle != null) {
					iconIdentifier = iconBundle.getMediaFileName();
				}
			}
	
			if ((iconIdentifier != null) && 
					( ! iconIdentifier.equals(""))) {
				
				// Find image composite.
				ImageComposite imageComposite = this.getImageCompositeDataSource().findEqualsFilename(iconIdentifier); 
				
				if (imageComposite != null) {
					
					// Extract from image composite icon preview.
					result = imageComposite.iconPreview(MediaComposite.SCALING_MODE.HEIGHT_FILL);
					
				}
			}
		}

		return result;
	}

	@Override
	public Bitmap getTestWorkoutToPerformPicture(PersonDTO practicerTrainingSheet) {
		
		Bitmap result = null;
		
		if (this.context != null) {
		
			// Sex and age criteria are computed but not used here: the same default template asset
			// is always returned.
			MediaCriteria mediaCriteria = null;
			Generation practicerGeneration = null;
			
			// obtain practicer age and sex.
			if (practicerTrainingSheet != null) {
				
				// Determine media criteria from sex.
				if (practicerTrainingSheet.getSex() != null) {
					if (practicerTrainingSheet.getSex().equals(PersonDTO.FEMALE_SEX)) {
						// if practicer belongs to female sex, them search female images.
						mediaCriteria = MediaCriteria.ForFemalePeople;
					}
					else {
						// if practicer belongs to male sex, them search male images.
						mediaCriteria = MediaCriteria.ForMalePeople;
					}
				}
				else {
					// if practicer does not define sex, them search all images.
					mediaCriteria = MediaCriteria.ForAllSexPeople;
				}
				
				if (practicerTrainingSheet.getBirthday() != null) {
					// Determine age
					int age = AgeCalculator.getAge(practicerTrainingSheet.getBirthday());
					// An age of zero or less leaves the generation null.
					if (age > 0) {
						// Find generation corresponding which practicer's age.
						practicerGeneration = new GenerationScale().findGeneration(age);
					}
				}
			}

			// Manage exception thrown during asset access.
			try {
				
				// Get the default picture.
				
				// Try to open the asset.
				InputStream assetInputStream = this.context.getAssets().open("testworkout_templates/testworkout_default_1.png");
				
				// Try and Generate Bitmap.
				result = BitmapFactory.decodeStream(assetInputStream);

			} catch (IOException e) {
				// No picture when the asset is missing.
			}
		}

		return result;
	}
	
	@Override
	public Bitmap getWorkoutToPerformPicture(PersonDTO practicerTrainingSheet) {
		
		Bitmap result = null;

		if (this.getContext() != null) {
			
			MediaCriteria mediaCriteria = null;
			Generation practicerGeneration = null;
			
			// obtain practicer age and sex.
			if (practicerTrainingSheet != null) {
				
				// Determine media criteria from sex.
				if (practicerTrainingSheet.getSex() != null) {
					if (practicerTrainingSheet.getSex().equals(PersonDTO.FEMALE_SEX)) {
						// if practicer belongs to female sex, them search female images.
						mediaCriteria = MediaCriteria.ForFemalePeople;
					}
					else {
						// if practicer belongs to male sex, them search male images.
						mediaCriteria = MediaCriteria.ForMalePeople;
					}
				}
				else {
					// if practicer does not define sex, them search all images.
					mediaCriteria = MediaCriteria.ForAllSexPeople;
				}
				
				if (practicerTrainingSheet.getBirthday() != null) {
					// Determine age
					int age = AgeCalculator.getAge(practicerTrainingSheet.getBirthday());
					if (age > 0) {
						// Find generation corresponding which practicer's age.
						practicerGeneration = new GenerationScale().findGeneration(age);
					}
				}
			}

			// Find the bundle that represents all picture suitable to practicer.
			ReferentialImageResourcesBundle mediasBundle = ReferentialMediasBundleFactory.repository(ReferentialMediasBundleFactory.CatalogType.IMAGES_CATALOG , practicerGeneration , mediaCriteria);
			
			if (mediasBundle != null) {

				try {
					// Get 1 random picture inside the bundle. 
					String assetName = mediasBundle.getRandomAssetName();
					
					// Try to open the asset.
					InputStream assetInputStream = this.getContext().getAssets().open(assetName);
					
					// Try and Generate Bitmap.
					result = BitmapFactory.decodeStream(assetInputStream);
				}
				catch (IOException e) {
					
					Log.d(this.tag , "Default workout to perform picture was not found in Assets !");
					
					// Trace exception.
					if ((this.getLogService() != null) &&
						(e.getMessage() != null)) {
						// Create log context
						ExceptionsAndWarningsLogStrategy logStrategy = new ExceptionsAndWarningsLogStrategy();
						// Create log data
						Map<String , String> logEvents = this.getLogService().getBaseLogEvents(logStrategy);
						logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), e.getMessage());
						logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.tag);
						this.getLogService().error(logStrategy , this.getLogService().getBaseUniqueIdentifiers() , this.getLogService().getBaseContextLog() , logEvents);
					}
				}
			}
		}
		return result;
	}

	@Override
	public void upgradeCatalog(Collection<ImageComposite> catalog, ScreenSize screenSize) {
		
		if (catalog != null) {
			
			Iterator<ImageComposite> iter = catalog.iterator();
			
			while (iter.hasNext()) {
				ImageComposite current = iter.next();
				
				if ((current.getDescription() == null) ||
					(current.getDescription().getMediaFileName() == null) ||
					(current.getDescription().getMediaFileName().equals(""))) {
					// One invalid entry stops the loop; images already processed stay saved.
					throw new IllegalArgumentException("The image file name must be defined !");
				}
				
				ImageComposite actualCurrent = this.getImageCompositeDataSource().findEqualsFilename(current.getDescription().getMediaFileName());
				
				if (actualCurrent != null) {
					// An image stored for another screen size loses its target and source, so it
					// counts as an image without a file and is fetched again; an image with no
					// target screen is left as is.
					if ((actualCurrent.targetScreen() != null) &&
						(actualCurrent.targetScreen() != screenSize)) {
						
						actualCurrent.setTargetScreen(null);
						actualCurrent.setSource(null);
						
						this.getImageCompositeDataSource().update(actualCurrent);
					}
				}
				else {
					// New images are tagged with the current screen size before creation.
					current.setTargetScreen(screenSize);
					this.getImageCompositeDataSource().create(current);
				}
			}
		}
	}

}
