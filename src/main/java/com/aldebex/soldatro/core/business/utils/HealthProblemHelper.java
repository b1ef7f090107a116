package com.aldebex.soldatro.core.business.utils;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Health problem helper
 */
public class HealthProblemHelper {

    /**
     * Build the multiple since time elapsed list for health problem details reporting.
     *
     * @param context the application context (must be a Not Null parameter)
     * @return a properly data structure
     * @throws IllegalArgumentException if the context parameter is undefined
     */
    public static String[][] getSinceDayLimit(Context context) throws IllegalArgumentException {

        // Each row pairs a localized label with a day offset as text, relative to today and never
        // positive; rows run from most recent to oldest.
        String[][] taxonomySinceTimeElapsed;

        /** Check inputs parameter */
        if (context == null) {
            // Resources come from the context, so without one no label can be built.
            throw new IllegalArgumentException("The context parameter must be defined !");
        }

        /** Build the taxonomy */
        taxonomySinceTimeElapsed = new String[9][2];
        /** Manage today - time elapsed */
        taxonomySinceTimeElapsed[0][0] = context.getResources().getString(R.string.healthProblemTodayTime);
        taxonomySinceTimeElapsed[0][1] = Integer.toString(0);
        /** Before one week ago - time elapsed */
        taxonomySinceTimeElapsed[1][0] = context.getResources().getString(R.string.healthProblemBeforeOneWeekAgoTime);
        // Offsets are stored as strings, so callers must parse them back with Integer.parseInt
        // before doing date arithmetic.
        taxonomySinceTimeElapsed[1][1] = Integer.toString(-6);
        /** More one week ago - time elapsed */
        taxonomySinceTimeElapsed[2][0] = context.getResources().getString(R.string.healthProblemMoreOneWeekAgoTime);
        taxonomySinceTimeElapsed[2][1] = Integer.toString(-15);
        /** Before one month ago - time elapsed */
        taxonomySinceTimeElapsed[3][0] = context.getResources().getString(R.string.healthProblemBeforeOneMonthAgoTime);
        taxonomySinceTimeElapsed[3][1] = Integer.toString(-27);
        /** More one month ago - time elapsed */
        taxonomySinceTimeElapsed[4][0] = context.getResources().getString(R.string.healthProblemMoreOneMonthAgoTime);
        taxonomySinceTimeElapsed[4][1] = Integer.toString(-45);
        /** Before three month ago - time elapsed */
        taxonomySinceTimeElapsed[5][0] = context.getResources().getString(R.string.healthProblemBeforeThreeMonthAgoTime);
        taxonomySinceTimeElapsed[5][1] = Integer.toString(-87);
        /** Between three and six months ago - time elapsed */
        taxonomySinceTimeElapsed[6][0] = context.getResources().getString(R.string.healthProblemBetweenThreeToSixMonthsAgoTime);
        taxonomySinceTimeElapsed[6][1] = Integer.toString(-150);
        /** One year ago - time elapsed */
        taxonomySinceTimeElapsed[7][0] = context.getResources().getString(R.string.healthProblemOneYearAgoTime);
        taxonomySinceTimeElapsed[7][1] = Integer.toString(-365);
        /** Many years ago - time elapsed */
        taxonomySinceTimeElapsed[8][0] = context.getResources().getString(R.string.healthProblemManyYearsAgoTime);
        // The last row is the oldest bucket, two years back (-730 days), and nothing older is
        // offered.
        taxonomySinceTimeElapsed[8][1] = Integer.toString(-730);

        /** Return structure */
        return taxonomySinceTimeElapsed;
    }
}
