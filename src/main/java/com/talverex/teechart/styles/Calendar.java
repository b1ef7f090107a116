package com.talverex.teechart.styles;

import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import com.talverex.teechart.DateTime;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TextShape;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.events.DateTimeResolver;
import com.talverex.teechart.events.DefaultResolvers;
import com.talverex.teechart.events.SeriesMouseAdapter;
import com.talverex.teechart.events.SeriesMouseEvent;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.MathUtils;

import java.text.DateFormatSymbols;
import java.util.EventListener;
import java.util.GregorianCalendar;

/**
 * The Calendar series represents a monthly calendar with days and dates.
 * <p>
 * It is a special subclass of <code> Series, </code> 
 * therefore it is a "clickable" chart item. 
 * When the user clicks (presses the mouse button on) one of the calendar cells,
 * the "selected" date is moved to the clicked cell.
 * <p>
 * Two buttons, hidden by default, switch to the next and to the previous month respectively.
 * </p>
 */
public class Calendar extends Series
{
	// calendar's time change listener interface
	public interface CalendarChangeListener extends EventListener 
	{
		public void seriesChanged(CalendarChangeEvent e);
	}
	
	public class CalendarChangeEvent 
	{
	    private ISeries series;
	    private int id;
	    private DateTime value;
	    
	    /** The ID used to indicate a series change event. */
		final public static int SERIES_CHANGED = 982383866;

	    
	    public CalendarChangeEvent(final ISeries series, final int id, final DateTime value) 
	    {
	        this.series = series;
	        this.id = id;
	        this.value = value;
	    }
	    
	    /**
	     * Returns the ID of the calendar event.
	     */
	    public int getID() 
	    {
	    	return id;
	    }
	    
	    /**
	     * Returns the series related to the calendar event.
	     */
	    public ISeries getSeries() 
	    {
	    	return series;
	    }
	    
	    /**
	     * Returns the DateTime value related to the calendar event.
	     */
	    public DateTime getValue() 
	    {
	    	return value;
	    }
	}
	
	public class CalendarCell extends TextShape
	{
		public Calendar series;
		
		public CalendarCell() 
		{
			super(null);
		}

		public CalendarCell(final Calendar series) 
		{
			super(series.chart);
			this.series = series;
		}
	}

	final class NextDayData 
	{
		int column;	
		int row;
		int	day;

		private NextDayData() {}
	}

	public final class CalendarCellUpper  extends CalendarCell 
	{
		private boolean upper;
		private String format;
		
		public CalendarCellUpper() 
		{
			super();
			format = ""; // no format
		}
		
		public CalendarCellUpper(final Calendar series) 
		{
			super(series);
			format = ""; // no format
			this.series = series;
		}
		
		/**
		 * Returns the format string used to format the date text for the cell.
		 *
		 */
		public String getFormat() 
		{
			return format;
		}
		
		/**
		 * Returns whether the text of the calendar cell is uppercase. 
		 *
		 */
		public boolean getUpperCase() 
		{
			return upper;
		}
		
		/**
		 * Sets the format string used to format the date text for the cell.
		 * The setFormat function uses the format string to generate the text date for the cells.
		 *
		 * 
		 * @param formatValue   a date format string.
		 */
		public void setFormat(final String formatValue)
		{
			format = setStringProperty(format, formatValue);
		}
		
		/**
		 * Sets whether the text of the calendar cell is uppercase. In other words,
		 * sets the cell class to display all date text in upper case characters. 
		 *
		 */
		public void setUpperCase(final boolean upperValue)
		{
			upper = setBooleanProperty(upper, upperValue);
		}
	}
	
	/**
	 * The pen of the displayed grid lines.
	 * <p>When visible, it is used to draw the lines which define the enclosing rectangles for each cell.</p>
	 */
	private ChartPen pen;	
	
	private Menu popupMenu;
		
	
	private Calendar.CalendarCellUpper weekDays;
	private Calendar.CalendarCellUpper months;
	
	/** 
	 * The first day of the week, as given by GregorianCalendar.
	 */
	private transient int iFirstDay;
	
	/** The fixed number of columns (7 days per week). */
	private final transient int iColumns;
	
	/** The fixed number of rows (8 rows by default). */
	private final transient int iRows;
	
	/** 
	 * The current DateTime value. 
	 * @see #customDate
	 */
	private DateTime date = DateTime.getNow();

