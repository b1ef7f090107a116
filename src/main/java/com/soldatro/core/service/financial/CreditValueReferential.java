package com.soldatro.core.service.financial;

import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.commerce.sales.MonthlyPlanSale.Offer;
import com.soldatro.core.domain.model.financial.CreditValue;

/**
 * This referential is in charge of controlling the values that can be allocated to the different actors.
 * All values are managed in credits system. 
 * 
 * Whereas the subscribed plan and the delivered service, we provide the real credits value 
 * that must be assigned when a trainer action must be done or paid
 * 
 */

public class CreditValueReferential {

	/*
	 *  Base credits value of the workout customized service
	 *  
	 */
	
	private static int CREDITS_VALUE_OF_WORKOUT_CUSTOMIZED = 3;
	
	/*
	 * Based on credits dedicated to workout customized service, we determine the credits required to pay when 1 customer took a subscription of 1 month
	 * 
	 */
	
	private static int CREDITS_VALUE_OF_ONE_MONTH_WITH_SPORT_ASSISTANCE = CREDITS_VALUE_OF_WORKOUT_CUSTOMIZED * 4;
	
	// ==================== METHODS ============================
	
	/**
	 * Providing the base credits that must be allocated according to the paid service
	 * 
	 * @param deliveredService Delivered service after purchase confirmed
	 * @param subscribedPlan Plan subscribed by customer
	 * @return The number of credits that must be allocated, null when the plan is not supported
	 */
	
	public CreditValue baseRequiredCreditsForDeliveryOf(OperationalService deliveredService, Offer subscribedPlan){
		
		CreditValue creditValueToDriveAssignedSalesReward = null;
		
		// Calculate the number of the base credits required to assigned and respect the business agreement 
		
		if(Offer.FitSmooth == subscribedPlan){
			
			// For FitSmooth with a service other than the two handled below, the CreditValue is
			// returned with its value never set.
			creditValueToDriveAssignedSalesReward = new CreditValue();
			
		   // When Workout Customization service is requested
			
		   if(OperationalService.WORKOUT_CUSTOMIZATION == deliveredService){			   
			   creditValueToDriveAssignedSalesReward.setValue(CREDITS_VALUE_OF_WORKOUT_CUSTOMIZED);
		   }
		   
		   // When Sport Assistance service is requested
		   
		   if(OperationalService.SPORT_ASSISTANCE == deliveredService){
			   creditValueToDriveAssignedSalesReward.setValue(CREDITS_VALUE_OF_ONE_MONTH_WITH_SPORT_ASSISTANCE);
		   }	
		   
		}
		
		return creditValueToDriveAssignedSalesReward;
	}
	
}
