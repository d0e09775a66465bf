/*
 * Drives the UI dialog helpers through Robolectric shadows. prompt passes typed text to a
 * Callback, popup passes the pressed button to a listener, and popin either posts to a Handler or
 * shows a toast. The received list gathers whatever each callback gets. JUnit builds a new
 * instance for each test, so it starts empty every time.
 */
package com.cydazo.shamp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UITest {

	private Activity activity;
	private final List<Object> received = new ArrayList<Object>();

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Clicks a button on the most recent dialog, then drains the main looper so handlers queued by
	 * the click have run before asserting.
	 */
	private void click(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void promptHandsTheTypedTextToTheCallbackAndCancelCallsNothing() {
		Callback callback = new Callback() {
			@Override
			public void callbackWithObject(Object result) {
				received.add(result);
			}
		};
		EditText input = new EditText(activity);
		UI.prompt(activity, "Name", "Your name?", "OK", input, callback);
		// The text is set after the prompt is shown, so the callback must read the field when OK
		// is pressed.
		input.setText("Marie");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("Marie"), received);

		UI.prompt(activity, "Name", "Your name?", "OK", new EditText(activity), callback);
		// Cancel closes the prompt without calling back, so the count stays at 1.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, received.size());
	}

	@Test
	public void popupsHandEachButtonToTheListener() {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				received.add(which);
			}
		};
		UI.popup(activity, "Sure?", "Yes", "No", listener);
		click(DialogInterface.BUTTON_NEGATIVE);
		UI.popup(activity, "Sure?", "Yes", "No", listener);
		click(DialogInterface.BUTTON_POSITIVE);
		// The one-button form must hide the negative button, leaving only OK.
		UI.popup(activity, "Done", "OK", listener);
		assertEquals(View.GONE, ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		click(DialogInterface.BUTTON_POSITIVE);
		// The listener gets the platform's button constant, in the order the buttons were pressed.
		assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE), received);
	}

	@Test
	public void popinsToastOrReachAHandlerWithWhat99() {
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				received.add(msg.what + ":" + msg.obj);
			}
		};
		UI.popin(handler, "saved");
		// With an exception, the text gains an "ERROR: " prefix, and the exception's message is
		// not included.
		UI.popin(handler, "not saved", new Exception("disk full"));
		// Handler messages are queued on the main looper and arrive only once it is drained. Both
		// must carry what 99.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("99:saved", "99:ERROR: not saved"), received);

		UI.popin(activity, "hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		// The context form shows the same text, prefix included, as a toast.
		UI.popin(activity, "oops", new Exception("cause"));
		assertEquals("ERROR: oops", ShadowToast.getTextOfLatestToast());
	}
}
