/*
 * Holder for one page's fields: position, offset, width factor, page object and scrolling flag.
 */
package com.ralvalix.view;

final class ItemInfo {
    boolean scrolling;
    float widthFactor;
    Object pageObject;
    float offset;
    int position;
}
