/*
 * Marker interface with no methods; VerifyCodeTimer keeps a field of this type.
 */
package com.ralvalix.clez.register;

public interface TimerCallback {
}
