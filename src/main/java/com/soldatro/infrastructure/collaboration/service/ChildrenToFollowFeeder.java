/*
 * Turns criteria maps into Firebase child-event subscriptions. Each map names a child path under
 * the root reference, and can add an ordering child plus either an equal-to condition or start and
 * end bounds, each value optionally paired with a key. addChildEventListeners attaches the one
 * shared handler to the query or reference built from each map and records it in followedQueries.
 * removeChildEventListeners detaches the handler from every recorded target and then clears it, so
 * any later addChildEventListeners call returns without subscribing.
 */
package com.soldatro.infrastructure.collaboration.service;

import com.firebase.client.ChildEventListener;
import com.firebase.client.Firebase;
import com.firebase.client.Query;
import com.soldatro.infrastructure.persistence.collaboration.ChildEventCriteria;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Add reactive event listener (changement source based) to firebase database
 *
 */
public class ChildrenToFollowFeeder {

	/**
	 * Firebase API access
	 */
	private Firebase firebase;
	/**
	 * Listener receiving child events
	 */
	private ChildEventListener childHandler;
	/**
	 * Queries and references the handler was added to
	 */
	private List<Query> followedQueries = new ArrayList<>();
	
	/**
	 * @param firebase firebase API access
	 * @param childHandler handler processing at source
	 */
	public ChildrenToFollowFeeder(Firebase firebase, ChildEventListener childHandler) {
		this.firebase = firebase;
		this.childHandler = childHandler;
	}
	
