package com.soldatro.infrastructure.persistence.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.soldatro.core.domain.model.ImagePresentation;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.ScreenSize;
import com.soldatro.core.domain.model.profiling.Sex;
import com.soldatro.core.view.model.ImageComposite;

import java.util.Locale;

import javax.activation.MimeType;

/**
 * The reference for image composite entity.
 *
 */
public abstract class ImageCompositeReferential implements BaseColumns {

	/** The table name reference */
	public final static String TABLE_NAME = "image";
	
	/** The media file name reference */
	public final static String MEDIA_FILENAME = "media_filename";
	
	/** The targeted sex reference */
	public final static String TARGETED_SEX = "targeted_sex";
	
	/** The mime type reference */
	public final static String MIME_TYPE = "mime_type";
	
	/** The source reference */
	public final static String FILE_SOURCE = "file_source";
	
	/** The media description */
	public final static String MEDIA_DESCRIPTION = "media_description";
	
	/** The media presentation type */
	public final static String MEDIA_PRESENTATION_TYPE = "media_presentation_type";
	
	/** The media description label */
	public final static String MEDIA_DESCRIPTION_LABEL = "media_description_label";
	
	/** The media description language in ISO3 format */
	public final static String MEDIA_DESCRIPTION_ISO3LANGUAGE = "media_description_iso3language";
	
	/** The subject of the media */
	public final static String SUBJECT = "subject";
	
	/** The targeted screen of the media */
	public final static String TARGETED_SCREEN = "targeted_screen";
	
	/** The content type for table */
	public final static String PROVIDER_MIME_TYPE_FOR_TABLE = "vnd.android.cursor.dir/vnd."+TableMetadata.MIME_TYPE_FOR_TABLE+"."+TABLE_NAME;
	
	/**
	 * Constructs the table columns.
	 * 
	 * @return The names of the columns.
	 */
	public static String[] getAllTableColumns() {
		
		// cursorToObject reads columns by name, so this order does not need to match the create
		// statement.
		return new String[] {
			
				_ID,
				MEDIA_FILENAME,
				TARGETED_SEX,
				MIME_TYPE,
				FILE_SOURCE,
				MEDIA_DESCRIPTION,
				MEDIA_PRESENTATION_TYPE,
				MEDIA_DESCRIPTION_LABEL,
				MEDIA_DESCRIPTION_ISO3LANGUAGE,
				TARGETED_SCREEN,
				SUBJECT
		};
	}
	
	/**
	 * Reverses a cursor data into an object.
	 * 
	 * @param cursor The cursor to transform.
	 * 
	 * @return The related data into an object.
	 */
	public static ImageComposite cursorToObject(Cursor cursor) {
		
		// Returns null only for a null cursor; otherwise returns an object whose fields are filled
		// as far as each column parses.
		ImageComposite result = null;
		
		if( cursor != null ) {
			
			result = new ImageComposite ();
			
			/* Initialize description; nothing else is read if it cannot be built */
			try {
					
				// The description is built by reflection from the stored class name, which must
				// have a public no-argument constructor. If this fails, the outer catch returns an
				// ImageComposite with no description.
				result.setDescription((ImagePresentation)Class.forName( cursor.getString( cursor.getColumnIndexOrThrow(MEDIA_PRESENTATION_TYPE) ) ).newInstance());
				
				/* Initialize target screen size */
				try {
					
					String screen = cursor.getString(cursor.getColumnIndex( ImageCompositeReferential.TARGETED_SCREEN ) );
					
					if( screen != null ) {
						
						// The stored text must match a ScreenSize constant name exactly; otherwise
						// the field stays unset.
						result.setTargetScreen( Enum.valueOf( ScreenSize.class, screen));
						
					}
					
				} catch ( Exception e ) {}
				
				/* Initialize source */
				
				try {
					
					byte[] source = cursor.getBlob( cursor.getColumnIndexOrThrow( ImageCompositeReferential.FILE_SOURCE ) );
					
					// An empty blob is treated the same as a missing source.
					if( source != null &&
							source.length > 0 ) {
						
						result.setSource( source );
						
					}
					
				} catch ( Exception e ) {}
				
				/* Initialize description */
				
				try {
				
					String mediaFileName = cursor.getString( cursor.getColumnIndexOrThrow(ImageCompositeReferential.MEDIA_FILENAME) );
					
					if( mediaFileName != null ) {
						
						result.getDescription().setMediaFileName( mediaFileName );
						
					}
					
				} catch ( Exception e ) {}
				
				try {
				
					String mimetype = cursor.getString( cursor.getColumnIndexOrThrow(ImageCompositeReferential.MIME_TYPE) );
					
					if( mimetype != null ) {
						
						result.getDescription().setMimeType(new MimeType(mimetype));
						
					}
					
				} catch ( Exception e ) {}
				
				try {
				
					String targetedSex = cursor.getString( cursor.getColumnIndexOrThrow(ImageCompositeReferential.TARGETED_SEX) );
					
					if( targetedSex != null ) {
						
						result.getDescription().setTargetedSex(Enum.valueOf( Sex.class, targetedSex) );
						
					}
					
				} catch ( Exception e ) {}
				
				// The presentation is attached only if at least one of label, description or
				// language is present.
				Presentation presentation = new Presentation();
				boolean shouldSetPresentation = false;
				
				try {
				
					String label = cursor.getString( cursor.getColumnIndexOrThrow(ImageCompositeReferential.MEDIA_DESCRIPTION_LABEL) );
					
					if( label!= null ) {
						
						presentation.setLabel(label);
						shouldSetPresentation = true;
					}
					
				} catch ( Exception e ) {}
				
				try {
				
					String describe = cursor.getString( cursor.getColumnIndexOrThrow(ImageCompositeReferential.MEDIA_DESCRIPTION) );
					
					if( describe != null ) {
						
						presentation.setDescribe(describe);
						shouldSetPresentation = true;
					}
					
				} catch ( Exception e ) {}
				
				try {
				
					String iso3language = cursor.getString( cursor.getColumnIndexOrThrow(ImageCompositeReferential.MEDIA_DESCRIPTION_ISO3LANGUAGE) );
					
					if( iso3language != null ) {
						
						// The stored value is an ISO3 code, mapped back to the Locale whose ISO3
						// language matches it.
						presentation.setLanguage(localeFromIso3(iso3language) );
						shouldSetPresentation = true;
					}
					
				} catch ( Exception e ) {}
				
				try {
					
					String subject = cursor.getString( cursor.getColumnIndexOrThrow(ImageCompositeReferential.SUBJECT) );
					
					if( subject != null ){
						
						// An unknown class name leaves the subject unset rather than failing the
						// row.
						Class<?> subjectClass = Class.forName( subject );
						
						result.setRegardingSubject( subjectClass );
					}
					
				} catch( Exception e ) {}
				
				if(shouldSetPresentation) {
					
					result.getDescription().setDescribe(presentation);
				}
				
			} catch ( Exception e ) {}
		}
		
		return result;
	}
	
