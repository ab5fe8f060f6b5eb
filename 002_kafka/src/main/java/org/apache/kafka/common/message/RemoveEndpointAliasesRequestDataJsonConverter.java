/*
 * Converts a request to remove endpoint aliases between its object form and a Jackson JSON tree.
 * read requires a removeEndpointAliases array and a timeoutMs integer, and it parses each array
 * element through the nested RemoveEndpointAliasData converter. write emits the same two keys and
 * passes each list entry to that converter. Both levels throw a RuntimeException naming the field
 * and the version when a key is absent.
 */
package org.apache.kafka.common.message;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.LongNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.util.ArrayList;

import org.apache.kafka.common.protocol.MessageUtil;

public class RemoveEndpointAliasesRequestDataJsonConverter {
    /**
     * The array is parsed before timeoutMs, so input that lacks both keys reports
     * removeEndpointAliases as the missing field.
     */
    public static RemoveEndpointAliasesRequestData read(JsonNode _node, short _version) {
        RemoveEndpointAliasesRequestData _object = new RemoveEndpointAliasesRequestData();
        JsonNode _removeEndpointAliasesNode = _node.get("removeEndpointAliases");
        if (_removeEndpointAliasesNode == null) {
            throw new RuntimeException("RemoveEndpointAliasesRequestData: unable to locate field 'removeEndpointAliases', which is mandatory in version " + _version);
        } else {
            // A non-array value, including a JSON null, is rejected before any list is created.
            if (!_removeEndpointAliasesNode.isArray()) {
                throw new RuntimeException("RemoveEndpointAliasesRequestData expected a JSON array, but got " + _node.getNodeType());
            }
            // The list is sized to the array and attached before it is filled: an empty array
            // gives an empty list, and a bad element throws before the object is returned.
            ArrayList<RemoveEndpointAliasesRequestData.RemoveEndpointAliasData> _collection = new ArrayList<RemoveEndpointAliasesRequestData.RemoveEndpointAliasData>(_removeEndpointAliasesNode.size());
            _object.removeEndpointAliases = _collection;
            for (JsonNode _element : _removeEndpointAliasesNode) {
                _collection.add(RemoveEndpointAliasDataJsonConverter.read(_element, _version));
            }
        }
        JsonNode _timeoutMsNode = _node.get("timeoutMs");
        if (_timeoutMsNode == null) {
            throw new RuntimeException("RemoveEndpointAliasesRequestData: unable to locate field 'timeoutMs', which is mandatory in version " + _version);
        } else {
            // timeoutMs conversion and any range checking are delegated to MessageUtil.
            _object.timeoutMs = MessageUtil.jsonNodeToInt(_timeoutMsNode, "RemoveEndpointAliasesRequestData");
        }
        return _object;
    }
    /**
     * Writes removeEndpointAliases and then timeoutMs. A null alias list throws
     * NullPointerException in the loop, while an empty one is written as an empty JSON array.
     */
    public static JsonNode write(RemoveEndpointAliasesRequestData _object, short _version, boolean _serializeRecords) {
        ObjectNode _node = new ObjectNode(JsonNodeFactory.instance);
        ArrayNode _removeEndpointAliasesArray = new ArrayNode(JsonNodeFactory.instance);
        for (RemoveEndpointAliasesRequestData.RemoveEndpointAliasData _element : _object.removeEndpointAliases) {
            _removeEndpointAliasesArray.add(RemoveEndpointAliasDataJsonConverter.write(_element, _version, _serializeRecords));
        }
        _node.set("removeEndpointAliases", _removeEndpointAliasesArray);
        _node.set("timeoutMs", new IntNode(_object.timeoutMs));
        return _node;
    }
    public static JsonNode write(RemoveEndpointAliasesRequestData _object, short _version) {
        return write(_object, _version, true);
    }

    /**
     * Handles one alias entry, which has a required textual id and a required generation held as a
     * long.
     */
    public static class RemoveEndpointAliasDataJsonConverter {
        public static RemoveEndpointAliasesRequestData.RemoveEndpointAliasData read(JsonNode _node, short _version) {
            RemoveEndpointAliasesRequestData.RemoveEndpointAliasData _object = new RemoveEndpointAliasesRequestData.RemoveEndpointAliasData();
            JsonNode _idNode = _node.get("id");
            if (_idNode == null) {
                throw new RuntimeException("RemoveEndpointAliasData: unable to locate field 'id', which is mandatory in version " + _version);
            } else {
                // A JSON null or numeric id fails isTextual and throws, so id is never null after
                // a successful read.
                if (!_idNode.isTextual()) {
                    throw new RuntimeException("RemoveEndpointAliasData expected a string type, but got " + _node.getNodeType());
                }
                _object.id = _idNode.asText();
            }
            JsonNode _generationNode = _node.get("generation");
            if (_generationNode == null) {
                throw new RuntimeException("RemoveEndpointAliasData: unable to locate field 'generation', which is mandatory in version " + _version);
            } else {
                // generation goes through MessageUtil's long conversion, matching the LongNode
                // that write emits.
                _object.generation = MessageUtil.jsonNodeToLong(_generationNode, "RemoveEndpointAliasData");
            }
            return _object;
        }
        /**
         * The output depends only on id and generation; version and serializeRecords do not change
         * it.
         */
        public static JsonNode write(RemoveEndpointAliasesRequestData.RemoveEndpointAliasData _object, short _version, boolean _serializeRecords) {
            ObjectNode _node = new ObjectNode(JsonNodeFactory.instance);
            _node.set("id", new TextNode(_object.id));
            _node.set("generation", new LongNode(_object.generation));
            return _node;
        }
        /**
         * Overload that fixes serializeRecords to true.
         */
        public static JsonNode write(RemoveEndpointAliasesRequestData.RemoveEndpointAliasData _object, short _version) {
            return write(_object, _version, true);
        }
    }
}
