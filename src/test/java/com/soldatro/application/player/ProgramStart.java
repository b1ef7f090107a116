package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.startFromLauncher;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program here as Android would: the activity the manifest marks as launcher, found
 * through its launcher intent, under Robolectric; prints what its screen shows. Not a test: the
 * README's start command runs it on its own (its name is outside Surefire's test patterns).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

	@Test
	public void start() {
		Activity launcher = startFromLauncher();
		// Runs posted main-thread work, such as the first layout, before the screen is printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + launcher.getClass().getName() + " (" + launcher.getTitle() + ")");
		print(launcher.getWindow().getDecorView(), "");
	}

	/**
	 * Depth first, each level two spaces deeper; a view that is not VISIBLE hides its whole
	 * subtree; an EditText's hint is printed in brackets.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String hint = view instanceof EditText && text.getHint() != null ? " [" + text.getHint() + "]" : "";
			if (text.getText().length() > 0 || hint.length() > 0) {
				System.out.println(indent + view.getClass().getSimpleName() + ": " + text.getText() + hint);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
