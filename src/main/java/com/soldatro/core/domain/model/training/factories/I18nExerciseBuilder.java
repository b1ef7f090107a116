/*
 * Builds one Exercise from the localized "exercises_catalog" resource bundle, reading keys made of
 * the exercise id's property name plus a suffix such as ".label", ".kind.class" or
 * ".image1.mediafilename". The constructor checks the language, the id and the label and
 * kind.class keys, then the prepare methods each fill part of the single shared prepared Exercise
 * that getResult returns. Order matters: prepareKind must run before prepareDescription, which
 * copies the kind's presentation into the serie it creates, and prepareDescription must run before
 * prepareMuscularGroups and prepareRequiredEquipments, which attach data to the first serie.
 * Numbered entries (images, videos, tips, equipment) are read from index 1 upward until the first
 * missing or empty key.
 */
package com.soldatro.core.domain.model.training.factories;

import com.soldatro.core.domain.model.ImagePresentation;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.VideoPresentation;
import com.soldatro.core.domain.model.environment.Equipment;
import com.soldatro.core.domain.model.environment.EquipmentKind;
import com.soldatro.core.domain.model.environment.ReferentialEquipmentKindLibrary;
import com.soldatro.core.domain.model.environment.ReferentialEquipmentKingID;
import com.soldatro.core.domain.model.environment.Resource;
import com.soldatro.core.domain.model.profiling.Sex;
import com.soldatro.core.domain.model.training.AbstractSerie;
import com.soldatro.core.domain.model.training.Exercise;
import com.soldatro.core.domain.model.training.ExerciseBuilder;
import com.soldatro.core.domain.model.training.ExerciseDuration;
import com.soldatro.core.domain.model.training.ExerciseKind;
import com.soldatro.core.domain.model.training.ExercisePresentation;
import com.soldatro.core.domain.model.training.ExercisePresentationKind;
import com.soldatro.core.domain.model.training.ExerciseSerie;
import com.soldatro.core.domain.model.training.MuscleGroup;
import com.soldatro.core.domain.model.training.Recommendation;
import com.soldatro.core.domain.model.training.ReferentialExerciseID;
import com.soldatro.core.service.MimeTypeReferential;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Used to load a catalog data about exercise following specific implementation by component exercises
 *
 */
public class I18nExerciseBuilder implements ExerciseBuilder {
  /**
   * Base name passed to ResourceBundle.getBundle on each bundle load; being public, static and
   * non-final, changing it affects every builder that loads a bundle afterwards.
   */
  public static String RESOURCE_BUNDLE_FILE_NAME = "exercises_catalog";
	
	/** base property identifier of the exercise inside the catalog */
	private ReferentialExerciseID bundlePropertyBaseId ;
	/**
	 * Never null after construction; used for every bundle lookup and copied into each
	 * Presentation built here.
	 */
	private Locale language;
	/**
	 * Read and checked in the constructor, then applied to the kind's presentation in prepareKind.
	 */
	private String exerciseLabel;
	/**
	 * Last loaded bundle, reused by getBundle while its locale equals the requested one.
	 */
	private ResourceBundle resources;
    /**
     * Created empty in the constructor and filled step by step by the prepare methods; getResult
     * hands out this same instance.
     */
    private Exercise prepared;
    
