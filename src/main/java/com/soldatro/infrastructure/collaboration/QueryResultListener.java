package com.soldatro.infrastructure.collaboration;

import java.util.List;

/**
 * Callback founded data container
 */
public interface QueryResultListener {

	/**
	 * Access to the results from the query
	 * 
	 * @param listResult result
	 */
	void onDataResult(List<Object> listResult);
}
