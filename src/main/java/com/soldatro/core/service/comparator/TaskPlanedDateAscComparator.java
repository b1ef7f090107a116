package com.soldatro.core.service.comparator;

import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.commerce.OfferToPurchaseActivityModel;

import java.util.Comparator;
import java.util.Date;

/**
 * Utility class that define how tasks must be sorted accoridng to offer planed date with an asceding order
 *
 */

public class TaskPlanedDateAscComparator implements Comparator<Task>{

		@Override
		public int compare(Task task1, Task task2) {
			
			Date planedAt1 = null;
			Date planedAt2 = null;
			
			/*
			 *  The activity is filtered on the concrete class rather than on an interface
			 *   
			 */
			
			if(task1.getActivity() != null && OfferToPurchaseActivityModel.class.isAssignableFrom(task1.getActivity().getClass())){				
				// Subclasses of OfferToPurchaseActivityModel also match the isAssignableFrom test.
				planedAt1 = ((OfferToPurchaseActivityModel)task1.getActivity()).getPlanedAt();
			}
			
			if(task2.getActivity() != null && OfferToPurchaseActivityModel.class.isAssignableFrom(task2.getActivity().getClass())){
				planedAt2 = ((OfferToPurchaseActivityModel)task2.getActivity()).getPlanedAt();
			}
			
			if(planedAt1 != null && planedAt2 != null){
				// Two known planned dates are ordered by date.
				return planedAt1.compareTo(planedAt2);
			}
			// Tasks without a planned date rank after every dated task and equal to each other.
			if(planedAt1 != null){
				return -1;
			}
			if(planedAt2 != null){
				return 1;
			}
			return 0;
		}
		
	}
