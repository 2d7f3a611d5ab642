/*
 * Declares no methods; setting one enables ObservableScrollViewVertical's pull handling.
 */
package com.ralvalix.widget;

public interface OnRefreshListener {

}
