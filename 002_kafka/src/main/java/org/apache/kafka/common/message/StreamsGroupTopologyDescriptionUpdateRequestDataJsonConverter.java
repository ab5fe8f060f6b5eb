/*
 * Converts a streams group topology description update request between its message object and a
 * Jackson JSON tree, in both directions. read walks the JSON top-down: the outer converter takes
 * groupId, memberId and topologyEpoch, then passes topologyDescription to
 * TopologyDescriptionJsonConverter. That converter hands each subtopology and each global store to
 * its own converter, and both of those hand every topology node to
 * TopologyDescriptionNodeJsonConverter. write follows the same path and builds ObjectNode and
 * ArrayNode trees in the same field order. All methods are static and keep no state, so each call
 * builds a fresh object or tree and passes the version down to every level.
 */
package org.apache.kafka.common.message;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.ShortNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.util.ArrayList;

import org.apache.kafka.common.protocol.MessageUtil;

/**
 * Holds only static methods, so calls share no state; a converter for each nested structure
 * follows as a static nested class.
 */
public class StreamsGroupTopologyDescriptionUpdateRequestDataJsonConverter {
    /**
     * Fills a new request by looking up each field by key. Keys not named here are ignored, and
     * every named key is mandatory, so the first absent one throws a RuntimeException naming the
     * field and version. For example
     * {"groupId":"g","memberId":"m","topologyEpoch":3,"topologyDescription":{"subtopologies":[],"globalStores":[]}}
     * gives groupId g, memberId m, epoch 3 and two empty lists.
     */
    public static StreamsGroupTopologyDescriptionUpdateRequestData read(JsonNode _node, short _version) {
        StreamsGroupTopologyDescriptionUpdateRequestData _object = new StreamsGroupTopologyDescriptionUpdateRequestData();
        JsonNode _groupIdNode = _node.get("groupId");
        if (_groupIdNode == null) {
            throw new RuntimeException("StreamsGroupTopologyDescriptionUpdateRequestData: unable to locate field 'groupId', which is mandatory in version " + _version);
        } else {
            // Only a JSON string passes; a number such as 5 is rejected here rather than turned
            // into the text "5" by asText.
            if (!_groupIdNode.isTextual()) {
                throw new RuntimeException("StreamsGroupTopologyDescriptionUpdateRequestData expected a string type, but got " + _node.getNodeType());
            }
            _object.groupId = _groupIdNode.asText();
        }
        // Checked after groupId, so when both keys are missing the error reports only groupId.
        JsonNode _memberIdNode = _node.get("memberId");
        if (_memberIdNode == null) {
            throw new RuntimeException("StreamsGroupTopologyDescriptionUpdateRequestData: unable to locate field 'memberId', which is mandatory in version " + _version);
        } else {
            if (!_memberIdNode.isTextual()) {
                throw new RuntimeException("StreamsGroupTopologyDescriptionUpdateRequestData expected a string type, but got " + _node.getNodeType());
            }
            _object.memberId = _memberIdNode.asText();
        }
        JsonNode _topologyEpochNode = _node.get("topologyEpoch");
        if (_topologyEpochNode == null) {
            throw new RuntimeException("StreamsGroupTopologyDescriptionUpdateRequestData: unable to locate field 'topologyEpoch', which is mandatory in version " + _version);
        } else {
            // The numeric conversion is done by MessageUtil.jsonNodeToInt, which receives the
            // class name for its error text; unlike the string fields, no type check is made here.
            _object.topologyEpoch = MessageUtil.jsonNodeToInt(_topologyEpochNode, "StreamsGroupTopologyDescriptionUpdateRequestData");
        }
        JsonNode _topologyDescriptionNode = _node.get("topologyDescription");
        if (_topologyDescriptionNode == null) {
            throw new RuntimeException("StreamsGroupTopologyDescriptionUpdateRequestData: unable to locate field 'topologyDescription', which is mandatory in version " + _version);
        } else {
            // The description is parsed with the same version, so a missing key deep inside any
            // node surfaces as an exception from this call and no partial request is returned.
            _object.topologyDescription = TopologyDescriptionJsonConverter.read(_topologyDescriptionNode, _version);
        }
        return _object;
    }
    /**
     * Emits the four keys in the order read looks them up, and passes _version and
     * _serializeRecords on to the nested description writer. The nested lists must be non-null,
     * because the writers iterate them with for-each.
     */
    public static JsonNode write(StreamsGroupTopologyDescriptionUpdateRequestData _object, short _version, boolean _serializeRecords) {
        ObjectNode _node = new ObjectNode(JsonNodeFactory.instance);
        _node.set("groupId", new TextNode(_object.groupId));
        _node.set("memberId", new TextNode(_object.memberId));
        // The epoch is written as a JSON number, the form that read passes back through
        // jsonNodeToInt.
        _node.set("topologyEpoch", new IntNode(_object.topologyEpoch));
        _node.set("topologyDescription", TopologyDescriptionJsonConverter.write(_object.topologyDescription, _version, _serializeRecords));
        return _node;
    }
    /**
     * Convenience overload that fixes _serializeRecords to true.
     */
    public static JsonNode write(StreamsGroupTopologyDescriptionUpdateRequestData _object, short _version) {
        return write(_object, _version, true);
    }
    
