package com.soldatro.core.domain.model.commerce;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.soldatro.core.ValidationException;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.monitoring.measure.CommercialAnimationReview;
import com.soldatro.core.domain.model.monitoring.measure.IndividualCommercialAnimation;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.UserAccount;
import com.soldatro.core.util.TimeConverter;

import java.security.SecureRandom;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Voucher domain object implementation.
 * 
 *
 */
public class Voucher implements DomainObject {


	/**
	 * 
	 * Voucher object.
	 * 
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The allowed email and names are filled in by enhance() only while they are still null here.
	 */
	private String allowedToEmailAddress;
	private String allowedToFirstname;
	private String allowedToLastname;
	private CommercialAnimationReview animatedBy;
	private String code;
	private UserAccount consumedBy;
	private TemplateType emailRecipientTemplateTypeToApply;
	private Date generated;
	@MongoId @MongoObjectId
	private String id;
	private List<Person> requestedBy;
	private Locale recipientLanguage;
	private STATUS status;
	
	
	/**
	 * The no-argument constructor generates no code. The code stays null until generateCode is
	 * called.
	 */
	public Voucher(){
		super();
		this.status = STATUS.WAIT_FOR_USE;
	}
	
	public Voucher(String emailAddressToAllow, TemplateType emailRecipientTemplateType) {
		super();
		
		this.allowedToEmailAddress = emailAddressToAllow;
		this.emailRecipientTemplateTypeToApply = emailRecipientTemplateType;
		
		// Generates the code before the status is set, so every voucher built this way starts with
		// a code and WAIT_FOR_USE.
		generateCode(false);
		this.status = STATUS.WAIT_FOR_USE;
	}
	
