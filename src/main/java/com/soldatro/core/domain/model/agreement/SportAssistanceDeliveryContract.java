package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.SportMotivation;
import com.soldatro.core.domain.model.agreement.performance.ServiceBasedSLA;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;
import com.soldatro.core.domain.model.agreement.slo.ServiceLevelObjective;
import com.soldatro.core.domain.model.profiling.Generation;
import com.soldatro.core.domain.model.profiling.UserAccount;
import com.soldatro.core.domain.model.training.capability.TrainingCapabilityFactory;

import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The contract regarding a sport assistance delivery, according to the provider. 
 */
@JsonTypeName(value="SportAssistanceDeliveryContract")
public class SportAssistanceDeliveryContract extends Contract {

	private static final long serialVersionUID = 1L;
	
	// The collection of supported population!
	private Collection<Generation> expertiseAssistanceToPopulations;
	// The collection of the sport motivations/causes which can be served!
	private Collection<SportMotivation> expertiseForCauses;
	
	/** The management of congestion at the provider level. */
	private Integer providerLimitBeneficiaryContractsSupporting;
	
	// The provider weekly capacity regarding the regarding about the subject delivered service !
	private Integer providerMaxWeeklyAvailabilityInHours;
	
	public SportAssistanceDeliveryContract()
	{
		super();
	}
	
	/**
	 * Validation runs before any state changes, so a rejected call leaves the account without a
	 * new capability and the contract without a provider. Hours must be non-null and strictly
	 * positive; zero or negative hours are refused.
	 */
	public SportAssistanceDeliveryContract(Integer weeklyAvailabilityInHours, // The constraint regarding the workload !
			OperationalService service, UserAccount account, int workoutAdjustment) 
					throws IllegalArgumentException
	{
		super();
		
		if(weeklyAvailabilityInHours==null || weeklyAvailabilityInHours.compareTo(0)<=0)
			throw new IllegalArgumentException(
					"Impossible to create a contract regarding a zero weekly availability regarding the provider !");
		if(account==null || account.getOwner()==null)
			throw new IllegalArgumentException("The provider about this contract must be defined !");
		if(service==null)
			throw new IllegalArgumentException("The type of service must be defined !");
		else if(!account.role().isProvided(service))
			throw new IllegalArgumentException("The type of service can't be delivered by the stake holder, "
					+ "so impossible to create a contract regarding this service type !");
		
		// Set the capabilities about the current service regarding this contract!
		account.add(TrainingCapabilityFactory.providerOfworkoutAdjustment(service, workoutAdjustment, weeklyAvailabilityInHours));
		
		// Register the account regarding the provider!
		setProvider(account);
		// Register the capacity !
		setProviderMaxWeeklyAvailabilityInHours(weeklyAvailabilityInHours);
		
		// The service to be provided will be organized according to service level criteria !
		ServiceBasedSLA sla = new ServiceBasedSLA();
		sla.setCoveredService(service);
		
		// Determine the languages to be supported !
		Collection<String> languages = account.spokenIso639Language();
		// Null or empty language codes are skipped, so an account with no languages yields an SLA
		// with no supported locale rather than an error.
		if(languages!=null)
		{
			for(String language: languages)
				if(language!=null && !language.equals(""))
					sla.addSupportedLanguage(new Locale(language));
		}
		
		// Take the current provider capacity as service level objective !
		ProductiveCapacity pc = account.currentCapacity(service);
		// With no current capacity the SLA is still added, but with no objectives set.
		if(pc!=null)
		{
			// The single-element list holds the capacity as the only objective, replacing any
			// objectives the SLA had.
			List<ServiceLevelObjective> objectives = new LinkedList<ServiceLevelObjective>();
			objectives.add(pc);
			sla.setObjectives(objectives);
		}
		
		// Add the current service level agreement !
		addSLA(sla);
	}
	
