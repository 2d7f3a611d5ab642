/*
 * Receives either a parsed HealthRecord after a successful fetch or an error.
 */
package com.ralvalix.data;

public interface DataListener {
    void onSuccess(HealthRecord record);

    void onError();
}
