package com.soldatro.application.player.infrastructure.process;

/**
 * Enumeration of known unique identifiers associated to entities internal to the application,
 * to notify user about a change of their important data
 *
 **/
public enum StatusBarNotificationID
{

    //constants inventory
    ALL_BUSINESS_DATA_NOTIFICATION("ALL_BUSINESS_DATA_NOTIFICATION"),
    /**
     * Each constant's notification id comes from the hash of its name string. Renaming a string
     * changes the id, so notifications already posted under the old id can no longer be updated.
     */
    ALL_BENEFICIARY_CONTRACTS_NOTIFICATION("ALL_BENEFICIARY_CONTRACTS_NOTIFICATION"),
    ALL_BENEFICIARY_TASKS_NOTIFICATION("ALL_BENEFICIARY_TASKS_NOTIFICATION");



    //identifier and getter
    private String id;
    StatusBarNotificationID(String id){this.id = id;}
    /**
     * String.hashCode is fixed by the Java platform, so each id stays the same across runs and
     * devices. It can be negative.
     */
    public int getID(){return id.hashCode();}

}
