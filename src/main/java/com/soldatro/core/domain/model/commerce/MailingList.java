/*
 * Names the fixed mailing lists: one for all contacts, one for individuals, one for coaches, and
 * one per individual population from suspects to references. Each constant overrides toString to
 * return exactly its own constant name, which matches name(), so the string form can be passed
 * back to valueOf.
 */
package com.soldatro.core.domain.model.commerce;

import java.io.Serializable;

public enum MailingList implements Serializable {

	/**
	 * A constant with a body is an anonymous subclass, so getClass() differs per constant; use
	 * getDeclaringClass() to get the enum type.
	 */
	ALL_POPULATION_SOLDATRO_NEWS {

		@Override
		public String toString() {
			return "ALL_POPULATION_SOLDATRO_NEWS";
		}
	},

	INDIVIDUALS_POPULATION_SOLDATRO_NEWS {

		@Override
		public String toString() {
			return "INDIVIDUALS_POPULATION_SOLDATRO_NEWS";
		}
	},

	COACHES_POPULATION_SOLDATRO_NEWS {

		@Override
		public String toString() {
			return "COACHES_POPULATION_SOLDATRO_NEWS";
		}
	},

	INDIVIDUAL_SUSPECTS_POPULATION {

		@Override
		public String toString() {
			return "INDIVIDUAL_SUSPECTS_POPULATION";
		}
	},

	INDIVIDUAL_LEADS_POPULATION {

		@Override
		public String toString() {
			return "INDIVIDUAL_LEADS_POPULATION";
		}
	},

	INDIVIDUAL_PROSPECTS_POPULATION {

		@Override
		public String toString() {
			return "INDIVIDUAL_PROSPECTS_POPULATION";
		}
	},

	INDIVIDUAL_CUSTOMERS_POPULATION {

		@Override
		public String toString() {
			return "INDIVIDUAL_CUSTOMERS_POPULATION";
		}
	},

	INDIVIDUAL_REFERENCES_POPULATION {

		@Override
		public String toString() {
			return "INDIVIDUAL_REFERENCES_POPULATION";
		}
	}
}
