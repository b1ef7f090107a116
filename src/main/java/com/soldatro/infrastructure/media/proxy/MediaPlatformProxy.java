package com.soldatro.infrastructure.media.proxy;

import android.content.Context;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.soldatro.core.context.IMediaDataContext;
import com.soldatro.core.context.MediaDataContextFactory;
import com.soldatro.core.domain.model.PersonalConstraintSupported;
import com.soldatro.core.domain.model.ScreenSize;
import com.soldatro.core.domain.model.VideoPresentation;
import com.soldatro.core.domain.model.environment.EquipmentKind;
import com.soldatro.core.domain.model.profiling.AccountRegistrationSuccess;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;
import com.soldatro.core.domain.model.training.Exercise;
import com.soldatro.core.domain.model.training.TrainingSessionDebriefingSuccess;
import com.soldatro.infrastructure.media.IMediaPlatform;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class MediaPlatformProxy implements IMediaPlatform {

	private static final String SUFFIX = "/";

	private IMediaDataContext exercisesRepository;
	private IMediaDataContext equipmentKindsRepository;
	private IMediaDataContext trainingSessionDebriefingSuccessesRepository;
	private IMediaDataContext accountRegistrationSuccessesRepository;
	private IMediaDataContext problemKindsRepository;
	private IMediaDataContext personsRepository;

	private HubConfiguration config;
	private Context context;

	public MediaPlatformProxy(Context context) throws IllegalArgumentException {

		super();

		if (context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		this.context = context;
		this.config = new HubConfiguration(this.context);
		this.initRepositories();
	}

	/**
	 * Adapts the parent directory of the given targeted class
	 * 
	 * @param entityClazz The targed class
	 * 
	 * @return The associated repository object
	 */
	private IMediaDataContext adaptedTo(Class<?> entityClazz) { // entityClazz considered a subclass of the given class of
																// type definition

		IMediaDataContext _repository = null;

		// The last matching type wins
		if (EquipmentKind.class.isAssignableFrom(entityClazz))
			_repository = equipmentKindsRepository;
		if (Exercise.class.isAssignableFrom(entityClazz))
			_repository = exercisesRepository;
		if (TrainingSessionDebriefingSuccess.class.isAssignableFrom(entityClazz))
			_repository = trainingSessionDebriefingSuccessesRepository;
		if (AccountRegistrationSuccess.class.isAssignableFrom(entityClazz))
			_repository = accountRegistrationSuccessesRepository;
		if (Person.class.isAssignableFrom(entityClazz))
			_repository = personsRepository;
		if (ProblemKind.class.isAssignableFrom(entityClazz) || PersonalConstraintSupported.class.isAssignableFrom(entityClazz))
			_repository = problemKindsRepository;

		// Null when the class matches none of the managed types; callers treat that as no media
		// location.
		return _repository;
	}

	/**
	 * Initializing of mediacontexts for managed multimedia environments projection
	 */
	private void initRepositories() {

		this.equipmentKindsRepository = MediaDataContextFactory.equipmentKindsManaged();
		this.exercisesRepository = MediaDataContextFactory.exercisesManaged();
		this.trainingSessionDebriefingSuccessesRepository = MediaDataContextFactory.trainingSessionDebriefingSuccessManaged();
		this.accountRegistrationSuccessesRepository = MediaDataContextFactory.accountRegistrationSuccessManaged();
		this.personsRepository = MediaDataContextFactory.personsManaged();
		this.problemKindsRepository = MediaDataContextFactory.problemKindsManaged();
	}

	/**
	 * Returns image file
	 * 
	 * @param entityClazz The class type reference of business entity
	 * @param screenSize Targeted screen size
	 * @param filename File name
	 * 
	 * @throws IllegalArgumentException is raised while an error is happened
	 * 
	 * @return The associated byte array image else null
	 */
	@Override
	public byte[] getImageByteArray(Class<?> entityClazz, ScreenSize screenSize, String filename) throws Exception {

		byte[] imageContents = null;

		// Null class, null or empty file name, or an unresolvable base path all yield null instead
		// of an exception; network and URL failures are thrown.
		if (entityClazz != null && filename != null && !filename.equals("")) {
			String baseUrlImage = this.getMediaContentsBasePath(entityClazz, screenSize);
			if (baseUrlImage != null) {
				// For example a base path "B/space/folder" and file "a.png" give
				// "B/space/folder/a.png".
				String imageURL = new StringBuffer().append(baseUrlImage).append(SUFFIX).append(filename).toString();
				URL url = new URL(imageURL);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection(); // Open connection
				connection.setDoInput(true);
				// Both timeouts are 30 000 ms, 30 seconds each for connecting and for reading.
				connection.setConnectTimeout(30 * 1000); // Set the socket timeout in milliseconds
				connection.setReadTimeout(30 * 1000); // Set read timeout to connection
				connection.setInstanceFollowRedirects(true);
				connection.connect(); // Start connection
				// The stream and connection are not closed here.
				InputStream inputStream = connection.getInputStream(); // Read the data from the connection
				imageContents = IOUtils.toByteArray(inputStream); // map input stream to byte array output
			}
		}
		return imageContents; // Return the image bytes contents
	}

	/**
	 * Returns URL of remote repository with the given entity type name as the application could reach the media contents of the associated business
	 * objects
	 * 
	 * @param entityClazz The class type reference of business entity
	 * @param screenSize Targeted screen size mapping
	 * 
	 * @return Remote repository URL path else null
	 */
	@Override
	public String getMediaContentsBasePath(Class<?> entityClazz, ScreenSize screenSize) {

		String _mediaStorageURL = null;

		if (entityClazz != null) {
			StringBuffer _mediaStorageURLBuffer = new StringBuffer();

			// Video types bypass the repository mapping and use the video base URL alone, with no
			// space or screen size folder.
			if (VideoPresentation.class.isAssignableFrom(entityClazz)) { // entityClazz considered a subclass of the
																			// given class of type definition
				_mediaStorageURL = _mediaStorageURLBuffer.append(this.config.getVideoStorageBaseURL()).toString();
			} else {

				IMediaDataContext _repository = adaptedTo(entityClazz);

				if (_repository != null) {
					// Layout is media base, "/", environment space name, "/", then the screen size
					// folder; with a null screenSize the URL ends in the trailing "/".
					_mediaStorageURLBuffer.append(this.config.getMediaStorageBaseURL());
					_mediaStorageURLBuffer.append(SUFFIX);
					_mediaStorageURLBuffer.append(_repository.spaceName(this.config.getEnvironmentName()));
					_mediaStorageURLBuffer.append(SUFFIX);
					if (screenSize != null) {
						_mediaStorageURLBuffer.append(_repository.getFolderName(screenSize));
					}
					_mediaStorageURL = _mediaStorageURLBuffer.toString();
				}
			}
		}
		return _mediaStorageURL;
	}
}
