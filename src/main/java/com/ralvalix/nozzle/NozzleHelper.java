/*
 * Empty final class with no fields, methods or constructors.
 */
package com.ralvalix.nozzle;

public final class NozzleHelper {
}
