package com.soldatro.infrastructure.collaboration.service;

import android.content.Context;

import com.firebase.client.DataSnapshot;
import com.soldatro.core.domain.model.ScreenSize;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;
import com.soldatro.core.utils.ScreenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper for type resolution of collaboration data and storage bucket names.
 *
 */
public class CollaborationDataTypeHelper {
	
	/**
	 * Cache for bucket name configuration value
	 */
	private Map<String, String> bucketNames;
	
	/**
	 * Helper used for resolve place index on external system side
	 */
	public CollaborationDataTypeHelper() {
		super();
		initBucketFolderNames();
	}

	/**
	 * Resolution of value object type to store contents
	 * 
	 * @param dataSnapshot source of contents to analyse
	 * @return Class under corresponding type
	 */
	public static Class<?> classFromTypeName(DataSnapshot dataSnapshot) {
		
		if (dataSnapshot == null) return null;
		
		Class<?> classType = null;
		
		// The raw value is read as a map. A node whose value is not a map throws
		// ClassCastException here, and the notification helper swallows it.
		HashMap<String, Object> snapshot = (HashMap<String, Object>) dataSnapshot.getValue(true);
		
		String type = (String) snapshot.get("type");
		
		// Types match on simple class names, so only "Task" and "TrainingGoal" resolve. A missing
		// or other type yields null.
		if (Task.class.getSimpleName().equals(type)) {
			classType = Task.class;
		}
		
		if (TrainingGoal.class.getSimpleName().equals(type)) {
			classType = TrainingGoal.class;
		}
		
		return classType;
	}
	
	/**
	 * Map entity simple names to their storage folders
	 */
	private void initBucketFolderNames()  {
		 bucketNames = new HashMap<>();

		// Only ProblemKind has a folder, so storageBucket returns null for any other class.
		bucketNames.put(ProblemKind.class.getSimpleName(),  "images/problemkinds");
		
	}
	
	/**
	 * Bucket directory with corresponding regard to hinted image resolution and density defined by context
	 * 
	 * @param clazz target image type repository namespace
	 * @param context context for determine resources aspects
	 * @return initialized storage bucket value
	 */
	public String storageBucket(Class<?> clazz, Context context) {
		String bucket = null;
		StringBuffer buffer = new StringBuffer();
		if (clazz != null) {
			String cleanedEntityName = clazz.getSimpleName();
	
			String bucketName = bucketNames.get(cleanedEntityName);
			if (bucketName != null) {
	  
				ScreenSize currentDensitySize = null;
				String roadMap = null;
				if (context != null)  {
					currentDensitySize = ScreenHelper.getCurrentDensitySize(context.getResources());
					if (currentDensitySize == null) {
						// The enum name is lowercased with the configured locale. With no detected
						// density NORMAL is used, giving for example "images/problemkinds/normal".
						roadMap = ScreenSize.NORMAL.name().toLowerCase(context.getResources().getConfiguration().locale);
					} else {
						roadMap = currentDensitySize.name().toLowerCase(context.getResources().getConfiguration().locale);
					}
				}
				buffer.append(bucketName);
				
				if (roadMap != null) {
					buffer.append("/");
					buffer.append(roadMap);
				}
			}
		}
		// A null context gives just the base folder. A null or unmapped class gives null rather
		// than an empty string.
		bucket = buffer.length() > 0 ? buffer.toString() : bucket;
		return bucket;
	}
	
}