    /**
     * Converts the topology description, which holds two lists: subtopologies and global stores.
     * Both keys must be present and hold arrays. An empty array is allowed and gives an empty
     * list, not null.
     */
    public static class TopologyDescriptionJsonConverter {
        public static StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescription read(JsonNode _node, short _version) {
            StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescription _object = new StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescription();
            JsonNode _subtopologiesNode = _node.get("subtopologies");
            if (_subtopologiesNode == null) {
                throw new RuntimeException("TopologyDescription: unable to locate field 'subtopologies', which is mandatory in version " + _version);
            } else {
                if (!_subtopologiesNode.isArray()) {
                    throw new RuntimeException("TopologyDescription expected a JSON array, but got " + _node.getNodeType());
                }
                // The list is presized to the JSON array length and attached to the object before
                // it is filled. Elements keep the order they have in the JSON array.
                ArrayList<StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionSubtopology> _collection = new ArrayList<StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionSubtopology>(_subtopologiesNode.size());
                _object.subtopologies = _collection;
                for (JsonNode _element : _subtopologiesNode) {
                    // Each element goes through the subtopology converter, so its mandatory-field
                    // checks apply to each element, and the first bad element ends the whole read
                    // with an exception.
                    _collection.add(TopologyDescriptionSubtopologyJsonConverter.read(_element, _version));
                }
            }
            JsonNode _globalStoresNode = _node.get("globalStores");
            if (_globalStoresNode == null) {
                throw new RuntimeException("TopologyDescription: unable to locate field 'globalStores', which is mandatory in version " + _version);
            } else {
                // A JSON object or string in place of the array is rejected, even if it holds a
                // single store.
                if (!_globalStoresNode.isArray()) {
                    throw new RuntimeException("TopologyDescription expected a JSON array, but got " + _node.getNodeType());
                }
                ArrayList<StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionGlobalStore> _collection = new ArrayList<StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionGlobalStore>(_globalStoresNode.size());
                _object.globalStores = _collection;
                for (JsonNode _element : _globalStoresNode) {
                    // Each global store element is parsed by its own converter, which reads both
                    // of its nodes with the node converter.
                    _collection.add(TopologyDescriptionGlobalStoreJsonConverter.read(_element, _version));
                }
            }
            return _object;
        }
        /**
         * Writes subtopologies and then globalStores. Each is an array built element by element
         * with the matching nested writer, in list order. Both lists must be non-null, or the
         * for-each throws NullPointerException.
         */
        public static JsonNode write(StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescription _object, short _version, boolean _serializeRecords) {
            ObjectNode _node = new ObjectNode(JsonNodeFactory.instance);
            ArrayNode _subtopologiesArray = new ArrayNode(JsonNodeFactory.instance);
            for (StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionSubtopology _element : _object.subtopologies) {
                _subtopologiesArray.add(TopologyDescriptionSubtopologyJsonConverter.write(_element, _version, _serializeRecords));
            }
            _node.set("subtopologies", _subtopologiesArray);
            ArrayNode _globalStoresArray = new ArrayNode(JsonNodeFactory.instance);
            for (StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionGlobalStore _element : _object.globalStores) {
                _globalStoresArray.add(TopologyDescriptionGlobalStoreJsonConverter.write(_element, _version, _serializeRecords));
            }
            _node.set("globalStores", _globalStoresArray);
            return _node;
        }
        /**
         * Same as the three-argument write with _serializeRecords set to true.
         */
        public static JsonNode write(StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescription _object, short _version) {
            return write(_object, _version, true);
        }
    }
    
