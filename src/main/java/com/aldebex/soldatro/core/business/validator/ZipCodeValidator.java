package com.aldebex.soldatro.core.business.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Zip code validator
 */
public class ZipCodeValidator {

    /**
     * Zip code patterns used to validate the string. The patterns is valid for:
     * 1/US 5 digits and 10 digits
     * 2/Netherlands (six characters) 1234AB or 1234 AB
     * 3/Japan - xxx-xxxx
     * 4/Sweden -  S-123 45
     * 5/France - 5 digits
     * 6/CAN -  H0H 0H0
     * 7/UK		- BH1 1AA / BH17 8JB
     */
    private static final String[] ZIPCODE_PATTERN = {"^\\d{5}\\p{Punct}?\\s?(?:\\d{4})?$", "^[0-9]{4}\\s*[a-zA-Z]{2}$", "^\\d{3}-\\d{4}$", "^(s-|S-){0,1}[0-9]{3}\\s?[0-9]{2}$", "\\d{5}", "^([A-Z]\\d[A-Z]\\s\\d[A-Z]\\d)$", "^[a-zA-Z]{1,2}[0-9][0-9A-Za-z]{0,1} {0,1}[0-9][A-Za-z]{2}$"};

    /**
     * Must check if the string is a Zip code.
     *
     * @param stringToCheck the string to validate
     * @return true if the string is a valid Zip code, false otherwise
     */
    public static boolean validate(String stringToCheck) {

        /* Datas local declaration */
        Pattern pattern;
        // The loop stops at the first matching pattern, so the order of the patterns only affects
        // speed, not the result.
        Matcher matcher;
        // The result stays false when no pattern matches.
        boolean isZipCode = false;

        /* Preparing datas to be analyzed */
        if (stringToCheck == null || stringToCheck.trim().equals("")) {
            return false;
        }

        /* Verifying Zip code is matching one of the Zip code patterns stored */
        for (int i = 0; !isZipCode && i < ZIPCODE_PATTERN.length; i++) {
            /* Compile regular expression in a pattern */
            pattern = Pattern.compile(ZIPCODE_PATTERN[i]);
            /* Match the given input against the pattern */
            matcher = pattern.matcher(stringToCheck);
            /* Verify if matches or not */
            isZipCode = matcher.matches();
        }

        /**
         * Result
         */
        return isZipCode;
    }
}
