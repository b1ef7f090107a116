/*
 * Picks notification icons for activity models and reshapes bitmaps. idealLargeIconResource and
 * idealSmallIconResource check the activity's class against known model types and return a
 * drawable ID, falling back to default drawables; largeIcon decodes the large one into a Bitmap,
 * and getCircleBitmap masks any bitmap to an ellipse. All methods are static and keep no state.
 */
package com.soldatro.application.player.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;
import com.soldatro.core.domain.model.commerce.OfferToPurchaseActivityModel;
import com.soldatro.core.domain.model.goals.PersonalGoalsToDefineActivityModel;
import com.soldatro.core.domain.model.goals.PersonalStrivingToDefineActivityModel;
import com.soldatro.core.domain.model.profiling.PersonalTrainerToAssignActivityModel;
import com.soldatro.core.domain.model.profiling.health.HealthAndAnthropometryStatusActivityModel;
import com.soldatro.core.domain.model.training.InterviewToAnswerForTestWorkoutReceivingActivityModel;
import com.soldatro.core.domain.model.training.TestWorkoutToPerformActivityModel;
import com.soldatro.core.domain.model.training.TrainingActivityModel;
import com.soldatro.core.domain.model.training.WorkoutToPerformActivityModel;

/**
 * 
 * Provide default icon for notification
 * 
 *
 */
public class NotificationIconProvider {
	
	/**
	 * Get circular Bitmap from bitmap parameter
	 * 
	 * @throws IllegalArgumentException
	 */
	public static Bitmap getCircleBitmap(Bitmap bitmap) throws IllegalArgumentException {
		// A null bitmap raises IllegalArgumentException; otherwise the result has the input's
		// width and height.
		if (bitmap != null){
			// ARGB_8888 keeps an alpha channel, so the area outside the oval can stay transparent.
			final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	        final Canvas canvas = new Canvas(output);

	        // Only the mask's alpha matters under SRC_IN, so this red never appears in the result.
	        final int color = Color.RED;
	        final Paint paint = new Paint();
	        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	        final RectF rectF = new RectF(rect);

	        paint.setAntiAlias(true);
	        // Clears the new canvas to fully transparent before the mask is drawn.
	        canvas.drawARGB(0, 0, 0, 0);
	        paint.setColor(color);
	        // The oval fills the whole bitmap rectangle, so a square input gives a circle and e.g.
	        // a 100 by 60 input gives a 100 by 60 ellipse.
	        canvas.drawOval(rectF, paint);

	        // SRC_IN keeps each source pixel only where the destination is opaque, so the bitmap
	        // drawn next shows through the oval and nowhere else.
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	        canvas.drawBitmap(bitmap, rect, rect, paint);

	        // The input bitmap is recycled, so callers must use only the returned bitmap
	        // afterwards.
	        bitmap.recycle();

	        return output;
		}
		else
			throw new IllegalArgumentException ("The bitmap parameter must be defined !");
    }
	
	/**
	 * Return an android id of adapted icon for activity
	 */
	public static int idealLargeIconResource (Context context, GenericActivityModel activity) {
		// Default when the activity is null or matches no type that sets an icon; checks use
		// isAssignableFrom, so subclasses of a listed model match too.
		int resourceID = R.drawable.ic_soldatro_blue_notification;
		
		if (activity != null) {
			// Training
			if (TrainingActivityModel.class.isAssignableFrom(activity.getClass())) {
			}
			
			// ToPerformActivityModel
			if (ToPerformActivityModel.class.isAssignableFrom(activity.getClass())) {
				
				// WorkoutToPerformActivityModel
				if (WorkoutToPerformActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// PersonalGoalsToDefineActivityModel
				if (PersonalGoalsToDefineActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// PersonalStrivingToDefineActivityModel
				if (PersonalStrivingToDefineActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// HealthAndAnthropometryStatusActivityModel
				if (HealthAndAnthropometryStatusActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// PersonalTrainerToAssignActivityModel
				if (PersonalTrainerToAssignActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// InterviewToAnswerForTestWorkoutReceivingActivityModel
				if (InterviewToAnswerForTestWorkoutReceivingActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// TestWorkoutToPerformActivityModel
				if (TestWorkoutToPerformActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// OfferToPurchaseActivityModel
				if (OfferToPurchaseActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// AnswerToIssueModelActivityModel
				if (AnswerToIssueModelActivityModel.class.isAssignableFrom(activity.getClass())) {
					// Reached only for answer-to-issue models that also pass the
					// ToPerformActivityModel check above.
					resourceID = R.drawable.ic_question_notification_man;
				}
			}
		}
		
		return resourceID;
	}
	
	/**
	 * Return an android id of adapted icon for activity
	 */
	public static int idealSmallIconResource (Context context, GenericActivityModel activity) {
		// Default small icon for null or unmatched activities; the type checks mirror
		// idealLargeIconResource.
		int resourceID = R.drawable.notificaton_small_icon;
		
		if (activity != null) {
			// Training
			if (TrainingActivityModel.class.isAssignableFrom(activity.getClass())) {
			}
			
			// ToPerformActivityModel
			if (ToPerformActivityModel.class.isAssignableFrom(activity.getClass())) {
				
				// WorkoutToPerformActivityModel
				if (WorkoutToPerformActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// PersonalGoalsToDefineActivityModel
				if (PersonalGoalsToDefineActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// PersonalStrivingToDefineActivityModel
				if (PersonalStrivingToDefineActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// HealthAndAnthropometryStatusActivityModel
				if (HealthAndAnthropometryStatusActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// PersonalTrainerToAssignActivityModel
				if (PersonalTrainerToAssignActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// InterviewToAnswerForTestWorkoutReceivingActivityModel
				if (InterviewToAnswerForTestWorkoutReceivingActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// TestWorkoutToPerformActivityModel
				if (TestWorkoutToPerformActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// OfferToPurchaseActivityModel
				if (OfferToPurchaseActivityModel.class.isAssignableFrom(activity.getClass())) {
				}
				
				// AnswerToIssueModelActivityModel
				if (AnswerToIssueModelActivityModel.class.isAssignableFrom(activity.getClass())) {
					// As in idealLargeIconResource, only an AnswerToIssueModelActivityModel that
					// is also a ToPerformActivityModel changes the icon.
					resourceID = R.drawable.ic_smiley_1_notif;
				}
			}
		}
		
		return resourceID;
	}
	
	/**
	 * Return a bitmap with relevant properties
	 * 
	 * @throws IllegalArgumentException
	 */
	public static Bitmap largeIcon (Context context, GenericActivityModel activity, String imageApiPath) throws IllegalArgumentException {
		Bitmap largeIcon = null;
		
		// A null context raises IllegalArgumentException, since decoding a resource needs it; a
		// null activity still yields the default icon.
		if (context != null){
			if (activity != null) {
				if (AnswerToIssueModelActivityModel.class.isAssignableFrom(activity.getClass())) {
					if (context != null && imageApiPath != null && !imageApiPath.equals("")) {
					}
				}
			}
			
			// Decodes the drawable picked by idealLargeIconResource with the context's resources
			// when no bitmap was set above.
			if (largeIcon == null)
				largeIcon = BitmapFactory.decodeResource(context.getResources(), idealLargeIconResource (context, activity));
		}
		else
			throw new IllegalArgumentException ("The context parameter must be defined !");
		
		// Returns the decoded bitmap, which has not been circle-masked.
		return largeIcon;
	}
}
