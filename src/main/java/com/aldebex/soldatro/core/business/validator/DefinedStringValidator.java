package com.aldebex.soldatro.core.business.validator;

/**
 * The basic string validator.
 */
public class DefinedStringValidator {

    /**
     * Must check if the string is define / is not empty.
     *
     * @param stringToCheck the string to validate
     * @return true if the string is define (not empty), false otherwise
     */
    public static boolean validate(String stringToCheck) {

        /* Check the string nullability */
        return stringToCheck == null || stringToCheck.trim().equals("") ? false : true;
    }
}
