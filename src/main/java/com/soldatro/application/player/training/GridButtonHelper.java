package com.soldatro.application.player.training;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.soldatro.application.player.training.debriefing.exercise.GenericGridButtonsArrayAdapter;

/**
 * Utility class to calculate the height of a gridview or a listview constructed with {@link GenericGridButtonsArrayAdapter}
 */
public class GridButtonHelper {

    /**
     * Call the correct method of this class in order to calculate the height of the gridParam (GridView or ListView)
     *
     * @param adapter   {@link GenericGridButtonsArrayAdapter} used to construct the view
     * @param gridParam view (GridView or ListView)
     * @param context   Context
     * @return Height in pixels, 0 for any other kind of view
     * @throws IllegalArgumentException If the context is not defined
     */
    public static int calculateGridViewHeight(GenericGridButtonsArrayAdapter adapter, AbsListView gridParam, Context context) throws IllegalArgumentException {
        int height = 0;

        // Overload choice is made on the runtime type, so a GridView never reaches the ListView
        // variant even though both are AbsListView.
        if (gridParam instanceof GridView) {
            height = calculateGridViewHeight(adapter, (GridView) gridParam, context);
        } else if (gridParam instanceof ListView) {
            height = calculateGridViewHeight(adapter, (ListView) gridParam, context);
        }

        return height;
    }

    /**
     * Calculate the height of the gridViewParam GridView
     *
     * @param adapter       {@link GenericGridButtonsArrayAdapter} used to construct the gridview.
     * @param gridViewParam GridView to parse
     * @param context       Context
     * @return The size in pixels
     * @throws IllegalArgumentException If the context is not defined
     */
    public static int calculateGridViewHeight(GenericGridButtonsArrayAdapter adapter, GridView gridViewParam, Context context) throws IllegalArgumentException {
        if (context == null)
            throw new IllegalArgumentException("Context parameter must be defined !");

        // Must run before getMaxComponentHeight so the maximum reflects the adapter's current
        // items.
        adapter.calculateMaxComponentHeight();

        // The row height is the larger of the measured grid height and the tallest button.
        int height = gridViewParam.getMeasuredHeight();
        //Get the max height of a button in the button array adapter
        if (adapter.getMaxComponentHeight() > height)
            height = adapter.getMaxComponentHeight();

        //Calculate the number of rows
        double rows = Math.abs((double) gridViewParam.getCount() / (double) gridViewParam.getNumColumns());

        // Example: 7 items in 3 columns gives 2.33 rows, counted as 3; 2 items in 3 columns gives
        // 0.67, counted as 1; no items gives 0.
        int parsedRows = (int) Math.ceil(rows);

        //Calculate the total height for the grid view
        height = height * parsedRows;

        //Add vertical spacing for each line
        int spacing = gridViewParam.getVerticalSpacing();
        // With zero rows one spacing is still added, so an empty grid returns the spacing rather
        // than 0.
        if (spacing > 0) {
            if (parsedRows > 0) {
                height = height + (spacing * parsedRows);
            } else {
                height = height + spacing;
            }
        }

        //Remove the top padding when there is more than one row
        if (gridViewParam.getPaddingTop() > 0 && parsedRows > 1) {
            height = height - gridViewParam.getPaddingTop();
        }
        //Remove the bottom padding when there is more than one row
        if (gridViewParam.getPaddingBottom() > 0 && parsedRows > 1) {
            height = height - gridViewParam.getPaddingBottom();
        }

        // Padding subtraction can drive the total negative, so the result is clamped at 0.
        if (height < 0)
            height = 0;

        return height;
    }

    /**
     * Calculate the height of the listParam ListView
     *
     * @param adapter   {@link GenericGridButtonsArrayAdapter} used to construct the listview.
     * @param listParam ListView to parse
     * @param context   Context
     * @return The size in pixels
     * @throws IllegalArgumentException Declared for symmetry with the GridView variant
     */
    public static int calculateGridViewHeight(GenericGridButtonsArrayAdapter adapter, ListView listParam, Context context) throws IllegalArgumentException {
        //Nothing to calculate on that ...
        return listParam.getMeasuredHeight();
    }
}