	private Calendar.CalendarCell days;
	private Calendar.CalendarCell today;
	private Calendar.CalendarCell sunday;
	private Calendar.CalendarCell trailing;

		/**
		 * The next month push button.
		 */
		private Button nextMonth;

		/**
		 * The previous month push button.
		 */
		private Button previousMonth;

	protected transient DateTimeResolver customDate;
	
	public int dayOneColumn;
	public int dayOneRow;


	public Calendar ()
	{
		this((IBaseChart)null);
	}
	
	public Calendar(final IBaseChart aOwner)
	{
		super(aOwner);

		iColumns = 7;
		iRows = 8;

		iFirstDay = new GregorianCalendar().getFirstDayOfWeek();

		calcVisiblePoints  = false;
		
		setShowInLegend(false);
		
		if (chart != null)
			add();

		// add "next" button
		    nextMonth = setButton(nextMonth, ">", 30, true);

		// add "prev" button
		    previousMonth = setButton(previousMonth, "<", 6, false);

		// set the "selected" date
		    date = DateTime.getNow();

		// the WeekDays definition
		    weekDays = new Calendar.CalendarCellUpper(this);
		    weekDays.getPen().setVisible(false);

		    weekDays.setFormat("E");
		    
		// the Months definition
		    months = new CalendarCellUpper(this);
		    months.setTransparent(true);

		    months.setFormat("MMMM, yyyy");	    

		// the Days (all days, except today and sunday) definition
		    days = new CalendarCell(this);
		    days.setTransparent(true);	    

		// the Today definition
		    today = new CalendarCell(this);
		    today.getShadow().setVisible(false);
	
		    today.getFont().setColor(Color.WHITE);
		    today.setColor(Color.BLUE);
		    
		// the Sunday (all sundays) definition
		    sunday = new CalendarCell(this);
		    sunday.getShadow().setVisible(false);
	
		    sunday.setColor(Color.RED);
		    sunday.getFont().setColor(Color.WHITE);
		    
		// the Trailing days (the days at the begining and end of the month) definition
		    trailing = new CalendarCell(this);		    
		    trailing.setTransparent(true);	  
		    
		    trailing.getFont().setColor(Color.DARK_GRAY);

		    getMarks().getBrush().setColor(Color.GOLD);
	
		    useSeriesColor  = false;

		readResolve();

			useAxis  = false;

	    addSeriesMouseListener(new SeriesMouseAdapter() 
	    {
			@Override
			public void seriesClicked(final SeriesMouseEvent e) 
			{
	    		checkClick(e.getPoint());
			}
		});
	}
	    
	// sets the date to the first month of the current year, keeping the day when possible
		private void changeMonthMenu(final Object Sender) 
		{
			final int tmpYear = getDate().getYear();
			final int tmpDay = getDate().getDay();

			// The day is clamped to the length of the target month, so a day such as 31 cannot
			// overflow.
			final int dayMax = DateTime.getDaysInMonth(tmpYear, 1);
			final int tDay = (tmpDay <= dayMax) ? tmpDay : dayMax;
			    
			setDate(new DateTime(tmpYear, 1, tDay));

		}
		
		private void drawBack(final Calendar.CalendarCell c, final Rectangle newRect)
		{
			Rectangle r = newRect;

			if (c.getShadow().getVisible())
			{
			      // The background is shrunk by the shadow size so that body plus shadow fits
			      // inside the cell.
			      r.height -= c.getShadow().getHeight();
			      r.width  -= c.getShadow().getWidth();
			}

			c.drawRectRotated(chart.getGraphics3D(), r, 0, getStartZ());

			c.setShapeBounds(r);
		}

		private void drawDay(final Calendar.CalendarCell cell, final int x, final int y, final int day)
		{
			if (cell.getVisible())
			{
				drawBack(cell, rectCell(x, y));

				chart.getGraphics3D().setFont(cell.getFont());
				chart.getGraphics3D().setTextAlign(StringAlignment.CENTER);

				drawCell(cell, x, y, Integer.toString(day));
			}
		}
		
