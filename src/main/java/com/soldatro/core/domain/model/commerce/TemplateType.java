/*
 * Lists two voucher template types. Each constant's toString() returns text equal to its own
 * constant name.
 */
package com.soldatro.core.domain.model.commerce;

import java.io.Serializable;

/**
 * Voucher's extra data templates types.
 * 
 *
 */
public enum TemplateType implements Serializable {
	READER_PERSONAL_TRAINER {
		@Override
		public String toString() {
			return "READER_PERSONAL_TRAINER";
		}
	}, 
	READER_INDIVIDUAL {
		@Override
		public String toString() {
			return "READER_INDIVIDUAL";
		}
	};
}
