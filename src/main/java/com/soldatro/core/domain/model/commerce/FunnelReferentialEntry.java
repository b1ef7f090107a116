/*
 * Lists contact roles and funnel actions, each with a display label and an integer weight; the
 * three role entries weigh 0. normalActionsFlow lists only the action entries. Both the label
 * lookup and the next-actions query search only that list, so they never return a role entry.
 * Which actions come after a given one depends on comparing weights, not on positions in the list.
 */
package com.soldatro.core.domain.model.commerce;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum FunnelReferentialEntry {

	PT_CONTACT_ROLE("Personal trainer", 0),

	IND_CONTACT_ROLE("Individual", 0),

	ACCOUNTMANAGER_CONTACT_ROLE("Account manager", 0),

	VOUCHER_DELIVERED_ACTION("Voucher delivered", 1),

	USER_ACCOUNT_REGISTERED_ACTION("User account registered", 3),

	PERSONAL_TRAINER_ASSIGNED_TO_BENEFICIARY_ACTION("PT assigned to individual", 4),

	TEST_WORKOUT_DISCOVERED_ACTION("Test workout discovered", 76),

	FREE_TEST_WORKOUT_DISCOVERED_ACTION("Free test workout discovered", 7),

	FREE_CUSTOMIZED_WORKOUT_DISCOVERED_ACTION("Free customized workout discovered", 18),

	CUSTOMIZED_WORKOUT_DISCOVERED_ACTION("Customized workout discovered", 47),

	ASSESSMENT_WORKOUT_EXECUTED_ACTION("Assessment workout executed", 11),

	CUSTOMIZED_WORKOUT_EXECUTED_ACTION("Customized workout executed", 29);

	private String				label;
	/**
	 * An action counts as a later step only if its weight is strictly greater. Weights do not
	 * follow the order of normalActionsFlow: CUSTOMIZED_WORKOUT_DISCOVERED_ACTION (47) is listed
	 * after CUSTOMIZED_WORKOUT_EXECUTED_ACTION (29), yet ASSESSMENT_WORKOUT_EXECUTED_ACTION (11)
	 * is listed before FREE_CUSTOMIZED_WORKOUT_DISCOVERED_ACTION (18).
	 */
	private int					causeWeightInFunnelWay			= 0;

	private FunnelReferentialEntry(String label, int causeWeightInFunnelWay) {
		this.label = label;
		this.causeWeightInFunnelWay = causeWeightInFunnelWay;
	}

	@JsonIgnore
	public static FunnelReferentialEntry equalsLabel(String name) {
		// A null or empty name returns null without scanning. Matching is exact and
		// case-sensitive. A role label such as "Individual" also returns null, because roles are
		// not in the normal flow.
		if ((name == null) || name.equals(""))
			return null;
		FunnelReferentialEntry[] enums = normalActionsFlow();

		for (int i = 0; i < enums.length; i++) {
			if (enums[i].label().equals(name))
				return enums[i];
		}
		return null;
	}

	/**
	 * Returns the actions of the normal flow that weigh more than the given one, or null if there
	 * are none. With no current action, the whole normal flow is returned.
	 */
	@JsonIgnore
	public static List<FunnelReferentialEntry> nextActionsFlow(FunnelReferentialEntry current) {
		// With null, Arrays.asList gives a fixed-size list, so callers cannot add or remove
		// entries, unlike the ArrayList built below.
		if (current == null)
			return Arrays.asList(normalActionsFlow());
		FunnelReferentialEntry[] flows = normalActionsFlow();
		List<FunnelReferentialEntry> result = new ArrayList<FunnelReferentialEntry>();
		for (int i = 0; i < flows.length; i++) {
			FunnelReferentialEntry flow = flows[i];
			// Example: for FREE_CUSTOMIZED_WORKOUT_DISCOVERED_ACTION (18) the result is
			// CUSTOMIZED_WORKOUT_EXECUTED_ACTION (29), CUSTOMIZED_WORKOUT_DISCOVERED_ACTION (47)
			// and TEST_WORKOUT_DISCOVERED_ACTION (76), in list order. A role entry (weight 0)
			// yields every action, since all action weights are above 0.
			if ((flow != null) && (current != flow) && (flow.causeWeightInFunnelWay > current.causeWeightInFunnelWay))
				result.add(flow);
		}
		// An empty result, as for TEST_WORKOUT_DISCOVERED_ACTION, the heaviest, is returned as
		// null, so callers must check for null rather than emptiness.
		return (!result.isEmpty() ? result : null);
	}

	@JsonIgnore
	public static FunnelReferentialEntry[] normalActionsFlow() {

		// A new array is built on each call, so callers may change it. This order sets the scan
		// order of both lookups above; it is neither declaration order nor weight order.
		return new FunnelReferentialEntry[] { VOUCHER_DELIVERED_ACTION, USER_ACCOUNT_REGISTERED_ACTION, PERSONAL_TRAINER_ASSIGNED_TO_BENEFICIARY_ACTION,
				FREE_TEST_WORKOUT_DISCOVERED_ACTION, ASSESSMENT_WORKOUT_EXECUTED_ACTION, FREE_CUSTOMIZED_WORKOUT_DISCOVERED_ACTION,
				CUSTOMIZED_WORKOUT_EXECUTED_ACTION, CUSTOMIZED_WORKOUT_DISCOVERED_ACTION, TEST_WORKOUT_DISCOVERED_ACTION };
	}

	/**
	 * @return the causeWeightInFunnelWay
	 */
	@JsonIgnore
	public int causeWeight() {
		return causeWeightInFunnelWay;
	}

	/**
	 * @return the label
	 */
	@JsonIgnore
	public String label() {
		return label;
	}

}