		/**
		 * Grid
		 */
		private void drawGrid()
		{

			// r0 is the first row below the visible headers. Vertical grid lines start there, so
			// no lines cross the title or week-day names.
			int r0 = 0;

			if (getPen().getVisible())
			{
				if (getWeekDays().getVisible())
					r0 = 1;

				if (getMonths().getVisible())
					r0 += 1;

				final IGraphics3D t = chart.getGraphics3D();
				
				t.setPen(pen);

				for (int i = 0; i <= 7; i++)
					t.verticalLine(xCell(i), yCell(r0), getVertAxis().iEndPos, getStartZ());

				for (int i = r0; i <= getRows(); i++)
					t.horizontalLine(getHorizAxis().iStartPos, getHorizAxis().iEndPos, yCell(i), getStartZ());
				}
		}

		private int getVisibility(final boolean visible)
		{
			return  (visible ? View.VISIBLE : View.INVISIBLE);
		}
		
		private void nextDay(final NextDayData info)
		{
			info.day++;
			info.column++;

			// Moving past column 7 wraps to column 1 of the next row.
			if (info.column > 7)
			{
				info.column = 1;
				info.row++;
			}
		}
		
		private Rectangle seriesRect()
		{
			final Rectangle result = new Rectangle();
			result.x = getHorizAxis().iStartPos;
			result.width = getHorizAxis().iEndPos - result.x;
			result.y = getVertAxis().iStartPos;
			result.height = getVertAxis().iEndPos - result.y;
			
			
			// One row height is taken off for each visible header row, so only the day grid counts
			// as clickable.
			final int rowSize = MathUtils.round(getVertAxis().iAxisSize / iRows);

			if (this.getWeekDays().getVisible()) result.y +=  rowSize;
			if (this.getMonths().getVisible()) result.y +=   rowSize;

			return result;
		}

		private Button setButton(final Button button, final String caption, final int imageIndex, final boolean isNext)
		{	
			// the ParentControl is the Chart's "panel" 
			Button result = button;
			
			// Buttons are created only when the chart has a parent with a view context. Otherwise
			// the passed value, null at construction, is returned.
			if((chart != null) && (chart.getParent() != null))	
			{
				result = new Button(((View) chart.getParent().getControl()).getContext());
				result.setText(caption); 
				result.setVisibility(View.INVISIBLE);
				
				if(isNext) result.setOnClickListener(new View.OnClickListener(){
		            public void onClick(View v) {
		            	nextMonth();
		            }
		        });
				else result.setOnClickListener(new View.OnClickListener(){
		            public void onClick(View v) {
		            	previousMonth();
		            }
		        });
			}

			return result;
		}

		private int xCell(final double x)
		{
			return getHorizAxis().iStartPos + MathUtils.round(getHorizAxis().iAxisSize * x / 7.0);
		}

		private int yCell(final double y)
		{
			return getVertAxis().iStartPos + MathUtils.round(getVertAxis().iAxisSize * y / getRows());
		}

		public void addCalendarChangeListener(final CalendarChangeListener listener) 
		{
			listenerList.add(CalendarChangeListener.class, listener);
		}

		/**
		 * Returns the DateTime of the specified cell (column, row).
		 *
		 * 
		 * @param x       the column (X coordinate) of the cell.
		 * @param y       the row (Y coordinate) of the cell.
		 */
		protected DateTime cellDate(final int x, final int y)
		{
			DateTime result = getDate();
			int yy = result.getYear();
			int mm = result.getMonth();
			int dd = result.getDay();

			// Calc date (when days of month start offset )
			if (y == dayOneRow)
			{
				if (x > dayOneColumn)
					result = new DateTime(yy, mm, x - dayOneColumn);
				else
					if ((getTrailing().getVisible()))
					{
						mm -= 1;

						// The decrement wraps from 0 to 12, as the next-month branch below
						// wraps at 12 to 1.
						if (mm == 0)
						{
							mm = 12;
							yy -= 1;
						}

						// Counts back from the last day of the previous month. Example: 30 days,
						// dayOneColumn 4, x 2 gives 30 - 4 + 2 = 28.
						dd = DateTime.getDaysInMonth(yy, mm) - dayOneColumn + x;
						result = new DateTime(yy, mm, dd);
					}
			}
			else
				if (y > dayOneRow)
				{
					// The cell offset from day one is computed as seven per row plus the column,
					// minus dayOneColumn.
					dd = (((y - dayOneRow) * 7) + x) - dayOneColumn;
					// Days past the end of the month roll into the next month only when trailing
					// days are shown. Otherwise the current date is returned unchanged.
					if (dd > DateTime.getDaysInMonth(yy, mm))
					{
						if ((getTrailing().getVisible()))
						{
							dd -= DateTime.getDaysInMonth(yy, mm);
							mm += 1;

							if (mm > 12)
							{
								mm = 1;
								yy += 1;
							}
						}
						else
							return result;
					}

					result = new DateTime(yy, mm, dd);
			}


			return result;
		}
		
