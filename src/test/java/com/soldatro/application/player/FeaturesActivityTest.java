/*
 * Drives the features screen from the practicer cockpit. Robolectric records the activities a
 * screen starts without launching them, so each test takes the cockpit's recorded start and builds
 * FeaturesActivity from that intent itself. The first test turns the pager and the indicator each
 * way, collects the page texts, checks and clicks the call to action, then opens the cockpit
 * again. The second test checks that the pager still turns after the screen is recreated.
 */
package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Welcome features job: the first cockpit visit opens the three feature pages, each with its text;
 * the indicator follows the pages, the call to action bears the text the cockpit sends and closes
 * the screen, and the next cockpit visit opens no features.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturesActivityTest {

	@Test
	public void threePagesWithIndicatorAndCallToActionThatCloses() throws Exception {
		Intent cockpitIntent = signInSeededPracticer();
		PractiserCockpitActivity cockpit = Robolectric.buildActivity(PractiserCockpitActivity.class, cockpitIntent).setup().get();
		// Takes the first start the cockpit recorded during setup, which must be the features
		// screen for the checks below to hold.
		Intent featuresIntent = shadowOf(cockpit).getNextStartedActivity();
		assertEquals(FeaturesActivity.class.getName(), featuresIntent.getComponent().getClassName());

		FeaturesActivity features = Robolectric.buildActivity(FeaturesActivity.class, featuresIntent).setup().get();
		ViewPager pager = (ViewPager) features.findViewById(R.id.features_viewpager);
		RadioGroup indicator = (RadioGroup) features.findViewById(R.id.features_indicator_radio_group);
		assertEquals(3, pager.getAdapter().getCount());

		// Passing false switches the page at once without a scroll animation, so the indicator can
		// be checked without idling the looper; index 1 is the second page, matched by radio
		// button two.
		pager.setCurrentItem(1, false);
		assertEquals(R.id.features_indicator_radio_button_two, indicator.getCheckedRadioButtonId());
		// the three pages, all in the pager now, each show their text
		Set<String> pageTexts = new HashSet<String>();
		// The texts go into a set, so the order of the pager's children does not matter, only that
		// each expected text is shown once.
		for (int i = 0; i < pager.getChildCount(); i++) {
			pageTexts.add(((TextView) pager.getChildAt(i).findViewById(R.id.feature_content)).getText().toString());
		}
		assertEquals(new HashSet<String>(Arrays.asList(features.getString(R.string.features_first_page_text),
				features.getString(R.string.features_second_page_text), features.getString(R.string.features_third_page_text))), pageTexts);
		indicator.check(R.id.features_indicator_radio_button_three);
		// Runs any work the radio group's check change posted before the pager's position is read;
		// button three is expected to select index 2.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager.getCurrentItem());

		// Searched across the pager's attached pages rather than one page, so the button is found
		// on whichever page holds it.
		Button callToAction = (Button) pager.findViewById(R.id.feature_call_to_action);
		assertEquals(cockpit.getString(R.string.app_title), callToAction.getText().toString());
		assertFalse(features.isFinishing());
		callToAction.performClick();
		assertTrue(features.isFinishing());

		// A second cockpit visit on the same sign-in intent; no new start may be recorded after
		// it.
		Robolectric.buildActivity(PractiserCockpitActivity.class, cockpitIntent).setup();
		assertNull(shadowOf(cockpit).getNextStartedActivity());
	}

	@Test
	public void theFeaturePagesOutliveARotation() throws Exception {
		Intent cockpitIntent = signInSeededPracticer();
		PractiserCockpitActivity cockpit = Robolectric.buildActivity(PractiserCockpitActivity.class, cockpitIntent).setup().get();
		ActivityController<FeaturesActivity> features = Robolectric.buildActivity(FeaturesActivity.class, shadowOf(cockpit).getNextStartedActivity()).setup();
		// recreate destroys the screen and builds a new instance, as on a rotation, so the pager
		// is looked up again from the new instance.
		features.recreate();
		ViewPager pager = (ViewPager) features.get().findViewById(R.id.features_viewpager);
		pager.setCurrentItem(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
	}
}
