/*
 * Checks that the generated JSON converters reject input that breaks their schema and say why.
 * Each case builds a JSON tree with the shared `json` helper, which takes single-quoted text, then
 * passes it to a converter's `read` with a version. It asserts that a `RuntimeException` is
 * thrown, and sometimes checks the message text. One case also reads valid input and writes it
 * back to check how a null is emitted.
 */
package org.apache.kafka.common.message;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;
import org.junit.Test;

import static org.apache.kafka.common.message.JsonConverterRoundTripTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class JsonConverterRulesTest {
    /**
     * The three `%s` slots are pasted in raw, so callers pass JSON literals (a quoted string, an
     * array, `null`), not Java values; `stores` and `successors` are always empty.
     */
    private static final String NODE = "{'name': 'n', 'nodeType': %s, 'sourceTopics': %s, 'sinkTopic': %s, 'stores': [], 'successors': []}";

    /**
     * Reads the filled template at version 0 and returns the thrown exception's message;
     * `assertThrows` fails the test if reading succeeds.
     */
    private static String readNodeError(String nodeType, String sourceTopics, String sinkTopic) {
        return assertThrows(RuntimeException.class, () -> StreamsGroupTopologyDescriptionUpdateRequestDataJsonConverter
            .TopologyDescriptionNodeJsonConverter.read(json(String.format(NODE, nodeType, sourceTopics, sinkTopic)), (short) 0)).getMessage();
    }

    @Test
    public void missingMandatoryKeyIsNamed() throws Exception {
        RuntimeException e = assertThrows(RuntimeException.class,
            () -> RemoveEndpointAliasesRequestDataJsonConverter.read(json("{'removeEndpointAliases': []}"), (short) 1));
        // The message names the class, the missing field and the version that was requested, so
        // passing version 1 shows up as "version 1".
        assertEquals("RemoveEndpointAliasesRequestData: unable to locate field 'timeoutMs', which is mandatory in version 1", e.getMessage());
        e = assertThrows(RuntimeException.class, () -> GetLicensesResponseDataJsonConverter.read(json(
            "{'throttleTimeMs': 0, 'errorCode': 0, 'errorMessage': null, 'licenses': [{'category': 'c'}]}"), (short) 0));
        // The missing field sits inside a `licenses` element, so the message starts with the
        // nested struct name rather than the top-level one; the full message is the failure text.
        assertTrue(e.getMessage(), e.getMessage().startsWith("LicenseInfo: unable to locate field 'categoryShortName'"));
    }

    @Test
    public void nullIsTakenOnlyForNullableStringsAndWrittenBack() throws Exception {
        StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionNode node = StreamsGroupTopologyDescriptionUpdateRequestDataJsonConverter
            .TopologyDescriptionNodeJsonConverter.read(json(String.format(NODE, 0, "[]", "null")), (short) 0);
        // A null sink topic survives the round trip as an explicit JSON null and is not dropped.
        assertEquals(NullNode.instance, StreamsGroupTopologyDescriptionUpdateRequestDataJsonConverter
            .TopologyDescriptionNodeJsonConverter.write(node, (short) 0).get("sinkTopic"));
        // A null is refused both inside an array element (`id`) and at the top level (`groupId`).
        assertThrows(RuntimeException.class, () -> RemoveEndpointAliasesRequestDataJsonConverter.read(
            json("{'removeEndpointAliases': [{'id': null, 'generation': 1}], 'timeoutMs': 1}"), (short) 0));
        assertThrows(RuntimeException.class, () -> StreamsGroupTopologyDescriptionUpdateRequestDataJsonConverter.read(
            json("{'groupId': null, 'memberId': 'm', 'topologyEpoch': 1, 'topologyDescription': {'subtopologies': [], 'globalStores': []}}"), (short) 0));
    }

    @Test
    public void wrongJsonTypesThrow() {
        assertTrue(readNodeError("0", "[]", "7").contains("expected a string type"));
        // Only the second element is a number, so the per-element check fires.
        assertTrue(readNodeError("0", "['t1', 1]", "null").contains("element expected a string type"));
        assertTrue(readNodeError("0", "'t1'", "null").contains("expected a JSON array"));
        assertThrows(RuntimeException.class, () -> UnregisterControllerResponseDataJsonConverter.read(
            json("{'throttleTimeMs': 0, 'errorCode': 0, 'errorMessage': 5}"), (short) 0));
    }

    @Test
    public void numbersOutsideTheirTypeOrNotIntegralThrow() {
        // Both an out-of-range number and a quoted digit fail, and only the struct name is checked
        // in the message.
        assertTrue(readNodeError("128", "[]", "null").contains("TopologyDescriptionNode"));
        assertTrue(readNodeError("'1'", "[]", "null").contains("TopologyDescriptionNode"));
        // 32768 is one past the largest `short` value, 32767.
        assertThrows(RuntimeException.class, () -> UnregisterControllerResponseDataJsonConverter.read(
            json("{'throttleTimeMs': 0, 'errorCode': 32768, 'errorMessage': null}"), (short) 0));
        // 2147483648 is one past `Integer.MAX_VALUE`.
        assertThrows(RuntimeException.class, () -> UnregisterControllerResponseDataJsonConverter.read(
            json("{'throttleTimeMs': 2147483648, 'errorCode': 0, 'errorMessage': null}"), (short) 0));
        // 1.5 is not integral, so it is refused even though it is within range.
        assertThrows(RuntimeException.class, () -> UnregisterControllerResponseDataJsonConverter.read(
            json("{'throttleTimeMs': 1.5, 'errorCode': 0, 'errorMessage': null}"), (short) 0));
        // 9223372036854775808 is one past `Long.MAX_VALUE`.
        assertThrows(RuntimeException.class, () -> RemoveEndpointAliasesRequestDataJsonConverter.read(
            json("{'removeEndpointAliases': [{'id': 'a', 'generation': 9223372036854775808}], 'timeoutMs': 1}"), (short) 0));
    }
}