		protected void checkClick(final int x, final int y) 
		{}
		
	    /**
	     * Sets the current date when user clicks the corresponding calendar day.
	     * 
	     * <p>When the mouse button is pressed (a Click event is generated) 
	     * the calendar accepts the new date pointed by the mouse pointer. 
	     * When the mouse pointer is clicked outside the Calendar-series painting area, 
	     * the current date is not changed by default. The Click event is rejected.
	     * </p>
	     * 
	     * @see #clicked(int, int);
	     */
		protected void checkClick(final Point p) 
		{
			// Clicks on the month title are ignored for date selection.
			if(!getMonths().getShapeBounds().contains(p)) 
			{
				final int n = clicked(p);
				if(n == 0) 
				{
					final DateTime date = this.clickedDate(p.x, p.y);
					if(date != null) {
						setDate(date);
					}
				}
			}
			
			// interceptor (to not propagate event to other series/marks, etc.)
			chart.setCancelMouse(true);
		}

		
		@Override
		public int clicked(final int x, final int y)
		{
			// 0 means a hit, matching the Series convention, and -1 means a miss. The area tested
			// is the day grid below the header rows.
			return (getActive() && seriesRect().contains(x, y)) ? 0 : -1;
		}
		

		/**
		 * Returns the DateTime of the cell which has been pointed by the x, y coordinates.
		 *
		 * 
		 * @param x    the X pixel coordinate of the selected date.
		 * @param y    the Y pixel coordinate of the selected date.
		 */
		public DateTime clickedDate(final int x, final int y)
		{
			// Pixels are turned into 1-based column and row with integer division by the cell
			// size. It returns null whenever clicked() rejects the point.
			return (clicked(x, y) == 0) ? cellDate((x - getHorizAxis().iStartPos) /
				(getHorizAxis().iAxisSize / getColumns()) + 1, (y - getVertAxis().iStartPos) /
				(getVertAxis().iAxisSize / getRows()) + 1) : null;
		}
		
