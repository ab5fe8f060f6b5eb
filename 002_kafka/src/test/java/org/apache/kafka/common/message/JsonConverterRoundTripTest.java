/*
 * Checks that each JSON converter reads a message and writes the same JSON back at version 0.
 * Inputs use single quotes, which json turns into double quotes. The cases mix nulls, empty lists
 * and numbers beyond int range, so any dropped or narrowed value would show up as a mismatch.
 */
package org.apache.kafka.common.message;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class JsonConverterRoundTripTest {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Swaps single quotes for double quotes, so an input must not contain a quote character of its
     * own.
     */
    static JsonNode json(String text) throws Exception {
        return MAPPER.readTree(text.replace('\'', '"'));
    }

    /** Parsed again so that the written ShortNode and LongNode compare equal to parsed numbers. */
    private static void assertSameJson(JsonNode expected, JsonNode written) throws Exception {
        assertEquals(expected, MAPPER.readTree(MAPPER.writeValueAsString(written)));
    }

    @Test
    public void getLicensesResponseRoundTrips() throws Exception {
        // expiryTimestampMs values of 9000000000000 and -1 need a long, and the null audience,
        // errorMessage and topicName check that nulls survive the round trip.
        JsonNode input = json("{'throttleTimeMs': 5, 'errorCode': 0, 'errorMessage': null, 'licenses': ["
            + "{'category': 'enterprise', 'categoryShortName': 'ent', 'licenseType': 'trial', 'expiryTimestampMs': 9000000000000,"
            + " 'audience': null, 'licenseJwt': 'a.b.c', 'status': 'active', 'topicName': '_license'},"
            + "{'category': 'community', 'categoryShortName': 'com', 'licenseType': 'free', 'expiryTimestampMs': -1,"
            + " 'audience': 'cluster-1', 'licenseJwt': 'd.e.f', 'status': 'expired', 'topicName': null}]}");
        // Reads, then writes, at version 0; the result must match the parsed input exactly.
        assertSameJson(input, GetLicensesResponseDataJsonConverter.write(GetLicensesResponseDataJsonConverter.read(input, (short) 0), (short) 0));
    }

    @Test
    public void removeEndpointAliasesRequestRoundTrips() throws Exception {
        // A generation of 3000000000 is above the int maximum of 2147483647, so it must be read as
        // a long.
        JsonNode input = json("{'removeEndpointAliases': [{'id': 'alias-1', 'generation': 3000000000},"
            + " {'id': 'alias-2', 'generation': 7}], 'timeoutMs': 30000}");
        assertSameJson(input, RemoveEndpointAliasesRequestDataJsonConverter.write(RemoveEndpointAliasesRequestDataJsonConverter.read(input, (short) 0), (short) 0));
    }

    @Test
    public void topologyDescriptionUpdateRequestRoundTrips() throws Exception {
        // Covers a null sinkTopic, empty and filled string lists, an empty subtopology and two
        // global stores, so nested lists are exercised at each level.
        JsonNode input = json("{'groupId': 'app', 'memberId': 'm-1', 'topologyEpoch': 4, 'topologyDescription': {"
            + "'subtopologies': [{'subtopologyId': '0', 'nodes': ["
            + "{'name': 'source', 'nodeType': 0, 'sourceTopics': ['in-a', 'in-b'], 'sinkTopic': null, 'stores': [], 'successors': ['sink']},"
            + "{'name': 'sink', 'nodeType': 2, 'sourceTopics': [], 'sinkTopic': 'out', 'stores': ['s1', 's2'], 'successors': []}]},"
            + "{'subtopologyId': '1', 'nodes': []}],"
            + "'globalStores': [{'source': {'name': 'gs', 'nodeType': 0, 'sourceTopics': ['global'], 'sinkTopic': null, 'stores': [], 'successors': ['gp']},"
            + " 'processor': {'name': 'gp', 'nodeType': 1, 'sourceTopics': [], 'sinkTopic': null, 'stores': ['global-store'], 'successors': []}},"
            + "{'source': {'name': 'gs2', 'nodeType': 0, 'sourceTopics': ['global2'], 'sinkTopic': null, 'stores': [], 'successors': ['gp2']},"
            + " 'processor': {'name': 'gp2', 'nodeType': 1, 'sourceTopics': [], 'sinkTopic': null, 'stores': ['global-store2'], 'successors': []}}]}}");
        assertSameJson(input, StreamsGroupTopologyDescriptionUpdateRequestDataJsonConverter.write(
            StreamsGroupTopologyDescriptionUpdateRequestDataJsonConverter.read(input, (short) 0), (short) 0));
    }

    @Test
    public void topologyDescriptionUpdateResponseRoundTrips() throws Exception {
        // Runs once with a null errorMessage and once with text, so both forms are read and
        // written back.
        for (String message : new String[] {"null", "'stale topology'"}) {
            JsonNode input = json("{'throttleTimeMs': 0, 'errorCode': 42, 'errorMessage': " + message + "}");
            assertSameJson(input, StreamsGroupTopologyDescriptionUpdateResponseDataJsonConverter.write(
                StreamsGroupTopologyDescriptionUpdateResponseDataJsonConverter.read(input, (short) 0), (short) 0));
        }
    }

    @Test
    public void unregisterControllerResponseRoundTrips() throws Exception {
        for (String message : new String[] {"null", "'unknown controller'"}) {
            // An errorCode of -1 checks that a negative short round-trips.
            JsonNode input = json("{'throttleTimeMs': 100, 'errorCode': -1, 'errorMessage': " + message + "}");
            assertSameJson(input, UnregisterControllerResponseDataJsonConverter.write(
                UnregisterControllerResponseDataJsonConverter.read(input, (short) 0), (short) 0));
        }
    }
}
