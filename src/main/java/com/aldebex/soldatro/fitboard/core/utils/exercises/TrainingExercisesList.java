/*
 * Keeps exercises grouped by muscle group, in a table from group name to a list of items plus a
 * separate ordered list of group names. Items come in one at a time, as built items or from raw
 * fields, or as whole lists. Groups are removed only once their list is empty. Lookups by label or
 * group name ignore case, but the table is keyed by exact strings. Only addExercices and
 * addMuscleGroup write to the name list, so a group created through either addExercice overload is
 * in the table but is not found by existMuscleGroup.
 */
package com.aldebex.soldatro.fitboard.core.utils.exercises;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

public class TrainingExercisesList {

	private ArrayList<String> muscleGroup = new ArrayList<String>();

	/**
	 * Hashtable rejects null keys, so any add or lookup with a null muscle group throws
	 * NullPointerException.
	 */
	private Hashtable<String,ArrayList<ExerciseItem>> exercices = new Hashtable<String,ArrayList<ExerciseItem>>();
	
	
	
	public void addExercice(ExerciseItem exercice){
		if(exercice != null){
			if(exercices.containsKey(exercice.getMuscleGroup())){
				exercices.get(exercice.getMuscleGroup()).add(exercice);
			}else{
				ArrayList<ExerciseItem> list = new ArrayList<ExerciseItem>();
				list.add(exercice);
				exercices.put(exercice.getMuscleGroup(), list);
			}
		}
	}

	public void addExercice(String muscleGroup,String type,String label,boolean isExtended){
		ExerciseItem exercice = new ExerciseItem();
		exercice.setMuscleGroup(muscleGroup);
		exercice.setLabel(label);
		exercice.setExtended(isExtended);
		exercice.setType(ExerciseTypeHelper.getType(type));
		if(exercices.containsKey(muscleGroup)){
			exercices.get(muscleGroup).add(exercice);
		}else{
			ArrayList<ExerciseItem> list = new ArrayList<ExerciseItem>();
			list.add(exercice);
			exercices.put(muscleGroup, list);
		}
	}

	public void addExercices(String muscleGroup,ArrayList<ExerciseItem> lst){
		if(exercices.containsKey(muscleGroup)){
			exercices.get(muscleGroup).addAll(lst);
		}else{
			// The caller's list becomes the stored list itself, so later changes the caller makes
			// to it show up here.
			this.muscleGroup.add(muscleGroup);
			exercices.put(muscleGroup, lst);
		}
	}

	public void addMuscleGroup(String muscleGroup){
		if(!this.muscleGroup.contains(muscleGroup)){
			this.muscleGroup.add(muscleGroup);
			exercices.put(muscleGroup, new ArrayList<ExerciseItem>());
		}
	}
	
	public void deleteExercice(ExerciseItem exercice){
		if(exercice != null){
			if(exercices.containsKey(exercice.getMuscleGroup())){
				exercices.get(exercice.getMuscleGroup()).remove(exercice);
			}
		}
	}
	
	public void deleteMuscleGroup(String muscleGroup){
		if(exercices.containsKey(muscleGroup)){
			// A group that still holds items is left in place, and an unknown group is skipped.
			if(isMuscleGroupEmpty(muscleGroup)){
				this.muscleGroup.remove(muscleGroup);
				exercices.remove(muscleGroup);
			}
		}

	}
	
	
	public boolean existExercice(ExerciseItem exercice){
		boolean exists = false;
		if(exercice != null){
			Collection<ArrayList<ExerciseItem>> list = exercices.values();
			Iterator<ArrayList<ExerciseItem>> iterList = list.iterator();
			while(iterList.hasNext() ){
				Iterator<ExerciseItem> iter = iterList.next().iterator();
				while(iter.hasNext()){
					ExerciseItem item = iter.next();
					// Matching is by label only, ignoring case, across every group; the break
					// leaves just the inner loop, and the flag stays true.
					if(item.getLabel().equalsIgnoreCase(exercice.getLabel())){
						exists = true;
						break;
					}
				}

			}

		}
		return exists;
	}

	public boolean existMuscleGroup(String muscleGroup){
		boolean exists = false;
		
		for(String current : this.muscleGroup){
			// The argument is the receiver of equalsIgnoreCase, so a null name throws instead of
			// returning false.
			if(muscleGroup.equalsIgnoreCase(current)){
				exists = true;
				break;
			}
		}
		
		return exists;
	}
	

	
	public Hashtable<String, ArrayList<ExerciseItem>> getExercices() {
		return exercices;
	}



	public ArrayList<String> getMuscleGroup() {
		return muscleGroup;
	}

	public boolean isMuscleGroupEmpty(String muscleGroup){
		boolean isEmpty = false;
		// Returns false, not true, for a group that is not in the table.
		if(exercices.containsKey(muscleGroup) ){
			if(exercices.get(muscleGroup)!=null){
				isEmpty = exercices.get(muscleGroup).isEmpty();
			}
		}
		return isEmpty;
	}

	public void setExercices(
			Hashtable<String, ArrayList<ExerciseItem>> exercices) {
		this.exercices = exercices;
	}

	public void setMuscleGroup(ArrayList<String> muscleGroup) {
		this.muscleGroup = muscleGroup;
	}


}
