/*
 * Tests that request contexts made by a broker interceptor record cluster-link source metrics, and
 * that ClusterLinkMetrics rebuilds its per-API sensors once they are gone from the registry. Each
 * metrics test sends a request through RequestContext.parseRequest and buildResponse, then scans
 * the shared Metrics registry for values tagged with the link id and the API name. Response times
 * are exact because the mock clock moves only when the test sleeps. The protected hooks for the
 * interceptor, principal, topic name and tag checks let a subclass change the setup while keeping
 * the same assertions.
 */
package org.apache.kafka.server.link;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.kafka.common.MetricName;
import org.apache.kafka.common.message.MetadataRequestData;
import org.apache.kafka.common.message.MetadataResponseData;
import org.apache.kafka.common.message.RequestHeaderData;
import org.apache.kafka.common.metrics.KafkaMetric;
import org.apache.kafka.common.metrics.Metrics;
import org.apache.kafka.common.metrics.Sensor;
import org.apache.kafka.common.network.ListenerName;
import org.apache.kafka.common.protocol.ApiKeys;
import org.apache.kafka.common.protocol.Errors;
import org.apache.kafka.common.protocol.types.Struct;
import org.apache.kafka.common.requests.AbstractRequest;
import org.apache.kafka.common.requests.MetadataRequest;
import org.apache.kafka.common.requests.MetadataResponse;
import org.apache.kafka.common.requests.RequestContext;
import org.apache.kafka.common.requests.RequestHeader;
import org.apache.kafka.common.requests.RequestInternals;
import org.apache.kafka.common.security.auth.KafkaPrincipal;
import org.apache.kafka.common.security.auth.SecurityProtocol;
import org.apache.kafka.common.utils.MockTime;
import org.apache.kafka.common.utils.Time;
import org.apache.kafka.server.interceptor.BrokerInterceptor;
import org.apache.kafka.server.interceptor.DefaultBrokerInterceptor;
import org.apache.kafka.server.metrics.ApiSensorBuilder;
import org.apache.kafka.server.metrics.ApiSensors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ClusterLinkMetricsTest {
    /**
     * A new registry is made for each test in setUp and closed in tearDown, so lookups see only
     * what the current test recorded.
     */
    private Metrics metrics;
    private Time time;
    private BrokerInterceptor interceptor;

    @Before
    public void setUp() {
        metrics = new Metrics();
        // An auto-tick of 0 keeps the clock still except through sleep, so each measured response
        // time equals the sleep before it.
        time = new MockTime(0);
        // The interceptor gets the same clock, so the contexts it creates time responses against
        // it.
        interceptor = createInterceptor(time);
    }

    @After
    public void tearDown() {
        metrics.close();
    }

    @Test
    public void testMetrics() {
        UUID linkId = UUID.randomUUID();
        ApiKeys apiKey = ApiKeys.METADATA;
        // The same version is used in the header and the request body, so the body parses under
        // the version the header declares.
        short requestVersion = ApiKeys.METADATA.latestVersion();

        /////////// Verify request metrics
        RequestHeaderData headerData = new RequestHeaderData()
                .setClusterLinkId(linkId)
                .setClientId("clientId")
                .setCorrelationId(1)
                .setRequestApiKey(apiKey.id)
                .setRequestApiVersion(requestVersion);
        RequestContext context = requestContext(headerData);
        MetadataRequest request = new MetadataRequest(new MetadataRequestData(), requestVersion);
        // Parsing the serialized body is what records request-total and request-byte-total for the
        // link and API in the header.
        context.parseRequest(toByteBuffer(request));

        Double requestTotal = linkMetricValue("request-total", linkId, apiKey);
        assertNotNull("Request metrics not found", requestTotal);
        assertEquals(1.0, requestTotal, 0.001);

        Double requestByteTotal = linkMetricValue("request-byte-total", linkId, apiKey);
        assertNotNull("Request bytes metrics not found", requestByteTotal);
        assertTrue("Request bytes not recorded", requestByteTotal > 0.0);

        /////////// Verify response metrics
        MetadataResponseData responseData = new MetadataResponseData()
                .setClusterId("clusterId")
                .setControllerId(0)
                .setBrokers(new MetadataResponseData.MetadataResponseBrokerCollection());
        MetadataResponse response = new MetadataResponse(responseData);
        // The context is created at 0 ms and the response is built at 1 ms, so the expected
        // maximum response time is 1,000,000 ns.
        time.sleep(1);
        context.buildResponse(response);

        Double responseByteTotal = linkMetricValue("response-byte-total", linkId, apiKey);
        assertNotNull("Response bytes metrics not found", responseByteTotal);
        assertTrue("Response bytes not recorded", responseByteTotal > 0.0);

        Double responseTimeMax = linkMetricValue("response-time-ns-max", linkId, apiKey);
        assertNotNull("Response time metrics not found", responseTimeMax);
        assertEquals(TimeUnit.MILLISECONDS.toNanos(1), responseTimeMax, 0.001);

        /////////// Verify request metrics #2 (header without link id)
        RequestHeaderData headerData2 = new RequestHeaderData()
                .setClientId("clientId")
                .setCorrelationId(2)
                .setRequestApiKey(apiKey.id)
                .setRequestApiVersion(requestVersion);
        // The second context has no link id in its header, yet the assertions below expect the
        // count for linkId to reach 2.
        RequestContext context2 = requestContext(headerData2);
        context2.parseRequest(toByteBuffer(request));

        Double requestTotal2 = linkMetricValue("request-total", linkId, apiKey);
        assertNotNull("Request metrics not found", requestTotal2);
        // The totals are cumulative, so they grow with each request instead of starting over per
        // context.
        assertEquals(2.0, requestTotal2, 0.001);

        Double requestByteTotal2 = linkMetricValue("request-byte-total", linkId, apiKey);
        assertNotNull("Request bytes metrics not found", requestByteTotal2);
        assertTrue("Request bytes not recorded", requestByteTotal2 > requestByteTotal);

        /////////// Verify response metrics #2
        time.sleep(2);
        // This context was created at 1 ms and responds at 3 ms, so it takes 2 ms; the maximum
        // moves from 1,000,000 to 2,000,000 ns.
        context2.buildResponse(response);

        Double responseByteTotal2 = linkMetricValue("response-byte-total", linkId, apiKey);
        assertNotNull("Response bytes metrics not found", responseByteTotal2);
        assertTrue("Response bytes not recorded", responseByteTotal2 > responseByteTotal);

        Double responseTimeMax2 = linkMetricValue("response-time-ns-max", linkId, apiKey);
        assertNotNull("Response time metrics not found", responseTimeMax2);
        assertEquals(TimeUnit.MILLISECONDS.toNanos(2), responseTimeMax2, 0.001);

        /////////// Verify response and error metrics #3
        RequestContext context3 = requestContext(headerData);
        MetadataResponseData.MetadataResponseTopicCollection topics =
                new MetadataResponseData.MetadataResponseTopicCollection();
        // One topic with an authorization error makes the response carry exactly one error, which
        // the test expects as error-total 1.
        topics.add(new MetadataResponseData.MetadataResponseTopic()
            .setName(responseTopic())
            .setErrorCode(Errors.TOPIC_AUTHORIZATION_FAILED.code()));

        MetadataResponseData errorResponseData = responseData.setTopics(topics);
        MetadataResponse errorResponse = new MetadataResponse(errorResponseData);
        // The third context is created at 3 ms and responds at 6 ms, so it takes 3 ms and the
        // maximum becomes 3,000,000 ns.
        time.sleep(3);
        context3.buildResponse(errorResponse);

        Double responseByteTotal3 = linkMetricValue("response-byte-total", linkId, apiKey);
        assertNotNull("Response bytes metrics not found", responseByteTotal3);
        assertTrue("Response bytes not recorded", responseByteTotal3 > responseByteTotal2);

        Double responseTimeMax3 = linkMetricValue("response-time-ns-max", linkId, apiKey);
        assertNotNull("Response time metrics not found", responseTimeMax3);
        assertEquals(TimeUnit.MILLISECONDS.toNanos(3), responseTimeMax3, 0.001);

        Double errorTotal = linkMetricValue("error-total", linkId, apiKey);
        assertNotNull("Error metrics not found", errorTotal);
        assertEquals(1.0, errorTotal, 0.001);

        // Verify the tags of all registered link metrics
        Set<MetricName> linkMetrics = metrics.metrics().keySet().stream()
                .filter(m -> m.tags().containsKey("link-id"))
                .collect(Collectors.toSet());
        // Only link-tagged metrics are checked, so metrics the registry keeps for other purposes
        // do not fail the tag assertions.
        verifyMetrics(linkMetrics);
    }

    @Test
    public void testApiSensorsReinitialized() {
        UUID linkId = UUID.randomUUID();
        // ClusterLinkMetrics is built directly on the registry, with no interceptor or request
        // context.
        ClusterLinkMetrics linkMetrics = new ClusterLinkMetrics(metrics, linkId);
        Time time = new MockTime();
        ApiKeys apiKey = ApiKeys.API_VERSIONS;
        linkMetrics.recordResponse(apiKey, 100L, time.nanoseconds(), Collections.emptyMap(), time.milliseconds());

        Map<Errors, Integer> errors = Collections.singletonMap(Errors.CLUSTER_AUTHORIZATION_FAILED, 1);
        // Recording an error creates a sensor for that error, so the following check expects no
        // error to be missing a sensor.
        linkMetrics.recordResponse(apiKey, 100L, time.nanoseconds(), errors, time.milliseconds());
        ApiSensors apiSensors = linkMetrics.apiSensors(apiKey);
        assertEquals(Collections.emptySet(), apiSensors.errorsWithoutSensors(metrics, errors.keySet()));

        // The builder uses the same context and API key, so it returns sensors under the same
        // names that linkMetrics uses, and removing them affects linkMetrics.
        ApiSensorBuilder sensorBuilder = new ApiSensorBuilder(metrics, linkMetrics.builderContext(), apiKey);
        Map<String, Sensor> responseSensors = sensorBuilder.getOrCreateSuffixedSensors();
        Map<Errors, Sensor> errorSensors = sensorBuilder.getOrCreateErrorSensors(errors.keySet());
        assertFalse(apiSensors.requestSensorsExpired(metrics));

        // Remove the error sensors and verify that they are reported as missing
        errorSensors.values().forEach(sensor -> metrics.removeSensor(sensor.name()));
        // Removing the error sensors by name makes errorsWithoutSensors report every one of those
        // errors as missing.
        assertEquals(errors.keySet(), linkMetrics.apiSensors(apiKey).errorsWithoutSensors(metrics, errors.keySet()));

        // Remove the response sensors and verify link metrics reinitializes all sensors
        responseSensors.values().forEach(sensor -> metrics.removeSensor(sensor.name()));
        // Removing the suffixed sensors makes both the request and the response sensor sets report
        // as expired.
        assertTrue(apiSensors.requestSensorsExpired(metrics));
        assertTrue(apiSensors.responseSensorsExpired(metrics));

        // Recording after the sensors expired swaps in a new ApiSensors, so the old instance
        // differs from the new one and the new one is not expired.
        linkMetrics.recordResponse(apiKey, 100L, time.nanoseconds(), Collections.emptyMap(), time.milliseconds());
        ApiSensors newSensors = linkMetrics.apiSensors(apiKey);
        assertNotEquals(apiSensors, newSensors);
        assertFalse(newSensors.requestSensorsExpired(metrics));
        assertFalse(newSensors.responseSensorsExpired(metrics));
    }

    /**
     * Subclasses may return another interceptor; it must build contexts that record into the
     * registry passed to newContext.
     */
    protected BrokerInterceptor createInterceptor(Time time) {
        return new DefaultBrokerInterceptor(time);
    }

    protected KafkaPrincipal createPrincipal() {
        return new KafkaPrincipal("User", "user");
    }

    protected String responseTopic() {
        return "topic";
    }

    /**
     * testMetrics sends only Metadata requests and only one error code, so any other request or
     * error tag on a link metric fails here.
     */
    protected void verifyMetrics(Set<MetricName> metricNames) {
        for (MetricName metricName : metricNames) {
            String requestType = metricName.tags().get("request");
            if (requestType != null) {
                assertEquals(ApiKeys.METADATA.name, requestType);
            }

            String error = metricName.tags().get("error");
            if (error != null) {
                assertEquals(Errors.TOPIC_AUTHORIZATION_FAILED.name(), error);
            }
        }
    }

    private RequestContext requestContext(RequestHeaderData headerData) {
        // Header version 2 is used for the request header, and the test registry is passed in so
        // the context records into it.
        return interceptor.newContext(new RequestHeader(headerData, (short) 2), "0",
            InetAddress.getLoopbackAddress(), createPrincipal(),
            ListenerName.forSecurityProtocol(SecurityProtocol.PLAINTEXT), SecurityProtocol.PLAINTEXT,
            null, metrics);
    }

    private ByteBuffer toByteBuffer(AbstractRequest request) {
        // Only the request body is serialized here; the header reaches the context separately
        // through RequestHeader.
        Struct struct = RequestInternals.toStruct(request);
        ByteBuffer buffer = ByteBuffer.allocate(struct.sizeOf());
        struct.writeTo(buffer);
        // flip sets the limit to the bytes written and the position back to 0; without it
        // parseRequest would find no bytes left to read.
        buffer.flip();
        return buffer;
    }

    private Double linkMetricValue(String name, UUID linkId, ApiKeys apiKey) {
        for (Map.Entry<MetricName, KafkaMetric> entry : metrics.metrics().entrySet()) {
            MetricName metricName = entry.getKey();
            // A metric must match the group, the name, the link-id tag as the UUID string and the
            // request tag as the API name.
            if ("cluster-link-source-metrics".equals(metricName.group()) && name.equals(metricName.name()) &&
                linkId.toString().equals(metricName.tags().get("link-id")) &&
                apiKey.name.equals(metricName.tags().get("request"))) {
                // metricValue returns an Object, and the cast assumes the metric holds a Double
                // value.
                return ((Double) entry.getValue().metricValue()).doubleValue();
            }
        }
        // A missing metric gives null rather than 0, so the callers' assertNotNull checks can tell
        // it apart from a metric recorded as zero.
        return null;
    }
}
