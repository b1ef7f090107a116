/*
 * Feeds an expandable list in which each group is a ReferentialProblemKindsGroup and each child is
 * one of that group's causes of engagement, read as a ProblemKind. The list passed in is used
 * directly by position for every count and lookup, so group and child positions map straight to
 * list indices. Group and child rows are inflated once, their views kept in holder objects on the
 * row tag, and rebound on each call. Group rows also show an icon fetched from the media
 * persistence service for the current screen density and locale.
 */
package com.soldatro.application.player.goal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.persistence.MediaPersistenceService;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroup;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;
import com.soldatro.core.utils.ScreenHelper;

import java.util.LinkedList;
import java.util.List;

public class ReferentialProblemGroupAdapter extends BaseExpandableListAdapter {

    private Context context;
    
    private List<ReferentialProblemKindsGroup> problemGroups;
    
    private List<String> groupLabels;
    
    private Typeface boldTypeface;
    private Typeface standardTypeface;
    
    private MediaPersistenceService mediaService;

    /**
     * Rejects a null context and a null or empty group list with IllegalArgumentException, so
     * later calls can index problemGroups without checking the list itself.
     */
    public ReferentialProblemGroupAdapter(Context context, List<ReferentialProblemKindsGroup> problemGroups) throws IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException("The context parameter must be defined !");
        }
        
        if (problemGroups == null || problemGroups.isEmpty()) {
            throw new IllegalArgumentException("The problem groups list parameter must be defined !");
        }
        
        this.context = context;        
        this.problemGroups = problemGroups;
        
        this.groupLabels = new LinkedList<String>();
        // Extraction of group labels
        for (ReferentialProblemKindsGroup problemGroup : this.problemGroups) {
            // Any exception from the label chain is swallowed and that group adds nothing, so
            // groupLabels can be shorter than problemGroups and its indices need not match group
            // positions.
            try {
                this.groupLabels.add(problemGroup.getSufferedByPerson().getLabel().getLabel());
            } catch (Exception ex) {
            }
        } 
        
        // Typefaces and the media service are fetched once here and shared by every row built
        // later.
        this.standardTypeface = TypeFaceHelper.getHelveticaNeueStandard(this.context);
        this.boldTypeface = TypeFaceHelper.getHelveticaNeueBold(this.context);
        
        this.mediaService = ServiceFactory.getMediaPersistenceService(this.context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child position indexes the group's causes list directly; getChildView casts the
        // result to ProblemKind, so that list must hold ProblemKind items.
        return problemGroups.get(groupPosition).getCausesOfEngagement().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds reporting false.
        return childPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ProblemKind problemKind = (ProblemKind) getChild(groupPosition, childPosition);
        
        ChildHolder holder = null;
        // A fresh row is inflated without a parent and its text view gets the standard typeface
        // once; recycled rows reuse the holder from the tag, so only the text changes per call.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expandable_child_layout, null);
            
            holder = new ChildHolder();
            holder.description = (TextView) convertView.findViewById(R.id.causesOfEngagement_textView);
            holder.description.setTypeface(this.standardTypeface);
            
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
 
        holder.description.setText(problemKind.getDescribe().getLabel());
        
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return problemGroups.get(groupPosition).getCausesOfEngagement().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return problemGroups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return problemGroups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ReferentialProblemKindsGroup problemGroup = (ReferentialProblemKindsGroup) getGroup(groupPosition);
        
        GroupHolder holder = null;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expandable_group_layout, null);
            
            holder = new GroupHolder();
            holder.title = (TextView) convertView.findViewById(R.id.kindOfProblem_textView);
            holder.title.setTypeface(this.boldTypeface);
            
            holder.icon = (ImageView) convertView.findViewById(R.id.kindOfProblem_icon);
            
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The label is left empty when getSufferedByPerson() is null.
        holder.title.setText(problemGroup.getSufferedByPerson() != null ? problemGroup.getSufferedByPerson().getLabel().getLabel() : "");
        
        // The activated state follows expansion so the group layout can style an open header
        // differently from a closed one.
        if (isExpanded) {
            holder.title.setActivated(true);
        } else {
            holder.title.setActivated(false);
        }
        
        if(problemGroup.getSufferedByPerson() != null) {
            // The icon depends on the person-suffered entry, the current density bucket and the
            // configuration locale, and is only set and shown when the service returns a bitmap.
            Bitmap icon = this.mediaService.findIcon(problemGroup.getSufferedByPerson(), ScreenHelper.getCurrentDensitySize(context.getResources()), context.getResources().getConfiguration().locale);
            if (icon != null) {
                holder.icon.setImageBitmap(icon);
                holder.icon.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the row layout.
            holder.icon.setVisibility(View.INVISIBLE);
        }
        
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events from the expandable list.
        return true;
    }
    
    /**
     * Holders have private constructors and are only created by this adapter when a row is
     * inflated.
     */
    static class GroupHolder {
        public TextView title;
        public ImageView icon;

        private GroupHolder() {}
    }
    
    static class ChildHolder {
        public TextView description;

        private ChildHolder() {}
    }
    
}