	/**
	 * Add the given commercial animation to that {@link Voucher},
	 * stamping its execution date when missing.
	 * 
	 * @param animation
	 * @throws IllegalArgumentException
	 * @throws ValidationException
	 */
	@JsonIgnore
	public void add(IndividualCommercialAnimation animation)
	throws ValidationException, IllegalArgumentException{
		if(animation == null)
			throw new IllegalArgumentException("The animation parameter must be defined !");
		// Stamps the current time before validate(), so an animation without a date still passes
		// the date check.
		if(animation.getExecutedAt() == null)
			animation.setExecutedAt(TimeConverter.getNow());
		animation.validate();
		// The review is created lazily, on the first animation added.
		if(this.getAnimatedBy() == null)
			this.setAnimatedBy(new CommercialAnimationReview());
		this.getAnimatedBy().add(animation);
	}
	/**
	 * Add the given requestor.
	 * The given {@link Person} must have its identifier setted.
	 * 
	 * @param person
	 */
	@JsonIgnore
	public void addRequestor(Person person){
		// A person without an id, or with an empty id, is silently ignored. Duplicates are found
		// with Person.equals, so one person is added only once.
		if(person != null && person.getId() != null && !person.getId().equals("")){
			boolean alreadyRegistered = false;
			for(Person requestor : this.getRequestedBy()){
				if(requestor.equals(person)){
					alreadyRegistered = true;
					break;
				}
			}
			if(!alreadyRegistered)
				this.getRequestedBy().add(person);
		}
	}
	/**
	 * That {@link Voucher} will be the receiver and will be increased with the notions from the given argument.
	 * Most fields are only filled when they are empty here; requestors are added, and the recipient
	 * language and animation history are taken over when the given argument defines them.
	 * 
	 * @param anotherVoucher
	 */
	@JsonIgnore
	public void enhance(Voucher anotherVoucher){
		
		// Runs in this order: fill the empty scalar fields, merge the requestors, then overwrite
		// the language and animation review.
		if(anotherVoucher == null)
			return;
		
		if(this.allowedToEmailAddress == null
				&& anotherVoucher.getAllowedToEmailAddress() != null
				&& ! anotherVoucher.getAllowedToEmailAddress().equals(""))
			this.setAllowedToEmailAddress(anotherVoucher.getAllowedToEmailAddress());
		
		if(this.emailRecipientTemplateTypeToApply == null
				&& anotherVoucher.getEmailRecipientTemplateTypeToApply() != null)
			this.setEmailRecipientTemplateTypeToApply(anotherVoucher.getEmailRecipientTemplateTypeToApply());
		
		// The status is copied only when this one is null. The constructors always set
		// WAIT_FOR_USE, so this mostly matters after deserialization.
		if(this.status == null
				&& anotherVoucher.getStatus() != null)
			this.setStatus(anotherVoucher.getStatus());
		
		// This goes through setConsumedBy, which also forces the status to CONSUMED, even when the
		// status was set just above.
		if(this.consumedBy == null
				&& anotherVoucher.getConsumedBy() != null)
			this.setConsumedBy(anotherVoucher.getConsumedBy());
		
		if(this.allowedToFirstname == null
				&& anotherVoucher.getAllowedToFirstname() != null
				&& ! anotherVoucher.getAllowedToFirstname().equals(""))
			this.setAllowedToFirstname(anotherVoucher.getAllowedToFirstname());
		
		if(this.allowedToLastname == null
				&& anotherVoucher.getAllowedToLastname() != null
				&& ! anotherVoucher.getAllowedToLastname().equals(""))
			this.setAllowedToLastname(anotherVoucher.getAllowedToLastname());
		
		if(anotherVoucher.getRequestedBy()!=null)
			for(Person requestor : anotherVoucher.getRequestedBy())
				this.addRequestor(requestor);
		
		// Unlike the fields above, a non-null language from the other voucher always overwrites
		// this one.
		if(anotherVoucher.getRecipientLanguage() != null)
			this.setRecipientLanguage(anotherVoucher.getRecipientLanguage());
		
		// The whole review object is replaced, not merged. It is shared by reference with
		// anotherVoucher.
		if(anotherVoucher.getAnimatedBy() != null
				&& anotherVoucher.getAnimatedBy().getAnimationHistory() != null
				&& ! anotherVoucher.getAnimatedBy().getAnimationHistory().isEmpty())
			this.setAnimatedBy(anotherVoucher.getAnimatedBy());

	}
	/**
	 * Generate a random {@link Voucher} code, unless one is already defined.
	 * 
	 * @param	force	If true; whatever the code is already generated or not,
	 * 					a new one will be generated.
	 * 
	 * @return
	 */
	@JsonIgnore
	public String generateCode(boolean force){

		String code = this.getCode();
		if(
			code == null ||
			code.equals("") ||
			force
		){
	       // The alphabet has 56 characters and leaves out 0, O, 1's look-alikes i, l and I, to
	       // avoid misreading.
	       char[] vchar="abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ123456789".toCharArray();
	       // Draws a value in 0 to 99,999,999. That gives 1 to 5 characters, least significant
	       // digit first. For example, 57 gives 'b' then 'b', "bb".
	       int data=new SecureRandom().nextInt(100000000);
	       StringBuffer pwd=new StringBuffer();
	       while(true){
	           // If the draw is 0, the loop appends nothing and the code becomes empty. A later
	           // generateCode(false) would then regenerate it.
	           if(data<=0)break;
	           pwd.append(vchar[data%vchar.length]);
	           data/=vchar.length;
	       }
	       
			this.setCode(pwd.toString());
			// The generation time is reset on every regeneration, including forced ones.
			this.setGenerated(TimeConverter.getNow());
			code = this.getCode();
		}
		
		return code;
	}

	/**
	 * @return: The email address which can consume that {@link Voucher}.
	 */
	public String getAllowedToEmailAddress() {
		return allowedToEmailAddress;
	}
	
	/**
	 * @return: The first name which can consume that {@link Voucher}.
	 */
	public String getAllowedToFirstname() {
		return allowedToFirstname;
	}
	
	/**
	 * @return: The last name which can consume that {@link Voucher}.
	 */
	public String getAllowedToLastname() {
		return allowedToLastname;
	}
	
