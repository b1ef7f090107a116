/*
 * Shows three feature pages in a ViewPager, with a radio group that tracks the current page in
 * both directions and a layered background whose layers fade as pages scroll. The adapter tags
 * each page view with the index of its background layer, and the page transformer reads that tag
 * to set the layer's alpha from the page's scroll position. Only the third page has a
 * call-to-action button, and pressing it closes the activity. The button text comes from saved
 * state, then from intent extras, then from a default string. After creation the activity records
 * in shared preferences that the features were shown.
 */
package com.soldatro.application.player;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.soldatro.application.player.welcome.FeatureFragment;

import unnamed.FeatureIntentKeys;
import unnamed.SyncPreferenceKeys;

public class FeaturesActivity extends FragmentActivity {
    private ViewPager viewPager = null;
    private RadioGroup radioGroup;
    /**
     * Must agree with the three-slot fragment array, the three radio buttons and the three
     * background layers used below.
     */
    private int featureCount = 3;

    public FeaturesActivity() throws Exception {
    }

    private void enterImmersiveMode() {
        // Hides the status bar and the navigation bar and dims system controls, and the layout
        // flags let content draw behind where those bars were.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature);
        enterImmersiveMode();

        viewPager = (ViewPager) findViewById(R.id.features_viewpager);

        String callToActionText = null;

        if (savedInstanceState != null) {
            callToActionText = savedInstanceState.getString(FeatureIntentKeys.CALL_TO_ACTION_TEXT);
        }

        // Intent extras are consulted only when saved state held no text, and the default resource
        // string is used only when both are missing.
        if (callToActionText == null) {
            Bundle parameters = getIntent().getExtras();
            if (parameters != null) {
                callToActionText = parameters.getString(FeatureIntentKeys.CALL_TO_ACTION_TEXT);
            }
            if (callToActionText == null) {
                callToActionText = getResources().getString(R.string.features_call_to_action_button_default);
            }
        }

        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), callToActionText));

        // The pager background must be a LayerDrawable with at least three layers. Layer 2 starts
        // opaque because the first page is tagged with layer 2.
        final LayerDrawable layerDrawable = (LayerDrawable) viewPager.getBackground();
        layerDrawable.getDrawable(0).setAlpha(0);
        layerDrawable.getDrawable(1).setAlpha(0);
        layerDrawable.getDrawable(2).setAlpha(255);

        radioGroup = (RadioGroup) findViewById(R.id.features_indicator_radio_group);
        // Picking a radio button scrolls the pager smoothly to the matching page.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.features_indicator_radio_button_one) {
                    viewPager.setCurrentItem(0, true);
                }
                if (checkedId == R.id.features_indicator_radio_button_two) {
                    viewPager.setCurrentItem(1, true);
                }
                if (checkedId == R.id.features_indicator_radio_button_three) {
                    viewPager.setCurrentItem(2, true);
                }
            }
        });

        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The tag comes from isViewFromObject and names the layer this page controls.
                // Alpha falls off linearly with distance from the centre: at position -0.4 it is
                // 255 - 102 = 153. At 0 it is fully opaque, and at or beyond ±1 it is fully
                // hidden.
                Integer index = (Integer) page.getTag();
                Drawable wrappedDrawable = layerDrawable.getDrawable(index);
                if ((position <= -1) || (position >= 1)) {
                    wrappedDrawable.setAlpha(0);
                } else {
                    if (position == 0) {
                        wrappedDrawable.setAlpha(255);
                    } else {
                        wrappedDrawable.setAlpha((int) (255 - Math.abs((255 * position))));
                    }
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // The default case is listed first but still only catches positions other than 1
                // and 2, which check the first button.
                switch (position) {
                    default:
                        radioGroup.check(R.id.features_indicator_radio_button_one);
                        break;
                    case 1:
                        radioGroup.check(R.id.features_indicator_radio_button_two);
                        break;
                    case 2:
                        radioGroup.check(R.id.features_indicator_radio_button_three);
                        break;
                }
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        SharedPreferences mySyncPreferences = null;
        // Written each time the activity is created, under a key built by
        // featurePresentedPreferenceName for this context, and apply() saves it asynchronously.
        mySyncPreferences = getSharedPreferences(SyncPreferenceKeys.PREFERENCES_NAME, MODE_PRIVATE);

        SharedPreferences.Editor editor = mySyncPreferences.edit();
        editor.putBoolean(SyncPreferenceKeys.featurePresentedPreferenceName(this), true);
        editor.apply();
    }

    class PagerAdapter extends FragmentStatePagerAdapter {
        private String callToActionText;

        public PagerAdapter(android.support.v4.app.FragmentManager fm, String callToActionButtonText) {
            super(fm);
            callToActionText = callToActionButtonText;
        }

        /**
         * Holds the fragment currently shown at each position so that isViewFromObject can tell
         * pages apart when it tags them.
         */
        private FeatureFragment[] featureFragments = new FeatureFragment[3];

        @Override
        public int getCount() {
            return featureCount;
        }

        /**
         * Creates a new fragment on each call. Feature numbers are one-based, so position 0 shows
         * feature 1.
         */
        @Override
        public Fragment getItem(final int position) {
            Fragment fragment = null;

            if (position == 0) {
                featureFragments[0] = new FeatureFragment();
                featureFragments[0].setFeatureNumber(1);
                fragment = featureFragments[0];
            }

            if (position == 1) {
                featureFragments[1] = new FeatureFragment();
                featureFragments[1].setFeatureNumber(2);
                fragment = featureFragments[1];
            }

            if (position == 2) {
                featureFragments[2] = new FeatureFragment();
                featureFragments[2].setFeatureNumber(3);
                // Only the last feature offers a call-to-action button
                featureFragments[2].setCallToActionActivity(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                featureFragments[2].setCallToActionButtonText(callToActionText);
                fragment = featureFragments[2];
            }

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a restored fragment without calling getItem, so the array
            // is refreshed here with whatever is actually shown.
            Object item = super.instantiateItem(container, position);
            featureFragments[position] = (FeatureFragment) item;
            return item;
        }

        // Tags each page view with the index of its background layer
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The mapping is reversed: page 0 uses layer 2, page 1 uses layer 1 and page 2 uses
            // layer 0.
            if (object == featureFragments[0])
                view.setTag(2);
            if (object == featureFragments[1])
                view.setTag(1);
            if (object == featureFragments[2])
                view.setTag(0);
            return super.isViewFromObject(view, object);
        }

    }
}
