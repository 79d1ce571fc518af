/*
 * Holds HTTP header names, including the X-Ca- headers for key, nonce, timestamp, stage, version
 * and signature. replace() maps a header name written in any letter case back to the spelling kept
 * here.
 */
package com.zj.common;

public class HttpHeader {
	public static final String HTTP_HEADER_ACCEPT = "Accept";
	public static final String HTTP_HEADER_CONTENT_MD5 = "Content-MD5";
	public static final String HTTP_HEADER_CONTENT_TYPE = "Content-Type";
	public static final String HTTP_HEADER_USER_AGENT = "User-Agent";
	public static final String HTTP_HEADER_DATE = "Date";
	public static final String HTTP_HEADER_X_CA_TIMESTAMP = "X-Ca-Timestamp";
	public static final String HTTP_HEADER_X_CA_NONCE = "X-Ca-Nonce";
	public static final String HTTP_HEADER_X_CA_KEY = "X-Ca-Key";
	public static final String HTTP_HEADER_X_CA_STAGE = "X-Ca-Stage";
	public static final String HTTP_HEADER_X_CA_VERSION = "X-Ca-Version";

	/**
	 * These three repeat the text of the matching HTTP_HEADER_X_CA_ constants above, so either
	 * name gives the same header.
	 */
	public static final String X_CA_TIMESTAMP = "X-Ca-Timestamp";
	public static final String X_CA_NONCE = "X-Ca-Nonce";
	public static final String X_CA_KEY = "X-Ca-Key";


	public static final String X_CA_SIGNATURE = "X-Ca-Signature";
	public static final String X_CA_SIGNATURE_HEADERS = "X-Ca-Signature-Headers";

	/**
	 * Tries ten names in order with equalsIgnoreCase and returns the stored spelling of the first
	 * match; for example "content-type" gives "Content-Type". Names not in the list come back
	 * unchanged, including the two signature headers. A null header throws NullPointerException,
	 * because the method is called on it.
	 */
	public static String replace(String header) {
		if (header.equalsIgnoreCase(HTTP_HEADER_ACCEPT))
			return HTTP_HEADER_ACCEPT;
		if (header.equalsIgnoreCase(HTTP_HEADER_CONTENT_MD5))
			return HTTP_HEADER_CONTENT_MD5;
		if (header.equalsIgnoreCase(HTTP_HEADER_CONTENT_TYPE))
			return HTTP_HEADER_CONTENT_TYPE;
		if (header.equalsIgnoreCase(HTTP_HEADER_USER_AGENT))
			return HTTP_HEADER_USER_AGENT;
		if (header.equalsIgnoreCase(HTTP_HEADER_DATE))
			return HTTP_HEADER_DATE;
		if (header.equalsIgnoreCase(HTTP_HEADER_X_CA_KEY))
			return HTTP_HEADER_X_CA_KEY;
		if (header.equalsIgnoreCase(HTTP_HEADER_X_CA_NONCE))
			return HTTP_HEADER_X_CA_NONCE;
		if (header.equalsIgnoreCase(HTTP_HEADER_X_CA_STAGE))
			return HTTP_HEADER_X_CA_STAGE;
		if (header.equalsIgnoreCase(HTTP_HEADER_X_CA_TIMESTAMP))
			return HTTP_HEADER_X_CA_TIMESTAMP;
		if (header.equalsIgnoreCase(HTTP_HEADER_X_CA_VERSION))
			return HTTP_HEADER_X_CA_VERSION;
		return header;
	}
}
