/*
 * An empty class: it declares no fields or methods.
 */
package com.zj.ui.fragment;

public class FragmentFactory {

}
