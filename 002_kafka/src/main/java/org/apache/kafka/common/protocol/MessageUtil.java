package org.apache.kafka.common.protocol;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Reads the integral JSON numbers of the message converters. Any integral node whose value fits
 * the type is taken; anything else throws, and a number is never cut down to fit.
 */
public final class MessageUtil {
    private MessageUtil() {
    }

    public static byte jsonNodeToByte(JsonNode node, String about) {
        return (byte) jsonNodeToLong(node, about, Byte.MIN_VALUE, Byte.MAX_VALUE, "byte");
    }

    public static short jsonNodeToShort(JsonNode node, String about) {
        return (short) jsonNodeToLong(node, about, Short.MIN_VALUE, Short.MAX_VALUE, "short");
    }

    public static int jsonNodeToInt(JsonNode node, String about) {
        return (int) jsonNodeToLong(node, about, Integer.MIN_VALUE, Integer.MAX_VALUE, "int");
    }

    public static long jsonNodeToLong(JsonNode node, String about) {
        return jsonNodeToLong(node, about, Long.MIN_VALUE, Long.MAX_VALUE, "long");
    }

    private static long jsonNodeToLong(JsonNode node, String about, long min, long max, String type) {
        if (!node.isIntegralNumber() || !node.canConvertToLong()) {
            throw new RuntimeException(about + ": expected a " + type + " number, but got " + node.getNodeType());
        }
        long value = node.longValue();
        if (value < min || value > max) {
            throw new RuntimeException(about + ": value " + value + " does not fit in a " + type);
        }
        return value;
    }
}