		@Override
		protected void draw()
		{
			NextDayData info = new NextDayData();

			super.draw();

			final IGraphics3D t = chart.getGraphics3D();

			// the WeekDays definition
			if (getWeekDays().getVisible())
			{
				t.setFont(getWeekDays().getFont());
				t.setTextAlign(StringAlignment.CENTER);

				int dayInicialY = 1;

				if (getMonths().getVisible())
					dayInicialY++;

				for (int d = 1; d <= 7; d++)
				{
					drawBack(getWeekDays(), rectCell(d, dayInicialY));

					// Builds a date whose week day follows iFirstDay + d - 1, so that its name can
					// be formatted with the week-day format.
					final DateTime aDate = new DateTime(1970, 1, iFirstDay + d + 2);
					final String tempStr = getWeekDays().getFormat();
					String dayName = aDate.toString(tempStr);

					if (getWeekDays().getUpperCase())
						dayName = dayName.toUpperCase();
					
					drawCell(getWeekDays(), d, dayInicialY, dayName);
				}
			}

			// the Months definition
			if (getMonths().getVisible())
			{
				t.setFont(getMonths().getFont());
				t.setTextAlign(StringAlignment.CENTER);

				final Rectangle r = seriesRect();

				// the ShapeRect of the month row
				r.y = rectCell(4, 0).getBottom();
				r.height = rectCell(4, 1).getBottom() - r.y;

				drawBack(getMonths(), r);

				String str = getDate().toString(getMonths().getFormat());
				if (getMonths().getUpperCase())
					str = str.toUpperCase();

				drawCell(getMonths(), 4, 1, str);
			}

			final int yy = getDate().getYear();
			int mm = getDate().getMonth();
			final int dd = getDate().getDay();

			// column of the first day of the month
			DateTime aDate = new DateTime(yy, mm, 1);
			// getDayOfWeek() returning 0 is mapped to 7, so weekDay runs 1..7 with that day last.
			int weekDay = (aDate.getDayOfWeek() == 0) ? 7 : aDate.getDayOfWeek();

			// Maps weekDay to a 1-based column that honours iFirstDay. Example: iFirstDay = 1 and
			// weekDay = 3 gives ((6 + 3 - 1) % 7) + 1 = 2.
			int firstFilledDay = ((7 - iFirstDay) + weekDay - 1) % 7 + 1;

			    // firstDay and firstRow are reused as the running column and row. After the month
			    // loop they hold the cell of the last day, which the trailing pass tests.
			    int firstDay = firstFilledDay;
			    // Row 1 holds the month title and row 2 the week-day names, so day one starts on
			    // row 3. Each hidden header row moves it up by one.
			    int firstRow = 3;

			// row of the first day of the month

				if (! getWeekDays().getVisible())
					firstRow--;

				if (! getMonths().getVisible())
					firstRow--;

			    // These fields record where day one was drawn. cellDate reads them back to map a
			    // clicked cell to a date, so they are only valid after a draw.
			    dayOneRow = firstRow;
			    dayOneColumn = firstFilledDay;

			    int lastDay = DateTime.getDaysInMonth(yy, mm);

			// draw the previous month days

				if (getTrailing().getVisible() && (firstFilledDay > 1))
				{

					int c = mm - 1;
					int y = yy;

					if (c == 0)
					{
						c = 12;
						y--;
					}

					int dmax = DateTime.getDaysInMonth(y, c); // last day of the previous month

					// This loop runs through cc = firstFilledDay, which is the column that the
					// month loop then fills with day 1.
					for (int cc = 1; cc <= (firstFilledDay); cc++)
						drawDay(getTrailing(), cc, firstRow, dmax - (firstFilledDay - cc));
				}

			// draw the actual month days
				info.column = firstFilledDay;
				info.row = firstRow;

				boolean doExit  = false;

				// Each pass advances before drawing. The loop stops once the last day of the month
				// has been painted.
				while (! doExit)
				{
				      nextDay(info);

				      final int dx = info.day;
				      firstDay = info.column;
				      firstRow = info.row;

				      aDate = new DateTime(yy, mm, dx);
				      weekDay = aDate.getDayOfWeek();

				      // Today takes precedence over the Sunday style, and Sunday over plain days.
				      if((dx == dd)  && (getToday().getVisible()))
				    	  drawDay(getToday(), firstDay, firstRow, dx);
				      else
				    	  if ((weekDay == 1))
				    		  drawDay(getSunday(), firstDay, firstRow, dx);
				    	  else
				    		  drawDay(getDays(), firstDay, firstRow, dx);
	
				      if (dx >= lastDay)
				      {
				    	  doExit = true;
				    	  info.column = firstDay;
				    	  info.row = firstRow;
				      }
				}

			// draw the next month days ("trailing" dates)
			if (getTrailing().getVisible() && ((firstDay +1 <= 7) || (firstRow < getRows())))
			{

				// mm is only advanced here and is not read again below this point.
				mm += 1;

				// Resetting day to 0 while keeping the column and row continues numbering from day
				// 1 of the next month, starting in the cell after the last day.
				info.day = 0;

				// first cell after the last day of the month
				nextDay(info);
				int cc = info.column;
				firstRow = info.row;

				boolean doFor = true;

				// Trailing cells fill the rest of the grid until the column or row passes its
				// limit.
				while (doFor)
				{
					if (cc <= 7 && (firstRow <= getRows()))
					{
						  drawDay(getTrailing(), cc, firstRow, info.day);

						  nextDay(info);
						  cc = info.column;
						  firstRow = info.row;
					}
					else
					{
						doFor = false;
					}
				}
			}


			// draw grid
				if ((this.getPen().getVisible()))
					drawGrid();

		}
		
		protected void drawCell(final Calendar.CalendarCell cell, final int x, final int y, final String text)
		{

			int hh = chart.getGraphics3D().getFontHeight();

			// Half a cell back from x and y gives the cell centre. The text is then raised by half
			// the font height.
			int xx = xCell(x - 0.5);
			int yy = yCell(y - 0.5) - hh / 2;

			if (cell.getShadow().getVisible())
			{
				xx -= cell.getShadow().getWidth() / 2;
				yy -= cell.getShadow().getHeight() / 2;
			}

		    chart.getGraphics3D().textOut(xx, yy, text);
		}

