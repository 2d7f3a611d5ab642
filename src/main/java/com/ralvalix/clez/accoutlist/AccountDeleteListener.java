/*
 * Callback fired with the list position of an account row whose delete button was clicked.
 */
package com.ralvalix.clez.accoutlist;

public interface AccountDeleteListener {
    public abstract void onDelete(int i);
}
