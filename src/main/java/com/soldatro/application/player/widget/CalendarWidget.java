package com.soldatro.application.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldebex.soldatro.core.CalendarContentsProvider;
import com.soldatro.application.player.R;
import com.soldatro.application.player.utils.SwipeActionListener;
import com.soldatro.application.player.utils.SwipeDetector;
import com.soldatro.application.player.utils.TypeFaceHelper;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A simple calendar widget.
 * It displays a simple month view that highlights dates that contain something to display and to
 * select a day.
 */
public class CalendarWidget extends LinearLayout {
    /**
     * To notify that a calendar date with contents has been selected
     */
    public static interface DateSelectListener{
        /**
         * Event is raised when a date that contains something is selected.
         *
         * @param content the associated content
         */
        public void onSelect(Object content);
    }

    /**
     * Key used to tag day contents
     */
    public static int dayContentTagKey = "DayContentTagName".hashCode();

    /**
     * The contents provider instance
     */
    private CalendarContentsProvider contentsProvider;

    /**
     * The grid view that display the day of month number
     */
    private GridView gridView;
    /**
     * The previous and the next button
     */
    private ImageButton previousButton, nextButton;
    /**
     * The current month and year number
     */
    private int currentMonth = new GregorianCalendar().get(GregorianCalendar.MONTH); // To get current month number
    /**
     * Both fields are replaced from the displayed date during construction; these initial values
     * only stand until initViews runs.
     */
    private int currentYear = new GregorianCalendar().get(GregorianCalendar.YEAR); // To get current year number

    /**
     * The month and the year title view
     */
    private TextView titleView, yearView;

    /**
     * The displayed date
     */
    private GregorianCalendar defaultDate = new GregorianCalendar(), displayedDate = new GregorianCalendar();

    /**
     * The listener called when a date is selected
     */
    private DateSelectListener dateSelectListener;

    /**
     * Typeface instance
     */
    private Typeface typeface;

    /**
     * Constructs a new <code>CalendarWidget</code> instance
     *
     * @param context the context the context parameter must be defined
     */
    public CalendarWidget(Context context) {
        super(context);
        this.initViews();
    }

    /**
     * Constructs a new <code>CalendarWidget</code> instance
     *
     * @param context the context the context
     * @param attrs the attributes
     */
    public CalendarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    /**
     * Initialize views
     */
    private void initViews(){
        // Loads the typeface to apply
        this.typeface = TypeFaceHelper.getHelveticaNeueStandard(this.getContext());

        // Loads the layout inflater
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Loads the layout
        inflater.inflate(R.layout.calendar_manager, this, true);

        // Gets the month title
        this.titleView = (TextView)this.findViewById(R.id.top_navigation_title);
        // The calendar_manager layout must provide every view looked up here, because none of the
        // lookups is checked for null.
        this.titleView.setTypeface(this.typeface);

        // Gets the year title
        this.yearView = (TextView)this.findViewById(R.id.top_navigation_year);
        this.yearView.setTypeface(this.typeface);

        // Gets the back and forward buttons
        this.previousButton = (ImageButton)this.findViewById(R.id.top_navigation_back_button);
        this.nextButton = (ImageButton)this.findViewById(R.id.top_navigation_forward_button);

        // Gets the week title grid
        GridView weekTitleView = (GridView)this.findViewById(R.id.calendar_week_header);
        // The weekday header order, Monday first, must match firstDayOfWeek in
        // MonthDisplayAdapter, or the columns will not line up with the dates.
        weekTitleView.setAdapter(new WeekTitlesAdapter(this.getContext()));

        // Gets the month grid view
        this.gridView = (GridView)this.findViewById(R.id.calendar_grid);

        // We checks that default date has been set
        if(this.getDefaultDate() == null){
            // Sets date to the current date
            this.setDefaultDate(new GregorianCalendar());
        }

        // Updates the user interface
        this.updateDisplay();

        // Sets up the listeners
        this.setupListeners();
    }

