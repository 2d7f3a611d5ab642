/*
 * Empty interface that declares no members and so carries no behaviour.
 */
package com.ralvalix.view;

interface PagerListenerMarker
{
}
