/*
 * Value holder that pairs a section title, given as a string resource id, with the factory for
 * that section's screen.
 */
package com.soldatro.application.player.core.bo;

import com.soldatro.application.player.goal.synthesis.UpdateObjectiveSectionFactory;

public class ContentSection {
	private int titleResourceId;
	private UpdateObjectiveSectionFactory sectionScreenFactory;

	public ContentSection(int titleResourceId,
			UpdateObjectiveSectionFactory sectionScreenFactory)
			throws IllegalArgumentException {
		// Only negative ids fail, so 0 is accepted. The setters used below do no checks, so later
		// calls can store a negative id or a null factory.
		if (titleResourceId < 0)
			throw new IllegalArgumentException(
					"The title resource identifier parameter must be defined !");
		if (sectionScreenFactory == null)
			throw new IllegalArgumentException(
					"The section screen factory parameter must be defined !");
		setSectionTitleResourceId(titleResourceId);
		setSectionScreenFactory(sectionScreenFactory);
	}

	public UpdateObjectiveSectionFactory getSectionScreenFactory() {
		return sectionScreenFactory;
	}

	public int getSectionTitleResourceId() {
		return titleResourceId;
	}

	public void setSectionScreenFactory(
			UpdateObjectiveSectionFactory sectionScreenFactory) {
		this.sectionScreenFactory = sectionScreenFactory;
	}

	public void setSectionTitleResourceId(int titleResourceId) {
		this.titleResourceId = titleResourceId;
	}

}