	/**
	 * constructor exercise presentation in specified language
	 * 
	 * @param language to metadata exercise and describe
	 * @throws IllegalArgumentException if base met data exercise has some problem or if language is undefined
	 */
	public I18nExerciseBuilder(Locale language, ReferentialExerciseID bundlePropertyId) throws IllegalArgumentException{
		// Both arguments are checked before any bundle access, so a null argument fails with its
		// own message instead of being wrapped.
		if (language==null) 
			throw new IllegalArgumentException("The presentation language parameter must be defined !");
		if (bundlePropertyId==null)
			throw new IllegalArgumentException("The bundle id parameter must be defined !");
		this.language = language;
		bundlePropertyBaseId=bundlePropertyId ;
	    // Any exception in the try below, including the MissingResourceException that getString
	    // throws for an absent key, is rethrown wrapped in an IllegalArgumentException.
	    prepared = new Exercise();
		// check resource id
		try{
			// load infos, check meta properties
			exerciseLabel = getBundle(this.language).getString(this.bundlePropertyBaseId.getIdPropertyName()+".label");
			if (exerciseLabel==null || exerciseLabel.equals("")) 
				throw new MissingResourceException("Label must be defined in properties file !",I18nExerciseBuilder.class.getName(), this.bundlePropertyBaseId.getIdPropertyName()+".label");

			// Only the presence of kind.class is checked here; prepareKind resolves it to a class
			// later.
			String exerciseType = getBundle(this.language).getString(this.bundlePropertyBaseId.getIdPropertyName()+".kind.class");
		    if (exerciseType==null || exerciseType.equals("")) 
		      throw new MissingResourceException("Kind class must be defined in properties file !",I18nExerciseBuilder.class.getName(), this.bundlePropertyBaseId.getIdPropertyName()+".kind.class");
		   
		}
		catch(Exception ex){ throw new IllegalArgumentException(ex);}
	}
	
