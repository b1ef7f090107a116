/*
 * Fixed set of five exercise presentation kinds; each constant overrides toString to return
 * exactly its own constant name, so text output matches name().
 */
package com.soldatro.core.domain.model.training;

import java.io.Serializable;

public enum ExercisePresentationKind implements Serializable {

	Breathing {
		@Override
		public String toString() {
			return "Breathing";
		}
	},

	PostureKindWithEquipment {
		@Override
		public String toString() {
			return "PostureKindWithEquipment";
		}
	},

	PostureKindWithoutEquipment {
		@Override
		public String toString() {
			return "PostureKindWithoutEquipment";
		}
	},

	Demonstration {
		@Override
		public String toString() {
			return "Demonstration";
		}
	},

	PostureKind {
		@Override
		public String toString() {
			return "PostureKind";
		}
	};

}
