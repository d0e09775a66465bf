package com.cydazo.shamp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

public class UI {
	public static boolean DEBUG = false;
	
	/**
	 * A Prompt is an Alert Dialog with a string input.
	 * @param message
	 * @param button
	 */
	public static void prompt(final Context context, String title, String message, String button, final EditText input, final CallbackInterface callback)	{
	    AlertDialog.Builder alert = new AlertDialog.Builder(context);
		
	    alert.setTitle(title);
	    alert.setMessage(message);
	
	    // Set an EditText view to get user input.
	    alert.setView(input);
	    
	    alert.setPositiveButton(button, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	            Editable value = input.getText();
	            callback.callbackWithObject(value.toString());
	        }
	    });
	
	    // Cancel closes the dialog without calling the callback.
	    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	            // Canceled.
	        }
	    });
	
	    alert.show();
	}
	
	public static void popup(Context context, String message, String positiveButton, DialogInterface.OnClickListener onClickCallback)	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setMessage(message);
		builder.setPositiveButton(positiveButton, onClickCallback);
		
		builder.create().show();
	}
	
	public static void popup(Context context, String message, String positiveButton, String otherButton, DialogInterface.OnClickListener onClickCallback)	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setMessage(message);
		builder.setPositiveButton(positiveButton, onClickCallback);
		// Both buttons share one listener; tell them apart by the which argument.
		builder.setNegativeButton(otherButton, onClickCallback);
		
		builder.create().show();
	}
	
	/**
	 * Make a toast.
	 * @param context The current Context or Activity that this method is called from.
	 * @param message Message to display.
	 */
	public static void popin(Context context, String message)	{
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		toast.show();
	}
	
	/**
	 * Pass a handler in case this call is made from a service with no context.
	 * The message is sent with what = 99.
	 * 
	 * @param handler
	 * @param message
	 */
	public static void popin(Handler handler, String message)	{
		// The receiving handler must check what == 99 and read obj as the String message.
		Message msg = handler.obtainMessage(99, message);
		handler.sendMessage(msg);
	}
	
	/**
	 * e must be non-null while DEBUG is on. Logger.err writes only if Logger.DEBUG is also set.
	 */
	public static void popin(Handler handler, String message, Exception e)	{
		if(DEBUG)	{
			Logger.err(e.getMessage());
			Logger.err(Log.getStackTraceString(e));
		}
		
		// The user sees the message prefixed with "ERROR: ", not the exception text.
		popin(handler, "ERROR: " + message);
	}
	
	/**
	 * Pass the exception.
	 * @param message
	 * @param e
	 */
	public static void popin(Context context, String message, Exception e)	{
		if(DEBUG)	{
			Logger.err(e.getMessage());
			Logger.err(Log.getStackTraceString(e));
		}
		
		popin(context, "ERROR: " + message);
	}
}