    /**
     * A global store pairs two topology nodes, source and processor, and both are read and written
     * with TopologyDescriptionNodeJsonConverter.
     */
    public static class TopologyDescriptionGlobalStoreJsonConverter {
        public static StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionGlobalStore read(JsonNode _node, short _version) {
            StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionGlobalStore _object = new StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionGlobalStore();
            JsonNode _sourceNode = _node.get("source");
            if (_sourceNode == null) {
                throw new RuntimeException("TopologyDescriptionGlobalStore: unable to locate field 'source', which is mandatory in version " + _version);
            } else {
                // The source must be a complete node object; a source missing any node key fails
                // inside the node converter, not here.
                _object.source = TopologyDescriptionNodeJsonConverter.read(_sourceNode, _version);
            }
            JsonNode _processorNode = _node.get("processor");
            if (_processorNode == null) {
                throw new RuntimeException("TopologyDescriptionGlobalStore: unable to locate field 'processor', which is mandatory in version " + _version);
            } else {
                _object.processor = TopologyDescriptionNodeJsonConverter.read(_processorNode, _version);
            }
            return _object;
        }
        /**
         * Both source and processor must be non-null, since the node writer reads their fields
         * directly.
         */
        public static JsonNode write(StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionGlobalStore _object, short _version, boolean _serializeRecords) {
            ObjectNode _node = new ObjectNode(JsonNodeFactory.instance);
            _node.set("source", TopologyDescriptionNodeJsonConverter.write(_object.source, _version, _serializeRecords));
            _node.set("processor", TopologyDescriptionNodeJsonConverter.write(_object.processor, _version, _serializeRecords));
            return _node;
        }
        public static JsonNode write(StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionGlobalStore _object, short _version) {
            return write(_object, _version, true);
        }
    }
    
