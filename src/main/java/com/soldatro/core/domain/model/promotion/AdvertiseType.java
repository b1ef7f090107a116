package com.soldatro.core.domain.model.promotion;

import java.io.Serializable;

/**
 * The kinds of advertisement.
 */
public enum AdvertiseType implements Serializable {
	/** Welcome advertisement shown to a user not yet known. */
	WELCOME_UNKNOWN_USER_TYPE
}
