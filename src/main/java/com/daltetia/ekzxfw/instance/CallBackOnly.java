/*
 * Abstract callback whose subclasses receive one untyped result through goReturnDo.
 */
package com.daltetia.ekzxfw.instance;

public abstract class CallBackOnly {
	private static final long serialVersionUID = 1L;
	public abstract void goReturnDo(Object obj);
}