    /**
     * Converts one topology node, made of a name, a one-byte type, optional sink topic, and lists
     * of source topics, stores and successor names. Every key is mandatory on read. sinkTopic is
     * the only field whose JSON null is accepted.
     */
    public static class TopologyDescriptionNodeJsonConverter {
        public static StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionNode read(JsonNode _node, short _version) {
            StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionNode _object = new StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionNode();
            JsonNode _nameNode = _node.get("name");
            if (_nameNode == null) {
                throw new RuntimeException("TopologyDescriptionNode: unable to locate field 'name', which is mandatory in version " + _version);
            } else {
                if (!_nameNode.isTextual()) {
                    throw new RuntimeException("TopologyDescriptionNode expected a string type, but got " + _node.getNodeType());
                }
                _object.name = _nameNode.asText();
            }
            JsonNode _nodeTypeNode = _node.get("nodeType");
            if (_nodeTypeNode == null) {
                throw new RuntimeException("TopologyDescriptionNode: unable to locate field 'nodeType', which is mandatory in version " + _version);
            } else {
                // Read as a byte through MessageUtil.jsonNodeToByte, while write widens it to a
                // ShortNode. A type of 2 is therefore written as the JSON number 2 and read back
                // through the same byte conversion.
                _object.nodeType = MessageUtil.jsonNodeToByte(_nodeTypeNode, "TopologyDescriptionNode");
            }
            JsonNode _sourceTopicsNode = _node.get("sourceTopics");
            if (_sourceTopicsNode == null) {
                throw new RuntimeException("TopologyDescriptionNode: unable to locate field 'sourceTopics', which is mandatory in version " + _version);
            } else {
                if (!_sourceTopicsNode.isArray()) {
                    throw new RuntimeException("TopologyDescriptionNode expected a JSON array, but got " + _node.getNodeType());
                }
                // Presized to the array length; an empty JSON array gives an empty, non-null list.
                ArrayList<String> _collection = new ArrayList<String>(_sourceTopicsNode.size());
                _object.sourceTopics = _collection;
                for (JsonNode _element : _sourceTopicsNode) {
                    // Each element is checked in turn, so a mixed array such as ["a", 1] fails on
                    // the second element after "a" was already added to the discarded list.
                    if (!_element.isTextual()) {
                        throw new RuntimeException("TopologyDescriptionNode element expected a string type, but got " + _node.getNodeType());
                    }
                    _collection.add(_element.asText());
                }
            }
            JsonNode _sinkTopicNode = _node.get("sinkTopic");
            if (_sinkTopicNode == null) {
                throw new RuntimeException("TopologyDescriptionNode: unable to locate field 'sinkTopic', which is mandatory in version " + _version);
            } else {
                // A JSON null that is present gives a null sinkTopic, but an absent key still
                // throws, so writers must include the key even when there is no sink.
                if (_sinkTopicNode.isNull()) {
                    _object.sinkTopic = null;
                } else {
                    if (!_sinkTopicNode.isTextual()) {
                        throw new RuntimeException("TopologyDescriptionNode expected a string type, but got " + _node.getNodeType());
                    }
                    _object.sinkTopic = _sinkTopicNode.asText();
                }
            }
            JsonNode _storesNode = _node.get("stores");
            if (_storesNode == null) {
                throw new RuntimeException("TopologyDescriptionNode: unable to locate field 'stores', which is mandatory in version " + _version);
            } else {
                if (!_storesNode.isArray()) {
                    throw new RuntimeException("TopologyDescriptionNode expected a JSON array, but got " + _node.getNodeType());
                }
                // Stores use the same per-element string check as source topics; duplicate names
                // are kept as they appear.
                ArrayList<String> _collection = new ArrayList<String>(_storesNode.size());
                _object.stores = _collection;
                for (JsonNode _element : _storesNode) {
                    if (!_element.isTextual()) {
                        throw new RuntimeException("TopologyDescriptionNode element expected a string type, but got " + _node.getNodeType());
                    }
                    _collection.add(_element.asText());
                }
            }
            JsonNode _successorsNode = _node.get("successors");
            if (_successorsNode == null) {
                throw new RuntimeException("TopologyDescriptionNode: unable to locate field 'successors', which is mandatory in version " + _version);
            } else {
                if (!_successorsNode.isArray()) {
                    throw new RuntimeException("TopologyDescriptionNode expected a JSON array, but got " + _node.getNodeType());
                }
                // Successors are stored as plain name strings, not as node objects, so no link to
                // other nodes is checked here.
                ArrayList<String> _collection = new ArrayList<String>(_successorsNode.size());
                _object.successors = _collection;
                for (JsonNode _element : _successorsNode) {
                    if (!_element.isTextual()) {
                        throw new RuntimeException("TopologyDescriptionNode element expected a string type, but got " + _node.getNodeType());
                    }
                    _collection.add(_element.asText());
                }
            }
            return _object;
        }
        /**
         * Writes all six keys, including sinkTopic as an explicit JSON null when it is absent, so
         * the output carries every key that read requires. The three lists must be non-null.
         */
        public static JsonNode write(StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionNode _object, short _version, boolean _serializeRecords) {
            ObjectNode _node = new ObjectNode(JsonNodeFactory.instance);
            _node.set("name", new TextNode(_object.name));
            // The byte widens to short without loss, so every byte value keeps its number in the
            // JSON.
            _node.set("nodeType", new ShortNode(_object.nodeType));
            ArrayNode _sourceTopicsArray = new ArrayNode(JsonNodeFactory.instance);
            for (String _element : _object.sourceTopics) {
                _sourceTopicsArray.add(new TextNode(_element));
            }
            _node.set("sourceTopics", _sourceTopicsArray);
            // The null branch writes NullNode instead of leaving the key out, because read treats
            // a missing sinkTopic as an error.
            if (_object.sinkTopic == null) {
                _node.set("sinkTopic", NullNode.instance);
            } else {
                _node.set("sinkTopic", new TextNode(_object.sinkTopic));
            }
            ArrayNode _storesArray = new ArrayNode(JsonNodeFactory.instance);
            for (String _element : _object.stores) {
                _storesArray.add(new TextNode(_element));
            }
            _node.set("stores", _storesArray);
            ArrayNode _successorsArray = new ArrayNode(JsonNodeFactory.instance);
            for (String _element : _object.successors) {
                _successorsArray.add(new TextNode(_element));
            }
            _node.set("successors", _successorsArray);
            return _node;
        }
        public static JsonNode write(StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionNode _object, short _version) {
            return write(_object, _version, true);
        }
    }
    
