/*
 * Four named account states; this enum attaches no behaviour to them.
 */
package com.soldatro.core.domain.model.profiling;

import java.io.Serializable;

public enum UserAccountState implements Serializable {
	UP_TO_DATE, OUT_OF_DATE, PENDING, NONE
}
