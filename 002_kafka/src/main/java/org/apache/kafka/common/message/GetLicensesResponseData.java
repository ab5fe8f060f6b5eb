/*
 * Holds a licenses response: throttle and error fields plus a list of license entries. The
 * round-trip test shows that expiryTimestampMs can exceed int range and that several string fields
 * can be null.
 */
package org.apache.kafka.common.message;

import java.util.List;

public class GetLicensesResponseData {
    int throttleTimeMs;
    short errorCode;
    String errorMessage;
    List<LicenseInfo> licenses;

    public static class LicenseInfo {
        String category;
        String categoryShortName;
        String licenseType;
        long expiryTimestampMs;
        String audience;
        String licenseJwt;
        String status;
        String topicName;
    }
}
