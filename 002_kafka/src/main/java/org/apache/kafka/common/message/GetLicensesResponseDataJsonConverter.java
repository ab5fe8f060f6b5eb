/*
 * Converts a get-licenses response between its object form and a Jackson JSON tree, in both
 * directions. read walks the top-level JSON object field by field, filling a fresh
 * GetLicensesResponseData and handing each element of the licenses array to the nested LicenseInfo
 * converter; write does the reverse, building an ObjectNode and passing each list entry to that
 * same nested converter. Every key is required on read, and a missing one throws a
 * RuntimeException naming the field and the version. Only errorMessage, audience and topicName
 * turn an explicit JSON null into a null field, while the other string fields reject it.
 */
package org.apache.kafka.common.message;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.LongNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.ShortNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.util.ArrayList;

import org.apache.kafka.common.protocol.MessageUtil;

public class GetLicensesResponseDataJsonConverter {
    /**
     * Fields are looked up by exact key with JsonNode.get, which returns null for an absent key;
     * that null is what triggers each mandatory-field exception, so a key present with a JSON null
     * value is a separate case handled per field. Keys not listed here are ignored.
     */
    public static GetLicensesResponseData read(JsonNode _node, short _version) {
        GetLicensesResponseData _object = new GetLicensesResponseData();
        JsonNode _throttleTimeMsNode = _node.get("throttleTimeMs");
        if (_throttleTimeMsNode == null) {
            throw new RuntimeException("GetLicensesResponseData: unable to locate field 'throttleTimeMs', which is mandatory in version " + _version);
        } else {
            // Integer conversion and any range checking are left to MessageUtil, which also
            // receives the type name for its error messages.
            _object.throttleTimeMs = MessageUtil.jsonNodeToInt(_throttleTimeMsNode, "GetLicensesResponseData");
        }
        JsonNode _errorCodeNode = _node.get("errorCode");
        if (_errorCodeNode == null) {
            throw new RuntimeException("GetLicensesResponseData: unable to locate field 'errorCode', which is mandatory in version " + _version);
        } else {
            _object.errorCode = MessageUtil.jsonNodeToShort(_errorCodeNode, "GetLicensesResponseData");
        }
        JsonNode _errorMessageNode = _node.get("errorMessage");
        if (_errorMessageNode == null) {
            throw new RuntimeException("GetLicensesResponseData: unable to locate field 'errorMessage', which is mandatory in version " + _version);
        } else {
            // A JSON null becomes a null errorMessage; write mirrors this by emitting NullNode, so
            // a null message survives a round trip.
            if (_errorMessageNode.isNull()) {
                _object.errorMessage = null;
            } else {
                // A non-null value that is not a string, such as a number or an object, is
                // rejected here rather than coerced to text by asText.
                if (!_errorMessageNode.isTextual()) {
                    throw new RuntimeException("GetLicensesResponseData expected a string type, but got " + _node.getNodeType());
                }
                _object.errorMessage = _errorMessageNode.asText();
            }
        }
        JsonNode _licensesNode = _node.get("licenses");
        if (_licensesNode == null) {
            throw new RuntimeException("GetLicensesResponseData: unable to locate field 'licenses', which is mandatory in version " + _version);
        } else {
            if (!_licensesNode.isArray()) {
                throw new RuntimeException("GetLicensesResponseData expected a JSON array, but got " + _node.getNodeType());
            }
            // The list is sized to the array length and attached to the object before it is
            // filled, so an empty JSON array yields an empty, non-null list; if any element fails
            // to parse, the exception escapes and the partly built object is never returned.
            ArrayList<GetLicensesResponseData.LicenseInfo> _collection = new ArrayList<GetLicensesResponseData.LicenseInfo>(_licensesNode.size());
            _object.licenses = _collection;
            for (JsonNode _element : _licensesNode) {
                // Each element is parsed with the same version, so a malformed entry at any index
                // aborts the whole read.
                _collection.add(LicenseInfoJsonConverter.read(_element, _version));
            }
        }
        return _object;
    }
    /**
     * Keys are set in a fixed order: throttleTimeMs, errorCode, errorMessage, licenses. ObjectNode
     * keeps insertion order, so the emitted JSON lists them that way.
     */
    public static JsonNode write(GetLicensesResponseData _object, short _version, boolean _serializeRecords) {
        ObjectNode _node = new ObjectNode(JsonNodeFactory.instance);
        _node.set("throttleTimeMs", new IntNode(_object.throttleTimeMs));
        // errorCode is written as a ShortNode, matching the short that read obtains through
        // jsonNodeToShort.
        _node.set("errorCode", new ShortNode(_object.errorCode));
        if (_object.errorMessage == null) {
            _node.set("errorMessage", NullNode.instance);
        } else {
            _node.set("errorMessage", new TextNode(_object.errorMessage));
        }
        ArrayNode _licensesArray = new ArrayNode(JsonNodeFactory.instance);
        // licenses is iterated directly, so a null list throws NullPointerException here, while an
        // empty list produces an empty JSON array.
        for (GetLicensesResponseData.LicenseInfo _element : _object.licenses) {
            _licensesArray.add(LicenseInfoJsonConverter.write(_element, _version, _serializeRecords));
        }
        _node.set("licenses", _licensesArray);
        return _node;
    }
    /**
     * Overload that fixes serializeRecords to true.
     */
    public static JsonNode write(GetLicensesResponseData _object, short _version) {
        return write(_object, _version, true);
    }

