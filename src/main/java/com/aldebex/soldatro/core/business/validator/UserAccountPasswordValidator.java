package com.aldebex.soldatro.core.business.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * User account password  validator
 */
public class UserAccountPasswordValidator {

    /**
     * Checking user account password requirements :
     * At least one digit [0-9]
     * At least one lowercase character [a-z]
     * At least one uppercase character [A-Z]
     * At least one special character [@#$%&+=]
     * At least 6 characters
     * No whitespace
     */
    private static final String PATTERN_DIGIT = "(?=.*[0-9])";
    /**
     * Each lookahead checks one requirement over the whole input without consuming characters;
     * their order does not change the result.
     */
    private static final String PATTERN_LOWERCASE = "(?=.*[a-z])";
    private static final String PATTERN_UPPERCASE = "(?=.*[A-Z])";
    private static final String PATTERN_SPECIAL_CHARACTERS = "(?=.*[@#$%&+=])";
    /**
     * This requires every character from the start to the end to be non-whitespace, so a space
     * anywhere fails, not only a leading one.
     */
    private static final String PATTERN_NO_WHITE_SPACE = "(?=[\\S]+$)";
    /**
     * The final ".{6,}" consumes the input and sets the minimum length; for example "aB1@xy" is
     * six characters and passes.
     */
    private static final String PATTERN = new StringBuffer().append("(")
            .append(PATTERN_LOWERCASE).append(PATTERN_SPECIAL_CHARACTERS)
            .append(PATTERN_UPPERCASE).append(PATTERN_DIGIT)
            .append(PATTERN_NO_WHITE_SPACE)
            .append(".{6,})").toString();

    /**
     * Must check if the string is a valid user account password.
     *
     * @param stringToCheck the string to validate
     * @return true if the string is a valid password, false otherwise
     */
    public static boolean validate(String stringToCheck) {

        /* Datas local declaration */
        Pattern pattern;
        // The pattern is compiled again on every call.
        Matcher matcher;

        /* Preparing datas to be analyzed */
        if (stringToCheck == null || stringToCheck.trim().equals("")) {
            return false;
        }

        /* Checking pattern */
        /* Compile regular expression in a pattern */
        pattern = Pattern.compile(getPattern());
        /* Match the given input against the pattern */
        matcher = pattern.matcher(stringToCheck);
        /* Verify if matches or not */
        return matcher.matches();
    }

    /**
     * Get the password pattern.
     *
     * @return the password pattern.
     */
    private static String getPattern() {
        return PATTERN;
    }
}
