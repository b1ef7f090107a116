package com.aldebex.soldatro.fitboard.core.utils.exercises;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * class permitting to handle the list of extended training exercises static
 * resources.
 * 
 * 
 */
public class TrainingExercisesExtendedListXMLUpdater {

	/**
	 * XML file reference object
	 */
	private File file = null;

	/**
	 * Constructor of this class define in private scope because we use the
	 * singleton pattern for handle this class
	 * 
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	private TrainingExercisesExtendedListXMLUpdater(Context context, Locale locale) throws ParserConfigurationException,
			SAXException, IOException {
		// The locale parameter is not read here; the file name comes from the static
		// mCurrentLocale, which getInstance sets before calling.
		if (context == null) {
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		this.context = context;

		// Parsing of XMLFile
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		// Gives one file per language, training_exercices_list_extended_<lang>.xml, in the app's
		// private files directory.
		String fileName = exerciseExtendedXMLName + "_" + mCurrentLocale.getLanguage() + XMLExtension;
		file = new File(this.context.getFilesDir(), fileName);

		// Parsing throws IOException if the file has not yet been copied, so
		// TrainingExercisesHelper creates it first.
		doc = builder.parse(file);
	}

	/**
	 * Object containing the whole XML structure
	 */
	private Document doc = null;

	/**
	 * Instance of this singleton pattern
	 */
	private static TrainingExercisesExtendedListXMLUpdater instance;

	/**
	 * Object application Context use to load the XML
	 */
	private Context context;

	/**
	 * Local language use for the extended XML file, if we change the settings
	 * and we need to load a place holder for it.
	 */
	private static Locale mCurrentLocale;

	/**
	 * Constant name of the exercise extended XML file
	 */
	private final String exerciseExtendedXMLName = "training_exercices_list_extended";

	/**
	 * Constant extension of the XML file
	 */
	private final String XMLExtension = ".xml";

	/**
	 * Method usde to instantiate this class use as Singleton pattern
	 * 
	 * @return {@link TrainingExercisesExtendedListXMLUpdater}
	 */
	public static TrainingExercisesExtendedListXMLUpdater getInstance(Context context, Locale locale)
			throws IllegalArgumentException {
		// A change of locale drops the cached instance so the other language's file is loaded.
		if (mCurrentLocale != null) {
			if (!mCurrentLocale.equals(locale)) {
				mCurrentLocale = locale;
				instance = null;
			}
		} else {
			mCurrentLocale = locale;
		}

		if (instance == null) {
			try {
				// On any parse or configuration failure getInstance returns null, and callers have
				// to handle a null updater.
				instance = new TrainingExercisesExtendedListXMLUpdater(context, mCurrentLocale);
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
				instance = null;
			} catch (SAXException e) {
				e.printStackTrace();
				instance = null;
			} catch (IOException e) {
				e.printStackTrace();
				instance = null;
			}
		}
		return instance;
	}

	/**
	 * Save the XML file
	 * 
	 * @throws Exception
	 */
	private void saveXMLFile() throws Exception {

		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);
		DOMSource source = new DOMSource(doc);
		transformer.transform(source, result);
		String xmlString = writer.toString();

		// getBytes uses the platform default charset, which must agree with the encoding the
		// transformer declares in the XML.
		byte[] buf = xmlString.getBytes();

