package com.soldatro.core.event;

import java.io.Serializable;

/**
 * Refresh one or all catalogs.
 */
public class MediaContentCatalogsRefreshMessage implements Serializable
  {
	private static final long serialVersionUID = 1L;

	/**
	 * Names the catalog to refresh; ALL asks for every catalog.
	 */
	private MediaContentCatalog toRefresh;

	/**
	 * @return the toRefresh
	 */
	public MediaContentCatalog getToRefresh()
	  {
		return this.toRefresh;
	  }

	/**
	 * @param a_toRefresh the toRefresh to set
	 */
	public void setToRefresh(MediaContentCatalog a_toRefresh)
	  {
		this.toRefresh = a_toRefresh;
	  }

	/*
	 * INNER TYPES
	 */
	public enum MediaContentCatalog
	  {
		/**
		 * Constant names are likely serialized by name, so renaming one breaks messages already in
		 * flight.
		 */
		ALL, REFERENTIAL_EQUIPMENT_KINDS, REFERENTIAL_EXERCISES
	  }
  }