		protected void fireCalendarChangeEvent(final Calendar.CalendarChangeEvent e) 
		{
			final Object[] listeners = listenerList.getListenerList();
			// Listeners are stored as class/listener pairs, so the walk steps by 2 from the end.
			for (int i = listeners.length - 2; i >= 0; i -= 2) 
			{
				if (listeners[i] == CalendarChangeListener.class ) 
				{
					switch (e.getID())
					{
						case CalendarChangeEvent.SERIES_CHANGED :							
							((CalendarChangeListener) listeners[i+1]).seriesChanged(e);
							break;
					}
				}				
			}
		}
		
		public int getColumns()
		{
			return 7;
		}
		
		/**
		 * Returns the current selected date.
		 */
		public DateTime getDate()
		{
			return date;
		}
		
		/**
		 * Returns the style of the calendar's base days cell.
		 * <p>Using the Days property the user can change the displayed text color, 
		 * show or hide the border, change the background pallete color and its transparency. 
		 * Take into account that a cell is a shape, so it is actually a subclass of TextShape at runtime.</p>
		 */
		public CalendarCell getDays()
		{
			if (days == null)
				days = new CalendarCell(this);

			return days;
		}

		/**
		 * Returns a value that indicates the friendly name of the series.
		 */
		@Override
		public String getDescription()
		{
			return Language.getString("CalendarSeries");
		}
		
		/**
		 * Returns the month of the current date.
		 */
		public int getMonth()
		{
			return date.getMonth();
		}
		
		/**
		 * Returns the Calendar.CalendarCellUpper property associated with the Months of the series. 
		 * Use the returned Calendar.CalendarCellUpper object to set the style of the Months.
		 * <p>Using the Months property the user can change the displayed text color, 
		 * show or hide the border, change the background pallete color and its transparency. </p>
		 */
		public CalendarCellUpper getMonths ()
		{
			if (months == null)
				months = new CalendarCellUpper(this);

			return months;
		}
		
		/**
		 * Returns a reference to the Button object which switches the content
		 * of the series to the <b>next</b> month.
		 * <p>
		 * Every time the user clicks this button the nextMonth method is called.
		 * </p><p>
		 * The button is hidden by default; it is only created when the chart has a parent.
		 * </p>
		 */
		public Button getNextMonthButton() 
		{
			return nextMonth;
		}
		
		/**
		 * Determines the pen used to draw the grid lines of the calendar series.
		 * <p>By default, its color is black (Color.BLACK).</p>
		 * <p>When visible, it is used to draw the lines 
		 * which define the enclosing rectangles for each cell.</p>
		 */
	    public ChartPen getPen()
	    {
			if (pen == null)
				pen = new ChartPen(chart, Color.BLACK);

			return pen;
	    }
	    
		public Menu getPopupMenu()
		{
			// The menu of a PopupMenu anchored on the chart's view, listing the months. Like the
			// buttons, it is built only when the chart has a parent; otherwise null is returned.
			if((popupMenu == null) && (chart != null) && (chart.getParent() != null))
			{
				final View control = (View) chart.getParent().getControl();
				popupMenu = new PopupMenu(control.getContext(), control).getMenu();
				final  DateFormatSymbols symbols = new DateFormatSymbols();
			    for (int i = 1; i<=12; i++)
			    {
			          popupMenu.add(symbols.getMonths()[i-1]);
			    }
			}

			return popupMenu;
		}	
		
		/**
		 * Returns a reference to the Button object which switches the content
		 * of the series to the <b>previous</b> month.
		 * <p>
		 * Every time the user clicks this button the previousMonth method is called.
		 * </p><p>
		 * The button is hidden by default; it is only created when the chart has a parent.
		 * </p>
		 */
		public Button getPreviousMonthButton() 
		{
			return previousMonth;
		}
		
		public int getRows()
		{

				// Starts from 8 rows and drops one for each hidden header row. xCell, yCell and
				// drawGrid depend on this count.
				int result = iRows;

				if (! weekDays.getVisible())
					result--;

				if (! months.getVisible())
					result--;

				return result;
		}
		
		/**
		 * Returns the style of every Sunday in the calendar series.
		 * <p>The user can change the displayed text color of the Sundays cells, 
		 * show or hide (Visible property) the border, change the background pallete color 
		 * and its transparency, etc.</p>
		 */
		public CalendarCell getSunday()
		{
			if (sunday == null)
				sunday = new CalendarCell(this);

			return sunday;
		}
		
		public CalendarCell getToday()
		{
			if (today == null)
				today = new CalendarCell(this);

			return today;
		}
		
