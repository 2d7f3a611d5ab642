/*
 * Empty interface with no methods; it can only be used as a type.
 */
package com.ralvalix.nozzle;

public interface NozzleMarker {
}
