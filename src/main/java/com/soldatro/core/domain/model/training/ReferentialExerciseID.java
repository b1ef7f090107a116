package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * ID de mouvement unique sur le référentiel et correspondant à une propriété du fichier i18n de libellés/commentaire standardisés.
 * 
 * Ne pas mettre d'espaces ou des caractères spéciaux autres que '-', '.' ou '_'. Tout autre caractère non alphanumérique nécessite un changement de nom de la propriété dans le fichier i18n.
 *
 */
public enum ReferentialExerciseID implements Comparable<ReferentialExerciseID> {
	
	/**
	 * Each string must match a key in the i18n property file, so renaming one needs the matching
	 * change there; constant names and strings may differ, for example SQUAT_RUFFIER_TEST maps to
	 * "squat.ruffier".
	 */
	SHEATHING_COSTAL_OUTSTRETCHEDARM("sheathing.costal.outstretchedarm"), 
	SHEATHING_LATERAL_FOREARM("sheathing.lateral.forearm"), 
	SHEATHING_LUMBAR("sheathing.lumbar"), 
	SHEATHING_VENTRAL_FOREARM("sheathing.ventral.forearm"),
	EXTENSION_LEG_ON_FLOOR("extension.leg.onfloor"),
	STRETCH_ABDOMINAL("stretch.abdominal"),
	STRETCH_ARM_TRICEPS("stretch.arm.triceps"),
	STRETCH_LEGS_QUADRICEPS("stretch.legs.quadriceps"),
	STRETCH_LEGS_PSOAS("stretch.legs.psoas"),
	STRETCH_LEGS_CALF("stretch.legs.calf"),
	STRETCH_LEGS_HAMSTRINGS("stretch.legs.hamstrings"),
	STRETCH_LEGS_HAMSTRINGS_STANDING("stretch.legs.hamstrings.standing"),
	STRETCH_BACK("stretch.back"),
	STRETCH_CERVICAL("stretch.cervical"),
	STRETCH_SHOULDER("stretch.shoulder"),
	STRETCH_BICEPS("stretch.biceps"),
	STRETCH_BACK_HOLLOW_ROUND("stretch.back.hollowround"),
	ROWING("rowing"),
	BIKING_STATIC("biking.static"),
	BIKING_ELLIPTICAL("biking.elliptical"),
	BIKING_GROUP("biking.group"),
	RUNNING_STATIC("running.static"),
	RAISEDBASIN("raisedbasin"),
	RAISEDBASIN_BALL("raisedbasin.ball"),
	LUNGES("lunges"),
	ABDUCTORS("abductors"),
	ADDUCTORS("adductors"),
	BUTTOCKS_EXTENSION_SIMULTANEOUS_TOMACHINE("buttocks.extension.simultaneous.tomachine"),
	PUSHUP_INCLINE("pushup.incline"), 
	PUSHUP_DECLINE("pushup.decline"), 
	PUSHUP_RECUMBENT("pushup.recumbent"), 
	PUSHUP_RECUMBENT_DUMBBELLS("pushup.recumbent.dumbbells"), 
	PUSHUP_RECUMBENT_TIGHTGRIP("pushup.recumbent.tightgrip"),
	PUMP("pump"),
	WALKING("walking"),
	SQUAT_RUFFIER_TEST("squat.ruffier"),
	SQUAT_WALL("squat.wall"),
	BALANCE_STATIC_STRAIGHT_ONELEG("balance.static.straight.oneleg");
	
	/**
	 * Not final, but only the constructor sets it.
	 */
	private String idPropertyName;
	
	private ReferentialExerciseID(String idPropertyName) {
		this.idPropertyName = idPropertyName; 
	}
	
	/**
	 * Hidden from JSON, so the enum serializes by constant name, not by property name.
	 */
	@JsonIgnore
	public String getIdPropertyName() {
		return idPropertyName;
	}
	
}
