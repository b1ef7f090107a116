package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Date;

/**
 * The management domain actions that represent the acceptance or the denial of
 * the system solution to a monitoring issue.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = BehaviorActionDTO.class)
@JsonTypeName(value = "BehaviorActionDTO")
public class BehaviorActionDTO implements Serializable {

	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The action type enumeration.
	 */
	public enum ActionType {
		TREAT, SHOW, WILLFUL_IGNORANCE, NOTIFY
	}

	/**
	 * The action type.
	 */
	private ActionType actionType;
	/**
	 * The datetime of action execution.
	 */
	private Date executedAt;

	/**
	 * hashCode is overridden alongside this equals, so equal instances hash alike in
	 * hash-based collections.
	 */
	@Override
	public boolean equals(Object obj) {

		boolean result = false;

		if (obj != null) {

			if (obj == this)
				result = true;
			else if (obj instanceof BehaviorActionDTO) {

				BehaviorActionDTO other = ((BehaviorActionDTO) obj);

				// Two actions with the same type are equal regardless of executedAt. When either
				// type is null this falls back to identity, already handled above, so it yields
				// false.
				if (other.getActionType() != null
						&& this.getActionType() != null)
					result = other.getActionType() == this.getActionType();
				else
					result = super.equals(obj);
			} else
				result = super.equals(obj);
		} else
			result = super.equals(obj);

		return result;
	}

	@Override
	public int hashCode() {
		return actionType != null ? actionType.hashCode() : super.hashCode();
	}

	public ActionType getActionType() {
		return actionType;
	}
	public Date getExecutedAt() {
		return executedAt;
	}

	public void setActionType(ActionType actionType) {
		this.actionType = actionType;
	}
	public void setExecutedAt(Date executedAt) {
		this.executedAt = executedAt;
	}
}