	/** return the resource bundle to use */
	private ResourceBundle getBundle(Locale inputLanguage) throws NullPointerException, MissingResourceException{
		// A null locale falls back to the JVM default rather than failing.
		if (inputLanguage==null) inputLanguage=Locale.getDefault();
		
		// reuse the cached bundle when its locale matches
		if (resources!=null 
			&& resources.getLocale().equals(inputLanguage))
			return resources;
		
		// Replaces the cached bundle, so the next call with the same locale can return it without
		// reloading.
		resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_FILE_NAME,inputLanguage);	
		return resources;
	}
	
	
	/** video detail description vs an exercise component */
	private Collection<ExercisePresentation> prepareComplementaryVideos(){
		// Collects video1, video2 and so on in index order; for example, with video1 and video2
		// defined and video3 absent, two entries come back, and a gap such as a missing video2
		// also hides video3.
		Collection<ExercisePresentation> result = new ArrayList<ExercisePresentation>();
		int counter=1; // to video property
		boolean loop;
		do{
			loop=true;
			ExercisePresentation info = this.readVideo(counter);
			if (info!=null){
				loop=true;
				result.add(info);
				counter++;
			}
			else loop=false;
		}
		while(loop);
		return result;
	}
	
	/** image detail description vs an exercise component */
	private Collection<ExercisePresentation> preparedComplementaryImages(){
		// Same numbered scan as the video loop, over the image1, image2 and following entries.
		Collection<ExercisePresentation> result = new ArrayList<ExercisePresentation>();
		int counter=1; // to image property
		boolean loop;
		do{
			loop=true;
			ExercisePresentation info = this.readImage(counter);
			if (info!=null){
				loop=true;
				result.add(info);
				counter++;
			}
			else loop=false;
		}
		while(loop);
		return result;
	}
	
	/** read a tip vs index*/
	private Recommendation readAdvice(int counter){
		// Stays null when the tipsN.label key is missing, which makes getString throw into the
		// outer catch, or when the label is empty; that null ends the scan in
		// prepareTipsAboutPerformance.
		Recommendation result = null;
		try{
			// load infos, check meta properties
			StringBuffer str = new StringBuffer();
			str.append(bundlePropertyBaseId.getIdPropertyName())
			   .append(".tips").append(counter);
			String adviceLanguage = getBundle(language).getString(str.toString()+".label");
			if (adviceLanguage==null || adviceLanguage.equals("")) return null;
			Presentation advice = new Presentation() ;
			advice.setLabel(adviceLanguage);
			advice.setLanguage(language);
			result = new Recommendation();
			ExercisePresentation performTip = new ExercisePresentation();
			// Tips start at once; the type key is optional and must name an
			// ExercisePresentationKind constant exactly, otherwise the kind stays unset.
			performTip.setWhenStartMediaDelayInSeconds(0L);
			// read presentation kind
			try{adviceLanguage = getBundle(language).getString(str.toString()+".type");
			    if (adviceLanguage!=null && !adviceLanguage.equals("")) 
			    	performTip.setPresentationKind(ExercisePresentationKind.valueOf(ExercisePresentationKind.class,adviceLanguage));
			}catch(Exception exvp){/* ignore missing type */}
			performTip.setMediaToExecute(advice);
			result.setAdviceLabel(performTip);
		}catch(Exception ex){}
		
		return result;
	}

	/** read information about an image vs a index inside properties file, if not find an infnormation ( for the assigned and recongnized property on language local); return null */
	private ExercisePresentation readImage(int counter){
		ExercisePresentation result = null;
		try{
			// The result is built before the key is read, but any failure, including a missing
			// mediafilename, returns null instead of a half-filled presentation.
			result = new ExercisePresentation();
			ImagePresentation image = new ImagePresentation();
			result.setMediaToExecute(new Presentation());
			result.getMediaToExecute().setLanguage(language);
			result.getMediaToExecute().setMedia(image);
			// load infos, check meta properties
			StringBuffer str = new StringBuffer();
			str.append(bundlePropertyBaseId.getIdPropertyName())
			   .append(".image").append(counter);
			
			// The mediafilename key is the only one this entry requires; without it the image scan
			// in preparedComplementaryImages stops.
			String stringValue = getBundle(language).getString(str.toString()+".mediafilename");
			if (stringValue==null || stringValue.equals("")) return null;
			image.setMediaFileName(stringValue);
			// read image type
			try{
				stringValue = getBundle(language).getString(str.toString()+".imagetype");
				if (stringValue!=null && !stringValue.equals("")) 
					result.setPresentationKind(ExercisePresentationKind.valueOf(ExercisePresentationKind.class,stringValue));
			}catch(Exception exvp){/* ignore missing type */}
			// media starts immediately
			result.setWhenStartMediaDelayInSeconds(0L);
			// mime type deduced from the file name
			image.setMimeType(MimeTypeReferential.getContentType(image.getMediaFileName()));
			// read targeted sex
			try{stringValue = getBundle(language).getString(str.toString()+".targetedsex");
			    if (stringValue!=null && !stringValue.equals("")) 
			      image.setTargetedSex(Sex.valueOf(Sex.class,stringValue));
			}catch(Exception exvp){/* ignore missing sex targeted*/}
			// One Presentation holds both label and description and is set as the image's
			// describe; each optional key is read in its own try, so a missing label still lets
			// the description be applied.
			Presentation presentation=new Presentation();
			presentation.setLanguage(language);
			// effective descibe media
			try{stringValue = getBundle(language).getString(str.toString()+".label");
				presentation.setLabel(stringValue);
				result.getMediaToExecute().setLabel(presentation.getLabel());
			    image.setDescribe(presentation);}catch(Exception exvp){/* ignore missing property optional*/}
			try{stringValue = getBundle(language).getString(str.toString()+".description");
				presentation.setDescribe(stringValue);
				result.getMediaToExecute().setDescribe(presentation.getDescribe());
				image.setDescribe(presentation);}catch(Exception exvp){/* ignore missing property optional*/}
		}catch(Exception ex){return null;}
		
		return result;
	}
	
	/** read information about video vs a index inside properties file, if not find an infnormation ( for the assigned and recongnized property on language local); return null */
	private ExercisePresentation readVideo(int counter){
		ExercisePresentation result = null;
		try{
			// The video is read the same way as an image, except that its mime type comes from an
			// optional key rather than from the file name.
			result = new ExercisePresentation();
			VideoPresentation video = new VideoPresentation();
			result.setMediaToExecute(new Presentation());
			result.getMediaToExecute().setLanguage(language);
			result.getMediaToExecute().setMedia(video);
			// load infos, check meta properties
			StringBuffer str = new StringBuffer();
			str.append(bundlePropertyBaseId.getIdPropertyName())
			   .append(".video").append(counter);
			
			String stringValue = getBundle(language).getString(str.toString()+".mediafilename");
			if (stringValue==null || stringValue.equals("")) return null;
			video.setMediaFileName(stringValue);
			// read video type
			try{
				stringValue = getBundle(language).getString(str.toString()+".videotype");
				if (stringValue!=null && !stringValue.equals("")) 
				  result.setPresentationKind(ExercisePresentationKind.valueOf(ExercisePresentationKind.class,stringValue));
			}catch(Exception exvp){/* ignore missing type */}
			// media starts immediately
			result.setWhenStartMediaDelayInSeconds(0L);
			// read mime type
			try{stringValue = getBundle(language).getString(str.toString()+".mimetype");
				// The mimetype key holds a bare extension that is prefixed with a dot before
				// lookup, for example "mp4" becomes ".mp4".
				if (stringValue!=null && !stringValue.equals("")) 
				  video.setMimeType(MimeTypeReferential.getContentType("."+stringValue));
			}catch(Exception exvp){/* ignore missing mime type*/}
			// read targeted sex
			try{stringValue = getBundle(language).getString(str.toString()+".targetedsex");
			    if (stringValue!=null && !stringValue.equals("")) 
			      video.setTargetedSex(Sex.valueOf(Sex.class,stringValue));
			}catch(Exception exvp){/* ignore missing sex targeted*/}
			Presentation presentation=new Presentation();
			presentation.setLanguage(language);
			// descibe video
			try{stringValue = getBundle(language).getString(str.toString()+".label");
				presentation.setLabel(stringValue);
				result.getMediaToExecute().setLabel(presentation.getLabel());
			   video.setDescribe(presentation);}catch(Exception exvp){/* ignore missing property optional*/}
			try{stringValue = getBundle(language).getString(str.toString()+".description");
				presentation.setDescribe(stringValue);
				result.getMediaToExecute().setDescribe(presentation.getDescribe());
				video.setDescribe(presentation);}catch(Exception exvp){/* ignore missing property optional*/}
		}catch(Exception ex){return null;}
		
		return result;
	}

	@Override
	public Exercise getResult() throws RuntimeException {
		// prepared is set in the constructor, so this normally returns the shared instance, even
		// if no prepare method has run yet.
		if (prepared==null) throw new RuntimeException("The exercise instance was not prepared !");
		return prepared;
	}

	@Override
	public void prepareDescription() {
		List<AbstractSerie> repetitions = new LinkedList<AbstractSerie>();
		// A missing serietype.class key makes getString throw a MissingResourceException out of
		// this method, since no try surrounds this read.
		String typeplay = getBundle(language).getString(bundlePropertyBaseId.getIdPropertyName()+".serietype.class");
	    if (typeplay!=null && !typeplay.equals(""))	{
	    	// The list is attached before the serie is added; being the same list instance, the
	    	// serie added below is seen through prepared.
	    	prepared.setToExecute(repetitions);
	    	 // accordingly class indicated serie type
		 	 AbstractSerie representation = null;
		 	// The value is compared case-insensitively with the simple class names, so
		 	// "exerciseserie" selects ExerciseSerie.
		 	if (ExerciseDuration.class.getSimpleName().equalsIgnoreCase(typeplay))
		 		representation = new ExerciseDuration();
		 	if (ExerciseSerie.class.getSimpleName().equalsIgnoreCase(typeplay))
		 		representation = new ExerciseSerie();
		 	// Reads the kind's presentation, so prepareKind must have run first.
		 	representation.setSerieDescribe(prepared.getKind().getPresentation()); // same describe exercise
			repetitions.add(representation);
	    }
		
		
		// images
		Collection<ExercisePresentation> useProof = new ArrayList<ExercisePresentation>();
		// Images are added before videos, so both keep their numbered order within the combined
		// list.
		Collection<ExercisePresentation> info = this.preparedComplementaryImages();
		if (!info.isEmpty())
		  useProof.addAll(info);
	    // video
	    info = this.prepareComplementaryVideos();
	    if (!info.isEmpty())
	      useProof.addAll(info);
		// Presentations are only replaced when at least one image or video was found.
		if (!useProof.isEmpty()) 
		  prepared.setPresentations(useProof);
		
	}

	@Override
	public void prepareKind() {
		try{
			// The kind class is looked up in ExerciseKind's own package and built with its
			// no-argument constructor; for example, a kind.class of "X" loads the class named by
			// that package plus ".X". Any failure, from a missing key to a wrong type, becomes an
			// IllegalArgumentException.
			prepared.setKind((ExerciseKind)Class.forName(ExerciseKind.class.getPackage().getName()+"."+getBundle(language).getString(bundlePropertyBaseId.getIdPropertyName()+".kind.class")).newInstance());
		    prepared.getKind().setPresentation(new Presentation());
		    prepared.getKind().getPresentation().setLabel(exerciseLabel);
		    prepared.getKind().getPresentation().setLanguage(language);
		}catch(Exception ex){throw new IllegalArgumentException("Invalid class name which is not supported !");}
		// search description 
		try{prepared.getKind().getPresentation().setDescribe(getBundle(language).getString(bundlePropertyBaseId.getIdPropertyName()+".kind.description"));}
		catch(Exception ex){}
		
		
	}

	@Override
	public void prepareMuscularGroups() {
        try{
    	   // Every failure in this method is swallowed, so a missing key, an unknown class or a
    	   // missing label simply leaves no muscle group.
    	   String muscleClass = getBundle(language).getString(bundlePropertyBaseId.getIdPropertyName()+".serietype.workedmusclegroup");
    	   if (muscleClass==null || muscleClass.equals("")) return ;
    	   // Without a serie from prepareDescription there is nowhere to attach the group.
    	   if (prepared.getToExecute()==null || prepared.getToExecute().isEmpty())
    		   return;
    	   MuscleGroup mg = (MuscleGroup)Class.forName(MuscleGroup.class.getPackage().getName()+"."+muscleClass).newInstance();
    	   // The label key is read before attaching, so a missing label means the group is never
    	   // set on the serie.
    	   mg.setLabel(getBundle(language).getString(bundlePropertyBaseId.getIdPropertyName()+".serietype.workedmusclegroup.label"));
    	   // affect info vs first serie
    	   prepared.getToExecute().get(0).setWorkedMuscleGroup(mg);
        }
        catch(Exception ex){}
	}
	
	@Override
	public void prepareRequiredEquipments() {
		List<Resource> equipments = new LinkedList<Resource>() ;
		// Equipment kinds are resolved in the same language as the exercise.
		ReferentialEquipmentKindLibrary kindEquipments= new ReferentialEquipmentKindLibrary(language);
		// i counts from 1 and is set to -1 to end the loop, either on an empty id or when the id
		// key is missing.
		for(int i=1;i>=1;){
		  StringBuffer value = new StringBuffer().append(bundlePropertyBaseId.getIdPropertyName())
		    .append(".needresources.equipment").append(i) ;
		  try{
		    String id = getBundle(language).getString(value.toString()+".id");
		    if (id==null || id.equals("")){
		      i=-1;
		      continue;
		    }
		    // The id must name a ReferentialEquipmentKingID constant exactly; an unknown name
		    // makes valueOf throw IllegalArgumentException, which the MissingResourceException
		    // catch below does not handle, so it leaves the method.
		    EquipmentKind kindEquipmentLinked = kindEquipments.find(ReferentialEquipmentKingID.valueOf(ReferentialEquipmentKingID.class, id));
		    Equipment eq = new Equipment();
		    eq.setKind(kindEquipmentLinked);
		    // Each Equipment takes its describe from its kind as a default.
		    eq.setDescribe(kindEquipmentLinked.getDescribe()); // the default value prepared by kind
		    equipments.add(eq);
		    i++;
		  	}
		  catch(MissingResourceException ex){i=-1;}
		 }	
		// Equipment is attached to the first serie, so it is skipped unless prepareDescription has
		// already created one.
		if (!equipments.isEmpty() && prepared.getToExecute()!=null && !prepared.getToExecute().isEmpty())
		  prepared.getToExecute().get(0).setNeedResources(equipments);
	}
	
	@Override
	public void prepareTipsAboutPerformance() {
		// Tips are collected from tips1 upward, and the first null from readAdvice ends the scan.
		List<Recommendation> useful = new ArrayList<Recommendation>();
		boolean loop;
		int idx = 1;
		do{
			loop=true;
			Recommendation rec = this.readAdvice(idx);
			if (rec==null){
				loop=false;
				// In a do-while, continue jumps to the condition, which is now false, so the loop
				// ends there.
				continue;
			}
			useful.add(rec);
			idx++;
		}
		while(loop);
	    // Coach advices are only replaced when at least one tip was found.
	    if (!useful.isEmpty())
			  prepared.setCoachAdvices(useful);
	}

}
