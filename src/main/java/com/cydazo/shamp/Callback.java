package com.cydazo.shamp;

/**
 * Implements CallbackInterface so that every Object doesn't have to implement all methods
 * and so executing the interfaces methods won't throw exceptions. 
 *
 */
public class Callback implements CallbackInterface {

	/**
	 * Both methods do nothing, so subclasses override only the callback they need.
	 */
	@Override
	public void callbackWithObject(Object result) {}

	@Override
	public void callbackWithByte(byte[] bytes) {}

}
