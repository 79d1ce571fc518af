/*
 * Carries a message and an int code; the one-argument constructor leaves code at 0.
 */
package com.zj.model.event;

public class ShowDialogEvent {
	public String msg;

	public int code;


	public ShowDialogEvent(String msg){
		this.msg=msg;
	}
	public ShowDialogEvent(String msg, int code){
		this.msg=msg;
		this.code=code;
	}
}