	public CommercialAnimationReview getAnimatedBy() {
		return animatedBy;
	}
	/**
	 * @return: The generated code of that {@link Voucher} to be sent to the specified {@link Person}.
	 */
	public String getCode() {
		return code;
	}
	/**
	 * Getter of {@link Voucher} consumer, that is to say the user account registered
	 * while he used the given code.
	 * 
	 * @return
	 */
	public UserAccount getConsumedBy() {
		return consumedBy;
	}
	/**
	 * @return: The type of email recipient template used to transport that voucher.
	 */
	public TemplateType getEmailRecipientTemplateTypeToApply() {
		return emailRecipientTemplateTypeToApply;
	}
	/**
	 * @return: The day the last generation of the {@link Voucher} was done. Can be NULL.
	 */
	public Date getGenerated() {
		return generated;
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	/**
	 * Locale of the request where the {@link Voucher} was requested.
	 * 
	 * @return
	 */
	public Locale getRecipientLanguage() {
		return recipientLanguage;
	}
	
	/**
	 * @return: List of {@link Person}s who requested that {@link Voucher}, created empty when missing.
	 */
	public List<Person> getRequestedBy() {
		// The list is created lazily so that callers such as addRequestor can iterate and add
		// without null checks. It is never null after this call.
		if(this.requestedBy == null)
			this.requestedBy = new LinkedList<Person>();
		return requestedBy;
	}
	/**
	 * @return: The status of the {@link Voucher}.
	 */
	public STATUS getStatus() {
		return status;
	}
	
	/**
	 * Set that {@link Voucher} can be consumed by the specified email address.
	 * 
	 * @param anEmailAddress : The email address which can consume that {@link Voucher}.
	 */
	public void setAllowedToEmailAddress(String anEmailAddress) {
		this.allowedToEmailAddress = anEmailAddress;
	}
	/**
	 * Set that {@link Voucher} can be consumed by allowing the given first name.
	 * 
	 * @param anEmailAddress : The first name which can consume that {@link Voucher}.
	 */
	public void setAllowedToFirstname(String anEmailAddress) {
		this.allowedToFirstname = anEmailAddress;
	}
	/**
	 * Set that {@link Voucher} can be consumed by allowing the given last name.
	 * 
	 * @param anEmailAddress : The last name which can consume that {@link Voucher}.
	 */
	public void setAllowedToLastname(String anEmailAddress) {
		this.allowedToLastname = anEmailAddress;
	}
	public void setAnimatedBy(CommercialAnimationReview animatedBy) {
		this.animatedBy = animatedBy;
	}
	/**
	 * Set the generated code of that {@link Voucher} to be sent to the specified {@link Person}.
	 * 
	 * @param aCode
	 */
	public void setCode(String aCode) {
		this.code = aCode;
	}
	/**
	 * Mark that {@link Voucher} as consumed.
	 */
	public void setConsumed() {
		// Only the status changes here. consumedBy is left as it is.
		this.status = STATUS.CONSUMED;
	}
	/**
	 * Setter of the account which consumed the voucher.
	 * 
	 * @param account
	 */
	public void setConsumedBy(UserAccount account) {
		this.consumedBy = account;
		// Setting a consumer, even a null one, always marks the voucher CONSUMED.
		this.setConsumed();
	}
	/**
	 * Set to {@link Voucher} the type of email recipient template used to transport that voucher.
	 * 	
	 * @param emailRecipientTemplateTypeToApply
	 */
	public void setEmailRecipientTemplateTypeToApply(TemplateType emailRecipientTemplateTypeToApply) {
		this.emailRecipientTemplateTypeToApply = emailRecipientTemplateTypeToApply;
	}
	/**
	 * @param generated: The day the last generation of the voucher was done.
	 */
	public void setGenerated(Date generated) {
		this.generated = generated;
	}
	@Override
	public void setId(String identificator) {
		this.id = identificator;
	}
	/**
	 * Locale of the request where the {@link Voucher} was requested.
	 * 
	 * @param locale
	 */
	public void setRecipientLanguage(Locale locale) {
		this.recipientLanguage = locale;
	}
	public void setRequestedBy(List<Person> requestedBy) {
		this.requestedBy = requestedBy;
	}
	/**
	 * @param status : The status of the voucher.
	 */
	public void setStatus(STATUS status) {
		this.status = status;
	}
	
	
	/**
	 * Each toString() returns exactly the constant's name.
	 */
	public static enum STATUS{
		
		CONSUMED {
			@Override
			public String toString() {
				return "CONSUMED";
			}
		},
		WAIT_FOR_USE {
			@Override
			public String toString() {
				return "WAIT_FOR_USE";
			}
		};
	}
}
