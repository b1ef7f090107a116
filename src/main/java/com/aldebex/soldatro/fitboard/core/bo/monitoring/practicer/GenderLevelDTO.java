/*
 * Abstract gender value whose identity is one int level: subclasses set it in their constructors
 * and supply display resource ids, and equals and toString use only that level.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer;

import java.io.Serializable;

public abstract class GenderLevelDTO implements Serializable {
	private int level;
	private static final long serialVersionUID = 1L;

	public GenderLevelDTO() {
		super();
		level = 0;
	}

	@Override
	public boolean equals(Object o) {
		// Same reference is equal; another GenderLevelDTO is equal only with the same level; null
		// and other types are unequal.
		boolean result = true;
		if (o != this) {
			if (o instanceof GenderLevelDTO) {
				int otherLevel = ((GenderLevelDTO) o).getLevel();
				
				if (otherLevel != getLevel()) {
					result = false;
				}
			} else {
				result = false;
			}
		}
		return result;
	}

	public int getLevel() {
		return level;
	}

	public abstract int getResourceIconId();
	
	public abstract int getResourceLabelId();
	
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public String toString() {
		return Integer.toString(getLevel());
	}
}