	/**
	 * Construct reactive values container through construction of firebase reactive query
	 * @param childSettings list of selection criteria Map
	 */
	public void addChildEventListeners(List<Map<ChildEventCriteria, Object>> childSettings) {
		
		// Null or empty settings, or a missing handler or root, end the call with nothing added.
		// The handler check is also what stops additions after removeChildEventListeners has run.
		if (childSettings == null || childSettings.isEmpty())  return;
		if (childHandler == null || firebase == null )  {
			return;
		}
		
		
		for (Map<ChildEventCriteria, Object> queryMap : childSettings) {
			// Null maps and maps without a CHILD_PATH entry are skipped; every other map adds
			// exactly one listener.
			if (queryMap == null) 	{
				continue;
			}
			
			Object childPath = queryMap.get(ChildEventCriteria.CHILD_PATH);
			if (childPath != null) {
				// The path may be any object; it is turned into text with toString, so a path such
				// as "users/42" selects a nested child.
				Firebase childRef = firebase.child(childPath.toString());
				Query query = null;
				Object orderByChild = queryMap.get(ChildEventCriteria.ORDERED_BY_CHILD);
				// Ordering is applied first, so the condition steps below chain onto the ordered
				// query instead of the bare reference.
				if (orderByChild != null) { query = childRef.orderByChild(orderByChild.toString());  }
				
				{
					// An equal-to value takes priority: when one is present, any start-at or
					// end-at entries in the same map are ignored. An equal-to key with no equal-to
					// value has no effect.
					Object valueToEquals = queryMap.get(ChildEventCriteria.EQUALS_TO_VALUE_CONDITION);
					Object keyToEquals = queryMap.get(ChildEventCriteria.EQUALS_TO_KEY_CONDITION); 
					if (valueToEquals != null) {  // search list of entry having exact key
						if (keyToEquals != null) { // and the value of this key
							
							// Boolean and Double values keep their type in the query. Any other
							// value, Integer and Long included, is passed as its toString text, so
							// an Integer 5 becomes the string "5".
							if (valueToEquals instanceof Boolean) {
								if (query != null)  {
									query = query.equalTo(Boolean.class.cast(valueToEquals), keyToEquals.toString());
								} else query = childRef.equalTo(Boolean.class.cast(valueToEquals), keyToEquals.toString());
							} else if (valueToEquals instanceof Double) {
								if (query != null)  {
									query = query.equalTo(Double.class.cast(valueToEquals), keyToEquals.toString());
								} else query = childRef.equalTo(Double.class.cast(valueToEquals), keyToEquals.toString());
							} else {
								if (query != null) {
									query = query.equalTo(valueToEquals.toString(), keyToEquals.toString());
								} else query = childRef.equalTo(valueToEquals.toString(), keyToEquals.toString());
							}
							
						} else {  // Then no key so it's a list query for values
							if (valueToEquals instanceof Boolean) {
								if (query != null) { query = query.equalTo(Boolean.class.cast(valueToEquals)); }
								else  {
									query = childRef.equalTo(Boolean.class.cast(valueToEquals));
								}
							} else if (valueToEquals instanceof Double) {
								// Picks the same base as the if/else branches above: continue the
								// query built so far when one exists, otherwise start from the
								// child reference.
								query = (query != null ? query : childRef).equalTo(Double.class.cast(valueToEquals));
							} else {
								query = (query != null ? query : childRef).equalTo(valueToEquals.toString());
							}
						}
					} else { 
						// Without an equal-to value, the start and end bounds are read
						// independently, so a map may set either one, both, or neither.
						Object valueToStartAt = queryMap.get(ChildEventCriteria.START_AT_VALUE_CONDITION);
						Object keyToStartAt = queryMap.get(ChildEventCriteria.START_AT_KEY_CONDITION);
						if (valueToStartAt != null) {
							
							if (keyToStartAt != null) {
								
								if (valueToStartAt instanceof Boolean) {
									if (query != null) {
										query = query.startAt(Boolean.class.cast(valueToStartAt), keyToStartAt.toString());
									} else query = childRef.startAt(Boolean.class.cast(valueToStartAt), keyToStartAt.toString());
								} else if (valueToStartAt instanceof Double) {
									if (query != null) {
										query = query.startAt(Double.class.cast(valueToStartAt), keyToStartAt.toString());
									} else query = childRef.startAt(Double.class.cast(valueToStartAt), keyToStartAt.toString());
								} else {
									if (query != null) {
										query = query.startAt(valueToStartAt.toString(), keyToStartAt.toString());
									} else  query = childRef.startAt(valueToStartAt.toString(), keyToStartAt.toString());
								}
								
							} else {
								if (valueToStartAt instanceof Boolean) {
									if (query != null)  { query = query.startAt(Boolean.class.cast(valueToStartAt)); }
									else  {
										query = childRef.startAt(Boolean.class.cast(valueToStartAt));
									}
								} else if (valueToStartAt instanceof Double) {
									query = (query != null ? query : childRef).startAt(Double.class.cast(valueToStartAt));
								} else {
									query = (query != null ? query : childRef).startAt(valueToStartAt.toString());
								}
							}
						}
						
						// The end bound chains onto whatever the ordering and start steps built.
						// For example, start 10.0 and end 20.0 as Doubles give
						// childRef.startAt(10.0).endAt(20.0).
						Object valueToEndAt = queryMap.get(ChildEventCriteria.END_AT_VALUE_CONDITION);
						Object keyToEndAt = queryMap.get(ChildEventCriteria.END_AT_KEY_CONDITION);
						if (valueToEndAt != null) {
							if (keyToEndAt != null) {
								
								if (valueToEndAt instanceof Boolean) {
									if (query != null) {
										query = query.endAt(Boolean.class.cast(valueToEndAt), keyToEndAt.toString());
									} else  query = childRef.endAt(Boolean.class.cast(valueToEndAt), keyToEndAt.toString());
								} else  if (valueToEndAt instanceof Double) {
									if (query != null)  {
										query = query.endAt(Double.class.cast(valueToEndAt), keyToEndAt.toString());
									} else query = childRef.endAt(Double.class.cast(valueToEndAt), keyToEndAt.toString());
								} else {
									if (query != null)  {
										query = query.endAt(valueToEndAt.toString(), keyToEndAt.toString());
									} else  query = childRef.endAt(valueToEndAt.toString(), keyToEndAt.toString());
								}
								
							} else {
								if (valueToEndAt instanceof Boolean) {
									if (query != null) {
										query = query.endAt(Boolean.class.cast(valueToEndAt));
									} else query = childRef.endAt(Boolean.class.cast(valueToEndAt));
								} else  if (valueToEndAt instanceof Double) {
									query = (query != null ? query : childRef).endAt(Double.class.cast(valueToEndAt));
								} else {
									query = (query != null ? query : childRef).endAt(valueToEndAt.toString());
								}
								
							}
						}
					}
				
					// The listener goes on the query when ordering or a condition built one, otherwise
					// on the child reference. The same handler instance serves every map.
					if (query != null) {
						query.addChildEventListener(childHandler);
						// Keeping each target lets removal detach the handler from exactly the
						// queries and references it was added to, whether or not a query was
						// built.
						followedQueries.add(query);
					} else {
						childRef.addChildEventListener(childHandler);
						followedQueries.add(childRef);
					}
				}
			}
		}
	}
	
	/**
	 * Remove the handler from every query or reference it was added to; later additions are no-ops
	 */
	public void removeChildEventListeners() {
		// Detaching uses the current childHandler, which is still the instance added earlier, so
		// this loop runs before the field is cleared. A feeder that never added a listener loops
		// over an empty list.
		for (Query followedQuery : followedQueries) {
			followedQuery.removeEventListener(childHandler);
		}
		childHandler = null;
	}
}
