package com.jalrovex.ecm.http;

/**
 * UserApi's name for PhoneTypeResultHandler.
 */
class PlatformSwitchHandler extends PhoneTypeResultHandler {
    PlatformSwitchHandler() {
    }
}
