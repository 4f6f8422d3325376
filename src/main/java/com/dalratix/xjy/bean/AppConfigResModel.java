package com.dalratix.xjy.bean;

import java.util.List;

/**
 * Remote app settings. The two URLs keep their defaults when the reply leaves them out.
 */
public class AppConfigResModel {

    /**
     * Entries of the form "versionName:channel" for builds under review.
     */
    private List<String> verChannels;
    private String agreementUrl = "https://www.app.example/agreement.html";
    private String privacyUrl = "https://www.app.example/privacy.html";

    public List<String> getVerChannels() {
        return verChannels;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
