package com.aldebex.soldatro.core.business.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Code pin number validator
 */
public class CodePINNumberValidator {

    /**
     * The code pin number pattern used to validate the string.
     */
    private static final String CODEPIN_NUMBER_PATTERN = "\\b(\\d{4})\\b";


    /**
     * Must check if the string is a valid code pin number.
     *
     * @param stringToCheck the string to validate
     * @return true if the string is a code pin number correct, false otherwise
     */
    public static boolean validate(String stringToCheck) {

        /* Datas local declaration */
        Pattern pattern;
        // The pattern is matched against the whole string, so exactly four ASCII-or-Unicode digits
        // pass; "1234" passes, while " 1234" and "12345" fail.
        Matcher matcher;

        /* Preparing datas to be analyzed */
        if (stringToCheck == null || stringToCheck.trim().equals("")) {
            // Blank input is rejected here; the pattern itself would also reject it.
            return false;
        }

        /* Checking code pin number pattern */
        /* Compile regular expression in a pattern */
        pattern = Pattern.compile(CODEPIN_NUMBER_PATTERN);
        /* Match the given input against the pattern */
        matcher = pattern.matcher(stringToCheck);
        /* Verify if matches or not */
        return matcher.matches();
    }
}
