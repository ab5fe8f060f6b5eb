/*
 * Holds the update's outcome: throttle time, an error code and an optional message.
 */
package org.apache.kafka.common.message;

public class StreamsGroupTopologyDescriptionUpdateResponseData {
    int throttleTimeMs;
    short errorCode;
    String errorMessage;
}
