/*
 * Holds the state and tree plumbing shared by media composites: raw source bytes, a presentation
 * description, a target screen size, an optional subject class, and a child list. Subclasses only
 * have to supply iconPreview and imagePreview, which turn the source into bitmaps. Children are
 * added and read by position through add and getChild.
 */
package com.soldatro.core.view.model;

import com.soldatro.core.domain.model.MediaPresentation;
import com.soldatro.core.domain.model.ScreenSize;
import com.soldatro.core.view.MediaComposite;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseMediaComposite implements MediaComposite, Serializable {

	private static final long serialVersionUID = 1L;
	private List<MediaComposite> children;
	private Class<?> regardingSubject;
	private byte [] source;
	private ScreenSize targetScreen;
	private MediaPresentation description;
	public MediaPresentation getDescription() {
		return description;
	}
	public Class<?> getRegardingSubject() { return regardingSubject; }
	
	public void setRegardingSubject(Class<?> regardingSubject) {
		this.regardingSubject = regardingSubject;
	}
	public byte[] getSource() { return source; }
	
	public void setSource(byte[] source) { this.source = source;}



	
	public void add(MediaComposite description) {
		if (description != null) {
			// The list is created on the first non-null add, so a node that never received a child
			// keeps it null; null arguments are dropped without any error.
			if (children == null) { children = new LinkedList<MediaComposite>(); }
			children.add(description);
		}
	}
	public MediaComposite getChild(int idx) {
		// Returns null for a negative index or when nothing was ever added, but an index at or
		// past the child count still throws IndexOutOfBoundsException from the list.
		return idx >= 0 && children != null ?  children.get(idx) : null;
	}
	public void setDescription(MediaPresentation description) {
		this.description = description;
	}
	public ScreenSize targetScreen() {
		return this.targetScreen;
	}

	public void setTargetScreen(ScreenSize targetScreen) {
		this.targetScreen = targetScreen;
	}

}
