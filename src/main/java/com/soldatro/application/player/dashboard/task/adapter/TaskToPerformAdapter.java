/*
 * Keeps the dashboard's list of tasks to perform and draws each row. addAllData appends a batch to
 * both a private LinkedList and the ArrayAdapter's own storage, and clearAllData empties both.
 * getView gets each row from the view factory and tags it with its model, so one shared click
 * listener can show that model's description as a toast. isPreloaded searches the private list by
 * id, and replace swaps an equal model at the same index in both lists, so the two lists must stay
 * in the same order.
 */
package com.soldatro.application.player.dashboard.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.soldatro.application.player.R;
import com.soldatro.application.player.dashboard.task.GenericTaskToPerformViewFactory;
import com.soldatro.application.player.training.LoadingObserver;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class TaskToPerformAdapter extends ArrayAdapter<ToPerformActivityModel> {

	/** Tag for view storage */
	private static int tagKey = ToPerformActivityModel.class.getName().hashCode();

	private UserAccountDTO userAccount;
	private GenericTaskToPerformViewFactory viewFactory;
	private List<ToPerformActivityModel> models;
	private LoadingObserver loadingObserver;
	
	public TaskToPerformAdapter(Context context, LoadingObserver loadingObserver, UserAccountDTO userAccount) throws IllegalArgumentException {
		super(context, android.R.layout.simple_list_item_2);

		if (context == null)
			throw new IllegalArgumentException("The context parameter must be defined !");
		
		if (userAccount == null)
			throw new IllegalArgumentException("The current view user account must be defined !");
		
		this.viewFactory = new GenericTaskToPerformViewFactory();
		this.loadingObserver = loadingObserver;
		this.userAccount = userAccount;
		
		// Mirrors the adapter's items in the same order; replace depends on an index here pointing
		// at the same item in the adapter.
		this.models = new LinkedList<ToPerformActivityModel>();
	}
	
	public void addAllData(List<ToPerformActivityModel> data) {
		if (data != null) {
			if (models != null)
				models.addAll(data);
	
			this.addAll(data);
	
			// An empty batch is treated as the end of results, so the observer is told there is
			// nothing more to load.
			if (data.isEmpty() && this.loadingObserver != null)
				this.loadingObserver.onNoMoreResult();
	
			this.notifyDataSetChanged();
		}
	}
	
	public void clearAllData() {
		this.clear();
		
		if (models != null)
			models.clear();
		
		this.notifyDataSetChanged();
	}
	
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final ToPerformActivityModel toPerform  = this.getItem(position);
		
		convertView = viewFactory.getView(convertView, toPerform, R.anim.task_row_appear, getContext(), this.userAccount);
		// One listener serves every row, so the row must carry its own model for onClick to find
		// it.
		convertView.setTag(tagKey, toPerform);
		convertView.setFocusable(false);
		convertView.setFocusableInTouchMode(false);
		convertView.setOnClickListener(clickListener);
		
		return convertView;
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			ToPerformActivityModel toPerform = (ToPerformActivityModel)v.getTag(tagKey);
			if (toPerform instanceof ToPerformActivityModel) {
				// A null or empty description shows no toast.
				if (toPerform.getDescription() != null && !toPerform.getDescription().equals(""))
					Toast.makeText(getContext(), toPerform.getDescription(), Toast.LENGTH_LONG).show();
			}
		}
	};
	
	public boolean isPreloaded(Long id) {
		boolean founded = false;
		if (id != null && models != null) {
			Iterator<ToPerformActivityModel> allModels = models.iterator();
			// A null id, or a model with a null id, never matches, and the scan stops at the first
			// match.
			while (allModels.hasNext() && !founded) {
				ToPerformActivityModel currentModel = allModels.next();
				if (currentModel.getId() != null && currentModel.getId().equals(id))
					founded = true;
			}
		}

		return founded;
	}
	
	/**
	 * Finds the first model equal to the argument, stores the argument at that index and returns
	 * the index, or -1 when there is no match. The ArrayAdapter's list takes it at the same
	 * index too, so getView renders the new item.
	 */
	public int replace(ToPerformActivityModel toPerform) {
		int toReplace = -1;
		
		if (toPerform != null) {
			ListIterator<ToPerformActivityModel> allModels = models.listIterator();
			boolean founded = false;
			while (allModels.hasNext() && !founded) {
				ToPerformActivityModel currentModel = allModels.next();
				// The counter starts at -1 and is raised before the test, so a match on the third
				// model leaves it at 2.
				toReplace += 1;
				if (currentModel.equals(toPerform))
					founded = true;
			}
			
			if (!founded)
				toReplace = -1;
			else {
				models.set(toReplace, toPerform);
				// The adapter's copy is removed and the new model inserted at the same index, so
				// the row stays in place.
				this.remove(this.getItem(toReplace));
				this.insert(toPerform, toReplace);
			}
		}
		
		if (toReplace != -1) {
			// The list is redrawn only when a model was actually replaced.
			notifyDataSetChanged();
		}
		
		return toReplace;
	}
}
