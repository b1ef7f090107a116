package com.soldatro.application.player.training.debriefing.exercise;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.soldatro.application.player.utils.TypeFaceHelper;

import java.util.ArrayList;

/**
 * Helper that captures the presentation view updates that have to be done regarding the exercise.
 */
public abstract class GenericGridButtonsArrayAdapter extends BaseAdapter {

    /**
     * The context to have access to the locale ressources.
     */
    private Context context;

    /**
     * The object that help to adapt the rendering to it's given models.
     */
    private Object data;

    /**
     * The font used to the relevant badges.
     */
    public Typeface standardTypeface;
    public Typeface boldTypeface;

    /**
     * Generate some view from the given model data.
     */
    public ArrayList<View> views = new ArrayList<View>();

    private LayoutInflater inflater;

    /**
     * Holds the tallest measured height among the views; it stays 0 until
     * calculateMaxComponentHeight runs, and it only grows.
     */
    private int maxComponentHeight = 0;

    /**
     * Initialize our model with the components to render to the screen.
     * 
     * @param data that provide presentation models
     */
    protected abstract void initGridButtons(Object data);

    /**
     * @param context that helps us to get local resources
     * @param data that provide presentation models
     * @throws IllegalArgumentException occurs when the specified context is not initialized.
     */
    public GenericGridButtonsArrayAdapter(Context context, Object data) throws IllegalArgumentException {

        // The typefaces are set before initGridButtons runs, because subclasses build their views
        // inside that call and may use them. Subclass fields are not yet initialised at that
        // point.
        super();

        if (context == null) {
            throw new IllegalArgumentException("The context parameter must be defined !");
        } else {
            this.context = context;
        }
        this.data = data;

        // typeface helpers
        standardTypeface = TypeFaceHelper.getHelveticaNeueStandard(context);
        boldTypeface = TypeFaceHelper.getHelveticaNeueBold(context);

        // initialize the different buttons
        initGridButtons(this.data);
    }

    private void setMaxComponentHeight(int maxBadgeHeight) {
        this.maxComponentHeight = maxBadgeHeight;
    }

    public void calculateMaxComponentHeight() {

        for (View view : views) {

            // Each view is measured with no size limit so its natural height can be compared.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            if (view.getMeasuredHeight() > getMaxComponentHeight()) {
                setMaxComponentHeight(view.getMeasuredHeight());
            }

        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    public LayoutInflater getInflater() {

        if (inflater == null) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        return inflater;
    }

    @Override
    public Object getItem(int position) {
        return views.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All items share id 0, so the item id cannot be used to tell items apart.
        return 0;
    }

    public int getMaxComponentHeight() {
        return maxComponentHeight;
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The prebuilt view is returned every time and convertView is ignored, so each position
        // keeps the same view instance.
        return views.get(position);
    }

}
