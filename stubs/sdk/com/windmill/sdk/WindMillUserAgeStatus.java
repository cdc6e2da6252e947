// Stand-in for the WindMill ad SDK, which no registry serves: the age status the app passes at init.
package com.windmill.sdk;

public enum WindMillUserAgeStatus { WindAgeRestrictedStatusNO }
