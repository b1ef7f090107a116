package com.soldatro.core.event;

/**
 * A header (name and value) added to the messages sent to the hub.
 */
public class MessageHeader
  {
	/**
	 * Name of the header holding the id of the process story a message belongs to.
	 */
	public final static String STORY_HEADER_NAME = "story";

	private final String name;

	/**
	 * Any object is accepted and its type is not checked.
	 */
	private final Object value;

	public MessageHeader(String name, Object value)
	  {
		this.name = name;
		this.value = value;
	  }

	/**
	 * Builds the header naming the story of a message.
	 * @param storyId the id of the story (e.g. "mpp1.1.3").
	 * @return the story header.
	 */
	public static MessageHeader getStoryHeader(String storyId)
	  {
		// The story id is not checked, so a null id gives a header with a null value.
		return new MessageHeader(STORY_HEADER_NAME, storyId);
	  }

	public String getName()
	  {
		return name;
	  }

	public Object getValue()
	  {
		return value;
	  }
  }
