/*
 * Holds throttle time, an error code and an optional error message.
 */
package org.apache.kafka.common.message;

public class UnregisterControllerResponseData {
    int throttleTimeMs;
    short errorCode;
    String errorMessage;
}
