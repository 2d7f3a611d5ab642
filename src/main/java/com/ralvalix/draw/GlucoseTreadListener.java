/*
 * Declares no methods; UaThreadView keeps an instance of it but calls nothing on it.
 */
package com.ralvalix.draw;

public interface GlucoseTreadListener {
}
