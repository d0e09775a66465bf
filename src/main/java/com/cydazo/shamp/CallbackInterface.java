package com.cydazo.shamp;

/**
 * Accept an object from a calling method.
 * Can be used to refrence any public type,
 * from any class, and return that object to a calling method. 
 *
 */
public interface CallbackInterface	{
	
	/**
	 * UI.prompt passes the entered text here as a String.
	 */
	public void callbackWithObject(Object result);
	public void callbackWithByte(byte[] bytes);

}
