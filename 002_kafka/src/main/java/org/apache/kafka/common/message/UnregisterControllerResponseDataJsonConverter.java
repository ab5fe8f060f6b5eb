/*
 * Converts an unregister-controller response between its message object and a Jackson JSON tree.
 * read looks up throttleTimeMs, errorCode and errorMessage in that order, and the first absent key
 * throws a RuntimeException naming it and the version. write emits the same three keys in the same
 * order, so what it produces reads back. Both methods are static and keep no state between calls.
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

public class UnregisterControllerResponseDataJsonConverter {
    public static UnregisterControllerResponseData read(JsonNode _node, short _version) {
        UnregisterControllerResponseData _object = new UnregisterControllerResponseData();
        JsonNode _throttleTimeMsNode = _node.get("throttleTimeMs");
        if (_throttleTimeMsNode == null) {
            throw new RuntimeException("UnregisterControllerResponseData: unable to locate field 'throttleTimeMs', which is mandatory in version " + _version);
        } else {
            // Throttle time and error code are read as numbers by MessageUtil, each call given the
            // class name for its error text.
            _object.throttleTimeMs = MessageUtil.jsonNodeToInt(_throttleTimeMsNode, "UnregisterControllerResponseData");
        }
        JsonNode _errorCodeNode = _node.get("errorCode");
        if (_errorCodeNode == null) {
            throw new RuntimeException("UnregisterControllerResponseData: unable to locate field 'errorCode', which is mandatory in version " + _version);
        } else {
            _object.errorCode = MessageUtil.jsonNodeToShort(_errorCodeNode, "UnregisterControllerResponseData");
        }
        JsonNode _errorMessageNode = _node.get("errorMessage");
        if (_errorMessageNode == null) {
            throw new RuntimeException("UnregisterControllerResponseData: unable to locate field 'errorMessage', which is mandatory in version " + _version);
        } else {
            // JSON null maps to a null message. A present string is copied with asText, and any
            // other type, such as a number, is rejected instead of converted.
            if (_errorMessageNode.isNull()) {
                _object.errorMessage = null;
            } else {
                if (!_errorMessageNode.isTextual()) {
                    throw new RuntimeException("UnregisterControllerResponseData expected a string type, but got " + _node.getNodeType());
                }
                _object.errorMessage = _errorMessageNode.asText();
            }
        }
        return _object;
    }
    /**
     * Every key is always written, so read on this output finds all three mandatory fields.
     */
    public static JsonNode write(UnregisterControllerResponseData _object, short _version, boolean _serializeRecords) {
        ObjectNode _node = new ObjectNode(JsonNodeFactory.instance);
        _node.set("throttleTimeMs", new IntNode(_object.throttleTimeMs));
        _node.set("errorCode", new ShortNode(_object.errorCode));
        // An explicit NullNode keeps the key present for a null message, since an absent key is an
        // error on read.
        if (_object.errorMessage == null) {
            _node.set("errorMessage", NullNode.instance);
        } else {
            _node.set("errorMessage", new TextNode(_object.errorMessage));
        }
        return _node;
    }
    /**
     * Fixes _serializeRecords to true and otherwise behaves like the three-argument write.
     */
    public static JsonNode write(UnregisterControllerResponseData _object, short _version) {
        return write(_object, _version, true);
    }
}
