/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.zj.model.bean;

public class DataALineOther {
}
