/*
 * SAX callbacks that build a TrainingExercisesList from XML and publish it through a static field.
 * An exercises element starts a fresh list, and each musclegroup element registers its label
 * attribute as a group. Each exercise element's text becomes an item label, filed under the
 * enclosing group with its type and isExtended attributes. The group label and type are carried in
 * instance fields between callbacks. So exercise elements must sit inside a musclegroup, and the
 * exercises element must open before any group.
 */
package com.aldebex.soldatro.fitboard.core.utils.exercises;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TrainingExercisesListXMLHandler extends DefaultHandler {

	public static TrainingExercisesList exercicesList = null;

	Boolean currentElement = false;
	StringBuffer currentValue = new StringBuffer();
	int xmlVersion = 0 ;

	Boolean currentMuscleGroup = false;
	String currentMuscleGroupLabel = null;

	String currentExerciceType =null;
	String currentIsExtended = null;

	public static TrainingExercisesList getExercisesList(){
		return exercicesList;
	}

	public TrainingExercisesListXMLHandler() {
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		if(currentElement){
			// Text can arrive in several chunks for one element, so it is appended rather than
			// replaced.
			currentValue.append(new String(ch,start,length));
		}

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		currentElement = false;

		if(localName.equalsIgnoreCase("musclegroup")){
			currentMuscleGroup=false;
			currentMuscleGroupLabel = null;
			currentExerciceType = null;
		}else if(localName.equalsIgnoreCase("exercise")){
			boolean isExtended = false;
			// Any value other than true, in any letter case, or a missing attribute gives false.
			if(currentIsExtended!=null && currentIsExtended.equalsIgnoreCase("true")){
				isExtended = true;
			}
			exercicesList.addExercice(currentMuscleGroupLabel,currentExerciceType,currentValue.toString(),isExtended);
			currentElement = false;
			currentValue = null;
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		if (localName.equals("exercises")) {
			exercicesList = new TrainingExercisesList();
			String value = attributes.getValue("version");
			if (value != null) {
				xmlVersion = Integer.parseInt(value);
			}
		}else if(localName.equalsIgnoreCase("exercise")){
			currentElement=true;
			currentValue = new StringBuffer();
			currentExerciceType = attributes.getValue("type");
			currentIsExtended = attributes.getValue("isExtended");
		}else if(localName.equals("musclegroup")){
			currentMuscleGroup = true;
			currentMuscleGroupLabel = attributes.getValue("label");
			exercicesList.addMuscleGroup(currentMuscleGroupLabel);
		}

	}

}
