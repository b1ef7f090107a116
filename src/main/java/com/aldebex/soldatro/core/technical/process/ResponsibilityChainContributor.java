package com.aldebex.soldatro.core.technical.process;

import java.util.Collection;

/**
 * Interface point of the pattern Responsibility Chain.<br/>
 * The controller of the process performing synchronizing method on the each contributor in the chain.
 */
public interface ResponsibilityChainContributor {

	/**
	 * @return the next provider.
	 */
	ResponsibilityChainContributor getNext();
	
	/**
	 * @return the list active parallel processes
	 */
	Collection<ResponsibilityChainContributor> getNextParallel();

	/**
	 * Perform the synchronization of this provider.
	 */
	void performSynchronizing();
	
	/**
	 * Clean the resources
	 */
	void cleanResources();

	/**
	 * Set the next provider to process.
	 * @param next the next provider.
	 */
	void setNext(ResponsibilityChainContributor next);
	
	/**
	 * Set the list of parallel processes
	 */
	void setNext(Collection<ResponsibilityChainContributor> parallelProcesses);

}
