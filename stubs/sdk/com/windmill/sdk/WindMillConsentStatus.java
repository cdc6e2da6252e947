// Stand-in for the WindMill ad SDK, which no registry serves: the consent status the app passes at init.
package com.windmill.sdk;

public enum WindMillConsentStatus { ACCEPT }
