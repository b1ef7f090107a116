/*
 * Persistent key performance indicator: a Mongo-stored domain object with a period, a type,
 * translated descriptions and a list of metric measures. The setters for description, measures,
 * period and type each stamp lastUpgrade with the current time. addValue appends a measure after
 * an isSupported check that subclasses can narrow. The constructor loads the descriptions for the
 * undefined KPI name, which matches what name() returns here.
 */
package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.KPIDescriptionsLibrary;
import com.soldatro.core.domain.model.agreement.kpi.KPIName;
import com.soldatro.core.domain.model.agreement.kpi.OperationalServiceKPI;
import com.soldatro.core.domain.model.agreement.performance.Understandable;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * JSON carries a "type" property naming the concrete class. OperationalServiceKPI is the
 * registered subtype, and a missing type reads as KPI.
 */
@JsonSubTypes(value = {@JsonSubTypes.Type( value = OperationalServiceKPI.class, name = "OperationalServiceKPI" )}) @JsonTypeInfo( use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = KPI.class )
@JsonTypeName("KPI")
public class KPI implements DomainObject, Understandable {

    private static final long serialVersionUID = 1L;
    // Jongo maps this field to the Mongo _id and stores it as an ObjectId, while Java sees a
    // String.
    @MongoId @MongoObjectId private String               id;
    private Timely           period;
    private Date             lastUpgrade;
    private Collection<Presentation> description;
    private List<KPIMetric>      measures;
    private Type                 type;

    // Goes through setDescription, so a fresh KPI already has lastUpgrade set to its creation
    // time.
    public KPI() {
        this.setDescription(new KPIDescriptionsLibrary().getTranslatedPresentations(KPIName.Undefined));
    }

    // A null value is ignored without error, and a value that isSupported rejects throws. The list
    // is created on first use, and each added value refreshes lastUpgrade.
    @JsonIgnore
    public void addValue(KPIMetric value) throws IllegalArgumentException {
        if (value != null) {
            if (this.isSupported(value)) {
                if (this.getMeasures() == null) {
                    this.setMeasures(new LinkedList<>());
                }
                // Appends to the list object already held, so a list passed earlier through
                // setMeasures grows as well.
                this.getMeasures().add(value);
                this.setLastUpgrade(Calendar.getInstance().getTime());
            } else {
                throw new IllegalArgumentException("This measure type is not supported by the KPI !");
            }
        }
    }

    /**
     * @return the description
     */
    public Collection<Presentation> getDescription() {
        return description;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * @return the lastUpgrade
     */
    public Date getLastUpgrade() {
        return lastUpgrade;
    }

    /**
     * @return the measures
     */
    public List<KPIMetric> getMeasures() {
        return measures;
    }

    /**
     * @return the period
     */
    public Timely getPeriod() {
        return period;
    }

    /**
     * @return the type
     */
    public Type getType() {
        return type;
    }

    // Accepts every metric here; a subclass overrides this to restrict what addValue takes.
    @JsonIgnore
    protected boolean isSupported(KPIMetric value) {
        return true;
    }

    @Override
    @JsonIgnore
    public KPIName name() {
        return KPIName.Undefined;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(Collection<Presentation> description) {
        this.description = description;

        // Only setLastUpgrade leaves the timestamp alone, so it is the way to set an explicit
        // time.
        this.setLastUpgrade(Calendar.getInstance().getTime());
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param lastUpgrade the lastUpgrade to set
     */
    public void setLastUpgrade(Date lastUpgrade) {
        this.lastUpgrade = lastUpgrade;
    }

    /**
     * @param measures the measures to set
     */
    public void setMeasures(List<KPIMetric> measures) {
        this.measures = measures;

        this.setLastUpgrade(Calendar.getInstance().getTime());
    }

    /**
     * @param period the period to set
     */
    public void setPeriod(Timely period) {
        this.period = period;

        this.setLastUpgrade(Calendar.getInstance().getTime());
    }

    /**
     * @param type the type to set
     */
    public void setType(Type type) {
        this.type = type;

        this.setLastUpgrade(Calendar.getInstance().getTime());
    }

    public static enum Timely {
        DAILY, WEEKLY, MONTHLY, QUARTERLY, YEARLY
    }

    public static enum Type {
        SERVICE_QUALITY, OPPORTUNITY_ACTIVITY, BUSINESS_ACTIVITY, COMPANY_PRODUCTIVITY, PRODUCT_PERFORMANCE, BRAND_NOTORIETY;

        /**
         * @see Enum#toString()
         */
        @Override
        public String toString() {
            return this.name();
        }
    }
}
