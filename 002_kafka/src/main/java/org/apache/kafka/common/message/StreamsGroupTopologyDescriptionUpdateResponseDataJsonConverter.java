/*
 * Converts the streams group topology description update response between its message object and a
 * JSON tree. read requires three keys, throttleTimeMs, errorCode and errorMessage, and throws a
 * RuntimeException on the first one that is absent. write emits the same three keys, including an
 * explicit null for a missing message, so what it produces has every key read requires. The
 * methods are static and share no state.
 */
package org.apache.kafka.common.message;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.ShortNode;
import com.fasterxml.jackson.databind.node.TextNode;

import org.apache.kafka.common.protocol.MessageUtil;

public class StreamsGroupTopologyDescriptionUpdateResponseDataJsonConverter {
    public static StreamsGroupTopologyDescriptionUpdateResponseData read(JsonNode _node, short _version) {
        StreamsGroupTopologyDescriptionUpdateResponseData _object = new StreamsGroupTopologyDescriptionUpdateResponseData();
        JsonNode _throttleTimeMsNode = _node.get("throttleTimeMs");
        if (_throttleTimeMsNode == null) {
            throw new RuntimeException("StreamsGroupTopologyDescriptionUpdateResponseData: unable to locate field 'throttleTimeMs', which is mandatory in version " + _version);
        } else {
            // The int conversion is left to MessageUtil.jsonNodeToInt, and the errorCode
            // conversion below is left to jsonNodeToShort. Each receives the class name for its
            // error text.
            _object.throttleTimeMs = MessageUtil.jsonNodeToInt(_throttleTimeMsNode, "StreamsGroupTopologyDescriptionUpdateResponseData");
        }
        JsonNode _errorCodeNode = _node.get("errorCode");
        if (_errorCodeNode == null) {
            throw new RuntimeException("StreamsGroupTopologyDescriptionUpdateResponseData: unable to locate field 'errorCode', which is mandatory in version " + _version);
        } else {
            _object.errorCode = MessageUtil.jsonNodeToShort(_errorCodeNode, "StreamsGroupTopologyDescriptionUpdateResponseData");
        }
        JsonNode _errorMessageNode = _node.get("errorMessage");
        if (_errorMessageNode == null) {
            throw new RuntimeException("StreamsGroupTopologyDescriptionUpdateResponseData: unable to locate field 'errorMessage', which is mandatory in version " + _version);
        } else {
            // errorMessage may be JSON null, which gives a null field, but the key itself must
            // still be present; any value that is neither null nor a string is rejected.
            if (_errorMessageNode.isNull()) {
                _object.errorMessage = null;
            } else {
                if (!_errorMessageNode.isTextual()) {
                    throw new RuntimeException("StreamsGroupTopologyDescriptionUpdateResponseData expected a string type, but got " + _node.getNodeType());
                }
                _object.errorMessage = _errorMessageNode.asText();
            }
        }
        return _object;
    }
    /**
     * Writes throttleTimeMs as an int and errorCode as a short, so both come back as JSON numbers
     * that read converts again.
     */
    public static JsonNode write(StreamsGroupTopologyDescriptionUpdateResponseData _object, short _version, boolean _serializeRecords) {
        ObjectNode _node = new ObjectNode(JsonNodeFactory.instance);
        _node.set("throttleTimeMs", new IntNode(_object.throttleTimeMs));
        _node.set("errorCode", new ShortNode(_object.errorCode));
        // A null message is written as JSON null rather than left out, because read throws when
        // the key is missing.
        if (_object.errorMessage == null) {
            _node.set("errorMessage", NullNode.instance);
        } else {
            _node.set("errorMessage", new TextNode(_object.errorMessage));
        }
        return _node;
    }
    /**
     * Overload that calls the three-argument write with _serializeRecords set to true.
     */
    public static JsonNode write(StreamsGroupTopologyDescriptionUpdateResponseData _object, short _version) {
        return write(_object, _version, true);
    }
}
