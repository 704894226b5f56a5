/*
 * Callback contract for passing a new integer index to whoever implements it.
 */
package com.rd.app;

public interface IndexCallback {

    void onIndexChanged(int index);

}