	@Override
	@JsonIgnore
	public boolean expertForCause(SportMotivation cause)
	{
		// A null cause matches any contract, while a non-null cause needs an equal, non-null entry
		// in the expertise list. A null or empty list therefore matches only the null cause.
		if(cause!=null)
		{
			if(getExpertiseForCauses()!=null)
			{
				for(SportMotivation supported: getExpertiseForCauses())
					if(supported!=null)
					{
						if(cause.equals(supported))
							// In this case, the match is evident !
							return true;
					}
			}
			return false;
		}
		else return true;
	}
	
	@Override
	@JsonIgnore
	public boolean expertForSupportAbout(Generation population)
	{
		// Same rule as for causes, but matching uses inclusion rather than equality. A population
		// matches when it is included in any supported generation, and a null population always
		// matches.
		if(population!=null)
		{
			if(getExpertiseAssistanceToPopulations()!=null)
			{
				for(Generation supported: getExpertiseAssistanceToPopulations())
					if(supported!=null)
					{
						if(population.isIncludedIn(supported))
							// In this case, the match is evident !
							return true;
					}
			}
			return false;
		}
		else return true;
	}

	public Collection<Generation> getExpertiseAssistanceToPopulations()
	{
		return expertiseAssistanceToPopulations;
	}

	public Collection<SportMotivation> getExpertiseForCauses()
	{
		return expertiseForCauses;
	}

	public Integer getProviderLimitBeneficiaryContractsSupporting()
	{
		return providerLimitBeneficiaryContractsSupporting;
	}

	public Integer getProviderMaxWeeklyAvailabilityInHours()
	{
		return providerMaxWeeklyAvailabilityInHours;
	}
	
	@Override
	@JsonIgnore
	public void merge(Contract contractReferens)
	{
		// Allow to adjust regarding the current user expectation response !
		if(contractReferens!=null)
		{
			// Base fields are merged first, then the subtype fields only when the reference is the
			// same contract type.
			super.merge(contractReferens);
			if(contractReferens instanceof SportAssistanceDeliveryContract)
			{
				SportAssistanceDeliveryContract sadc = (SportAssistanceDeliveryContract)contractReferens;
				// Only non-null values overwrite, and collections must also be non-empty. A
				// reference therefore cannot clear a field here. Collections are assigned by
				// reference, not copied.
				if(sadc.getProviderMaxWeeklyAvailabilityInHours()!=null)
					setProviderMaxWeeklyAvailabilityInHours(sadc.getProviderMaxWeeklyAvailabilityInHours());
				if(sadc.getExpertiseAssistanceToPopulations() != null 
						&& !sadc.getExpertiseAssistanceToPopulations().isEmpty())
					setExpertiseAssistanceToPopulations(sadc.getExpertiseAssistanceToPopulations());
				if(sadc.getExpertiseForCauses() != null && !sadc.getExpertiseForCauses().isEmpty())
					setExpertiseForCauses(sadc.getExpertiseForCauses());
				if(sadc.getProviderLimitBeneficiaryContractsSupporting()!=null)
					setProviderLimitBeneficiaryContractsSupporting(sadc.getProviderLimitBeneficiaryContractsSupporting());
			}
		}
	}
	
	public void setExpertiseAssistanceToPopulations(
			Collection<Generation> expertiseAssistanceToPopulations)
	{
		this.expertiseAssistanceToPopulations = expertiseAssistanceToPopulations;
		// Register this update !
		setLastModified(Calendar.getInstance().getTime());
	}

	public void setExpertiseForCauses(Collection<SportMotivation> expertiseForCauses)
	{
		this.expertiseForCauses = expertiseForCauses;
		// Register this update !
		setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * Unlike the other setters, this one leaves the last-modified date unchanged.
	 */
	public void setProviderLimitBeneficiaryContractsSupporting(
			Integer providerLimitBeneficiaryContractsSupporting)
	{
		this.providerLimitBeneficiaryContractsSupporting = providerLimitBeneficiaryContractsSupporting;
	}

	public void setProviderMaxWeeklyAvailabilityInHours(
			Integer providerMaxWeeklyAvailabilityInHours)
	{
		this.providerMaxWeeklyAvailabilityInHours = providerMaxWeeklyAvailabilityInHours;
		// Register this update !
		setLastModified(Calendar.getInstance().getTime());
	}
}
