/*
 * Holds the aliases to remove, each an id with a long generation, plus a timeout in milliseconds.
 */
package org.apache.kafka.common.message;

import java.util.List;

public class RemoveEndpointAliasesRequestData {
    List<RemoveEndpointAliasData> removeEndpointAliases;
    int timeoutMs;

    public static class RemoveEndpointAliasData {
        String id;
        long generation;
    }
}
