package com.aldebex.soldatro.fitboard.core.utils.exercises;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Helper class pemitting to handle all the training exercises functionality for
 * building list or reference values.
 * 
 * 
 */
public class TrainingExercisesHelper {

	/**
	 * Default buffer use to copy the extended list manufactured XML file
	 * {@link #XMLExtension}
	 */
	private static final int DEFAULT_BUFFER_SIZE = 1024;

	/**
	 * Constant extension of the XML file
	 */
	private final String XMLExtension = ".xml";

	/**
	 * Exercise extended XML name prefix that corresponding of the list of
	 * exercises manufacturated by the user of the application
	 */
	private final String exerciseExtendedXMLName = "training_exercices_list_extended";

	/**
	 * copy bytes from an InputStream to an OutputStream
	 * 
	 * @param input
	 *            the InputStream to read from
	 * @param output
	 *            the OutputStream to write to
	 * @param bufferSize
	 *            the size of the copy buffer
	 * @throws NullPointerException
	 *             if the input or output is null
	 * @throws IOException
	 *             if an I/O error occurs
	 */
	public static void copy(InputStream input, OutputStream output, int bufferSize) throws IOException {
		byte[] buffer = new byte[bufferSize];
		int n = 0;
		// read returns -1 only at end of stream; a return of 0 writes nothing and the loop
		// continues.
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
		}
	}

	/**
	 * Copy static XML file
	 */
	private void copyExtendedStaticResources(String fileName) throws IOException {
		// Sets up the per-language file once: an existing language-free file is renamed to it,
		// otherwise the bundled default is copied.
		File file = new File(context.getFilesDir(), fileName);
		if (file != null && !file.exists()) {

			File oldFile = new File(context.getFilesDir(), exerciseExtendedXMLName + XMLExtension);
			if (oldFile != null && oldFile.exists()) {
				// we rename the old extended file name to the new one
				oldFile.renameTo(file);
			} else {
				TrainingExercisesHelper.copyURLToFile(getClass().getClassLoader().getResource(
						"res/raw/training_exercices_list_extended.xml"), file);
			}
		}
	}

	/**
	 * Locale of the currently loaded training exercices list.
	 */
	private static Locale currentLocale;

	/**
	 * Copies a URL to a specified file
	 */
	private static void copyURLToFile(URL source, File destination) throws IOException {
		if (destination.getParentFile() != null && !destination.getParentFile().exists()) {
			destination.getParentFile().mkdirs();
		}

		if (destination.exists() && destination.canWrite() == false) {
			String message = "Unable to open file " + destination + " for writing.";
			throw new IOException(message);
		}

		int bufferSize = DEFAULT_BUFFER_SIZE;
		InputStream input = null;
		OutputStream output = null;
		try {
			input = source.openStream();
			output = new FileOutputStream(destination);
			copy(input, output, bufferSize);
		} finally {
			// If openStream or the FileOutputStream constructor throws, input or output is still
			// null here and close throws NullPointerException, which hides the first exception.
			input.close();
			output.close();
		}
	}

	/**
	 * Object application Context use to load the XML
	 */
	private Context context;

	/**
	 * Singleton pattern instance
	 */
	private static TrainingExercisesHelper instance;

	/**
	 * Extended training exercise list using for manufacturated exercise added
	 * by the user
	 */
	private static TrainingExercisesExtendedListXMLUpdater extended;

	/**
	 * Loaded list of training exercises
	 */
	private static TrainingExercisesList exercisesList;

	/**
	 * Private constructor
	 * 
	 * @param context
	 *            : {@link Context}
	 */
	private TrainingExercisesHelper(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		this.context = context;
		// The extended updater is built for the configuration locale; getTrainingExercisesList
		// rebuilds it later for currentLocale.
		extended = TrainingExercisesExtendedListXMLUpdater.getInstance(context,
				context.getResources().getConfiguration().locale);
	}

	/**
	 * Return the helper handling the list of all exercises use to define all
	 * trainings for all users.
	 * 
	 * @param context
	 *            : {@link Context}
	 * @return {@link TrainingExercisesHelper}
	 * @throws IllegalArgumentException
	 *             : if the {@link Context} is not defined the singleton
	 *             instance cannot be instantiate !
	 */
	public static TrainingExercisesHelper getInstance(Context context) throws IllegalArgumentException {

		// The context passed on the first call is the one the singleton keeps; later contexts only
		// affect the locale check.
		if (instance == null) {
			instance = new TrainingExercisesHelper(context);
		}
		if (currentLocale == null) {
			currentLocale = context.getResources().getConfiguration().locale;
		}
		// A locale change clears the cached list so the next getTrainingExercisesList reloads both
		// files in the new language.
		if (!currentLocale.equals(context.getResources().getConfiguration().locale) && exercisesList != null) {
			exercisesList = null;
			currentLocale = context.getResources().getConfiguration().locale;
		}

		return instance;
	}

	/**
	 * Merge the list exercises in parameter with the main list
	 * 
	 * @param list
	 *            {@link TrainingExercisesList}
	 */
	private void mergeExercicesList(TrainingExercisesList list) {
		if (list != null) {
			Hashtable<String, ArrayList<ExerciseItem>> exercices = list.getExercices();
			Enumeration<String> en = exercices.keys();

			while (en.hasMoreElements()) {
				String each = en.nextElement();

				// The list is fetched on every key; it is already loaded at this point because
				// this runs from inside getTrainingExercisesList.
				TrainingExercisesList elementList = this.getTrainingExercisesList();
				if (elementList != null) {
					elementList.addExercices(each, exercices.get(each));
				}
			}
		}
	}

	/**
	 * Add a category to the list of reference training exercises
	 * 
	 * @param category
	 *            : {@link String}
	 * @return true if category is added.
	 */
	public boolean addCategory(String category) {
		boolean isCategoryAdded = true;

		try {
			// The file is written first and then the in-memory list is updated; if the file write
			// throws, memory is left unchanged and the method returns false.
			if (extended != null) {
				extended.addCategory(category);
			}
			TrainingExercisesList list = this.getTrainingExercisesList();

			if (list != null) {
				list.addMuscleGroup(category);
			}

		} catch (Exception e) {
			e.printStackTrace();
			isCategoryAdded = false;
		}

		return isCategoryAdded;
	}

	/**
	 * Add an exercise item to this reference list
	 * 
	 * @param item
	 *            : {@link ExerciseItem}
	 * @return true if exercise is added.
	 */
	public boolean addExercise(ExerciseItem item) {
		boolean isExerciseAdded = true;

		try {
			if (extended != null) {
				extended.addExercice(item);
			}
			TrainingExercisesList list = this.getTrainingExercisesList();

			if (list != null) {
				list.addExercice(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			isExerciseAdded = false;
		}

		return isExerciseAdded;
	}

	/**
	 * Delete a category to the list of reference training exercises
	 * 
	 * @param category
	 *            : {@link String}
	 * @return true if category is deleted.
	 */
	public boolean deleteCategory(String category) {
		boolean isCategoryDeleted = true;

		try {
			if (extended != null) {
				extended.deleteCategory(category);
			}
			TrainingExercisesList list = this.getTrainingExercisesList();

			if (list != null) {
				list.deleteMuscleGroup(category);
			}

		} catch (Exception e) {
			e.printStackTrace();
			isCategoryDeleted = false;
		}

		return isCategoryDeleted;
	}

	/**
	 * Delete an exercise item to this reference list
	 * 
	 * @param item
	 *            : {@link ExerciseItem}
	 * @return true if exercise is deleted.
	 */
	public boolean deleteExercise(ExerciseItem item) {
		boolean isExerciseDeleted = true;

		try {
			if (extended != null) {
				extended.deleteExercice(item);
			}
			TrainingExercisesList list = this.getTrainingExercisesList();

			if (list != null) {
				list.deleteExercice(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			isExerciseDeleted = false;
		}

		return isExerciseDeleted;
	}

	/**
	 * Get a reference to the training exercices list for construction purpose.
	 */
	public TrainingExercisesList getTrainingExercisesList() {
		if (exercisesList == null) {
			try {
				// currentLocale must already be set by getInstance; otherwise this throws
				// NullPointerException, which is caught below and leaves the list null.
				String fileName = exerciseExtendedXMLName + "_" + currentLocale.getLanguage() + XMLExtension;
				this.copyExtendedStaticResources(fileName);

				// instantiate the helper for manipulating the extended XML file
				extended = TrainingExercisesExtendedListXMLUpdater.getInstance(context, currentLocale);

				// Parsing of XML exercise list.
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();

				// Retrieve the input stream for the raw files
				InputStream ins = context.getResources().openRawResource(R.raw.training_exercices_list);
				xr.setContentHandler(new TrainingExercisesListXMLHandler());
				xr.parse(new InputSource(ins));
				// The handler exposes its result through a static getter, so it must be read
				// before the handler is replaced for the second parse.
				exercisesList = TrainingExercisesListXMLHandler.getExercisesList();

				// parsing of the extended list of exercises
				File file = new File(context.getFilesDir(), fileName);

				xr.setContentHandler(new TrainingExercisesListXMLHandler());
				xr.parse(new InputSource(new FileInputStream(file)));
				// Entries from the extended file are merged into the list built from the bundled
				// raw resource.
				this.mergeExercicesList(TrainingExercisesListXMLHandler.getExercisesList());

			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				// Parse failures are only logged, and the method can return null or a partly
				// merged list.
				System.out.println("XML Parsing Exception = " + e);
			}

		}

		return exercisesList;
	}

	/**
	 * Return true if the category contains no exercises
	 */
	public boolean isCategoryEmpty(String categoryLabel) {
		// Throws NullPointerException if getTrainingExercisesList has not yet loaded the list.
		return exercisesList.isMuscleGroupEmpty(categoryLabel);
	}
}