    /**
     * Loads the contents associated to the displayed month
     *
     * @return the contents associated to the displayed month grouped by day of month
     */
    private Map<Integer, Object> loadMonthContents(){
        // With no provider set, the map is null and the grid shows dates without any content
        // highlighting.
        CalendarContentsProvider detailsProvider = this.getContentsProvider();
        if(detailsProvider != null){
            // The month passed on is zero-based as GregorianCalendar defines it; for example,
            // March is passed as 2.
            return detailsProvider.findMonthlyContents(this.displayedDate.get(GregorianCalendar.YEAR), this.displayedDate.get(GregorianCalendar.MONTH));
        }

        return null;
    }

    /**
     * Updates the calendar grid view to display the displayed month contents
     *
     * @param dayToContents associated days that contain contents
     */
    private void updateMonthGrid(Map<Integer, Object> dayToContents){
        //No need to clear the grid since we will set new adapter
        this.gridView.setAdapter(new MonthDisplayAdapter(this.getContext(),
                                                    this.displayedDate,
                                                    this.defaultDate,
                                                    dayToContents));
    }

    /**
     * Updates the current displayed date
     */
    private void updateDisplay(){
        // Sets the associated year and month numbers displayed
        this.setCurrentYear(this.displayedDate.get(GregorianCalendar.YEAR));
        // The year is set before the month so that both labels are refreshed before the grid is
        // rebuilt.
        this.setCurrentMonth(this.displayedDate.get(GregorianCalendar.MONTH));
        // This only range-checks the day; nothing stores the value.
        this.setCurrentDay(this.displayedDate.get(GregorianCalendar.DAY_OF_MONTH));
        // Updates the grid that contains the calendar days
        this.updateMonthGrid(this.loadMonthContents());
    }

