/*
 * Stand-in for the VIVO ad SDK, an ad service that is not rebuilt: only what the plugin calls.
 */
package com.vivo.mobilead.model;

public class VLocation {
}
