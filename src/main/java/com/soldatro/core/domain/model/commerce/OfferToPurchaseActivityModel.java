/*
 * Adds a URL for an offer presentation to a performable activity model. equals starts from the
 * parent's result and can only turn it false. merge lets the parent merge first, then copies the
 * other model's URL.
 */
package com.soldatro.core.domain.model.commerce;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.ToPerformActivityModel;

import java.net.URL;

@JsonTypeName(value = "OfferToPurchaseActivityModel")
public class OfferToPurchaseActivityModel extends ToPerformActivityModel {

	private static final long serialVersionUID = 1L;

	private URL offerPresentation;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		boolean result = super.equals(other);
		if (result) {
			// The URL only affects the result when both sides have one. A null on either side
			// leaves the parent's verdict. URL equality resolves host names, so this comparison
			// may do a network lookup.
			if ((other != null) && OfferToPurchaseActivityModel.class.isAssignableFrom(other.getClass())) {
				OfferToPurchaseActivityModel otherANickName = (OfferToPurchaseActivityModel) other;
				if ((getOfferPresentation() != null) && (otherANickName.getOfferPresentation() != null))
					result = getOfferPresentation().equals(otherANickName.getOfferPresentation());
			}
		}
		return result;
	}

	/**
	 * @return the offerPresentation
	 */
	public URL getOfferPresentation() {
		return offerPresentation;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.soldatro.core.domain.model.ToPerformActivityModel#merge(com.soldatro.core.domain.model
	 * .GenericActivityModel)
	 */
	@Override
	@JsonIgnore
	public void merge(GenericActivityModel model) {
		super.merge(model);
		// Only another model of this type can supply a URL; other activity models get just the
		// parent merge.
		if ((model != null) && (model instanceof OfferToPurchaseActivityModel)) {
			OfferToPurchaseActivityModel modelToCopydatafrom = (OfferToPurchaseActivityModel) model;

			// A non-null incoming URL replaces the current one outright; a null one leaves it
			// untouched.
			if (modelToCopydatafrom.getOfferPresentation() != null)
				setOfferPresentation(modelToCopydatafrom.getOfferPresentation());
		}
	}

	/**
	 * @param offerPresentation the offerPresentation to set
	 */
	public void setOfferPresentation(URL offerPresentation) {
		this.offerPresentation = offerPresentation;
	}
}
