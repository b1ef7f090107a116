/*
 * A ViewGroup that lays its children end to end along one axis, each sized to the whole workspace,
 * and pages between them one screen at a time with a Scroller. It draws an optional background
 * bitmap behind them with a parallax offset. onInterceptTouchEvent decides when a drag begins;
 * onTouchEvent drags within bounds and, on release, flings or snaps through scrollToScreen. That
 * method sets pendingScreen and starts the animation, and computeScroll promotes it to
 * currentScreen when the animation ends.
 */
package com.soldatro.application.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.soldatro.application.player.R;

/**
 * The workspace is a wide area with an optional background and a finite number of screens,
 * scrolled one screen at a time.
 * A workspace is meant to be measured with an exact size only.
 */
@SuppressWarnings("unused")
public class WorkspaceView extends ViewGroup {

	private static final int INVALID_SCREEN = -1;

    /**
     * True until the first onMeasure, which jumps straight to currentScreen without animation.
     */
    private boolean firstLayout = true;

    private int currentScreen;
    private int initialScreen;
    /**
     * Target of a running scroll animation; currentScreen takes this value only when computeScroll
     * sees the Scroller finish, and dispatchDraw draws more than one screen while it is set.
     */
    private int pendingScreen = INVALID_SCREEN;

    private float parallaxRatio;

    private Bitmap backgroundBitmap;
    private Paint paint;
    private int backgroundWidth;
    private int backgroundHeight;
    /**
     * When true, the next onMeasure enlarges backgroundBitmap to at least the workspace size and
     * refreshes the cached width and height.
     */
    private boolean needsBackgroundUpdate;

    private float lastTouchX;
    private float lastTouchY;
    /**
     * Minimum movement in pixels before a move counts as a drag; it starts from ViewConfiguration
     * and setTouchSlop can replace it.
     */
    private int touchSlop;

    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;

    /**
     * Shared by both touch methods, and read by dispatchDraw to decide how many screens to draw.
     */
    private int touchState = TOUCH_STATE_REST; 

    /**
     * True from a down event until the first move past the slop, which then cancels the current
     * screen's long press.
     */
    private boolean pendingLongPress;

    private Scroller scroller;
    private VelocityTracker velocityTracker;

    /**
     * When true, both touch methods consume every event, so children get no touches and no drag
     * starts.
     */
    private boolean touchLocked;

    /**
     * Also the values of the first styleable attribute; any other value makes every
     * orientation-specific branch do nothing.
     */
    private static int ORIENTATION_HORIZONTAL = 0;
    private static int ORIENTATION_VERTICAL = 1;
    
    /**
     * Listener notified when the workspace scrolls to a screen.
     */
    private ScrollingListener scrollingListener;
    private int orientation = ORIENTATION_HORIZONTAL;

    /**
     * The workspace can be used to display a number of views in 2 orientations : horizontal or vertical
     */

