/*
 * Builds a list form in which each tap on a possible answer is reported at once as a response.
 * build inflates the layout and, when answer models exist, binds them to the list through an
 * adapter. A click turns the tapped model into a fresh IssueResponseDTO and hands it to
 * broadcastUserResponse with the stored question model and sender.
 */
package com.soldatro.application.player.dialog.factory;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.core.adapter.IssueResponseModelDTOArrayAdapter;
import com.soldatro.core.domain.model.IssueResponseDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;
import com.soldatro.core.util.TimeConverter;

import java.util.List;

/**
 * Model view builder for unique scores (operated views will send back the
 * issue response model value to the listeners when an item is clicked)
 * 
 */
public class UniqueScoreResponseFormViewFactory extends QuestionResponseModelFormViewFactory {

	/**
	 * Instance variable holding all the possible responses to the issue
	 */
	private List<IssueResponseModelDTO> responseModels;
	private boolean singleSelection = false;
	private IssueResponseDTO responseDto;
	
	private AnswerToIssueModelActivityModel responseModel;
	
	/**
	 * Identifier of the owner of the response being collected
	 */
	private String sender;
	
	/**
	 * Prepare the factory by specifying which responses to build.
	 */
	public UniqueScoreResponseFormViewFactory(Context context, List<IssueResponseModelDTO> models, boolean multipleSelection, 
			IssueResponseDTO responseDto, AnswerToIssueModelActivityModel responseModel, String sender) 
					throws IllegalArgumentException {
		super(context);
		this.responseModels = models;
		// The multipleSelection argument is stored in singleSelection and handed unchanged to the
		// adapter.
		this.singleSelection = multipleSelection;
		
		this.responseDto = responseDto;
		this.responseModel = responseModel;
		this.sender = sender;
	}
	
	public View build()  {
		View view = View.inflate(getContext(), R.layout.dialog_issue_with_unique_score_response, null);
		// A null or empty model list returns the inflated layout with no adapter or click
		// listener, so nothing can be answered.
		if (responseModels != null && !responseModels.isEmpty()) {

			IssueResponseModelDTOArrayAdapter adapter = new IssueResponseModelDTOArrayAdapter(
					getContext(), android.R.layout.simple_list_item_1,
					responseModels, singleSelection);

			ListView listView = (ListView) view.findViewById(R.id.unique_score_response_list);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, 
										View view,
										int position, 
										long id) {
					// This local responseModel hides the field of the same name, which is why the
					// question model is read below through
					// UniqueScoreResponseFormViewFactory.this.
					IssueResponseModelDTO responseModel = (IssueResponseModelDTO) parent.getItemAtPosition(position);
					// Each click builds a new response stamped with the current time and with the
					// tapped model's label code and value, so repeated taps send repeated
					// broadcasts.
					IssueResponseDTO responseDto = new IssueResponseDTO();
					responseDto.setAt(TimeConverter.getNow());
					responseDto.setLabelTranslationCode(responseModel.getLabelTranslationCode());
					responseDto.setValue(responseModel.getValue());
					broadcastUserResponse(responseDto, UniqueScoreResponseFormViewFactory.this.responseModel, sender);
				}
			});
		}
		
		return view;
	}
}
