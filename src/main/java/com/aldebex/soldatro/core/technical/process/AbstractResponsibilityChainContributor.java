/*
 * Provides shared plumbing for a chain of contributors. Each contributor hands off either to one
 * successor or to a set of parallel contributors. When there is no successor, the subclass hook
 * updateChainLastSyncDate is called instead. Subclasses implement performSynchronizing and call
 * performNext or performNextParallel once their own work is done. run lets an instance be handed
 * to a thread or executor, and isScreenOn is a standalone helper.
 */
package com.aldebex.soldatro.core.technical.process;

import android.content.Context;
import android.os.PowerManager;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Abstract provider managing the update of the the latest synchro date.<br/>
 * Chain the calls to the next contributors.<br/>
 * Also implement Runnable.
 */
public abstract class AbstractResponsibilityChainContributor implements ResponsibilityChainContributor, Runnable {

	private ResponsibilityChainContributor next;
	private Collection<ResponsibilityChainContributor> parallelProcesses;

	@Override
	public ResponsibilityChainContributor getNext() {
		return this.next;
	}
	
	@Override
	public Collection<ResponsibilityChainContributor> getNextParallel() {
		return this.parallelProcesses;
	}

	/**
	 * Check the screen state.<br/>
	 * Falls back on <code>isInteractive()</code> through reflection when <code>isScreenOn()</code> fails.
	 * @param context the {@link Context}.
	 * @return the screen state.
	 */
	@SuppressWarnings("deprecation")
	public boolean isScreenOn(Context context) {
		boolean screenOn = false;
		PowerManager pm = null;
		try {
			pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			screenOn = pm.isScreenOn();
		} catch (Exception e) {
			try {
				// Reflection fallback for when isScreenOn throws; if getSystemService itself
				// threw, pm is still null, this call fails too, and false is returned.
				screenOn = (Boolean) pm.getClass().getMethod("isInteractive").invoke(pm);
			} catch (Exception ie) {
				// Ignore
			}
		}
		
		return screenOn;
	}
	
	public void performNext() {
		if( this.getNext() != null ) {
			this.getNext().performSynchronizing();
		}
		else {
			// Only the contributor with no successor records the date, so a sequential chain
			// records it once, at its end.
			updateChainLastSyncDate();
		}
	}
	
	protected void performNextParallel() {
		if( this.getNextParallel() != null && this.getNextParallel().isEmpty() == false ) {
			// One thread per contributor, so all of them start at once; with 3 contributors the
			// pool holds 3 threads.
			ExecutorService threadExecutor = Executors.newFixedThreadPool(this.getNextParallel().size());
			for(ResponsibilityChainContributor proc : this.getNextParallel() ) {
				threadExecutor.execute(new RunnableFlow(proc));
			}
			// shutdown does not wait, so this method returns before the parallel contributors
			// finish, and no date is recorded here.
			threadExecutor.shutdown();
			
		}
		else {
			updateChainLastSyncDate();
		}
	}
	
	@Override
	public void run() {
		this.performSynchronizing();
	}
	
	@Override
	public void setNext(ResponsibilityChainContributor next) {
		this.next = next;
	}
	
	@Override
	public void setNext(Collection<ResponsibilityChainContributor> parallelProcesses) {
		this.parallelProcesses = parallelProcesses;
	}
	
	abstract protected void updateChainLastSyncDate();
	
	class RunnableFlow implements Runnable {
		private ResponsibilityChainContributor proc;
		public RunnableFlow(ResponsibilityChainContributor proc) {
			this.proc = proc;
		}
		@Override
		public void run() {
			this.proc.performSynchronizing();
		}
	}
	
}