    /**
     * Sets up the different listeners (forward, backward, month left and right swipe)
     */
    private void setupListeners(){
        /*
         * Adds action click listener to go to a previous month
         */
        this.previousButton.setOnClickListener(new OnClickListener() {
            // Changing the month moves the displayed date in place; add(MONTH) clamps the day, so
            // 31 January goes back to 31 December and forward to 28 or 29 February.
            @Override
            public void onClick(View v) {
                // We go to the previous month
                CalendarWidget.this.displayedDate.add(GregorianCalendar.MONTH, -1);
                // Updates the display
                CalendarWidget.this.updateDisplay();
            }
        });
        /*
         * Adds action click listener to go to a next month
         */
        this.nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // We go to the next month
                CalendarWidget.this.displayedDate.add(GregorianCalendar.MONTH, 1);
                // Updates the display
                CalendarWidget.this.updateDisplay();
            }
        });
        /*
         * Adds a swipe listener to the grid view to detect side swipe
         */
        this.gridView.setOnTouchListener(new SwipeDetector(new SwipeActionListener() {
            // A vertical swipe down moves back a month, the same as a left-to-right swipe.
            @Override
            public void onTopToBottomSwipe() {
                // We go to the previous month
                CalendarWidget.this.displayedDate.add(GregorianCalendar.MONTH, -1);
                // Updates the display
                CalendarWidget.this.updateDisplay();
            }

            @Override
            public void onLeftToRightSwipe() {
                // We go to the previous month
                CalendarWidget.this.displayedDate.add(GregorianCalendar.MONTH, -1);
                // Updates the display
                CalendarWidget.this.updateDisplay();
            }

            // A vertical swipe up moves forward a month, the same as a right-to-left swipe.
            @Override
            public void onBottomToTopSwipe() {
                // We go to the next month
                CalendarWidget.this.displayedDate.add(GregorianCalendar.MONTH, 1);
                // Updates the display
                CalendarWidget.this.updateDisplay();
            }

            @Override
            public void onRightToLeftSwipe() {
                // We go to the next month
                CalendarWidget.this.displayedDate.add(GregorianCalendar.MONTH, 1);
                // Updates the display
                CalendarWidget.this.updateDisplay();
            }
        }));
    }

    /**
     * Updates the year top view label.
     */
    private void updateYearText(){
        // Shows the plain year number, with no locale grouping.
        this.yearView.setText(Integer.toString(this.currentYear));
    }

    /**
     * Updates the month top view label.
     */
    private void updateMonthText(){
        // currentMonth is zero-based, as getMonthString expects; for example, 0 gives January in
        // the device locale.
        String titleResource = DateUtils.getMonthString(this.currentMonth, DateUtils.LENGTH_LONG);
        // We put first letter in upper case
        String currentTitle = titleResource.substring(0, 1).toUpperCase(this.getResources().getConfiguration().locale) + titleResource.substring(1); // To get current month title
        // Sets the correct month title
		this.titleView.setText(currentTitle);
	}

    /**
     * Gets the contents provider
     *
     * @return the contents provider
     */
    private CalendarContentsProvider getContentsProvider() {
        return this.contentsProvider;
    }

    /**
     * Gets the main date
     *
     * @return the default date
     */
    public GregorianCalendar getDefaultDate() {
        return this.defaultDate;
    }

    /**
     * Sets the contents provider and updates the display
     *
     * @param contentsProvider the contents provider to set
     */
    public void setContentsProvider(CalendarContentsProvider contentsProvider) {
        // Setting a provider rebuilds the grid at once, so the contents for the month already
        // shown appear without any navigation.
        this.contentsProvider = contentsProvider;
        this.updateDisplay();
    }

    /**
     * Checks the currently selected day number.
     *
     * @param dayNumber the current day number
     * @throws IllegalArgumentException if the day number is not between 1 and 31
     */
    public void setCurrentDay(int dayNumber) throws IllegalArgumentException{
        // The check is fixed at 1 to 31 and does not depend on the month, so 30 February would
        // pass.
        if(dayNumber < 1 || dayNumber > 31){
            throw new IllegalArgumentException("The day number value must be between 1 and 31");
        }
    }

    /**
     * Sets the currently selected month
     *
     * @param monthNumber the current month number
     * @throws IllegalArgumentException if the month number is not between 0 and 11
     */
    public void setCurrentMonth(int monthNumber) throws IllegalArgumentException{
        // GregorianCalendar months run from JANUARY (0) to DECEMBER (11).
        if(monthNumber < GregorianCalendar.JANUARY  || monthNumber > GregorianCalendar.DECEMBER){
            throw new IllegalArgumentException("The month number value must be between 0 and 11");
        }

        this.currentMonth = monthNumber;
        this.updateMonthText();
    }

    /**
     * Sets the currently selected year number
     *
     * @param yearNumber the year number to set
     */
    public void setCurrentYear(int yearNumber) {
        // Any int is accepted; only the label changes.
        this.currentYear = yearNumber;
        this.updateYearText();
    }

    /**
     * Sets the listener called when the user selects a date that contains something.
     *
     * @param dateSelectListener the date select listener to set
     */
    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    /**
     * Sets the main date to display. If null, nothing changes
     *
     * @param defaultDate the date to set
     */
    public void setDefaultDate(GregorianCalendar defaultDate) {
        // The displayed date is a copy, so month navigation leaves the default date as it is.
        if(defaultDate != null){
            this.defaultDate = defaultDate;
            // Changes displayed date
            this.displayedDate = (GregorianCalendar)defaultDate.clone();
            // Updates month and year label
            this.setCurrentMonth(this.displayedDate.get(GregorianCalendar.MONTH));
            this.setCurrentYear(this.displayedDate.get(GregorianCalendar.YEAR));
            // Called after the month and year so that both labels are already updated if this call
            // throws.
            this.setCurrentDay(this.displayedDate.get(GregorianCalendar.DAY_OF_MONTH));
        }
    }

    /**
     * This adapter displays the days and contents associated to the currently displayed month.
     */
    class MonthDisplayAdapter extends BaseAdapter{
        /**
         * The default context, inflater and dates to display. The contents map associate day number
         * (from 1 to 31) to their contents.
         */
        private Context context;
        /**
         * contents maps a day of the month (1 to 31) to its content, and applies only to the
         * displayed month.
         */
        private LayoutInflater inflater;
        /**
         * The default date passed in is shown as the selected date.
         */
        private GregorianCalendar calendar, selectedDate;
        private Map<Integer, Object> contents;

        /**
         * The selected date bound to this adapter which can change over time and be null
         */
        private int selectedDay = 0, selectedMonth = 0, selectedYear = 0;
        /**
         * The constants days and week per year
         */
        private int weekRowCount = 6 /* Always displays 6 weeks, enough for any month */, daysPerWeek = 7, firstDayOfWeek = GregorianCalendar.MONDAY /* The first day of the week is always monday */;
        /**
         * Lets the calendar know which month to display and specify how many rows and columns
         * to use.
         */
        private int displayedMonth = GregorianCalendar.FEBRUARY /* Starts index at 1 */, itemCount = 0;

        /**
         * The list of <code>Date</code> instances to display in days grid
         */
        private List<Date> dates;

        /**
         * Constructs a new <code>MonthDisplayAdapter</code> instance
         * The contents map associate day number (from 1 to 31) to their contents.
         *
         * @param context the context
         * @param calendar the date specifying which the currently calendar is displayed
         * @param selectedDate the current date. Can be null
         * @param dayToContents the map that associate calendar days with their contents
         */
        public MonthDisplayAdapter(Context context, GregorianCalendar calendar, GregorianCalendar selectedDate, Map<Integer, Object> dayToContents) {
            // The grid always holds 42 cells (6 weeks of 7 days) starting on the Monday on or
            // before the 1st, so even a month that needs a sixth row is shown whole.
            super();
            // Initializes the default properties
            this.context = context;
            // Initializes contents
            this.contents = dayToContents;
            // Initializes the selected date if not null
            this.selectedDate = selectedDate;
            // Extracts day, month, year
            if(this.selectedDate != null){
                // These fields stay 0 when no date is selected, and getView checks selectedDate
                // before comparing them.
                this.selectedDay = this.selectedDate.get(GregorianCalendar.DAY_OF_MONTH);
                this.selectedMonth = this.selectedDate.get(GregorianCalendar.MONTH);
                this.selectedYear = this.selectedDate.get(GregorianCalendar.YEAR);
            }

            // Loads the inflater
            this.inflater = LayoutInflater.from(this.context);

            // Works on a copy of the displayed date
            this.calendar = (GregorianCalendar)calendar.clone();

            // Sets calendar month number
            this.displayedMonth = this.calendar.get(GregorianCalendar.MONTH);

            // Shift back to the first day of the month
            while(this.calendar.get(GregorianCalendar.DAY_OF_MONTH) > 1){
                // Steps back one day at a time until the 1st; for example, from the 17th it takes
                // 16 steps.
                this.calendar.add(GregorianCalendar.DAY_OF_MONTH, -1);
            }

            // Shift back to the first first day of the week
            while(this.calendar.get(GregorianCalendar.DAY_OF_WEEK) != this.firstDayOfWeek){
                // If the 1st is a Wednesday, this steps back 2 days so the grid opens on the
                // Monday before it.
                this.calendar.add(GregorianCalendar.DAY_OF_MONTH, -1);
            }

            // Caches the currently displayed date
            this.dates = new LinkedList<Date>();

            // We compute the total items by multiplying the day per week by the week row count
            int itemCount = this.daysPerWeek * this.weekRowCount;
            // Time to cache the displayed dates
            for(int i = 0; i < itemCount; i++){
                // We add the current date to the dates
                this.dates.add(this.calendar.getTime());
                // We move to the next day
               this.calendar.add(GregorianCalendar.DAY_OF_MONTH, 1);
            }

            // We init item count
            this.itemCount = this.dates.size();
        }
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getCount()
         */
        @Override
        public int getCount() {
            return this.itemCount;
        }
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getItem(int)
         */
        @Override
        public Object getItem(int position) {
            return this.dates.get(position);
        }
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getItemId(int)
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            /*
             * We check if the convertView already exists in order to prevent views instantiation
             * and best for memory
             */
            Button item = null;
            // A recycled button keeps the colour and style from its earlier position; only some of
            // these are set again below.
            if(convertView != null){
                // Retrieve the button
                item = (Button)convertView;
                // Clears the selection, contents and listener of the day it showed before
                item.setSelected(false);
                item.setTag(CalendarWidget.dayContentTagKey, null);
                item.setOnClickListener(null);
            }
            else{
                // Inflates the dayItemLayout
                item = (Button)this.inflater.inflate(R.layout.calendar_day_display, null);
            }

            // Gets the calendar day chain
            GregorianCalendar date = new GregorianCalendar();

            // Fills the gregorian calendar with the given time in milliseconds.
            date.setTimeInMillis(((Date)this.getItem(position)).getTime());

            // Sets the day number
            item.setText(Integer.toString(date.get(GregorianCalendar.DAY_OF_MONTH)));

            // Gets the date month field
            int month = date.get(GregorianCalendar.MONTH);

            // Days belonging to the displayed month are styled blue; leading and trailing days
            // from next to it keep the default style.
            if(month == this.displayedMonth){
                item.setBackgroundColor(Color.BLUE);
                item.setTextAppearance(this.context, R.style.logs_calendar_grid_item_style_text);
            }

            // Gets date day and year fields for this entry
            int day = date.get(GregorianCalendar.DAY_OF_MONTH);
            int year = date.get(GregorianCalendar.YEAR);

            // If this day is the selected day
            if(this.selectedDate != null && day == this.selectedDay && month == this.selectedMonth && year == this.selectedYear){
                item.setBackgroundColor(Color.RED);
                item.setTextAppearance(this.context, R.style.logs_calendar_grid_item_style_selected_text);
                item.setSelected(true);
            }

            /*
             * We apply background color and tag the item with its day contents
             * Only for items that are in the displayed month
             */
            if(month == this.displayedMonth && this.contents != null){
                // The map is keyed by day of month, so only days inside the displayed month are
                // looked up, so that days from the months next to it with the same number don't
                // match.
                Object result = this.contents.get(day);
                if(result != null){
                    // We tag the item with its associated day contents
                    item.setTag(CalendarWidget.dayContentTagKey, result);
                    item.setBackgroundColor(Color.YELLOW);
                    item.setTextAppearance(this.context, R.style.logs_calendar_grid_item_style_selected_text);
                    /*
                     * Adds an on click listener to catch day selections
                     */
                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View dayView) {
                            // Retrieve the associated listener
                            DateSelectListener listener = CalendarWidget.this.getDateSelectListener();
                            if(listener != null){
                                // Extracts the day contents
                                Object content = dayView.getTag(CalendarWidget.dayContentTagKey);
                                // Calls provided listener with the day contents
                                listener.onSelect(content);
                            }
                        }
                    });
                }
            }

            // Applies the appropriate typeface
            item.setTypeface(CalendarWidget.this.typeface);

            return item;
        }
    }

    /**
     * This method returns the date select listener which must be called when a date is selected.
     *
     * @return the date select listener to get
     */
    private DateSelectListener getDateSelectListener() {
        return this.dateSelectListener;
    }

    /**
     * This adapter displays the days of week
     */
    class WeekTitlesAdapter extends BaseAdapter{
        /*
         * The context and inflater to user to create item view
         */
        private Context context;
        /**
         * Seven fixed entries, Monday to Sunday, in the same order as the month grid columns.
         */
        private LayoutInflater inflater;
        /**
         * The list of days number to display
         */
        private Integer[] dayValues = new Integer[] {GregorianCalendar.MONDAY,
                                                     GregorianCalendar.TUESDAY,
                                                     GregorianCalendar.WEDNESDAY,
                                                     GregorianCalendar.THURSDAY,
                                                     GregorianCalendar.FRIDAY,
                                                     GregorianCalendar.SATURDAY,
                                                     GregorianCalendar.SUNDAY};

        /**
         * Constructs a new <code>WeekTitlesAdapter</code> instance
         * @param context
         */
        public WeekTitlesAdapter(Context context) {
            super();
            // Initializes the default properties
            this.context = context;

            // Loads the inflater
            this.inflater = LayoutInflater.from(this.context);
        }
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getCount()
         */
        @Override
        public int getCount() {
            return this.dayValues.length;
        }
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getItem(int)
         */
        @Override
        public Object getItem(int position) {
            // Items are not exposed; getView reads dayValues directly.
            return null;
        }
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getItemId(int)
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Gets the view day value
            int day = this.dayValues[position];
            TextView item = null;
            if(convertView == null){
                // Inflate the view layout
                item = (TextView)this.inflater.inflate(R.layout.calendar_day_header, null);
            }
            else{
                // Retrieve the text view
                item = (TextView)convertView;
            }

            // Gets the day label in its medium form and remove dot character
            item.setText(DateUtils.getDayOfWeekString(day, DateUtils.LENGTH_MEDIUM).replaceAll("[.]", ""));

            // Applies the appropriate typeface
            item.setTypeface(CalendarWidget.this.typeface);

            return item;
        }
    }
}
