/*
 * Shows training goals as list rows and refills itself from query results delivered through
 * onDataResult, which replaces the whole content. Each row shows the goal's title, creation date,
 * either its target date or its closing date, a problem icon, a progress bar of pain-measure
 * success and a status line. Rows are inflated once, with their views and original background and
 * title colours kept in a GoalHolder tag, and every getView call rebinds them so a recycled row
 * styled for a closed goal can be reset for a targeted one. Two helper queries count goals by
 * status and find the highest priority.
 */
package com.soldatro.application.player.goal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.persistence.MediaPersistenceService;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.goals.GoalStatus;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.domain.model.monitoring.measure.MetricsScale;
import com.soldatro.core.util.TimeConverter;
import com.soldatro.core.utils.ScreenHelper;
import com.soldatro.infrastructure.collaboration.QueryResultListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class TrainingGoalAdapter extends ArrayAdapter<TrainingGoal> implements QueryResultListener {

    private LayoutInflater inflater = null;
    
    private Typeface standardTypeface;
    private Typeface boldTypeface;
    
    private MediaPersistenceService mediaService;

    /**
     * Constructeur de la classe TrainingGoalAdapter
     * @param context
     *      Le contexte de l'application
     * @throws IllegalArgumentException
     *      Si le paramètre context n'est pas défini
     */
    public TrainingGoalAdapter(Context context, LayoutInflater inflater) throws IllegalArgumentException {
        // The superclass constructor must run first, so the null check happens after ArrayAdapter
        // has received the context. A null inflater is accepted and resolved on the first getView
        // call.
        super(context, R.layout.training_goal_item_layout);
        if (context == null) {
            throw new IllegalArgumentException("The context parameter must be defined !");
        }
        this.inflater = inflater;
        this.mediaService = ServiceFactory.getMediaPersistenceService(context);
        
        this.standardTypeface = TypeFaceHelper.getHelveticaNeueStandard(this.getContext());
        this.boldTypeface = TypeFaceHelper.getHelveticaNeueBold(this.getContext());
    }

    /**
     * Builds a new formatter on each call. French-language locales put the day before the
     * abbreviated month with no comma; every other locale uses month, day, comma, year.
     */
    public static SimpleDateFormat getDateFormatter(Locale locale) {
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM d, yyyy", locale);
        
        if (locale.getLanguage().equals(Locale.FRENCH.getLanguage())) {
            return new SimpleDateFormat("d MMM yyyy", locale);
        } else {
            return dateFormatter;   
        }
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoalHolder holder;
        
        if (convertView == null) {
            // Resolves the inflater from the context only when none was supplied.
            if (this.inflater == null) {
                this.inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            
            // Inflating against the parent without attaching gives the row the parent's layout
            // params while leaving attachment to the list.
            convertView = this.inflater.inflate(R.layout.training_goal_item_layout, parent, false);
            
            holder = new GoalHolder();
            // The original background and title colours are saved before any status styling, so
            // the targeted branch below can restore them on a recycled row.
            holder.defaultBackground = convertView.getBackground();
            
            // Title view
            TextView textView = (TextView) convertView.findViewById(R.id.goalLabel_txt);
            textView.setTypeface(this.boldTypeface);
            holder.titleView = textView;
            holder.defaultTitleColors = textView.getTextColors();
            
            textView = (TextView) convertView.findViewById(R.id.goalCreationDate_txt);
            textView.setTypeface(this.standardTypeface);
            holder.createdView = textView;
            
            textView = (TextView) convertView.findViewById(R.id.goalTargetedDate_txt);
            textView.setTypeface(this.standardTypeface);
            holder.targetDateView = textView;
            
            // This label is static text, so it only gets a typeface and is not kept in the holder.
            textView = (TextView) convertView.findViewById(R.id.goalStateLabel_txt);
            textView.setTypeface(this.boldTypeface);
            
            textView = (TextView) convertView.findViewById(R.id.goalStatus_txt);
            textView.setTypeface(this.boldTypeface);
            holder.statusView = textView;
            
            holder.iconView = (ImageView) convertView.findViewById(R.id.goal_icon);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.metrics_progress);
            holder.startIndicator = (ImageView) convertView.findViewById(R.id.general_metricsMinValue);
            holder.endIndicator = (ImageView) convertView.findViewById(R.id.general_metricsMaxValue);

            convertView.setTag(holder);
            
        } else {
            holder = (GoalHolder) convertView.getTag();
        }
        
        TrainingGoal goal = this.getItem(position);
        
        // Title
        holder.titleView.setText(goal.getLabel());
        // Goal identity and state are copied onto the holder next to the views, so code holding
        // the row's tag can read them.
        holder.label = goal.getLabel();
        holder.id = goal.getId();
        holder.status = goal.getStatus();
        holder.personId = goal.getPersonId();
        
        // Creation date
        if (goal.getCreatedAt() != null) {
            final SimpleDateFormat dateFormatter = getDateFormatter(this.getContext().getResources().getConfiguration().locale);
            holder.createdView.setText(dateFormatter.format(goal.getCreatedAt()));
            holder.createdAt = goal.getCreatedAt();
        }
        
        // Targeted date
        Date targeted = goal.getTargetedDate();
        // When no explicit target date is set, the goal's initial target date is used instead.
        if (targeted == null) {
            targeted = goal.initialTargetedDate();
        }
        
        // Cleared first so a recycled row keeps no other goal's date when this goal has none or
        // its date has passed.
        holder.targetDateView.setText("");
        if (targeted != null) {
            final Date now = TimeConverter.getNow();
            // The target date is shown only when it is now or in the future. A past target date
            // leaves the view empty.
            if (targeted.after(now) || targeted.equals(now)) {
                final SimpleDateFormat dateFormatter = getDateFormatter(this.getContext().getResources().getConfiguration().locale);
                holder.targetDateView.setText(dateFormatter.format(targeted));
            }
        }
        
        // Icon
        if (goal.getResponseTo() != null && goal.getResponseTo().getProblemToSolve() != null) {
            // Icon
            if (goal.getResponseTo().getProblemToSolve().getOriginalReferential() != null) {
                // An icon is fetched only when the problem has an original referential, and is set
                // only when the service returns a bitmap.
                Bitmap icon = this.mediaService.findIcon(goal.getResponseTo().getProblemToSolve(), ScreenHelper.getCurrentDensitySize(this.getContext().getResources()), this.getContext().getResources().getConfiguration().locale);
                if (icon != null) {
                    holder.iconView.setImageBitmap(icon);
                }
            }
            
            if (goal.getResponseTo().getProblemToSolve().getDescribe() != null && goal.getResponseTo().getProblemToSolve().getDescribe().getLabel() != null) {
                // The problem's description label becomes the icon's accessibility text.
                holder.iconView.setContentDescription(goal.getResponseTo().getProblemToSolve().getDescribe().getLabel());
            }
        }
        
        // Progression levels
        int maxLevel = 10;
        // Without a pain measure or scale the bar runs over ten steps from zero; the scale's top
        // position replaces the ten, and only a positive success level moves the bar.
        int currentLevel = 0;
        final MeasurementIndicatorOfEffectivenessOfSolutionOfProblem currentPainMeasure = goal.currentPainMeasure();
        if (currentPainMeasure != null) {
            final MetricsScale scale = currentPainMeasure.baseScale(this.getContext().getResources().getConfiguration().locale);
            if (scale != null) {
                maxLevel = scale.maxLevelPosition();
            }
            
            final Integer level = currentPainMeasure.successLevel();
            if (level != null && level > 0) {
                currentLevel = level;
            }
        }
        // An achieved goal always shows a full bar whatever its measured level. Example: scale top
        // 5 and level 3 give a bar at 3 of 5 with the start marker on and the end marker off; once
        // achieved it is 5 of 5 with both markers on.
        if (goal.getStatus() == GoalStatus.ACHIEVED_STATE) {
            currentLevel = maxLevel;
        }
        // Image levels switch the marker drawables: the start lights as soon as there is any
        // progress, the end only when progress reaches or passes the maximum.
        if (currentLevel > 0) {
            holder.startIndicator.setImageLevel(1);
        } else {
            holder.startIndicator.setImageLevel(0);
        }
        if (currentLevel >= maxLevel) {
            holder.endIndicator.setImageLevel(1);
        } else {
            holder.endIndicator.setImageLevel(0);
        }
        
        holder.progressBar.setMax(maxLevel);
        holder.progressBar.setProgress(currentLevel);
        
        // State
        if (goal.getStatus() != null && goal.getStatus() != GoalStatus.TARGETED_STATE) {
            // Completed goal
            int icon = -1;
            // An icon of -1 means no status icon applies, which is the case for any status other
            // than the three handled here; such goals still get the completed background and
            // colour.
            if (goal.getStatus() == GoalStatus.ACHIEVED_STATE) {
                
                holder.statusView.setText(R.string.goalStateACHIEVED_label);
                icon = R.drawable.ic_success_base;
                
                // Completion date
                Date completed = goal.getClosedAt();
                // For a closed goal the date view is reused for its closing time, falling back to
                // the last modification; this overwrites any target date set above.
                if (completed == null) {
                    completed = goal.getLastModified();
                }
                
                if (completed != null) {
                    final SimpleDateFormat dateFormatter = getDateFormatter(this.getContext().getResources().getConfiguration().locale);
                    holder.targetDateView.setText(dateFormatter.format(completed));
                }
                
            } else if (goal.getStatus() == GoalStatus.DESERTED_STATE) {
                
                holder.statusView.setText(R.string.goalStateDESERTED_label);
                icon = R.drawable.ic_fail_base;
                
                // Completion date
                Date completed = goal.getClosedAt();
                if (completed == null) {
                    completed = goal.getLastModified();
                }
                
                if (completed != null) {
                    final SimpleDateFormat dateFormatter = getDateFormatter(this.getContext().getResources().getConfiguration().locale);
                    holder.targetDateView.setText(dateFormatter.format(completed));
                }
                
            } else if (goal.getStatus() == GoalStatus.PARTIALLY_ACHIEVED_STATE) {
                
                holder.statusView.setText(R.string.goalStatePARTIALLY_ACHIEVED_label);
                icon = R.drawable.ic_partially_base;
                
                // Completion date
                Date completed = goal.getClosedAt();
                if (completed == null) {
                    completed = goal.getLastModified();
                }
                
                if (completed != null) {
                    final SimpleDateFormat dateFormatter = getDateFormatter(this.getContext().getResources().getConfiguration().locale);
                    holder.targetDateView.setText(dateFormatter.format(completed));
                }
            }
            
            convertView.setBackground(this.getContext().getResources().getDrawable(R.drawable.custom_completed_goal_background));
            
            // The title takes the status text's current colour, and SRC_IN tinting paints the
            // status icon's shape in that same colour, so each status is coloured by its label
            // styling.
            int color = holder.statusView.getCurrentTextColor();
            holder.titleView.setTextColor(color);
            if (icon != -1) {
                holder.iconView.setImageResource(icon);
                holder.iconView.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
            }
        } else {
            // Targeted or status-less goals get back the saved background, title colours and an
            // untinted icon, undoing styling left by a closed goal previously bound to this
            // recycled row.
            convertView.setBackground(holder.defaultBackground);
            holder.titleView.setTextColor(holder.defaultTitleColors);
            holder.iconView.clearColorFilter();
        }
        
        return convertView;
    }
    
    /**
     * Méthode pour connaître le nombre de goal se trouvant dans un certin état
     * @param state
     *      L'état recherché
     * @return
     *      Le nombre d'objectifs
     */
    public int goalsInStateCount(GoalStatus state) {
        // A null state counts every goal; otherwise only goals whose status equals it. Example:
        // four goals with two achieved give 2 for ACHIEVED_STATE and 4 for null.
        int count = this.getCount();
        
        if (state != null) {
            count = 0;
            
            for (int i = 0; i < this.getCount(); i++) {
                final TrainingGoal goal = this.getItem(i);
                
                if (goal.getStatus() != null && state == goal.getStatus()) {
                    count++;
                }
            }
        }
        
        return count;
    }

    /**
     * Niveau de priorité MAX dans la liste d'objectifs
     * @return
     *     Le plus haut niveau de priorité
     */
    public Integer maxPriorityLevel() {
        // Stays null when no goal has a priority, and goals without one are skipped. Example:
        // priorities null, 3 and 7 give 7.
        Integer currentMax = null;

        for (int i = 0; i < this.getCount(); i++) {
            final TrainingGoal goal = this.getItem(i);

            if (goal.getPriority() != null) {
                if (currentMax == null) {
                    currentMax = goal.getPriority();
                } else if (goal.getPriority() > currentMax) {
                    currentMax = goal.getPriority();
                }
            }
        }

        return currentMax;
    }
    
    /**
     * Méthode de callBack pour les résultats de requête sur les objectifs
     * @param result
     *      Le résultat d'exécution de la requête
     */
    @Override
    public void onDataResult(List<Object> result) {
        // The previous content is always dropped, so a null result leaves the list empty.
        this.clear();

        if (result != null) {
            final List<TrainingGoal> all = new LinkedList<>();
            Iterator<Object> it = result.iterator();
            while (it.hasNext()) {
                // Every element must be a TrainingGoal, or the cast throws after the list has
                // already been cleared.
                TrainingGoal pref = (TrainingGoal) it.next();
                all.add(pref);
            }
            this.addAll(all);
        }
        
        this.notifyDataSetChanged();
    }
    
    /**
     * Besides the row views, keeps copies of the bound goal's fields and the row's original
     * background and title colours for restyling.
     */
    public static class GoalHolder {
        public TextView titleView;
        public TextView createdView;
        public TextView targetDateView;
        public TextView statusView;
        public ProgressBar progressBar;
        public ImageView iconView;
        public ImageView startIndicator;
        public ImageView endIndicator;
        
        public String label;
        public String id;
        public String personId;
        public Date createdAt;
        public GoalStatus status;
        public Drawable defaultBackground;
        public ColorStateList defaultTitleColors;
    }
}
