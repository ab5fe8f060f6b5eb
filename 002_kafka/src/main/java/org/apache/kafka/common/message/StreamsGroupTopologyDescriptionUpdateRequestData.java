/*
 * Holds a group member's topology description, made of subtopologies of named nodes and of global
 * stores that each pair a source node with a processor node. Nodes point to each other by name
 * through successors, so the links are names, not object references. topologyEpoch and both ids
 * accompany the description.
 */
package org.apache.kafka.common.message;

import java.util.List;

public class StreamsGroupTopologyDescriptionUpdateRequestData {
    String groupId;
    String memberId;
    int topologyEpoch;
    TopologyDescription topologyDescription;

    public static class TopologyDescription {
        List<TopologyDescriptionSubtopology> subtopologies;
        List<TopologyDescriptionGlobalStore> globalStores;
    }

    public static class TopologyDescriptionSubtopology {
        String subtopologyId;
        List<TopologyDescriptionNode> nodes;
    }

    public static class TopologyDescriptionNode {
        String name;
        byte nodeType;
        List<String> sourceTopics;
        String sinkTopic;
        List<String> stores;
        List<String> successors;
    }

    public static class TopologyDescriptionGlobalStore {
        TopologyDescriptionNode source;
        TopologyDescriptionNode processor;
    }
}