    public WorkspaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        readAttributes(context, attrs);
    }

    public WorkspaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initialScreen = 0;
        init();
    }

    /**
     * Initializes various states for this workspace.
     */
    private void init() {
        scroller = new Scroller(getContext());
        currentScreen = initialScreen;
        paint = new Paint();
        paint.setDither(false);
        touchSlop = ViewConfiguration.getTouchSlop();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled in finally, so it goes back to the pool even if reading
        // fails.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WorkspaceView, 0, 0);
        try {
            // first attribute of the styleable: the orientation
            orientation = ta.getInteger(0, ORIENTATION_HORIZONTAL);
        } finally {
            ta.recycle();
        }
    }

    static Bitmap expandToFit(Bitmap src, int width, int height, Context context) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();

        // A bitmap smaller than the target in either dimension is replaced by one of the larger
        // size in each dimension, filled with the parsed colour, with the source centred on it.
        // E.g. a 300x200 source for 480x800 gives 480x800 with the source at (90, 300). Otherwise
        // the source comes back unchanged.
        if (srcWidth < width || srcHeight < height) {
            // Parsed as a long because eight hex digits exceed the int range; the cast keeps the
            // low 32 bits as an ARGB int.
            int options = (int) Long.parseLong("FF191919", 16);

            Bitmap image = Bitmap.createBitmap(
                    srcWidth < width ? width : srcWidth,
                    srcHeight < height ? height : srcHeight, Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(image);
            canvas.drawColor(options);
            canvas.drawBitmap(src,
                    (width - srcWidth) / 2.0f,
                    (height - srcHeight) / 2.0f, null);

            src = image;
        }
        return src;
    }

    /**
     * Snap to the screen that is currently considered the "current" screen.
     */
    private void snapToCurrentScreen() {
        if(orientation == ORIENTATION_HORIZONTAL) {
        	final int width = getWidth();
        	// Adding half a screen before integer division rounds to the nearest screen. E.g.
        	// width 480: scrollX 700 gives 940/480 = 1, while scrollX 740 gives 980/480 = 2.
        	int whichScreen = (getScrollX() + (width / 2)) / width;
        	scrollToScreen(whichScreen);
        } else if(orientation == ORIENTATION_VERTICAL) {
        	final int height = getHeight();
        	int whichScreen = (getScrollY() + (height / 2)) / height;
        	scrollToScreen(whichScreen);
        }
    }

    int getCurrentScreen() {
        return currentScreen;
    }
    
    @Override
    public void computeScroll() {
        // Runs during drawing; while the Scroller runs, each call moves to its next offset. Once
        // the Scroller finishes, the pending screen becomes current.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
        } else if (pendingScreen != INVALID_SCREEN) {
            currentScreen = pendingScreen;
            pendingScreen = INVALID_SCREEN;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (backgroundBitmap != null) {
        	if(orientation == ORIENTATION_HORIZONTAL) {
        		// The draw position is scrollX scaled by parallaxRatio. When the bitmap would end
        		// before the view's width, it is raised to width minus bitmap width; vertically
        		// the bitmap is centred.
        		final float scrollProgress = getScrollX() * parallaxRatio;
        		float x = scrollProgress;
            	if (scrollProgress + backgroundWidth < getRight() - getLeft()) {
                	x = getRight() - getLeft() - backgroundWidth;
                }
            	canvas.drawBitmap(backgroundBitmap, x, (getBottom() - getTop() - backgroundHeight) / 2, paint);
        	} else if(orientation == ORIENTATION_VERTICAL) {
        		final float scrollProgress = getScrollY() * parallaxRatio;
        		float y = scrollProgress;
            	if (scrollProgress + backgroundHeight < getBottom() - getTop()) {
                	y = getBottom() - getTop() - backgroundHeight;
                }
            	canvas.drawBitmap(backgroundBitmap, (getLeft() - getRight() - backgroundWidth) / 2, y, paint);
        	}
        }

        // Idle means not dragging and no screen change pending; any drag or animation falls
        // through to draw more children.
        final boolean restore = touchState != TOUCH_STATE_SCROLLING && pendingScreen == INVALID_SCREEN;
        // At rest only the current screen is drawn
        if (restore) {
            final View current = getChildAt(currentScreen);
            if (current != null) {
                drawChild(canvas, current, getDrawingTime());
            }
            return;
        }

        long drawingTime = getDrawingTime();
        // During an animation to a neighbouring screen, only those two screens are drawn; a drag,
        // or a jump of more than one screen, draws every child.
        if (pendingScreen >= 0 && pendingScreen < getChildCount() && Math.abs(currentScreen - pendingScreen) == 1) {
            drawChild(canvas, getChildAt(currentScreen), drawingTime);
            drawChild(canvas, getChildAt(pendingScreen), drawingTime);
            
        } else {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
            	View v = getChildAt(i);
                drawChild(canvas, v, drawingTime);
            }
        }
    }

    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {
        // Arrow-key moves that no child handles page the workspace: left or up goes back one
        // screen, right or down goes forward one. At the first or last screen the move goes to the
        // default handling.
        boolean b = true;
    	switch (direction) {
            case FOCUS_LEFT:
            case FOCUS_UP:
            	if (getCurrentScreen() > 0) {
                    scrollToScreen(getCurrentScreen() - 1);
                    return b;
                }
                break;
            case FOCUS_DOWN:
            case FOCUS_RIGHT:
                if (getCurrentScreen() < getChildCount() - 1) {
                    scrollToScreen(getCurrentScreen() + 1);
                    return b;
                }
                break;
        }
        return super.dispatchUnhandledMove(focused, direction);
    }

    public ScrollingListener getScrollingListener() {
		return scrollingListener;
	}

	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the touch to onTouchEvent, which also returns at once while locked.
        if (touchLocked) {
            return true;
        }

        final int action = ev.getAction();
        if ((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCH_STATE_REST)) {
            return true;
        }

        final float x = ev.getX();
        final float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
            	final int xDiff = (int) Math.abs(x - lastTouchX);
                final int yDiff = (int) Math.abs(y - lastTouchY);

                // A drag starts only when movement along the workspace's axis exceeds the slop and
                // cross-axis movement does not, so diagonal gestures stay with the children. E.g.
                // horizontal with slop 16: 20 px sideways and 5 px down starts a drag, but 20 px
                // and 20 px does not.
                final boolean xMoved = xDiff > touchSlop;
                final boolean yMoved = yDiff > touchSlop;
                
                if (xMoved || yMoved) {

                	if(orientation == ORIENTATION_HORIZONTAL) {
		                if (xMoved && !yMoved) {
		                    touchState = TOUCH_STATE_SCROLLING;
		                    
		                }
		                
                	} else if(orientation == ORIENTATION_VERTICAL) {
		                if (yMoved && !xMoved) {
		                    touchState = TOUCH_STATE_SCROLLING;
		                }
                	}

                    // Any move past the slop, even on the other axis, cancels the current screen's
                    // long press, once per gesture.
                    if (pendingLongPress) {
                        pendingLongPress = false;

                        final View currentScreenAsView2 = getChildAt(currentScreen);
                        currentScreenAsView2.cancelLongPress();
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Remember location of down touch
                lastTouchX = x;
                lastTouchY = y;
                pendingLongPress = true;

                /*
                 * If being flinged and user touches the screen, initiate drag;
                 * otherwise don't. scroller.isFinished should be false when
                 * being flinged.
                 */
                touchState = scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release the drag
                touchState = TOUCH_STATE_REST;
                break;
        }

        return touchState != TOUCH_STATE_REST;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	// Children are placed end to end from 0 at their measured sizes, and GONE children take no
    	// space. Paging assumes screen i starts at i times the workspace width or height, which
    	// holds when no child is GONE and each keeps the exact size onMeasure gives it.
    	final int childCount = getChildCount();
    	int decalage = 0, decalageVrtcl = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
            	if(orientation == ORIENTATION_HORIZONTAL) {
	            	final int childWidth = child.getMeasuredWidth();
	                child.layout(decalage, 0, decalage + childWidth, child.getMeasuredHeight());
	                decalage += childWidth;
            	} else if(orientation == ORIENTATION_VERTICAL) {
            		final int childHeight = child.getMeasuredHeight();
                    child.layout(0, decalageVrtcl, child.getMeasuredWidth(), decalageVrtcl + childHeight);
                    decalageVrtcl += childHeight;
            	}	
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Both dimensions must be exact, since every screen takes the workspace size and paging
        // multiplies by it; any other mode throws IllegalStateException.
        if (widthMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("Workspace can only be used in EXACTLY mode.");
        }
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("Workspace can only be used in EXACTLY mode.");
        }
        // Workspace measurement
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child gets the workspace's own specs, so every screen is full size.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // expandToFit reads backgroundBitmap, so a bitmap must already be set whenever this flag
        // is true.
        if (needsBackgroundUpdate) {
            needsBackgroundUpdate = false;
            if(orientation == ORIENTATION_HORIZONTAL) {
            	backgroundBitmap = expandToFit(backgroundBitmap, width, MeasureSpec.getSize(heightMeasureSpec), getContext());
            } else if(orientation == ORIENTATION_VERTICAL) {
            	backgroundBitmap = expandToFit(backgroundBitmap, MeasureSpec.getSize(widthMeasureSpec), height, getContext());
            }
            backgroundWidth = backgroundBitmap.getWidth();
            backgroundHeight = backgroundBitmap.getHeight();
        }
        if(orientation == ORIENTATION_HORIZONTAL) {
	        // When the bitmap is wider than the view, the ratio spreads its extra width over the
	        // whole scroll range; otherwise the background scrolls 1:1. E.g. 3 screens of 480 with
	        // a 1200-wide bitmap: (1440-1200)/(2*480) = 0.25.
	        parallaxRatio = backgroundWidth > width ?
	                (float) (count * width - backgroundWidth) / (float) ((count - 1) * width) : 1.0f;
        } else if(orientation == ORIENTATION_VERTICAL) {
	        parallaxRatio = backgroundHeight > height ?
	                (float) (count * height - backgroundHeight) / (float) ((count - 1) * height) : 1.0f;
        }
        // Only the first measure jumps to currentScreen; later measures leave the scroll offset
        // alone.
        if (firstLayout) {
        	if(orientation == ORIENTATION_HORIZONTAL) {
        		scrollTo(currentScreen * width, 0);
        	} else if(orientation == ORIENTATION_VERTICAL) {
        		scrollTo(0, currentScreen * height);
        	}
            firstLayout = false;
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
    	SavedState savedState = (SavedState) state;
        // The saved screen applies only when both values were written and the child count still
        // matches, so a changed set of screens keeps the default.
        if (savedState.childCount != -1 && savedState.childCount == getChildCount() && savedState.screen != -1) {
            currentScreen = savedState.screen;
        }
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.screen = currentScreen;
        state.childCount = getChildCount();
        return state;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchLocked) {
            return true;
        }

        if (velocityTracker == null) {
        	velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stopping a running animation leaves the scroll mid-way; the next computeScroll
                // still promotes pendingScreen to current.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                if(orientation == ORIENTATION_HORIZONTAL) {
                	lastTouchX = x;
                } else if(orientation == ORIENTATION_VERTICAL) {
                	lastTouchY = y;
                }
                break;
                
            case MotionEvent.ACTION_MOVE:
                if (touchState == TOUCH_STATE_SCROLLING) {
                	if(orientation == ORIENTATION_HORIZONTAL) {
                		// The delta is taken from the previous event and is positive when the
                		// finger moves left, which scrolls forward.
                		final int deltaX = (int) (lastTouchX - x);
                        lastTouchX = x;
                        if (deltaX < 0) {
                            // Backward drags stop at scroll 0 and forward ones at the last child's
                            // far edge. E.g. last child right 1440, width 480, scrollX 900 leaves
                            // 60 px, so a 100 px drag scrolls 60.
                            if (getScrollX() > 0) {
                                scrollBy(Math.max(-getScrollX(), deltaX), 0);
                            }
                        } else if (deltaX > 0) {
                        	int avaibleToScroll = getChildAt(getChildCount() - 1).getRight() -  getScrollX() - getWidth();
                            if (avaibleToScroll > 0) {
                            	scrollBy(Math.min(avaibleToScroll, deltaX), 0);
                            }
                        }
                	} else if(orientation == ORIENTATION_VERTICAL) {
                		final int deltaY = (int) (lastTouchY - y);
                        lastTouchY = y;
                        if (deltaY < 0) {
                            if (getScrollY() > 0) {
                                scrollBy(0, Math.max(-getScrollY(), deltaY));
                            }
                        } else if (deltaY > 0) {
                        	int avaibleToScroll = getChildAt(getChildCount() - 1).getBottom() -  getScrollY() - getHeight();
                            if (avaibleToScroll > 0) {
                            	scrollBy(0, Math.min(avaibleToScroll, deltaY));
                            }
                        }
                	}
                }
                break;

            case MotionEvent.ACTION_UP:
            	if (touchState == TOUCH_STATE_SCROLLING) {
                	final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity is in pixels per second, positive when the finger moves right or
                    // down. Above 1000 pages back and below -1000 pages forward, each only if that
                    // neighbour exists; anything slower snaps to the nearest screen.
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocityX = (int) velocityTracker.getXVelocity();
                    int velocityY = (int) velocityTracker.getYVelocity();
                	if(orientation == ORIENTATION_HORIZONTAL) {
                        if (velocityX > 1000 && currentScreen > 0) {
                        	// Fling hard enough to move left
                        	scrollToScreen(currentScreen - 1);
                        } else if (velocityX < -1000 && currentScreen < getChildCount() - 1) {
                        	 // Fling hard enough to move right
                        	scrollToScreen(currentScreen + 1);
                        } else {
                        	snapToCurrentScreen();
                        }
                	} else if(orientation == ORIENTATION_VERTICAL) {
                        if (velocityY > 1000 && currentScreen > 0) {
                        	// Fling hard enough to move up
                        	scrollToScreen(currentScreen - 1);
                        } else if (velocityY < -1000 && currentScreen < getChildCount() - 1) {
                        	 // Fling hard enough to move down
                        	scrollToScreen(currentScreen + 1);
                        } else {
                        	snapToCurrentScreen();
                        }  
                	}
                    if (this.velocityTracker != null) {
                    	this.velocityTracker.recycle();
                    	this.velocityTracker = null;
                    }
                }
                touchState = TOUCH_STATE_REST;
                break;

            case MotionEvent.ACTION_CANCEL:
                // Cancel returns to rest without snapping, so the scroll stays where the drag left
                // it.
                touchState = TOUCH_STATE_REST;
        }
        return true;
    }

    /**
     * Scroll to the specified screen.
     *
     * @param whichScreen The screen to scroll to.
     */
    public void scrollToScreen(int whichScreen) {
    	final int oldScreen = currentScreen;
        final boolean changingScreens = whichScreen != currentScreen;

        // Set before the animation starts, so computeScroll commits it when the Scroller finishes
        // while currentScreen keeps the old value. There is no range check here, so callers must
        // pass an existing index.
        pendingScreen = whichScreen;

        View focusedChild = getFocusedChild();
        // Focus is cleared only when it lies inside the outgoing screen.
        if (focusedChild != null && changingScreens && focusedChild == getChildAt(currentScreen)) {
            focusedChild.clearFocus();
        }

        int screenDelta;
        if(orientation == ORIENTATION_HORIZONTAL) {
        	// The distance is measured from the present scroll, and the duration in ms is twice
        	// that distance. E.g. width 480, screen 2, scrollX 700 gives 260 px over 520 ms.
        	screenDelta = getWidth() * whichScreen - getScrollX();
        	scroller.startScroll(getScrollX(), 0, screenDelta, 0, Math.abs(screenDelta) * 2);
        } else if(orientation == ORIENTATION_VERTICAL) {
        	screenDelta = getHeight() * whichScreen - getScrollY();
        	scroller.startScroll(0, getScrollY(), 0, screenDelta, Math.abs(screenDelta) * 2);
        }

        invalidate();
        
        // The listener is told when the animation starts, not when it ends; getChildAt gives null
        // for an index outside the children.
        if (getScrollingListener() != null) {
        	getScrollingListener().scrollingChanged(getChildAt(oldScreen), getChildAt(whichScreen));
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // We don't want retain the specified listener, but rather attach the listener to the children.
        int count = getChildCount();
        for (int j = 0; j < count; j++) {
            View item = getChildAt(j);
            item.setOnLongClickListener(l);
        }
    }

    /**
     * Requests a new measure and layout, which place the children and recompute parallaxRatio for
     * the new axis.
     */
    public void setOrientation(int orientation) {
		this.orientation = orientation;
    	invalidate();
    	requestLayout();
	}

    public void setScrollingListener(ScrollingListener scrollingListener) {
		this.scrollingListener = scrollingListener;
	}

	public void setTouchSlop(int touchSlop) {
		this.touchSlop = touchSlop;
	}

	/**
     * Interface definition for a callback to be invoked when the displayed
     * screen changes.
     *
     */
    public interface ScrollingListener {
        /**
         * Invoked when the screen displayed by the workspace has changed.
         *
         * @param oldScreen The previously visible screen.
         * @param newScreen The new screen displayed.
         */
        void scrollingChanged(View oldScreen, View newScreen);
    }

    /**
     * Writes the current screen and child count after the superclass state and reads them back in
     * the same order; -1 means the value was never written.
     */
    public static class SavedState extends BaseSavedState {
        int screen = -1;
        int childCount = -1;
        
        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            screen = in.readInt();
            childCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(screen);
            out.writeInt(childCount);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