		/**
		 * Returns the style of the "trailing" days of the calendar.
		 * <p>It indicates the style of the calendar trailing days cells, 
		 * i.e. the cells that are on the both the beginning and the end of the calendar.
		 * </p>
		 */
		public CalendarCell getTrailing()
		{
			if (trailing == null)
				trailing = new CalendarCell(this);

			return trailing;
		}		
		
		/**
		 * Returns the Calendar.CalendarCellUpper property associated with the WeekDays of the series. 
		 * Use the returned Calendar.CalendarCellUpper object to set the style of the days of the week.
		 */

		public CalendarCellUpper getWeekDays()
		{
			if (weekDays == null)
				weekDays = new CalendarCellUpper(this);

			return weekDays;
		}

		 /**
		  * Switches the calendar to the next or previous month.
		  * <p>If the parameter is the next month button, the displayed month is increased,
		  * otherwise it is decreased.</p>
		  */	
		public void monthClick(final Object sender)
		{
				if (sender == nextMonth)
				      nextMonth();
				else
					previousMonth();
		}

		public void nextMonth()
		{
			// The date is cloned before addMonths so the current date object is not modified
			// before setDate compares it.
			setDate(((DateTime)date.clone()).addMonths(1));
			invalidate();
		}

		@Override
		protected int numSampleValues()
		{
			return 1;
		}

		@Override
		public void prepareForGallery(final boolean flag)
		{
			super.prepareForGallery(flag);
			
			getPen().setVisible(false);
			getDays().getFont().setSize(6);
			getMonths().setVisible(false);
			getWeekDays().getFont().setSize(5);
			getWeekDays().getShadow().setVisible(false);
			getSunday().getFont().setSize(6);
			getToday().getFont().setSize(6);
			getTrailing().setVisible(false);
			setShowButtons(false);
		}

		public final void previousMonth()
		{
			setDate(((DateTime)date.clone()).addMonths(-1));
			invalidate();
		}
		
		@Override
		protected Object readResolve()
		{
		    customDate = DefaultResolvers.DATETIME_RESOLVER;
		    return super.readResolve();
		}
		
		public Rectangle rectCell(final int x, final int y)
		{
			// Cells are 1-based. The +1 keeps the fill inside the grid lines drawn at the xCell
			// and yCell boundaries.
			return Rectangle.fromLTRB(xCell(x-1) + 1, yCell(y-1) + 1, xCell(x), yCell(y));
		}
		
		public void removeCalendarChangeListener(final CalendarChangeListener listener) 
		{
			listenerList.remove(CalendarChangeListener.class, listener);
		}
		
		public void removeDateTimeResolver()
		{
			customDate = DefaultResolvers.DATETIME_RESOLVER;
		}
		
		@Override
		public void setActive(final boolean value)
		{
			super.setActive(value);
			setShowButtons(value);
		}
		
		@Override
		public void setChart(final IBaseChart chart)
		{
			super.setChart(chart);

			getDays().setChart(this.chart);
			getWeekDays().setChart(this.chart);
			getMonths().setChart(this.chart);
			getToday().setChart(this.chart);
			getSunday().setChart(this.chart);
			getTrailing().setChart(this.chart);
		}
		
		/**
		 * Sets the current date.
		 */
		public void setDate(final DateTime value)
		{
			// Every new date passes through customDate. readResolve and removeDateTimeResolver
			// keep it set to the default resolver.
			final DateTime drawDate = customDate.getDate(this, value);
			
			// This is a reference comparison. Listeners fire before date is replaced, so the event
			// carries the new value while getDate() still returns the old one.
			if(drawDate != date) 
			{
				fireCalendarChangeEvent(new CalendarChangeEvent(this, CalendarChangeEvent.SERIES_CHANGED, drawDate));
				date = drawDate;
				invalidate();
			}

		}
		
		public void setDateTimeResolver(final DateTimeResolver value)
		{
			if ( value != null )
			    customDate = value;
			else
			    removeDateTimeResolver();
		}
		
		public void setShowButtons(final boolean value)
		{
			// nextMonth and previousMonth stay null when the chart had no parent at construction,
			// so they are skipped then.
			if (previousMonth != null)
				previousMonth.setVisibility(getVisibility(value));
			if (nextMonth != null)
				nextMonth.setVisibility(getVisibility(value));
		}
}