		// The whole document is rewritten on every save; if an exception is thrown before close,
		// the stream is left open.
		OutputStream out = new FileOutputStream(file);
		for (int i = 0; i < buf.length; i++) {
			out.write(buf[i]);
		}
		out.close();
	}

	/**
	 * @param label
	 *            of the category to add for xml
	 */
	public void addCategory(String label) throws Exception {

		// A null or empty label adds no node, but the file is still saved.
		if (label != null && label.length() > 0) {

			// we create the tag corresponding of the muscle group
			// category and append it to the root node
			Element rootNode = doc.getDocumentElement();
			Element muscleGroupTag = doc.createElement("musclegroup");
			muscleGroupTag.setAttribute("label", label);
			rootNode.appendChild(muscleGroupTag);
		}

		this.saveXMLFile();
	}

	/**
	 * @param exercise
	 *            : the exercise to add to the XML
	 */
	public void addExercice(ExerciseItem exercise) throws Exception {

		if (exercise != null) {
			// first, we create the tag corresponding of the exercise add

			Element rootNode = doc.getDocumentElement();
			NodeList elementList = rootNode.getElementsByTagName("musclegroup");
			Element firstLevelNode = null;

			for (int i = 0; i < elementList.getLength(); i++) {
				Element item = (Element) elementList.item(i);

				// The muscle group is matched case-insensitively; with a null muscle group nothing
				// matches and a new node is created.
				if (item.hasAttribute("label")
						&& item.getAttribute("label").equalsIgnoreCase(exercise.getMuscleGroup())) {
					firstLevelNode = item;
					break;
				}
			}

			if (firstLevelNode == null) {
				// the first level node was not found so we add it
				firstLevelNode = doc.createElement("musclegroup");
				firstLevelNode.setAttribute("label", exercise.getMuscleGroup());
				rootNode.appendChild(firstLevelNode);
			}

			Element secondLevelNode = doc.createElement("exercise");
			// Every exercise added through this path is marked as extended.
			secondLevelNode.setAttribute("isExtended", "true");
			// A null type writes no type attribute, so deleteExercice cannot match that node
			// later.
			if (exercise.getType() != null && exercise.getType().equals(ExerciseType.SERIE)) {
				secondLevelNode.setAttribute("type", "serie");
			} else if (exercise.getType() != null && exercise.getType().equals(ExerciseType.DURATION)) {
				secondLevelNode.setAttribute("type", "duration");
			} else if (exercise.getType() != null && exercise.getType().equals(ExerciseType.STRETCHING)) {
				secondLevelNode.setAttribute("type", "stretching");
			}
			secondLevelNode.setTextContent(exercise.getLabel());
			firstLevelNode.appendChild(secondLevelNode);
		}

		this.saveXMLFile();
	}

	/**
	 * @param muscleGroup
	 *            : delete the category which corresponding to this muscle group
	 *            in the XML
	 */
	public void deleteCategory(String muscleGroup) throws Exception {
		if (muscleGroup != null && muscleGroup.length() > 0) {
			Element rootNode = doc.getDocumentElement();
			NodeList elements = rootNode.getElementsByTagName("musclegroup");

			// Removing a node from a live NodeList shifts the later items, so the element right
			// after a match is skipped; only the first of two adjacent duplicate labels is
			// deleted.
			for (int i = 0; i < elements.getLength(); i++) {
				Element nodeValue = (Element) elements.item(i);
				if (nodeValue.hasAttribute("label") && nodeValue.getAttribute("label").equalsIgnoreCase(muscleGroup)) {
					Node one = elements.item(i);
					Node parentOne = one.getParentNode();
					parentOne.removeChild(elements.item(i));
				}
			}
		}

		saveXMLFile();
	}

	/**
	 * @param exercise
	 *            : the exercise item to delete from the exercises tree
	 */
	public void deleteExercice(ExerciseItem exercise) throws Exception {

		if (exercise != null) {
			Element rootNode = doc.getDocumentElement();
			NodeList firstLevel = rootNode.getElementsByTagName("musclegroup");
			Element key = null;

			for (int i = 0; i < firstLevel.getLength(); i++) {
				Element itemFirst = (Element) firstLevel.item(i);

				if (itemFirst.hasAttribute("label")
						&& itemFirst.getAttribute("label").equalsIgnoreCase(exercise.getMuscleGroup())) {
					key = itemFirst;
					break;
				}
			}

			if (key != null) {
				// we found the key so we search the exercice to delete from
				// here
				NodeList keyChildren = key.getChildNodes();
				if (keyChildren != null && keyChildren.getLength() > 0) {

					for (int i = 0; i < keyChildren.getLength(); i++) {
						// Only Element children are examined; whitespace text nodes
						// between tags are skipped.
						if (!(keyChildren.item(i) instanceof Element)) {
							continue;
						}
						Element itemFirst = (Element) keyChildren.item(i);

						String type = "";

						if (exercise.getType() != null && exercise.getType().equals(ExerciseType.SERIE)) {
							type = "serie";
						} else if (exercise.getType() != null && exercise.getType().equals(ExerciseType.DURATION)) {
							type = "duration";
						} else if (exercise.getType() != null && exercise.getType().equals(ExerciseType.STRETCHING)) {
							type = "stretching";
						}

						// An exercise is identified by type and text, both case-insensitive; only
						// the first match is removed.
						if (itemFirst.hasAttribute("type") && itemFirst.getAttribute("type").equalsIgnoreCase(type)
								&& itemFirst.getTextContent().equalsIgnoreCase(exercise.getLabel())) {
							// we found the good exercice to remove

							key.removeChild(itemFirst);
							break;
						}
					}
				}
			}
		}
		this.saveXMLFile();
	}
}