    /**
     * Converts a subtopology, which is a string id plus the ordered list of its nodes, each
     * handled by the node converter.
     */
    public static class TopologyDescriptionSubtopologyJsonConverter {
        public static StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionSubtopology read(JsonNode _node, short _version) {
            StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionSubtopology _object = new StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionSubtopology();
            JsonNode _subtopologyIdNode = _node.get("subtopologyId");
            if (_subtopologyIdNode == null) {
                throw new RuntimeException("TopologyDescriptionSubtopology: unable to locate field 'subtopologyId', which is mandatory in version " + _version);
            } else {
                // The id must be a JSON string; a numeric id such as 0 is rejected, so it must be
                // written as "0".
                if (!_subtopologyIdNode.isTextual()) {
                    throw new RuntimeException("TopologyDescriptionSubtopology expected a string type, but got " + _node.getNodeType());
                }
                _object.subtopologyId = _subtopologyIdNode.asText();
            }
            JsonNode _nodesNode = _node.get("nodes");
            if (_nodesNode == null) {
                throw new RuntimeException("TopologyDescriptionSubtopology: unable to locate field 'nodes', which is mandatory in version " + _version);
            } else {
                if (!_nodesNode.isArray()) {
                    throw new RuntimeException("TopologyDescriptionSubtopology expected a JSON array, but got " + _node.getNodeType());
                }
                ArrayList<StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionNode> _collection = new ArrayList<StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionNode>(_nodesNode.size());
                _object.nodes = _collection;
                for (JsonNode _element : _nodesNode) {
                    // Node order from the JSON array is kept, and the first node that fails its
                    // checks ends the read.
                    _collection.add(TopologyDescriptionNodeJsonConverter.read(_element, _version));
                }
            }
            return _object;
        }
        /**
         * Writes the id and then the nodes array in list order; nodes must be non-null.
         */
        public static JsonNode write(StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionSubtopology _object, short _version, boolean _serializeRecords) {
            ObjectNode _node = new ObjectNode(JsonNodeFactory.instance);
            _node.set("subtopologyId", new TextNode(_object.subtopologyId));
            ArrayNode _nodesArray = new ArrayNode(JsonNodeFactory.instance);
            for (StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionNode _element : _object.nodes) {
                _nodesArray.add(TopologyDescriptionNodeJsonConverter.write(_element, _version, _serializeRecords));
            }
            _node.set("nodes", _nodesArray);
            return _node;
        }
        public static JsonNode write(StreamsGroupTopologyDescriptionUpdateRequestData.TopologyDescriptionSubtopology _object, short _version) {
            return write(_object, _version, true);
        }
    }
}