    /**
     * Converts one entry of the licenses list; the enclosing converter calls it once per element
     * in both directions.
     */
    public static class LicenseInfoJsonConverter {
        /**
         * Reads eight mandatory keys in a fixed order. The first one that is missing or has the
         * wrong type stops parsing with a RuntimeException prefixed LicenseInfo.
         */
        public static GetLicensesResponseData.LicenseInfo read(JsonNode _node, short _version) {
            GetLicensesResponseData.LicenseInfo _object = new GetLicensesResponseData.LicenseInfo();
            JsonNode _categoryNode = _node.get("category");
            if (_categoryNode == null) {
                throw new RuntimeException("LicenseInfo: unable to locate field 'category', which is mandatory in version " + _version);
            } else {
                // category, categoryShortName, licenseType, licenseJwt and status are non-nullable
                // strings, so a JSON null fails isTextual and throws just like a number would.
                if (!_categoryNode.isTextual()) {
                    throw new RuntimeException("LicenseInfo expected a string type, but got " + _node.getNodeType());
                }
                _object.category = _categoryNode.asText();
            }
            JsonNode _categoryShortNameNode = _node.get("categoryShortName");
            if (_categoryShortNameNode == null) {
                throw new RuntimeException("LicenseInfo: unable to locate field 'categoryShortName', which is mandatory in version " + _version);
            } else {
                if (!_categoryShortNameNode.isTextual()) {
                    throw new RuntimeException("LicenseInfo expected a string type, but got " + _node.getNodeType());
                }
                _object.categoryShortName = _categoryShortNameNode.asText();
            }
            JsonNode _licenseTypeNode = _node.get("licenseType");
            if (_licenseTypeNode == null) {
                throw new RuntimeException("LicenseInfo: unable to locate field 'licenseType', which is mandatory in version " + _version);
            } else {
                if (!_licenseTypeNode.isTextual()) {
                    throw new RuntimeException("LicenseInfo expected a string type, but got " + _node.getNodeType());
                }
                _object.licenseType = _licenseTypeNode.asText();
            }
            JsonNode _expiryTimestampMsNode = _node.get("expiryTimestampMs");
            if (_expiryTimestampMsNode == null) {
                throw new RuntimeException("LicenseInfo: unable to locate field 'expiryTimestampMs', which is mandatory in version " + _version);
            } else {
                // expiryTimestampMs goes through MessageUtil's long conversion, so a value beyond
                // the int range, for example 4102444800000, is held without narrowing.
                _object.expiryTimestampMs = MessageUtil.jsonNodeToLong(_expiryTimestampMsNode, "LicenseInfo");
            }
            JsonNode _audienceNode = _node.get("audience");
            if (_audienceNode == null) {
                throw new RuntimeException("LicenseInfo: unable to locate field 'audience', which is mandatory in version " + _version);
            } else {
                // audience, like topicName below, is nullable: an explicit JSON null is stored as
                // null, but the key itself must still be present.
                if (_audienceNode.isNull()) {
                    _object.audience = null;
                } else {
                    if (!_audienceNode.isTextual()) {
                        throw new RuntimeException("LicenseInfo expected a string type, but got " + _node.getNodeType());
                    }
                    _object.audience = _audienceNode.asText();
                }
            }
            JsonNode _licenseJwtNode = _node.get("licenseJwt");
            if (_licenseJwtNode == null) {
                throw new RuntimeException("LicenseInfo: unable to locate field 'licenseJwt', which is mandatory in version " + _version);
            } else {
                if (!_licenseJwtNode.isTextual()) {
                    throw new RuntimeException("LicenseInfo expected a string type, but got " + _node.getNodeType());
                }
                _object.licenseJwt = _licenseJwtNode.asText();
            }
            JsonNode _statusNode = _node.get("status");
            if (_statusNode == null) {
                throw new RuntimeException("LicenseInfo: unable to locate field 'status', which is mandatory in version " + _version);
            } else {
                if (!_statusNode.isTextual()) {
                    throw new RuntimeException("LicenseInfo expected a string type, but got " + _node.getNodeType());
                }
                _object.status = _statusNode.asText();
            }
            JsonNode _topicNameNode = _node.get("topicName");
            if (_topicNameNode == null) {
                throw new RuntimeException("LicenseInfo: unable to locate field 'topicName', which is mandatory in version " + _version);
            } else {
                if (_topicNameNode.isNull()) {
                    _object.topicName = null;
                } else {
                    if (!_topicNameNode.isTextual()) {
                        throw new RuntimeException("LicenseInfo expected a string type, but got " + _node.getNodeType());
                    }
                    _object.topicName = _topicNameNode.asText();
                }
            }
            return _object;
        }
        /**
         * Keys are written in the same order read consumes them. The non-nullable strings are
         * wrapped in TextNode without a null check, and audience and topicName switch to NullNode
         * when they are null.
         */
        public static JsonNode write(GetLicensesResponseData.LicenseInfo _object, short _version, boolean _serializeRecords) {
            ObjectNode _node = new ObjectNode(JsonNodeFactory.instance);
            _node.set("category", new TextNode(_object.category));
            _node.set("categoryShortName", new TextNode(_object.categoryShortName));
            _node.set("licenseType", new TextNode(_object.licenseType));
            _node.set("expiryTimestampMs", new LongNode(_object.expiryTimestampMs));
            if (_object.audience == null) {
                _node.set("audience", NullNode.instance);
            } else {
                _node.set("audience", new TextNode(_object.audience));
            }
            _node.set("licenseJwt", new TextNode(_object.licenseJwt));
            _node.set("status", new TextNode(_object.status));
            if (_object.topicName == null) {
                _node.set("topicName", NullNode.instance);
            } else {
                _node.set("topicName", new TextNode(_object.topicName));
            }
            return _node;
        }
        /**
         * Overload that fixes serializeRecords to true.
         */
        public static JsonNode write(GetLicensesResponseData.LicenseInfo _object, short _version) {
            return write(_object, _version, true);
        }
    }
}
