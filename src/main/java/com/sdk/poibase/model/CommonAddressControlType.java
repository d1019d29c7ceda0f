/*
 * Two states for showing or hiding the common-address controls.
 */
package com.sdk.poibase.model;

public enum CommonAddressControlType {
    SHOW, HIDE
}
