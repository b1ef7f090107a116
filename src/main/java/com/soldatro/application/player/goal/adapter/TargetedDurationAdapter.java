/*
 * Drop-down adapter for IssueResponseModelDTO items: the superclass inflates each closed or open
 * row from the given resources, and this class applies the standard typeface once per new row and
 * replaces the text with a label built by formatLabel. Labels come from the item itself or from
 * translation through IssuesPlansLibrary in the locale captured at construction.
 */
package com.soldatro.application.player.goal.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.IssuesPlansLibrary;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.TranslatingCode;

import java.util.List;
import java.util.Locale;

public class TargetedDurationAdapter extends ArrayAdapter<IssueResponseModelDTO> {

    private Typeface typeface;
    private Locale locale;
    
    private IssuesPlansLibrary plansLibrary;
    
    public TargetedDurationAdapter(Context context, int resource, int textViewResourceId, List<IssueResponseModelDTO> objects) {
        super(context, resource, textViewResourceId, objects);
        this.typeface = TypeFaceHelper.getHelveticaNeueStandard(context);
        
        this.plansLibrary = new IssuesPlansLibrary();
        // The locale is read once, so rows keep the language current when the adapter was created.
        this.locale = context.getResources().getConfiguration().locale;
    }

    /**
     * A non-empty label on the item wins; otherwise the translation code is resolved, passing the
     * item's value when it has one, or only the resource name code when it does not. With neither
     * a label nor a code the result is null or empty.
     */
    private String formatLabel(IssueResponseModelDTO duration) {
        String label = duration.getLabel();
        if (label == null || label.equals("")) {
            TranslatingCode labelTranslationCode = duration.getLabelTranslationCode();
            if (labelTranslationCode != null) {
                
                if (duration.getValue() != null) {
                    label = this.plansLibrary.translate(this.locale, labelTranslationCode, duration.getValue());
                } else {
                    label = this.plansLibrary.translate(this.locale, labelTranslationCode.getResourceNameCode());
                }
            }
        }
        
        // Only labels of two or more characters are capitalised: "two weeks" becomes "Two weeks",
        // while a one-letter label is returned unchanged.
        if (label != null && label.length() > 1) {
            label = label.substring(0, 1).toUpperCase(this.locale) + label.substring(1);
        }
        
        return label;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v;
        CheckedTextHolder holder;
        if (convertView == null) {
            v = super.getDropDownView(position, convertView, parent);
            holder = new CheckedTextHolder();
            // The inflated drop-down row must itself be a CheckedTextView, or this cast fails.
            holder.checkedTextView = (CheckedTextView)v;
            holder.checkedTextView.setTypeface(typeface);
            v.setTag(holder);
        } else {
            holder = (CheckedTextHolder) convertView.getTag();
            v = convertView;
        }
    
        holder.checkedTextView.setText(formatLabel(this.getItem(position)));
        
        return v;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        TextViewHolder holder;
        if (convertView == null) {
            v = super.getView(position, convertView, parent);
            holder = new TextViewHolder();
            // Likewise the closed row from the base adapter must itself be a TextView.
            holder.textView = (TextView) v;
            holder.textView.setTypeface(typeface);
            v.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
            v = convertView;
        }
    
        holder.textView.setText(formatLabel(this.getItem(position)));
        
        return v;
    }
    
    static class CheckedTextHolder {
        public CheckedTextView checkedTextView;

        private CheckedTextHolder() {}
    }
    
    static class TextViewHolder {
        public  TextView textView;

        private TextViewHolder() {}
    }

}
