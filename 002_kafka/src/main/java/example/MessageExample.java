package example;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;

import org.apache.kafka.common.message.StreamsGroupTopologyDescriptionUpdateRequestData;
import org.apache.kafka.common.message.StreamsGroupTopologyDescriptionUpdateRequestDataJsonConverter;

/**
 * Reads a StreamsGroupTopologyDescriptionUpdateRequest from the JSON file named on the command
 * line and prints the JSON that the converter writes back.
 */
public class MessageExample {
    public static void main(String[] args) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        JsonNode input = mapper.readTree(new File(args[0]));
        StreamsGroupTopologyDescriptionUpdateRequestData message =
            StreamsGroupTopologyDescriptionUpdateRequestDataJsonConverter.read(input, (short) 0);
        JsonNode output = StreamsGroupTopologyDescriptionUpdateRequestDataJsonConverter.write(message, (short) 0);
        System.out.println(mapper.writerWithDefaultPrettyPrinter().writeValueAsString(output));
    }
}