	/**
	 * Finds the locale whose ISO3 language matches the given code.
	 * 
	 * @param iso3language The ISO3 language code.
	 * 
	 * @return The matching locale, or a locale built from the code itself.
	 */
	private static Locale localeFromIso3(String iso3language) {
		
		for( String language : Locale.getISOLanguages() ) {
			
			Locale locale = new Locale(language);
			
			try {
				
				if( iso3language.equals(locale.getISO3Language()) ) {
					
					return locale;
				}
				
			} catch ( Exception e ) {}
		}
		
		return new Locale(iso3language);
	}
	
	/**
	 * Transforms an object into values.
	 * 
	 * @param image The source object.
	 * 
	 * @return The transformed values.
	 */
	public static ContentValues getValues(ImageComposite image) {
		
		// A null image gives empty values; inserting them fails because of the not-null columns.
		ContentValues result = new ContentValues();
		
		if( image != null ) {
			
			if( image.getDescription() != null ) {
			
				if( image.getDescription().getMediaFileName() != null ) {
				
					result.put(ImageCompositeReferential.MEDIA_FILENAME, image.getDescription().getMediaFileName());
				}
				
				// The concrete description class name is stored so cursorToObject can build it
				// again by reflection.
				result.put(ImageCompositeReferential.MEDIA_PRESENTATION_TYPE, image.getDescription().getClass().getName());
				
				if( image.targetScreen() != null ) {
					
					result.put(ImageCompositeReferential.TARGETED_SCREEN, image.targetScreen().name());
					
				}
				
				if( image.getDescription().getMimeType() != null ) {
					
					result.put(ImageCompositeReferential.MIME_TYPE, image.getDescription().getMimeType().toString());
					
				}
				
				if( image.getDescription().getTargetedSex() != null ) {
					
					result.put(ImageCompositeReferential.TARGETED_SEX, image.getDescription().getTargetedSex().name());
					
				}
				
				if( image.getDescription().getDescribe() != null ) {
					
					if( image.getDescription().getDescribe().getDescribe() != null ) {
						
						result.put(ImageCompositeReferential.MEDIA_DESCRIPTION, image.getDescription().getDescribe().getDescribe() );
					}
					
					if( image.getDescription().getDescribe().getLabel() != null ) {
						
						result.put(ImageCompositeReferential.MEDIA_DESCRIPTION_LABEL, image.getDescription().getDescribe().getLabel() );
					}
					
					if( image.getDescription().getDescribe().getLanguage() != null ) {
						
						// getISO3Language can throw MissingResourceException for a language with
						// no three-letter code.
						result.put(ImageCompositeReferential.MEDIA_DESCRIPTION_ISO3LANGUAGE, image.getDescription().getDescribe().getLanguage().getISO3Language() );
					}
					
				}
				
				if( image.getRegardingSubject() != null ) {
					
					result.put(SUBJECT, image.getRegardingSubject().getName());
					
				}
			}
			
			// The source is written even when the description is null, but such values lack the
			// required columns.
			if( image.getSource() != null ) {
				
				result.put(ImageCompositeReferential.FILE_SOURCE, image.getSource());
			}
		}
		
		return result;
	}
	
}
